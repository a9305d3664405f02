/*
 * Shows a dialog listing companies. On creation it inflates worker_dialog_item, gives the
 * RecyclerView a vertical layout, sets a fixed title and hides the ok_worker bar, then posts to a
 * fixed endpoint with OkGo. A reply whose code is "1000" is parsed with Gson into a GongSiListBean
 * and bound through a GongSiAdapter; any other code is ignored with no message. Tapping a row
 * passes its Cp_name and Cp_no to the caller's OnCancleListener, if one is set.
 */
package com.lorlerio.huishou.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.dialog.adapter.GongSiAdapter;
import com.lorlerio.huishou.dialog.bean.GongSiListBean;
import com.lorlerio.huishou.utils.MySharedPreferences;

public class DinggouGongsiDig extends Dialog {


    private Activity context;
    private MySharedPreferences preferences;
    private RecyclerView dialog_lists;
    private OnCancleListener canclelistener;
    /**
     * Holds the latest parsed reply; each successful response replaces it and gets a fresh
     * adapter.
     */
    private GongSiListBean kuBean;

    public DinggouGongsiDig(Activity context) {
        super(context, R.style.MyDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are looked up before the request is sent, so the callback can bind to
        // dialog_lists.
        initView();
        postHttp();
    }

    private void postHttp(){
        String url = "http://api.example/appapi/getpeijianshangchenggongsi";
        OkGo.<String>post(url)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String data = response.body();
                        Gson gson = new Gson();
                        kuBean = gson.fromJson(data, GongSiListBean.class);
                        String code = kuBean.getCode();
                        // Neither a non-"1000" code nor an empty rows list shows any message here;
                        // an empty list just gives an adapter with zero items.
                        if(code.equals("1000")){
                            setAdapter(kuBean);
                        }
                    }
                });

    }

    private void setAdapter(GongSiListBean kuBean){
        GongSiAdapter adapter = new GongSiAdapter(context,kuBean);
        dialog_lists.setAdapter(adapter);
        adapter.setOnSelectCangKu(new GongSiAdapter.OnSelectCangku() {
            @Override
            public void onCangku(int posion, String name, String no) {
                // The row position is dropped, so the caller receives only the name and the
                // number, in that order.
                if(canclelistener != null){
                    canclelistener.onCancle(name,no);
                }
            }
        });

    }

    public void setOnCancleListener(OnCancleListener onCancleListener){
        this.canclelistener = onCancleListener;
    }


    private void initView(){
        View view = LayoutInflater.from(context).inflate(R.layout.worker_dialog_item,null);
        this.setContentView(view);
        preferences = new MySharedPreferences(context);
        dialog_lists= view.findViewById(R.id.dialog_lists);
        LinearLayoutManager manager =new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // A RecyclerView draws nothing without a layout manager, so it is set here, before any
        // adapter arrives.
        dialog_lists.setLayoutManager(manager);
        TextView title = view.findViewById(R.id.title);
        title.setText("选择订货公司");
        RelativeLayout ok_worker = view.findViewById(R.id.ok_worker);
        // With ok_worker hidden, tapping a row is the only way to pick a company.
        ok_worker.setVisibility(View.GONE);
    }
    public interface OnCancleListener{
        void onCancle(String name,String bumen_no);
    }
}
