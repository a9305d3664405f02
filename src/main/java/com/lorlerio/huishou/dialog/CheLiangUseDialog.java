/*
 * Shows a dialog that lists vehicle uses. Once created, it posts to a fixed endpoint with OkGo,
 * parses the JSON reply with Gson into a CheLiangUseBean and lists its rows through a
 * CheLiangUseAdapter. A row tap reaches the adapter's listener, and this dialog forwards it to the
 * caller's OnCancleListener with the position, TblXuHao key and Item_name. The request goes out
 * each time onCreate runs, and the list stays empty until a reply arrives.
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
import com.lorlerio.huishou.dialog.adapter.CheLiangUseAdapter;
import com.lorlerio.huishou.dialog.bean.CheLiangUseBean;

public class CheLiangUseDialog extends Dialog {


    /**
     * Kept as an Activity because CheLiangUseAdapter's constructor takes one; it is also the
     * context for the error Toast.
     */
    private Activity context;
    private ListView dialog_lists;
    private TextView chedui_title;
    private OnCancleListener canclelistener;
    /**
     * Holds the most recent parsed reply; each successful response replaces it.
     */
    private CheLiangUseBean brandBean;
    private CheLiangUseAdapter adapter;

    public CheLiangUseDialog(Activity context) {

        super(context, R.style.MyDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first, because the response callback binds to dialog_lists in
        // setAdapter.
        initView();
        postHttp();
    }

    private void postHttp(){
        String url = "http://api.example/appapi/cheliangyongtu";
        OkGo.<String>post(url)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String data = response.body();
                        Gson gson = new Gson();
                        brandBean = gson.fromJson(data, CheLiangUseBean.class);
                        String code = brandBean.getCode();
                        // Only a code equal to "1000" fills the list. Any other code shows the
                        // reply's msg as a short Toast.
                        if(code.equals("1000")){
                            // The adapter is built only when rows has at least one entry, so an
                            // empty result leaves the list blank and shows no Toast.
                            if(brandBean.getRows().size()>0 && !brandBean.getRows().isEmpty()){
                                setAdapter(brandBean);
                            }
                        }else{
                            Toast.makeText(context,brandBean.getMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    private void setAdapter(final CheLiangUseBean brandBean){
        adapter = new CheLiangUseAdapter(context,brandBean);
        dialog_lists.setAdapter(adapter);
        adapter.setOnBackListener(new CheLiangUseAdapter.OnBackLitener() {
            @Override
            public void onBack(int posion, String key,String useTypeyname) {

                // The listener is read at tap time, so the caller may set it before or after
                // showing the dialog. Taps made while it is null are dropped.
                if(canclelistener != null){
                    canclelistener.onCancle(posion,key,useTypeyname);
                }
            }
        });
    }

    public void setOnCancleListener(OnCancleListener onCancleListener){
        this.canclelistener = onCancleListener;
    }


    private void initView(){
        View view = LayoutInflater.from(context).inflate(R.layout.car_brand_dialog,null);
        this.setContentView(view);
        dialog_lists= view.findViewById(R.id.dialog_lists);
        chedui_title= view.findViewById(R.id.chedui_title);
        chedui_title.setText("选择车辆用途");
    }
    public interface OnCancleListener{
        void onCancle(int posion, String key,String useName);
    }
}
