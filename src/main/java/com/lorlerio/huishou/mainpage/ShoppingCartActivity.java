/*
 * Shows the user's shopping cart loaded from a server and lets them select rows, change
 * quantities, delete the selected rows, or check out. Each onResume posts the cart request; its
 * success callback parses the reply into bean and sends change_main_ui to the handler, which
 * applies any preselection from the launch extras, rebuilds reco_Id and the total, and binds a
 * fresh adapter with its listeners. Selection lives in three places that are kept in step: the
 * adapter's isSelected map, each row's isjiesuan flag ("1" means selected), and reco_Id, the list
 * of selected record numbers. Checkout first uploads every row's goods number, count and flag
 * through saveData; only a "2002" reply from that save leads to jiesuan, which confirms the
 * selected records and opens order submission. Deletion posts the comma-joined record numbers and,
 * on a "2002" reply, reloads the cart through the handler.
 */
package com.lorlerio.huishou.mainpage;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.base.BaseActivity;
import com.lorlerio.huishou.base.BaseBean;
import com.lorlerio.huishou.dialog.LoadingDialog;
import com.lorlerio.huishou.mainpage.adapter.ShoppingCartAdapter;
import com.lorlerio.huishou.mainpage.bean.ShopCarBean;
import com.lorlerio.huishou.mainpage.entity.SaveDataEntity;
import com.lorlerio.huishou.utils.Arith;
import com.lorlerio.huishou.utils.MySharedPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own click listener; onClick dispatches on view id for the six controls
 * registered in initListener.
 */
public class ShoppingCartActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout shop_back;
    private RecyclerView shopcar_data;
    private RelativeLayout edit_layout;//编辑布局
    private RelativeLayout ok_layout;//完成布局
    private TextView heji_gwc;//合计
    private TextView delet_item;//删除文本
    private TextView all_money;//总金额
    private ShopCarBean bean;
    private ShoppingCartAdapter adapter;
    /**
     * Handler message codes: change_main_ui is sent once the cart list has been parsed, and
     * delet_shop_item after a delete request returns code "2002".
     */
    private static final int change_main_ui = 100;
    private static final int delet_shop_item = 101;
    /**
     * Working quantity for the plus and minus callbacks; each callback overwrites it before
     * reading it.
     */
    private double falg;
    private StringBuffer buffer;
    private double all_price;
    /**
     * Record numbers of the selected rows, joined with commas for the delete and checkout
     * requests; every refresh clears it and rebuilds it from the rows' isjiesuan flags.
     */
    private List<String> reco_Id = new ArrayList<>();//配件id
    private BaseBean deleBean;
    private LoadingDialog loadingDialog;
    private LinearLayout no_all_xuan;//没有全选
    private LinearLayout all_xuanze;//全选
    private BaseBean savebean;
    private List<SaveDataEntity> entities = new ArrayList<>();
    private MySharedPreferences preferences;
    /**
     * Read from the launching intent; 1 means the goods numbers in jihe are marked selected when
     * the list loads, and a successful save then clears jihe so later refreshes do not reapply
     * them.
     */
    private int temp;
    private List<String> jihe = new ArrayList<>();
    /**
     * Number of selected rows counted during the last refresh; when it equals the row count, the
     * "deselect all" control is shown in place of "select all".
     */
    private int tab;
    private BaseBean jiesuanBean;
    /**
     * Flag most recently written to a row by a tap: "1" when the tap selected it, "0" when it
     * deselected it.
     */
    private String isjiesuan;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case change_main_ui :
                    //界面赋值
                    loadingDialog.dismiss();
                    // Both the counter and the id list are reset before recounting, because this
                    // case runs on every reload, including the one after a delete.
                    tab = 0;
                    reco_Id.clear();
                    // An empty row list skips selection handling and shows a total of 0.0; the
                    // select-all toggles are left as they were.
                    if (bean.getRows().size() > 0 && !bean.getRows().isEmpty()) {//刚开始进入界面时选中筛选
                        for (int i = 0;i < bean.getRows().size();i++) {
                            // Preselection from the launch extras: any row whose goods number is
                            // in jihe has its flag forced to "1" before the count below.
                            if (temp == 1) {
                                if (!jihe.isEmpty() && jihe.size() > 0) {
                                    for (int j = 0;j < jihe.size();j++) {
                                        if (jihe.get(j).equals(bean.getRows().get(i).getGs_no())) {
                                            bean.getRows().get(i).setIsjiesuan("1");
                                        }
                                    }
                                }
                            }
                            // Example: flags "1","0","1" add two record numbers to reco_Id and
                            // leave tab at 2, which is not equal to the 3 rows, so the toggle is
                            // not switched.
                            if (bean.getRows().get(i).getIsjiesuan().equals("1")) {
                                String reco_no = bean.getRows().get(i).getReco_no();
                                reco_Id.add(reco_no);
                                tab++;
                            }
                        }
                        calculate(bean);
                        if (tab == bean.getRows().size()) {//全部选中
                            no_all_xuan.setVisibility(View.VISIBLE);
                            all_xuanze.setVisibility(View.GONE);
                        }
                    } else {
                        all_money.setText("0.0");
                    }
                    // A new adapter is built on every refresh, so all the listeners below are
                    // attached again to that instance.
                    adapter = new ShoppingCartAdapter(ShoppingCartActivity.this,bean);
                    shopcar_data.setAdapter(adapter);
                    adapter.setOnAddHaoListener(new ShoppingCartAdapter.OnAddHaoListener() {
                        @Override
                        public void onAddHao(int position,String jianCount,String gsNo,String clssNo,ImageView jian_hei,RelativeLayout jian_layout,String isJieSuan,EditText inputNum) {
                            // The new count is formatted with String.valueOf on a double, so a
                            // count of "2.0" becomes 3.0 and is shown as "3.0".
                            falg = Arith.add(Double.parseDouble(jianCount),1);
                            if (falg > 0) {
                                jian_hei.setBackgroundResource(R.mipmap.jian_hei);
                                jian_layout.setClickable(true);
                            }
                            inputNum.setText(String.valueOf(falg));
                            // The count is stored back into the row so that calculate and saveData
                            // see the edited quantity.
                            if (falg >= 0) {
                                bean.getRows().get(position).setGs_count(String.valueOf(falg));
                                calculate(bean);
                            }
                        }
                    });
                    adapter.setOnJianHaoListener(new ShoppingCartAdapter.OnJianHaoListener() {
                        @Override
                        public void onJianHao(int position,ImageView jian_hei, String jianCount,String gsNo,String clssNo,RelativeLayout jian_layout,String isJieSuan,EditText inputNum) {
                            // Decrementing is clamped at zero: "1.0" gives 0.0, the minus button
                            // turns grey and stops taking clicks, and "0.0" is written to the row.
                            falg = Arith.sub(Double.parseDouble(jianCount), 1);
                            if (falg <= 0) {
                                jian_hei.setBackgroundResource(R.mipmap.jian_hui);
                                falg = 0;
                                jian_layout.setClickable(false);
                            }
                            inputNum.setText(String.valueOf(falg));
                            if (falg >= 0) {
                                bean.getRows().get(position).setGs_count(String.valueOf(falg));
                                calculate(bean);
                            }
                        }
                    });
                    adapter.setOnInputNumListener(new ShoppingCartAdapter.OnInputNumListener() {
                        @Override
                        public void onInputNum(ImageView jian_hei, int position, String isJieSuan, String jianCount, String clssNo, EditText inputNum) {
                            // An empty or non-positive typed value is stored as "0.0" with the
                            // minus button greyed out; checkout later rejects any selected row
                            // whose count is zero or less.
                            if (!TextUtils.isEmpty(jianCount) && Double.parseDouble(jianCount) > 0) {//配件数量大于0
                                jian_hei.setBackgroundResource(R.mipmap.jian_hei);
                                bean.getRows().get(position).setGs_count(jianCount);
                                calculate(bean);
                            } else {
                                jian_hei.setBackgroundResource(R.mipmap.jian_hui);
                                bean.getRows().get(position).setGs_count("0.0");
                                calculate(bean);
                            }
                        }
                    });
                    // Tapping an item opens its detail screen with temp 1 and the current count.
                    adapter.setOnQureyOrderListener(new ShoppingCartAdapter.OnQureyOrderListener() {
                        @Override
                        public void onQureyOrder(int position, String gs_no, String gs_count) {
                            Intent intent = new Intent(ShoppingCartActivity.this,PartsDetailsActivity.class);
                            intent.putExtra("gs_no",gs_no);
                            intent.putExtra("temp",1);
                            intent.putExtra("count",gs_count);
                            startActivity(intent);
                        }
                    });
                    adapter.setOnItemDianJiListener(new ShoppingCartAdapter.OnItemDianJiListener() {
                        @Override
                        public void onItemDianJi(int position,String gsNo,String reco_no,String gsCount,String jian_hei) {
                            // The row's selected state is toggled in the adapter map and in
                            // reco_Id together. Selecting a row calls quanxuan, which may switch
                            // to the all-selected state; deselecting always shows "select all",
                            // since at least one row is now unselected.
                            if (!adapter.isSelected.get(position)) {
                                adapter.isSelected.put(position, true);
                                adapter.notifyItemChanged(position);
                                reco_Id.add(reco_no);
                                isjiesuan = "1";
                                quanxuan(bean);
                            } else {
                                adapter.isSelected.put(position, false);
                                adapter.notifyItemChanged(position);
                                reco_Id.remove(reco_no);
                                isjiesuan = "0";
                                all_xuanze.setVisibility(View.VISIBLE);
                                no_all_xuan.setVisibility(View.GONE);
                            }
                            // The flag is written back to the row because calculate totals only
                            // rows flagged "1".
                            bean.getRows().get(position).setIsjiesuan(isjiesuan);
                            calculate(bean);
                        }
                    });
                    break;
                case delet_shop_item:
                    // After a delete the selection is emptied and the list is fetched again, so
                    // reco_Id is rebuilt from the flags the server returns.
                    reco_Id.clear();
                    postHttp();
                    toastShort(ShoppingCartActivity.this,"删除成功！");
                    break;
            }
        }
    };

    @Override
    public void initView() {
        // Supplies the phone number that is sent as telno with every request made here.
        preferences = new MySharedPreferences(ShoppingCartActivity.this);
        edit_layout = (RelativeLayout) findViewById(R.id.edit_layout);
        no_all_xuan = (LinearLayout) findViewById(R.id.no_all_xuan);
        all_xuanze = (LinearLayout) findViewById(R.id.all_xuanze);
        shop_back = (RelativeLayout) findViewById(R.id.shop_back);
        ok_layout = (RelativeLayout) findViewById(R.id.ok_layout);
        heji_gwc = (TextView) findViewById(R.id.heji_gwc);
        shop_back = (RelativeLayout) findViewById(R.id.shop_back);
        shopcar_data = (RecyclerView) findViewById(R.id.shopcar_data);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        shopcar_data.setLayoutManager(layoutManager);
        all_money = (TextView) findViewById(R.id.all_money);
        delet_item = (TextView) findViewById(R.id.delet_item);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        // The loading dialog stays up until the first cart reply is handled or the request fails;
        // it cannot be cancelled by the user.
        loadingDialog.show();
        initListener();
        // Reads the launch extras that the list handler uses for preselection.
        initdata();
    }

    private void initdata() {
        //商品id
        Intent intent = getIntent();
        jihe = (List<String>) intent.getSerializableExtra("jihe");
        temp = intent.getIntExtra("temp",0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cart is fetched again on every resume, so returning from the detail or order screens
        // reloads the current server state.
        postHttp();
    }

    private void initListener() {
        shop_back.setOnClickListener(this);
        delet_item.setOnClickListener(this);
        ok_layout.setOnClickListener(this);
        edit_layout.setOnClickListener(this);
        all_xuanze.setOnClickListener(this);
        no_all_xuan.setOnClickListener(this);
    }

    private void postHttp() {
        OkGo.<String>post("http://ceshi.example/appapi/goodsshopcartlist")
                .params("telno",preferences.getPhone())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.i("TAG","购物车列表=="+body);
                        Gson gson = new Gson();
                        // The whole reply is parsed into bean, which replaces any earlier cart;
                        // the handler then rebuilds the screen from it.
                        bean = gson.fromJson(body,ShopCarBean.class);
                        bean.getCode();
                        handler.sendEmptyMessage(change_main_ui);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Counts the entries in the adapter's selection map that are true for indexes 0 to rows minus
     * one; only when every row is selected is "deselect all" shown, otherwise "select all".
     */
    private void quanxuan(ShopCarBean bean) {
        if (bean.getRows().size() > 0 && !bean.getRows().isEmpty()) {
            int tab = 0;
            for (int i = 0;i < bean.getRows().size();i++) {
                if (adapter.isSelected.get(i) == true) {
                    tab++;
                }
            }
            if (tab == bean.getRows().size()) {//全部选中
                all_xuanze.setVisibility(View.GONE);
                no_all_xuan.setVisibility(View.VISIBLE);
            } else {
                all_xuanze.setVisibility(View.VISIBLE);
                no_all_xuan.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Totals price times count over the rows flagged "1", using Arith for each step. Example:
     * price "12.5" with count "2.0" gives 25.0, and adding price "3" with count "1.0" shows 28.0.
     */
    private void calculate(ShopCarBean bean) {
        all_price = 0;
        for (int i = 0;i < bean.getRows().size();i++) {
            if (bean.getRows().get(i).getIsjiesuan().equals("1")) {
                double price = Arith.mul(Double.parseDouble(bean.getRows().get(i).getGs_price()),Double.parseDouble(bean.getRows().get(i).getGs_count()));
                all_price = Arith.add(all_price, price);
            }
        }
        all_money.setText(String.valueOf(all_price));
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_shopping_cart;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shop_back://返回
                // Leaving the screen saves the rows with type 1, which stores their state without
                // continuing to checkout.
                finish();
                saveData(1,"");
                break;
            case R.id.edit_layout:
                // Edit mode hides the total and relabels the action button "删除", which switches
                // that button from checkout to delete.
                heji_gwc.setVisibility(View.GONE);
                all_money.setVisibility(View.GONE);
                ok_layout.setVisibility(View.VISIBLE);
                edit_layout.setVisibility(View.GONE);
                delet_item.setText("删除");
                saveData(3,"");
                break;
            case R.id.ok_layout:
                heji_gwc.setVisibility(View.VISIBLE);
                all_money.setVisibility(View.VISIBLE);
                ok_layout.setVisibility(View.GONE);
                edit_layout.setVisibility(View.VISIBLE);
                delet_item.setText("结算");
                saveData(3,"");
                break;
            case R.id.delet_item:
                // The button's current label decides whether it deletes or checks out.
                if (delet_item.getText().toString().equals("删除")) {//删除
                    if (!reco_Id.isEmpty() && reco_Id.size() > 0) {
                        // Joins the ids with commas, for example ["a","b","c"] becomes "a,b,c", as
                        // the delete request expects.
                        buffer = new StringBuffer();
                        buffer.append(reco_Id.get(0));
                        for (int i = 1;i < reco_Id.size();i++) {
                            buffer.append("," + reco_Id.get(i));
                        }
                        deletHttp(buffer.toString());
                        saveData(1,"");
                    } else {
                        toastShort(ShoppingCartActivity.this,"未选择要删除的配件，不能删除！");
                    }
                } else if (delet_item.getText().toString().equals("结算")) {//结算
                    if (!reco_Id.isEmpty() && reco_Id.size() > 0) {
                        buffer = new StringBuffer();
                        buffer.append(reco_Id.get(0));
                        for (int i = 1;i < reco_Id.size();i++) {
                            buffer.append("," + reco_Id.get(i));
                        }
                        // Checkout stops with a toast if any selected row has a count of zero or
                        // less.
                        if (!bean.getRows().isEmpty() && bean.getRows().size() > 0) {
                            for (int i = 0;i < bean.getRows().size();i++) {
                                if (bean.getRows().get(i).getIsjiesuan().equals("1")) {
                                    if (Double.parseDouble(bean.getRows().get(i).getGs_count()) <= 0) {
                                        toastShort(ShoppingCartActivity.this,"商品数量不能为零！");
                                        return;
                                    }
                                }
                            }
                        }
                        // Checkout is chained: saveData type 2 stores the rows first and calls
                        // jiesuan only if that save reply is "2002".
                        if(isNetworkAvailable()) {
                            loadingDialog.show();
                            saveData(2,buffer.toString());
                        } else {
                            loadingDialog.dismiss();
                            toastShort(ShoppingCartActivity.this,"网络状态不佳，请检查网络重新提交！");
                        }
                    } else {
                        toastShort(ShoppingCartActivity.this,"未选择要结算的配件，不能结算！");
                    }
                }
                break;
            case R.id.all_xuanze:
                // Before the first reply bean is still null, so the tap is ignored.
                if (bean == null) {
                    break;
                }
                all_xuanze.setVisibility(View.GONE);
                no_all_xuan.setVisibility(View.VISIBLE);
                all_price = 0;
                reco_Id.clear();
                if (bean.getRows().size() > 0 && !bean.getRows().isEmpty()) {
                    for (int i = 0;i < bean.getRows().size();i++) {
                        // Marks every index selected in the adapter map and every row flagged "1",
                        // and rebuilds reco_Id with every record number.
                        adapter.isSelected.put(i, true);
                        String reco_no = bean.getRows().get(i).getReco_no();
                        reco_Id.add(reco_no);
                        bean.getRows().get(i).setIsjiesuan("1");
                    }
                }
                adapter.notifyDataSetChanged();
                calculate(bean);
                break;
            // Clears the adapter map, every row flag and reco_Id together, so the total
            // recalculates to 0.0.
            case R.id.no_all_xuan:
                all_xuanze.setVisibility(View.VISIBLE);
                no_all_xuan.setVisibility(View.GONE);
                all_price = 0;
                reco_Id.clear();
                if (bean.getRows().size() > 0 && !bean.getRows().isEmpty()) {
                    for (int i = 0;i < bean.getRows().size();i++) {
                        adapter.isSelected.put(i, false);
                        bean.getRows().get(i).setIsjiesuan("0");
                    }
                }
                adapter.notifyDataSetChanged();
                calculate(bean);
                break;
        }
    }

    /**
     * Confirms the selected records; on "2002" it opens SubmitOrderActivity with the total
     * currently shown, otherwise it shows the server's message.
     */
    private void jiesuan(String reco_id) {
        OkGo.<String>post("http://ceshi.example/appapi/confirmshopcart")
                .params("telno",preferences.getPhone())
                .params("reco_no",reco_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.i("TAG","购物车结算=="+body);
                        Gson gson = new Gson();
                        jiesuanBean = gson.fromJson(body,BaseBean.class);
                        if (jiesuanBean.getCode().equals("2002")) {//去结算
                            startActivity(new Intent(ShoppingCartActivity.this,SubmitOrderActivity.class).putExtra("allMoney",all_money.getText().toString().trim()));
                        } else {
                            toastShort(ShoppingCartActivity.this,jiesuanBean.getMsg());
                        }
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * 删除购物车
     * @param reco_id 逗号分隔的购物车记录id
     */
    private void deletHttp(String reco_id) {
        // Only the success callback is overridden, so a failed request produces no toast here.
        OkGo.<String>post("http://ceshi.example/appapi/delshopcart")
                .params("telno",preferences.getPhone())
                .params("reco_no",reco_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.i("TAG","删除购物车=="+body);
                        Gson gson = new Gson();
                        deleBean = gson.fromJson(body,BaseBean.class);
                        if (deleBean.getCode().equals("2002")) {
                            handler.sendEmptyMessage(delet_shop_item);
                        } else {
                            toastShort(ShoppingCartActivity.this,"删除失败!");
                        }
                    }
                });
    }

    /**
     * Uploads every row's goods number, count and selection flag as a JSON list. Type 2 continues
     * to checkout on success and dismisses the dialog on failure, while types 1 and 3 only store
     * the rows. Nothing is sent before the cart has loaded.
     */
    private void saveData(int type,String reco_id) {
        if (bean == null) {
            return;
        }
        entities.clear();
        for (int i = 0;i < bean.getRows().size();i++) {
            String gs_no = bean.getRows().get(i).getGs_no();
            String gs_count = bean.getRows().get(i).getGs_count();
            String isjiesuan = bean.getRows().get(i).getIsjiesuan();
            SaveDataEntity saveDataEntity = new SaveDataEntity(gs_no,gs_count,isjiesuan);
            entities.add(saveDataEntity);
        }
        OkGo.<String>post("http://ceshi.example/appapi/shopcartsavegoods")//保存商品数据
                .params("telno",preferences.getPhone())
                .params("goods",new Gson().toJson(entities))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.i("TAG","保存状态=="+body);
                        Gson gson = new Gson();
                        savebean = gson.fromJson(body,BaseBean.class);
                        if (savebean.getCode().equals("2002")) {
                            if (type == 2) {
                                jiesuan(reco_id);
                            }
                            // Once the save succeeds, the preselection list is emptied so that the
                            // next refresh keeps the server's flags instead of forcing those rows
                            // on again.
                            if (temp == 1) {
                                jihe.clear();
                            }
                        } else if (type == 2) {
                            loadingDialog.dismiss();
                        }
                   }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (type == 2) {
                            loadingDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * The system back key saves the rows the same way as the on-screen back control.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        saveData(1,"");
    }
}
