/*
 * Shows a list dialog of car groups fetched from the server with no request fields, using the
 * brand dialog's layout with a new title. It follows the same path as the brand dialog. It
 * inflates, then requests, then fills the list when the code is 1000 and rows exist, or toasts msg
 * otherwise. Adapter taps go to the registered listener.
 */
package com.lorlerio.huishou.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.dialog.adapter.CarGroupAdapter;
import com.lorlerio.huishou.dialog.bean.CarGroupBean;

public class CarGroupDialog extends Dialog {

    private Activity context;
    private OnCancleListener canclelistener;
    private TextView chedui_title;
    private ListView dialog_lists;
    private CarGroupAdapter adapter;
    /**
     * Holds the parsed group response despite its name, replaced on each response.
     */
    private CarGroupBean brandBean;

    public CarGroupDialog(Activity context) {
        super(context, R.style.MyDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        postHttp();
    }

    private void postHttp() {
        // The body is parsed into CarGroupBean. Only code 1000 with a non-empty row list fills the
        // list; other codes show msg as a toast.
        OkGo.<String>post("http://api.example/appapi/cheduilist").execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();

                Gson gson = new Gson();
                brandBean = gson.fromJson(json, CarGroupBean.class);

                if (brandBean.getCode().equals("1000")) {
                    if (brandBean.getRows().size() > 0) {
                        if (!brandBean.getRows().isEmpty()){
                            setAdapter(brandBean);
                        }
                    }
                } else {
                    Toast.makeText(context, brandBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void setAdapter(CarGroupBean brandBean) {
        adapter = new CarGroupAdapter(context, brandBean);
        dialog_lists.setAdapter(adapter);

        adapter.setOnBackListener(new CarGroupAdapter.OnBackLitener() {
            @Override
            public void onBack(int position, String id, String content) {
                // Checked at tap time, so the listener may be set after show(); without one, taps
                // do nothing.
                if (canclelistener != null) {
                    canclelistener.onCancle(position, id, content);
                }
            }
        });
    }

    public void setOnCancleListener(OnCancleListener canclelistener) {
        this.canclelistener = canclelistener;
    }

    public interface OnCancleListener {
        void onCancle(int position, String id, String content);
    }


    private void initView() {
        // The layout is shared with the brand dialog, so the title is changed after inflation.
        View view = LayoutInflater.from(context).inflate(R.layout.car_brand_dialog, null);
        setContentView(view);
        dialog_lists =  view.findViewById(R.id.dialog_lists);
        chedui_title = view.findViewById(R.id.chedui_title);
        chedui_title.setText("选择车队");
    }
}
