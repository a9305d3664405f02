/*
 * Shows a list dialog of car brands fetched from the server for a given kind. onCreate inflates
 * the layout first and only then starts the request, since the response callback fills the list
 * view found there. A row tap reported by the adapter is passed on to whichever listener is
 * registered at that moment.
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
import com.lorlerio.huishou.dialog.adapter.BrandDialogAdapter;
import com.lorlerio.huishou.dialog.bean.BrandBean;

public class CarBrandDialog extends Dialog {

    private Activity context;
    private OnCancleListener canclelistener;
    private ListView dialog_lists;
    private BrandDialogAdapter adapter;
    private BrandBean brandBean;
    /**
     * Sent as the kind form field; appshow is always sent as 1.
     */
    private String kind;

    public CarBrandDialog(Activity context, String kind) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.kind = kind;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        postHttp();
    }

    private void postHttp() {

        PostRequest<String> params = OkGo.<String>post("http://api.example/appapi/brandlist");
        params.params("kind", kind);
        params.params("appshow", "1");

        // The body is parsed with Gson into a BrandBean. Code 1000 with at least one row fills the
        // list, and code 1000 with no rows leaves it empty. Any other code shows the server's msg
        // as a toast.
        params.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();

                Gson gson = new Gson();
                brandBean = gson.fromJson(json, BrandBean.class);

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

    /**
     * A fresh adapter is built per response. Its onBack callback is forwarded with position, id
     * and content unchanged.
     */
    private void setAdapter(BrandBean brandBean) {
        adapter = new BrandDialogAdapter(context, brandBean);
        dialog_lists.setAdapter(adapter);

        adapter.setOnBackListener(new BrandDialogAdapter.OnBackLitener() {
            @Override
            public void onBack(int position, String id, String content) {
                // Read at tap time, so a listener set after the dialog opens still receives
                // choices; with none set, taps are dropped.
                if (canclelistener != null) {
                    canclelistener.onCancle(position, id, content);
                }
            }
        });
    }

    /**
     * Replaces any earlier listener, so only one receives the selection.
     */
    public void setOnCancleListener(OnCancleListener canclelistener) {
        this.canclelistener = canclelistener;
    }

    public interface OnCancleListener {
        void onCancle(int position, String id, String content);
    }


    /**
     * Runs before the request so dialog_lists exists when the response arrives.
     */
    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.car_brand_dialog, null);
        setContentView(view);
        dialog_lists =  view.findViewById(R.id.dialog_lists);
    }
}
