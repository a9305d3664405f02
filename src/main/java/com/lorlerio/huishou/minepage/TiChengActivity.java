/*
 * Shows commission totals and a filterable list of commission records for the phone number stored
 * in preferences. initView fills the category list and starts the summary request. That request's
 * onFinish, which runs after success or failure, starts the record request, and the record
 * request's onFinish dismisses the loading dialog, so one dialog covers both calls in order.
 * Picking a category in the drop-down popup stores it in kind and reloads only the records,
 * showing the dialog again. The binding class fills the view fields and sends clicks to onClick.
 */
package com.lorlerio.huishou.minepage;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.base.BaseActivity;
import com.lorlerio.huishou.dialog.LoadingDialog;
import com.lorlerio.huishou.minepage.adapter.PopTichengAdp;
import com.lorlerio.huishou.minepage.adapter.TichengAdp;
import com.lorlerio.huishou.minepage.bean.PopTichengBean;
import com.lorlerio.huishou.minepage.bean.RoyaltyBean;
import com.lorlerio.huishou.minepage.bean.TichengBean;
import com.lorlerio.huishou.utils.MySharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class TiChengActivity extends BaseActivity {
    RecyclerView tichengRv;
    LinearLayout leibie;
    TextView leibieTxt;
    TextView weitixian;
    TextView zongticheng;
    TextView yitixian;
    private LoadingDialog dialog;
    private MySharedPreferences preferences;
    private TichengAdp adapter;
    /**
     * Category entries for the popup. initData fills them once, and every popup shares them; popup
     * positions index straight into this list.
     */
    private List<PopTichengBean> mData = new ArrayList<>();
    /**
     * Value sent as the kind parameter; it stays empty until a category other than the first is
     * chosen.
     */
    private String kind = "";

    @Override
    public void initView() {
        // The user cannot dismiss the dialog, so it stays on screen until a request's onFinish
        // dismisses it.
        dialog = new LoadingDialog(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        preferences = new MySharedPreferences(this);
        adapter = new TichengAdp();
        tichengRv.setLayoutManager(new LinearLayoutManager(this));
        tichengRv.setAdapter(adapter);
        // Must run before the popup is first opened, otherwise the popup has no rows.
        initData();
        tichengmainHttp();
    }

    private void initData() {
        // The first label means no filter, and showPopupWindow turns it into an empty kind; every
        // other label is sent to the server exactly as written.
        String[] str = {"全部", "盛坤钱袋充值提成", "配件商城消费提成", "整车购买提成", "配件套餐消费提成", "预约进店维修消费提成", "进店维修消费提成", "预约救援消费提成", "便利店消费提成"};
        for (int i = 0; i < str.length; i++) {
            PopTichengBean bean = new PopTichengBean();
            bean.setContent(str[i]);
            mData.add(bean);
        }

    }

    /**
     * 提成汇总
     */
    private void tichengmainHttp() {
        dialog.show();
        OkGo.<String>post("http://api.example/appapi/tichengmain")
                .params("telno", preferences.getPhone())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.i("TAG", "我的总提成==" + body);
                        TichengBean bean = new Gson().fromJson(body, TichengBean.class);
                        // Only code "1000" counts as success, and all three totals are read from
                        // the first row alone.
                        if (bean.getCode().equals("1000")) {
                            weitixian.setText(bean.getRows().get(0).getWeitixian_je());
                            zongticheng.setText(bean.getRows().get(0).getZong_je());
                            yitixian.setText(bean.getRows().get(0).getYitixian_je());
                        } else {
                            toastShort(TiChengActivity.this, bean.getMsg());
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after both success and error, so the record list is always
                        // requested once the summary call ends. It passes false because the dialog
                        // from the summary call is still showing.
                        tichengdetailHttp(false);
                    }
                });
    }

    /**
     * 提成记录
     */
    private void tichengdetailHttp(boolean isLoading) {
        // True only for filter changes, when no dialog is already on screen.
        if (isLoading) {
            dialog.show();
        }
        OkGo.<String>post("http://api.example/appapi/tichengdetail")
                .params("telno", preferences.getPhone())
                .params("kind", kind)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.i("TAG", "我的提成记录==" + body);
                        RoyaltyBean bean = new Gson().fromJson(body, RoyaltyBean.class);
                        if (bean.getCode().equals("1000")) {
                            // replaceData swaps in the whole new row list, so records from an
                            // earlier filter do not remain.
                            adapter.replaceData(bean.getRows());
                        } else {
                            // Any other code empties the list, so a filter the server rejects
                            // shows no rows instead of the previous ones.
                            adapter.clearDatas();
                            toastShort(TiChengActivity.this, bean.getMsg());
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // The only place this activity dismisses the dialog, for both the initial
                        // chain and filter reloads.
                        dialog.dismiss();
                    }
                });
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_ti_cheng;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.come_back:
                finish();
                break;
            case R.id.leibie:
                showPopupWindow();
                break;
        }

    }

    public void showPopupWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_ticheng, null);
        // The popup takes the category bar's current width, and passing true makes it focusable,
        // so a tap outside closes it.
        PopupWindow popupWindow = new PopupWindow(view, leibie.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        // Drops the popup 10 pixels below the category bar.
        popupWindow.showAsDropDown(leibie, 0, 10);

        RecyclerView recyclerView = view.findViewById(R.id.rv_pop);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each opening builds a new adapter, and all of them are backed by the same mData list.
        PopTichengAdp adapter = new PopTichengAdp(mData);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                leibieTxt.setText(mData.get(position).getContent());
                // Example: tapping position 0 sets kind to "", while tapping position 3 sets kind
                // to the label 整车购买提成.
                if (mData.get(position).getContent().equals("全部")) {
                    kind = "";
                } else {
                    kind = mData.get(position).getContent();
                }
                tichengdetailHttp(true);
                popupWindow.dismiss();
            }
        });

        recyclerView.setAdapter(adapter);
    }


}
