/*
 * Shows a searchable parts list that takes its first search term from the launching intent, posts
 * the search text to a server with OkGo, and parses the JSON reply with Gson into a
 * ZiChanChuZhiBean. When the server answers code 100, an empty placeholder is shown. Sort controls
 * (the 综合 popup, sales, and a price toggle) and a right-hand filter drawer update shared fields
 * such as type, low_top and app_kind, and most of them then trigger a fresh request through
 * isShow, which resets index to 1. The list's scroll position is written to SharedPreferences on
 * pause and on each scroll-state change, and restored on resume. Two helpers build a three-level
 * category tree from flat rows and post a single item to the shopping cart.
 */
package com.lorlerio.huishou.mainpage;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.base.BaseActivity;
import com.lorlerio.huishou.base.BaseBean;
import com.lorlerio.huishou.dialog.LoadingDialog;
import com.lorlerio.huishou.dialog.bean.BrandBean;
import com.lorlerio.huishou.mainpage.bean.CeHuaTypeBean;
import com.lorlerio.huishou.mainpage.bean.LeibieBean;
import com.lorlerio.huishou.mainpage.bean.Level0Item;
import com.lorlerio.huishou.mainpage.bean.Level1Item;
import com.lorlerio.huishou.mainpage.bean.Person;
import com.lorlerio.huishou.mainpage.bean.ZiChanChuZhiBean;
import com.lorlerio.huishou.utils.MySharedPreferences;

import java.util.ArrayList;

public class PartsShopActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Holds the last parsed search reply; it is replaced on every successful postHttp response.
     */
    private ZiChanChuZhiBean bean;
    private RelativeLayout parts_back, price_layout, xiaoliang_layout, zonghe_layout, shaixuan, history_item;
    private ImageView gouwuche;
    private RecyclerView data_lists;
    private int lastVisibleItem = 0;
    private TextView input_peijian, zonghe, xiaoliang, price, shaixuan_text,ok_btn,cancle;
    private DrawerLayout drawerLayout;
    private RecyclerView type_all, pinpai_all;
    private String type;
    private LinearLayoutManager manager;
    private String msg, search_msg;
    private RelativeLayout delet_seek;
    /**
     * Page number of the next request, reset to 1 before every reload in onRefresh, isShow and
     * initData.
     */
    private int index = 1;
    private final int PAGE_COUNT = 20;
    private LoadingDialog loadingDialog;
    private BrandBean brandBean;
    private CeHuaTypeBean typeBean;
    private RelativeLayout kong_layout;
    private SwipeRefreshLayout swipe_container;
    private MySharedPreferences preferences;
    private BaseBean carbean;
    /**
     * Mode flag read from the launching intent: 1 means the intent carries a search term in "msg",
     * and any other value (default 0) loads with the current field text.
     */
    private int temp;
    private String type_name = "";
    private String pinpai_name = "";
    /**
     * Filled by postHttp from the low_price field, or set to "" when the field is blank; the
     * ok_btn branch reads it to decide which filter icon to show.
     */
    private String low_money;
    private String top_money;
    private EditText low_price, top_price;
    private int pinpai_index = -1, type_index = -1;
    private String app_kind = "";
    /**
     * Sort direction, either "DESC" or "ASC"; every sort or filter change except a second price
     * tap resets it to "DESC".
     */
    private String low_top = "DESC";
    private String seek_msg;
    /**
     * Request code passed to startActivityForResult when opening the search history screen, and
     * matched again in onActivityResult.
     */
    private static final int get_seek_data_msg = 1000;
    private int lastOffset;
    private int lastPosition;
    private SharedPreferences sharedPreferences;
    /**
     * Price sort toggle: true means the next price tap selects descending, false means it selects
     * ascending.
     */
    private boolean falg = true;

    @Override
    public void initView() {
        // The loading dialog cannot be dismissed by back or outside taps, so it stays up until a
        // request callback dismisses it.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        preferences = new MySharedPreferences(this);
        swipe_container = findViewById(R.id.swipe_container);
        delet_seek = findViewById(R.id.delet_seek);
        kong_layout = findViewById(R.id.kong_layout);
        shaixuan_text = findViewById(R.id.shaixuan_text);
        cancle = findViewById(R.id.cancle);
        ok_btn = findViewById(R.id.ok_btn);
        type_all = findViewById(R.id.type_all);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        type_all.setLayoutManager(layoutManager);
        pinpai_all = findViewById(R.id.peipai_all);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        pinpai_all.setLayoutManager(gridLayoutManager);
        top_price = findViewById(R.id.top_price);
        low_price = findViewById(R.id.low_price);
        parts_back = findViewById(R.id.parts_back);
        drawerLayout = findViewById(R.id.drawerLayout);
        data_lists = findViewById(R.id.data_lists);
        manager = new LinearLayoutManager(PartsShopActivity.this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        data_lists.setLayoutManager(manager);
        input_peijian = findViewById(R.id.input_peijian);
        zonghe = findViewById(R.id.zonghe);
        xiaoliang = findViewById(R.id.xiaoliang);
        price = findViewById(R.id.price);
        zonghe_layout = findViewById(R.id.zonghe_layout);
        xiaoliang_layout = findViewById(R.id.xiaoliang_layout);
        price_layout = findViewById(R.id.price_layout);
        shaixuan = findViewById(R.id.shaixuan);
        history_item = findViewById(R.id.history_item);
        gouwuche = findViewById(R.id.gouwuche);
        // Locks the drawer closed so it cannot be swiped open; it opens only through the explicit
        // openDrawer call on the filter button.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        initListener();
        // Starts with the empty placeholder visible and the list hidden; only the code 100 reply
        // path changes these visibilities afterwards.
        kong_layout.setVisibility(View.VISIBLE);
        swipe_container.setVisibility(View.GONE);
        zonghe.setTextColor(getResources().getColor(R.color.main_btn_color));
        xiaoliang.setCompoundDrawables(null, null, null, null);
        xiaoliang.setTextColor(getResources().getColor(R.color.main_nor_btn));
        price.setCompoundDrawables(null, null, null, null);
        price.setTextColor(getResources().getColor(R.color.main_nor_btn));
        // Default sort key, which matches the 全部 choice in the 综合 popup.
        type = "app_gs_sort";
        initRefreshLayout();
        // initData issues the first request, so the views, listeners and refresh layout above must
        // already be set up before it runs.
        initData();
        saveWeizhi();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores the scroll position saved by the previous onPause or scroll event, read back
        // from the "key" preferences file.
        scrollToPosition();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves the current top item and its offset so that onResume can return the list to the
        // same place.
        getPositionAndOffset();
    }

    private void saveWeizhi() {
        // Saves the position each time the scroll state changes (dragging, settling, idle), so the
        // stored value stays current even if onPause is not reached.
        data_lists.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (recyclerView.getLayoutManager() != null) {
                    getPositionAndOffset();
                }
            }
        });
    }

    private void scrollToPosition() {
        // Missing keys default to 0, so the first visit scrolls to item 0 with no offset.
        sharedPreferences = getSharedPreferences("key", Context.MODE_PRIVATE);
        lastOffset = sharedPreferences.getInt("lastOffset",0);
        lastPosition = sharedPreferences.getInt("lastPosition", 0);
        if (data_lists.getLayoutManager() != null && lastPosition >= 0) {
            ((LinearLayoutManager) data_lists.getLayoutManager()).scrollToPositionWithOffset(lastPosition, lastOffset);
        }
    }

    private void getPositionAndOffset() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) data_lists.getLayoutManager();
        // Child 0 is the topmost attached row; when the list is empty it is null and nothing is
        // saved, so the earlier saved values remain.
        View topView = layoutManager.getChildAt(0);
        if (topView != null) {
            // The pixel top of a row that is partly scrolled past is negative, which is what lets
            // scrollToPositionWithOffset restore a partial scroll.
            lastOffset = topView.getTop();
            lastPosition = layoutManager.getPosition(topView);
            sharedPreferences = getSharedPreferences("key", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("lastOffset",lastOffset);
            editor.putInt("lastPosition", lastPosition);
            // commit writes synchronously, so the values are stored before onPause returns.
            editor.commit();
        }
    }

    private void initRefreshLayout() {
        swipe_container.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        swipe_container.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        // Keeps the spinner showing until onSuccess or onError calls setRefreshing(false).
        swipe_container.setRefreshing(true);
        /**
         * 设置数据
         */
        index = 1;
        postHttp();
    }

    /**
     * Shared reload used after each sort, filter or search change: it always restarts from the
     * first page.
     */
    private void isShow() {
        index = 1;
        postHttp();
    }

    private void initData() {
        Intent intent = getIntent();
        temp = intent.getIntExtra("temp", 0);
        msg = intent.getStringExtra("msg");
        if (temp == 1) {
            input_peijian.setText(msg);
            index = 1;
            postHttp();
        } else {
            isShow();
        }
    }

    /**
     * Builds a tree from flat category rows in three passes. Rows whose gs_kind_top is "" become
     * Level0Item roots; rows whose top equals a root's code become Level1Item children; rows whose
     * top equals a level-1 code become Person leaves. For example, rows A (top ""), B (top A) and
     * C (top B) give A → B → Person(B, name of C). Roots keep their row order, deeper rows are
     * ignored, and a null gs_kind_top would throw a NullPointerException in the string switch.
     */
    private ArrayList<MultiItemEntity> generateData(CeHuaTypeBean ceHuaTypeBean) {
        ArrayList<MultiItemEntity> res = new ArrayList<>();
        ArrayList<LeibieBean> leibieBeanArrayList = new ArrayList<>();
        for (CeHuaTypeBean.RowsBean rowsBean : ceHuaTypeBean.getRows()) {
            switch (rowsBean.getGs_kind_top()) {
                // Only top-level rows are collected here; every other row falls to default and is
                // matched by parent code in the nested loops below.
                case "":
                    LeibieBean leibieBean = new LeibieBean();
                    leibieBean.setId(rowsBean.getGs_kind_code());
                    leibieBean.setName(rowsBean.getGs_kind_name());
                    leibieBeanArrayList.add(leibieBean);
                    break;
                default:
                    break;
            }
        }
        for (int i = 0; i < leibieBeanArrayList.size(); i++) {
            Level0Item lv0 = new Level0Item(leibieBeanArrayList.get(i).getId(), leibieBeanArrayList.get(i).getName());
            // Scans every row for each root, and every row again for each child found, so the work
            // grows with roots × rows × rows.
            for (int j = 0; j < ceHuaTypeBean.getRows().size(); j++) {
                String gs_kind_code0 = lv0.id;
                if (ceHuaTypeBean.getRows().get(j).getGs_kind_top().equals(gs_kind_code0)) {
                    Level1Item lv1 = new Level1Item(ceHuaTypeBean.getRows().get(j).getGs_kind_code(), ceHuaTypeBean.getRows().get(j).getGs_kind_name());
                    String gs_kind_code1 = lv1.id;
                    for (int m = 0; m < ceHuaTypeBean.getRows().size(); m++) {
                        if (ceHuaTypeBean.getRows().get(m).getGs_kind_top().equals(gs_kind_code1)) {
                            // The leaf is built from the row's parent code (gs_kind_top) and its
                            // own name, not from its own code.
                            lv1.addSubItem(new Person(ceHuaTypeBean.getRows().get(m).getGs_kind_top(), ceHuaTypeBean.getRows().get(m).getGs_kind_name()));
                        }
                    }
                    lv0.addSubItem(lv1);
                }
            }
            res.add(lv0);
        }
        return res;
    }

    private void postHttp() {
        // Blank or whitespace-only price fields become "", so the filter-icon check in ok_btn
        // treats them as unset.
        if (!TextUtils.isEmpty(low_price.getText().toString().trim())) {
            low_money = low_price.getText().toString().trim();
        } else {
            low_money = "";
        }
        if (!TextUtils.isEmpty(top_price.getText().toString().trim())) {
            top_money = top_price.getText().toString().trim();
        } else {
            top_money = "";
        }
        // Shown before the request is sent and dismissed in both onSuccess and onError.
        loadingDialog.show();
        OkGo.<String>post("http://shop.example/api/getzichanchuzhi")
                .params("condition",input_peijian.getText().toString())
                .params("leibie","")
                .params("diqu","")
                .params("riqi","")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        loadingDialog.dismiss();
                        swipe_container.setRefreshing(false);
                        String body = response.body();
                        Log.i("TAG","配件列表=="+body);
                        Gson gson = new Gson();
                        // If the body is not JSON of the expected shape, Gson throws here, and the
                        // dialog has already been dismissed above.
                        bean = gson.fromJson(body, ZiChanChuZhiBean.class);
                        String code = bean.getCode();
                        // Only code "100" (no results) changes the screen, by showing the
                        // placeholder; for code "0" and any other code, visibility stays as it
                        // was.
                        switch (code) {
                            case "0":
                                break;
                            case "100":
                                kong_layout.setVisibility(View.VISIBLE);
                                swipe_container.setVisibility(View.GONE);
                                break;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        loadingDialog.dismiss();
                        // Stops both spinners on network or server failure; the list and
                        // placeholder keep their previous state.
                        swipe_container.setRefreshing(false);
                    }
                });
    }

    /**
     * Adds one unit of an item to the cart of the phone number stored in MySharedPreferences. A
     * reply code of "2002" shows a success toast, and any other code gives no message.
     */
    private void addshopcar(String gsNo, String gsNameApp, String gsPrice, String gsYunfei) {
        OkGo.<String>post("http://cart.example/appapi/addshopcart")
                .params("telno", preferences.getPhone())
                .params("gs_no", gsNo)
                .params("gs_name_app", gsNameApp)
                .params("gs_count", 1)
                .params("gs_price", gsPrice)
                .params("gs_yunfei", gsYunfei)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.i("TAG", "添加购物车==" + body);
                        Gson gson = new Gson();
                        carbean = gson.fromJson(body, BaseBean.class);
                        String code = carbean.getCode();
                        if (code.equals("2002")) {
                            toastShort(PartsShopActivity.this, "添加成功！");
                        }
                    }
                });
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_parts_shop;
    }

    private void initListener() {
        parts_back.setOnClickListener(this);
        price_layout.setOnClickListener(this);
        xiaoliang_layout.setOnClickListener(this);
        zonghe_layout.setOnClickListener(this);
        shaixuan.setOnClickListener(this);
        history_item.setOnClickListener(this);
        cancle.setOnClickListener(this);
        ok_btn.setOnClickListener(this);
        gouwuche.setOnClickListener(this);
        input_peijian.setOnClickListener(this);
        delet_seek.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // One shared Intent is created per click and used only by the branches that open another
        // screen.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.gouwuche:
                intent.setClass(this, ShoppingCartActivity.class);
                startActivity(intent);
                break;
            case R.id.history_item:
                intent.setClass(this, PartsHistoryActivity.class);
                startActivity(intent);
                break;
            case R.id.shaixuan:
                drawerLayout.openDrawer(Gravity.RIGHT);
                break;
            case R.id.cancle:
                // Clears both price bounds and the type and brand selections, resets the filter
                // icon to its unselected look, and reloads. The drawer is left open.
                low_price.setText(null);
                top_price.setText(null);
                type_name = "";
                pinpai_name = "";
                low_money = "";
                top_money = "";
                Drawable aDrawable = getResources().getDrawable(R.mipmap.shuai_xuan);
                aDrawable.setBounds(0, 0, aDrawable.getMinimumWidth(), aDrawable.getMinimumHeight());
                shaixuan_text.setCompoundDrawables(null, null, aDrawable, null);
                shaixuan_text.setTextColor(getResources().getColor(R.color.main_nor_btn));
                low_top = "DESC";
                isShow();
                break;
            case R.id.ok_btn:
                // Both bounds must be filled to be checked; if either is blank, the filter is
                // applied without a range check.
                if (!TextUtils.isEmpty(top_price.getText().toString().trim()) && !TextUtils.isEmpty(low_price.getText().toString().trim())) {
                    // The top bound must be strictly greater than the low bound: 100 and 50 is
                    // accepted, while 50 and 50 shows the toast and leaves the drawer open with no
                    // new request.
                    if (Double.parseDouble(top_price.getText().toString().trim()) > Double.parseDouble(low_price.getText().toString().trim())) {
                        isShow();
                        drawerLayout.closeDrawer(Gravity.RIGHT);
                    } else {
                        toastShort(this, "最高价不能低于最低价！");
                    }
                } else {
                    low_top = "DESC";
                    isShow();
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                }
                // Picks the filter icon: the highlighted one when any of type, brand, low or top
                // price is set. In the rejected branch above, postHttp did not run, so low_money
                // and top_money still hold the values from the previous request.
                if (TextUtils.isEmpty(type_name) && TextUtils.isEmpty(pinpai_name) && TextUtils.isEmpty(low_money) && TextUtils.isEmpty(top_money)) {
                    if (TextUtils.isEmpty(type_name) && TextUtils.isEmpty(pinpai_name) && TextUtils.isEmpty(low_money) && TextUtils.isEmpty(top_money)) {
                        Drawable aDrawable1 = getResources().getDrawable(R.mipmap.shuai_xuan);
                        aDrawable1.setBounds(0, 0, aDrawable1.getMinimumWidth(), aDrawable1.getMinimumHeight());
                        shaixuan_text.setCompoundDrawables(null, null, aDrawable1, null);
                        shaixuan_text.setTextColor(getResources().getColor(R.color.main_nor_btn));
                    }
                } else {
                    Drawable aDrawable1 = getResources().getDrawable(R.mipmap.shaixuan_xz);
                    aDrawable1.setBounds(0, 0, aDrawable1.getMinimumWidth(), aDrawable1.getMinimumHeight());
                    shaixuan_text.setCompoundDrawables(null, null, aDrawable1, null);
                    shaixuan_text.setTextColor(getResources().getColor(R.color.main_btn_color));
                }
                break;
            case R.id.parts_back:
                // Back first clears an active search and reloads the unfiltered list; only a
                // second back with an empty field closes the screen. This path calls postHttp
                // directly and leaves index unchanged.
                if (!TextUtils.isEmpty(input_peijian.getText().toString())) {
                    input_peijian.setText("");
                    input_peijian.setHint("请输入配件");
                    postHttp();
                } else {
                    finish();
                }
                break;
            case R.id.zonghe_layout:
                showPopupWindow();
                break;
            case R.id.xiaoliang_layout:
                // Sales sort is always descending, and it switches the highlight from the other
                // two headers to the sales header.
                type = "app_gs_salecount";
                low_top = "DESC";
                isShow();
                xiaoliang.setTextColor(getResources().getColor(R.color.main_btn_color));
                zonghe.setTextColor(getResources().getColor(R.color.main_nor_btn));
                price.setTextColor(getResources().getColor(R.color.main_nor_btn));
                price.setCompoundDrawables(null, null, null, null);
                break;
            case R.id.price_layout:
                // Alternates direction on each tap: the first tap (falg true) shows the down arrow
                // and sets DESC, the next shows the up arrow and sets ASC, and so on.
                if (falg) {
                    Drawable price1 = getResources().getDrawable(R.mipmap.xiangxia);
                    price1.setBounds(0, 0, price1.getMinimumWidth(), price1.getMinimumHeight());
                    price.setCompoundDrawables(null, null, price1, null);
                    price.setTextColor(getResources().getColor(R.color.main_btn_color));
                    falg = false;
                    low_top = "DESC";
                } else {
                    Drawable price2 = getResources().getDrawable(R.mipmap.xiangshang);
                    price2.setBounds(0, 0, price2.getMinimumWidth(), price2.getMinimumHeight());
                    price.setCompoundDrawables(null, null, price2, null);
                    price.setTextColor(getResources().getColor(R.color.main_btn_color));
                    falg = true;
                    low_top = "ASC";
                }
                type = "app_gs_price";
                isShow();
                zonghe.setCompoundDrawables(null, null, null, null);
                zonghe.setTextColor(getResources().getColor(R.color.main_nor_btn));
                xiaoliang.setCompoundDrawables(null, null, null, null);
                xiaoliang.setTextColor(getResources().getColor(R.color.main_nor_btn));
                break;
            case R.id.input_peijian:
                // Opens the search history screen with temp 2; the chosen term comes back through
                // onActivityResult under get_seek_data_msg.
                intent.setClass(this, SeekHistoryActivity.class);
                intent.putExtra("temp", 2);
                startActivityForResult(intent, get_seek_data_msg);
                break;
            case R.id.delet_seek:
                // Clears the search text and reloads the first page, without leaving the screen.
                input_peijian.setText("");
                isShow();
                break;
            default:
                break;
        }
    }

    /**
     * Opens a dropdown under the 综合 header whose width matches the header. Each of its three
     * choices sets the header label and app_kind ("" for all, 配件 or 套餐), resets the sort to
     * app_gs_sort descending, clears the sales and price highlights, reloads, and dismisses the
     * popup.
     */
    public void showPopupWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.choose_pop, null);
        // Passing true makes the popup focusable, so a touch outside it or the back key dismisses
        // it without a choice.
        final PopupWindow popupWindow = new PopupWindow(contentView,
                zonghe_layout.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.showAsDropDown(zonghe_layout);
        TextView quanbu, peijian, taocai;
        quanbu = contentView.findViewById(R.id.quanbu);
        peijian = contentView.findViewById(R.id.peijian);
        taocai = contentView.findViewById(R.id.taocai);
        quanbu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zonghe.setText("综合");
                zonghe.setTextColor(getResources().getColor(R.color.main_btn_color));
                xiaoliang.setTextColor(getResources().getColor(R.color.main_nor_btn));
                price.setTextColor(getResources().getColor(R.color.main_nor_btn));
                price.setCompoundDrawables(null, null, null, null);
                type = "app_gs_sort";
                low_top = "DESC";
                app_kind = "";
                isShow();
                popupWindow.dismiss();
            }
        });
        peijian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zonghe.setText("配件");
                zonghe.setTextColor(getResources().getColor(R.color.main_btn_color));
                xiaoliang.setTextColor(getResources().getColor(R.color.main_nor_btn));
                price.setTextColor(getResources().getColor(R.color.main_nor_btn));
                price.setCompoundDrawables(null, null, null, null);
                type = "app_gs_sort";
                low_top = "DESC";
                app_kind = "配件";
                isShow();
                popupWindow.dismiss();
            }
        });
        taocai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zonghe.setText("套餐");
                zonghe.setTextColor(getResources().getColor(R.color.main_btn_color));
                xiaoliang.setTextColor(getResources().getColor(R.color.main_nor_btn));
                price.setTextColor(getResources().getColor(R.color.main_nor_btn));
                price.setCompoundDrawables(null, null, null, null);
                type = "app_gs_sort";
                low_top = "DESC";
                app_kind = "套餐";
                isShow();
                popupWindow.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled returns are ignored, so the current search text and list stay as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case get_seek_data_msg:
                    // Reads the term chosen on the history screen under "msg", shows it as the
                    // search text, and reloads from page 1; it expects data to be non-null on
                    // RESULT_OK.
                    seek_msg = data.getStringExtra("msg");
                    input_peijian.setText(seek_msg);
                    isShow();
                    break;
            }
        }
    }
}
