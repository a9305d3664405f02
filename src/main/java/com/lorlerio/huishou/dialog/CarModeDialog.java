/*
 * Shows a list dialog of car models for one brand, fetched from the server when the dialog is
 * created. The view is inflated before the request so the list exists when the callback fills it.
 * A row tap reported by the adapter is forwarded to the listener registered at that moment.
 */
package com.lorlerio.huishou.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.dialog.adapter.ModeDialogAdapter;
import com.lorlerio.huishou.dialog.bean.CarModeBean;

public class CarModeDialog extends Dialog {

    private Activity activity;
    private OnCancleListener canclelistener;
    private ListView mode_lists;
    private ModeDialogAdapter adapter;
    private CarModeBean modeBean;
    /**
     * Sent as the brand form field of the request.
     */
    private String brand;

    public CarModeDialog(Activity activity, String brand) {
        super(activity, R.style.MyDialog);
        this.activity = activity;
        this.brand = brand;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        postHttp();
    }

    private void postHttp() {
        PostRequest<String> params = OkGo.<String>post("http://api.example/appapi/modellist");
        params.params("brand", brand);
        // Parses the body into CarModeBean. Code 1000 with at least one row fills the list, code
        // 1000 with none leaves it empty, and any other code toasts msg.
        params.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();

                Gson gson = new Gson();
                modeBean = gson.fromJson(json, CarModeBean.class);

                if (modeBean.getCode().equals("1000")) {
                    if (modeBean.getRows().size() > 0) {
                        if (!modeBean.getRows().isEmpty()){
                            setAdapter(modeBean);
                        }
                    }
                } else {
                    Toast.makeText(activity, modeBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void setAdapter(CarModeBean modeBean) {

        // A new adapter per response; its onBack values are forwarded unchanged.
        adapter = new ModeDialogAdapter(activity, modeBean);
        mode_lists.setAdapter(adapter);

        adapter.setOnBackListener(new ModeDialogAdapter.OnBackLitener() {
            @Override
            public void onBack(int position, String id, String content) {
                // Read at tap time, so a listener set after the dialog opens still gets the
                // choice; taps are dropped when none is set.
                if (canclelistener != null) {
                    canclelistener.onCancle(position, id, content);
                }
            }
        });
    }

    /**
     * Replaces any earlier listener; only the latest is called.
     */
    public void setOnCancleListener(OnCancleListener canclelistener) {
        this.canclelistener = canclelistener;
    }

    public interface OnCancleListener {
        void onCancle(int position, String id, String content);
    }

    /**
     * Uses its own car_mode_selet layout, whose list has id mode_lists, unlike the other two
     * dialogs.
     */
    private void initView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.car_mode_selet, null);
        setContentView(view);
        mode_lists = (ListView) view.findViewById(R.id.mode_lists);
    }
}
