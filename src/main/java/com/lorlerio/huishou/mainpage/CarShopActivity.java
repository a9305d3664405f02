/*
 * Shows a paged car list that can be sorted and filtered by a search term, a brand and a model,
 * with brand and model picked in a right-hand drawer. Every filter or sort change sets index to 1
 * and calls postHttp. Its callback parses the JSON into bean and posts change_main_ui, and the
 * handler then builds a fresh CarShopAdapter. Scrolling to the end of the list bumps index, and
 * loadMore appends that page to the current adapter. Picking a brand fetches its models, and both
 * grids are rendered through the same handler. The first visible row and its offset are saved to
 * shared preferences and restored in onResume.
 */
package com.lorlerio.huishou.mainpage;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.base.BaseActivity;
import com.lorlerio.huishou.dialog.bean.BrandBean;
import com.lorlerio.huishou.dialog.bean.CarModeBean;
import com.lorlerio.huishou.mainpage.adapter.CarShopAdapter;
import com.lorlerio.huishou.mainpage.adapter.CeHuaCheXiAdapter;
import com.lorlerio.huishou.mainpage.adapter.CeHuaPinPaiAdapter;
import com.lorlerio.huishou.mainpage.adapter.PinPaiSelectAdapter;
import com.lorlerio.huishou.mainpage.bean.CarShopBean;
import com.lorlerio.huishou.utils.MySharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class CarShopActivity extends BaseActivity implements View.OnClickListener,SwipeRefreshLayout.OnRefreshListener{

    private CarShopAdapter adapter;
    private RecyclerView car_data;
    private RelativeLayout car_back,delet_seek;
    private TextView input_chexing,ok_btn_car;
    /**
     * Request code for the search screen; onActivityResult acts only on results that carry this
     * code.
     */
    private static final int get_seek_data_msg = 1000;
    private String seek_msg;
    private MySharedPreferences preferences;
    /**
     * Page number sent as pageindex, where 1 is the first page; each full reload resets it to 1
     * and each load-more adds 1.
     */
    private int index;
    private RelativeLayout shaixuan_layout,zuji_layout;
    private DrawerLayout drawer_layout;
    /**
     * Response of the last full reload; stays null until the first postHttp success, and getDatas
     * reads rows from it.
     */
    private CarShopBean bean;
    private RelativeLayout kong_layout;
    /**
     * Message codes for handler; each case builds one adapter from the bean the matching request
     * stored.
     */
    private static final int change_main_ui = 100;
    private static final int car_brand_select_ui = 101;
    private static final int car_mode_select_ui = 102;
    private BrandBean brandBean;
    private RecyclerView all_pinpai,chexing_all;
    private CeHuaPinPaiAdapter pinPaiAdapter;
    private CeHuaCheXiAdapter xiAdapter;
    private CarModeBean modeBean;
    private SwipeRefreshLayout swipe_layout;
    private RelativeLayout all_car,jiage_car,xiaoliang_car;
    private TextView all_text,jiage_text,xiaoliang_text;
    private TextView shaixuan_text,cancle_car;
    /**
     * type is sent as sortcolumn and paixu as sort ("DESC" or "ASC"); the default is app_sort,
     * DESC.
     */
    private String type,paixu = "DESC";
    /**
     * Selected positions in the brand and model grids, where -1 means none; a tap is compared with
     * these to tell a new pick from a second tap on the same item.
     */
    private int type_index = -1;
    private int chexi_index = -1;
    /**
     * Sent as the pinpai and chexing params; an empty string is sent when nothing is picked.
     */
    private String pinpai_name = "";
    private String chexing_name = "";
    /**
     * Created without a Looper argument, so it runs on the looper of the thread that builds the
     * activity; the request callbacks send messages here instead of building adapters themselves.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case change_main_ui:
                    swipe_layout.setVisibility(View.VISIBLE);
                    kong_layout.setVisibility(View.GONE);
                    // A new adapter is made on every full reload, so pages appended by loadMore
                    // for an earlier query are dropped; updateList gets the rows with true, or
                    // null with false when the page is empty.
                    adapter = new CarShopAdapter(CarShopActivity.this);
                    if (bean.getRows().size() > 0){
                        adapter.updateList(bean.getRows(),true);
                    }else{
                       adapter.updateList(null,false);
                    }
                    car_data.setAdapter(adapter);//实例化adapter
                    // Opens the details screen, passing the car id as che_no, the type as reco_no
                    // and the picture as pic.
                    adapter.setOnQureyDetailsListener(new CarShopAdapter.OnQureyDetailsListener() {//进入汽车详情
                        @Override
                        public void onQureyDetails(int position, String cheid,String type,String pic) {
                            Intent intent = new Intent(CarShopActivity.this, CarDetailsActivity.class);
                            intent.putExtra("che_no",cheid);
                            intent.putExtra("reco_no",type);
                            intent.putExtra("pic",pic);
                            startActivity(intent);
                        }
                    });
                    break;
                case car_brand_select_ui:
                    pinPaiAdapter = new CeHuaPinPaiAdapter(CarShopActivity.this,brandBean);
                    all_pinpai.setAdapter(pinPaiAdapter);
                    pinPaiAdapter.setOnSelectorItem(new PinPaiSelectAdapter.OnSelectorItemClickListener() {//点击车辆品牌
                        @Override
                        public void onSelector(int position,TextView textView,String name) {
                            // Tapping a different brand selects it, clears the model choice and
                            // fetches that brand's models; tapping the selected brand again
                            // deselects it without refetching models. For example, with type_index
                            // 2, a tap on 2 sets it to -1 and pinpai_name to "".
                            if (type_index != position){
                                pinPaiAdapter.setSelection(position);
                                type_index = position;
                                pinpai_name = name;
                                chexi_index = -1;
                                chexing_name = "";
                                chexingHttp(name);
                                return;
                            }
                            pinPaiAdapter.setSelection(-1);
                            type_index = -1;
                            pinpai_name = "";
                        }
                    });
                    break;
                case car_mode_select_ui:
                    xiAdapter = new CeHuaCheXiAdapter(CarShopActivity.this,modeBean);
                    chexing_all.setAdapter(xiAdapter);
                    xiAdapter.setOnSelectorItem(new CeHuaCheXiAdapter.OnSelectorItemClickListener() {//点击车型
                        @Override
                        public void onSelector(int position, TextView textView, String name) {
                            // Same toggle as the brand grid: a new model is stored as
                            // chexing_name, and a second tap on it clears the choice.
                            if (chexi_index != position){
                                xiAdapter.setSelection(position);
                                chexi_index = position;
                                chexing_name = name;
                                return;
                            }
                            xiAdapter.setSelection(-1);
                            chexi_index = -1;
                            chexing_name = "";
                        }
                    });
                    break;
            }
        }
    };
    public int intiLayout() {
        return R.layout.activity_car_shop;
    }

    @Override
    public void initView() {
        // Must run before postHttp, which reads the phone number from preferences for the telno
        // param.
        preferences = new MySharedPreferences(this);
        ok_btn_car = (TextView) findViewById(R.id.ok_btn_car);
        cancle_car = (TextView) findViewById(R.id.cancle_car);
        all_pinpai = (RecyclerView) findViewById(R.id.all_pinpai);
        // Brand and model grids both lay items out in three columns.
        GridLayoutManager manager = new GridLayoutManager(this,3);
        all_pinpai.setLayoutManager(manager);
        chexing_all = (RecyclerView) findViewById(R.id.chexing_all);
        GridLayoutManager manager1 = new GridLayoutManager(this,3);
        chexing_all.setLayoutManager(manager1);
        swipe_layout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        car_back = (RelativeLayout) findViewById(R.id.car_back);
        drawer_layout = (DrawerLayout) findViewById(R.id.drawer_layout);
        kong_layout = (RelativeLayout) findViewById(R.id.kong_layout);
        zuji_layout = (RelativeLayout) findViewById(R.id.zuji_layout);
        delet_seek = (RelativeLayout) findViewById(R.id.delet_seek);
        all_car = (RelativeLayout) findViewById(R.id.all_car);
        all_text = (TextView) findViewById(R.id.all_text);
        jiage_car = (RelativeLayout) findViewById(R.id.jiage_car);
        jiage_text = (TextView) findViewById(R.id.jiage_text);
        xiaoliang_car = (RelativeLayout) findViewById(R.id.xiaoliang_car);
        xiaoliang_text = (TextView) findViewById(R.id.xiaoliang_text);
        shaixuan_layout = (RelativeLayout) findViewById(R.id.shaixuan_layout);
        shaixuan_text = (TextView) findViewById(R.id.shaixuan_text);
        input_chexing = (TextView) findViewById(R.id.input_chexing);
        car_data = (RecyclerView) findViewById(R.id.car_data);
        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        manager2.setOrientation(LinearLayoutManager.VERTICAL);
        car_data.setLayoutManager(manager2);
        // The drawer cannot be swiped open; it opens only through openDrawer in the
        // shaixuan_layout click.
        drawer_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);//不能点击右侧
        initListener();
        initRefreshLayout();///下拉刷新

        all_text.setTextColor(getResources().getColor(R.color.main_btn_color));
        xiaoliang_text.setTextColor(getResources().getColor(R.color.main_nor_btn));
        jiage_text.setTextColor(getResources().getColor(R.color.main_nor_btn));
        // Initial state is the "all" tab highlighted, sort app_sort DESC and page 1; upData and
        // saveWeizhi each add their own scroll listener, and both stay active.
        type = "app_sort";
        index = 1;
        postHttp();//车辆列表数据
        pinpaiHttp();//车辆品牌
        upData();
        saveWeizhi();
    }

    /**
     * Adapter position of the top visible row and the pixel offset of its top edge, kept in the
     * prefs file "key".
     */
    private int lastOffset ;
    private int lastPosition;
    private SharedPreferences sharedPreferences;
    @Override
    protected void onResume() {
        super.onResume();
        // Restores the saved scroll spot each time the screen comes back to the front.
        scrollToPosition();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves the scroll spot before the screen leaves the front.
        getPositionAndOffset();
    }

    private void saveWeizhi() {
        // Saves the spot on every scroll state change, including the final change to idle.
        car_data.addOnScrollListener(new RecyclerView.OnScrollListener() {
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
        //取出上次的记录(如果是第一次则后面一个参数是默认值)
        sharedPreferences = getSharedPreferences("key", Context.MODE_PRIVATE);
        // With no saved values yet, both default to 0, so the list scrolls to the top.
        lastOffset = sharedPreferences.getInt("lastOffset", 0);
        lastPosition = sharedPreferences.getInt("lastPosition", 0);
        //滚到上次的位置
        if (car_data.getLayoutManager() != null && lastPosition >= 0) {
            ((LinearLayoutManager) car_data.getLayoutManager()).
                    scrollToPositionWithOffset(lastPosition, lastOffset);
        }
    }

    private void getPositionAndOffset() {
        // The cast relies on the LinearLayoutManager set in initView.
        LinearLayoutManager layoutManager = (LinearLayoutManager) car_data.getLayoutManager();
        //获取可视的第一个view
        View topView = layoutManager.getChildAt(0);
        // getChildAt(0) is the topmost attached row; when the list is empty it is null and nothing
        // is saved.
        if (topView != null) {
            //获取与该view的顶部的偏移量
            lastOffset = topView.getTop();
            //得到该View的数组位置
            lastPosition = layoutManager.getPosition(topView);
            //记录当前的position
            sharedPreferences = getSharedPreferences("key", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("lastOffset", lastOffset);
            editor.putInt("lastPosition", lastPosition);
            // commit writes the values synchronously before returning.
            editor.commit();
        }
    }


    /**
     * onRefresh uses this as the upper bound when copying the first rows back out of bean.
     */
    private final int PAGE_COUNT = 10;//设置一次加载数据的个数
    private void upData() {//上拉刷新加载更多
        car_data.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Checks for more pages only when scrolling stops, and only once an adapter
                // exists.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && adapter != null) {
                    if (!adapter.isFadeTips() && lastVisibleItem + 1 == adapter.getItemCount()) {

                    }
                    // Schedules the next page when the adapter reports isFadeTips and the last
                    // visible row is the second to last. For example, with 12 items and
                    // lastVisibleItem 10, 10 + 2 == 12 starts a load.
                    if (adapter.isFadeTips() && lastVisibleItem + 2 == adapter.getItemCount() && !loadPending) {
                        // The page number is bumped only when the delayed task runs, 500 ms later.
                        // Further idle events in that window are ignored while a load is pending.
                        loadPending = true;
                        car_data.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadPending = false;
                                index++;
                                loadMore();
                            }
                        },500);
                    }
                }
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Keeps lastVisibleItem current so the idle check above can compare it with the
                // item count.
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
    }
    private int lastVisibleItem = 0;
    private boolean loadPending = false;
    /**
     * Sends the same params as postHttp with the already incremented index, but appends to the
     * current adapter directly instead of going through handler, and does not check the response
     * code.
     */
    private void loadMore() {
        OkGo.<String>post("http://test.example/appapi/carlist").params("telno",preferences.getPhone()).params
                ("pageindex",index).params("conditon",input_chexing.getText().toString().trim()).params
                ("sortcolumn",type).params("sort",paixu).params("pinpai",pinpai_name).params
                ("chexing",chexing_name).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = response.body();
                Log.i("TAG","汽车商城=="+result);
                Gson gson = new Gson();
                CarShopBean shopBean = gson.fromJson(result,CarShopBean.class);
                // An empty page passes null and false, the same way the handler treats an empty
                // first page.
                if (shopBean.getRows().size() > 0){
                    adapter.updateList(shopBean.getRows(),true);
                }else{
                    adapter.updateList(null,false);
                }
            }
        });
    }

    private void initRefreshLayout() {//下拉刷新
        swipe_layout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color
                .holo_orange_light, android.R.color.holo_green_light);
        // Pull-down calls onRefresh on this activity; the four colours cycle on the spinner.
        swipe_layout.setOnRefreshListener(this);
    }

    private void chexingHttp(String str) {//车辆型号
        // Fetches the models for one brand; the reset button passes "" here.
        OkGo.<String>post("http://test.example/appapi/modellist").params("brand",str).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = response.body();
                Log.i("TAG","汽车商城车型=="+result);
                Gson gson = new Gson();
                // modeBean is stored before the message is sent, so the handler reads this
                // response; a code other than "1000" leaves the model grid as it is.
                modeBean = gson.fromJson(result,CarModeBean.class);
                if (modeBean.getCode().equals("1000")){
                    handler.sendEmptyMessage(car_mode_select_ui);
                }
            }
        });
    }

    private void pinpaiHttp() {//汽车品牌
        // Sends no params; the handler gets a message only when the code equals "1000".
        OkGo.<String>post("http://test.example/appapi/brandlist").execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = response.body();
                Log.i("TAG","汽车商城品牌=="+result);
                Gson gson = new Gson();
                brandBean = gson.fromJson(result,BrandBean.class);
                if (brandBean.getCode().equals("1000")){
                    handler.sendEmptyMessage(car_brand_select_ui);
                }
            }
        });
    }

    /**
     * Full reload built from the current page, search text (trimmed, sent as conditon), sort
     * column and direction, brand and model.
     */
    private void postHttp() {//车辆列表
        OkGo.<String>post("http://test.example/appapi/carlist").params("telno",preferences.getPhone()).params
                ("pageindex",index).params("conditon",input_chexing.getText().toString().trim()).params
                ("sortcolumn",type).params("sort",paixu).params("pinpai",pinpai_name).params
                ("chexing",chexing_name).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        Log.i("TAG","汽车商城=="+result);
                        Gson gson = new Gson();
                        bean = gson.fromJson(result,CarShopBean.class);
                        // On code "1000" the handler swaps in new rows; any other code shows
                        // kong_layout and hides the list directly in this callback.
                        if (bean.getCode().equals("1000")){
                            handler.sendEmptyMessage(change_main_ui);//改变主界面数据
                        }else{
                            kong_layout.setVisibility(View.VISIBLE);
                            swipe_layout.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private void initListener() {
        // Every clickable view routes to onClick, which switches on the view id.
        car_back.setOnClickListener(this);
        all_car.setOnClickListener(this);
        xiaoliang_car.setOnClickListener(this);
        shaixuan_layout.setOnClickListener(this);
        jiage_car.setOnClickListener(this);
        delet_seek.setOnClickListener(this);
        zuji_layout.setOnClickListener(this);
        cancle_car.setOnClickListener(this);
        ok_btn_car.setOnClickListener(this);
        input_chexing.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Only the search and zuji cases use this intent.
        Intent intent = new Intent();
        switch (v.getId()){
            case R.id.car_back:
                // Back first clears an active search term and reloads page 1; only a press with an
                // empty term closes the screen.
                if (!TextUtils.isEmpty(input_chexing.getText().toString())){
                    input_chexing.setText("");
                    input_chexing.setHint("请输入车型");
                    index = 1;
                    postHttp();
                }else{
                    finish();
                }
                break;
            case R.id.delet_seek:
                // Clears the search term and reloads page 1 without the conditon filter.
                input_chexing.setText("");
                index = 1;
                postHttp();
                break;
            case R.id.all_car:
                // Highlights the "all" tab, greys the others, removes the price arrow and sorts by
                // app_sort DESC.
                all_text.setTextColor(getResources().getColor(R.color.main_btn_color));
                xiaoliang_text.setTextColor(getResources().getColor(R.color.main_nor_btn));
                jiage_text.setTextColor(getResources().getColor(R.color.main_nor_btn));
                jiage_text.setCompoundDrawables(null,null,null,null);
                type = "app_sort";
                paixu = "DESC";
                index = 1;
                postHttp();
                break;
            case R.id.xiaoliang_car:
                // Sales tab sorts by app_salecount DESC and removes the price arrow.
                xiaoliang_text.setTextColor(getResources().getColor(R.color.main_btn_color));
                all_text.setTextColor(getResources().getColor(R.color.main_nor_btn));
                jiage_text.setTextColor(getResources().getColor(R.color.main_nor_btn));
                jiage_text.setCompoundDrawables(null,null,null,null);
                type = "app_salecount";
                paixu = "DESC";
                index = 1;
                postHttp();
                break;
            case R.id.shaixuan_layout:
                drawer_layout.openDrawer(Gravity.RIGHT);
                break;
            case R.id.jiage_car:
                // falg flips on each price tap: when true it sorts DESC with the down arrow and
                // sets falg to false, and the next tap sorts ASC with the up arrow. Since falg
                // starts true, the first tap sorts DESC.
                if (falg){
                    Drawable drawable = getResources().getDrawable(R.mipmap.xiangxia);
                    drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                    jiage_text.setCompoundDrawables(null,null,drawable,null);
                    jiage_text.setTextColor(getResources().getColor(R.color.main_btn_color));
                    falg = false;
                    type = "app_jiage";
                    paixu = "DESC";
                }else{
                    Drawable drawable = getResources().getDrawable(R.mipmap.xiangshang);
                    drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                    jiage_text.setCompoundDrawables(null,null,drawable,null);
                    jiage_text.setTextColor(getResources().getColor(R.color.main_btn_color));
                    falg = true;
                    type = "app_jiage";
                    paixu = "ASC";
                }
                index = 1;
                postHttp();
                // Greys the other two tabs after the price request is sent.
                xiaoliang_text.setCompoundDrawables(null,null,null,null);
                xiaoliang_text.setTextColor(getResources().getColor(R.color.main_nor_btn));
                all_text.setCompoundDrawables(null,null,null,null);
                all_text.setTextColor(getResources().getColor(R.color.main_nor_btn));
                break;
            case R.id.input_chexing:
                // Opens the search screen; its result comes back through onActivityResult with
                // get_seek_data_msg.
                intent.setClass(this,ZhengCarSearchActivity.class);
                startActivityForResult(intent,get_seek_data_msg);
                break;
            case R.id.zuji_layout:
                // Opens the query screen without expecting a result.
                intent.setClass(this,ZhengCarQureyActivity.class);
                startActivity(intent);
                break;
            // Clears both filters and their chosen positions and reloads brands and all models.
            case R.id.cancle_car://重置
                pinpai_name = "";
                chexing_name = "";
                type_index = -1;
                chexi_index = -1;
                pinpaiHttp();
                chexingHttp("");
                // Also greys the filter icon, restores the default sort and reloads page 1; the
                // drawer stays open.
                Drawable drawable = getResources().getDrawable(R.mipmap.shuai_xuan);
                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                shaixuan_text.setCompoundDrawables(null,null,drawable,null);
                shaixuan_text.setTextColor(getResources().getColor(R.color.main_nor_btn));
                index = 1;
                type = "app_sort";
                paixu = "DESC";
                postHttp();
                break;
            case R.id.ok_btn_car://帅选确定
                // Closes the drawer, marks the filter icon as active when a brand or model is set
                // and grey otherwise, then reloads page 1 with the default sort.
                drawer_layout.closeDrawer(Gravity.RIGHT);
                if (!TextUtils.isEmpty(pinpai_name) || !TextUtils.isEmpty(chexing_name)){
                    Drawable drables = getResources().getDrawable(R.mipmap.shaixuan_xz);
                    drables.setBounds(0,0,drables.getMinimumWidth(),drables.getMinimumHeight());
                    shaixuan_text.setCompoundDrawables(null,null,drables,null);
                    shaixuan_text.setTextColor(getResources().getColor(R.color.main_btn_color));
                }else{
                    if (TextUtils.isEmpty(pinpai_name) && TextUtils.isEmpty(chexing_name)){
                        Drawable drawables = getResources().getDrawable(R.mipmap.shuai_xuan);
                        drawables.setBounds(0,0,drawables.getMinimumWidth(),drawables.getMinimumHeight());
                        shaixuan_text.setCompoundDrawables(null,null,drawables,null);
                        shaixuan_text.setTextColor(getResources().getColor(R.color.main_nor_btn));
                    }
                }
                index = 1;
                type = "app_sort";
                paixu = "DESC";
                postHttp();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to the search request is used; its "msg" extra becomes the search
        // text, which postHttp sends as conditon.
        if (resultCode == RESULT_OK && requestCode == get_seek_data_msg){
            seek_msg = data.getStringExtra("msg");
            input_chexing.setText(seek_msg);
            index = 1;
            postHttp();
        }
    }

    /**
     * Price sort direction toggle used by the jiage_car click; true means the next tap sorts DESC.
     */
    private boolean falg = true;
    /**
     * Bound to the main looper, so the delayed task can stop the spinner.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    @Override
    public void onRefresh() {
        // Clears the adapter and reloads page 1. Because postHttp is asynchronous,
        // updateRecyclerView refills from the rows bean still holds from the previous load. The
        // spinner stops after a fixed 1000 ms, whenever the response arrives.
        swipe_layout.setRefreshing(true);
        if (adapter != null) {
            adapter.resetDatas();
        }
        index = 1;
        postHttp();
        if (adapter != null) {
            updateRecyclerView(0, PAGE_COUNT);
        }
        mHandler.postDelayed(new Runnable() {// 刷新完成，1秒后发送消息
            @Override
            public void run() {
                swipe_layout.setRefreshing(false);
            }
        },1000);
    }
    /**
     * Fills the adapter from the copied rows, or passes null and false when the range held none.
     */
    private void updateRecyclerView(int fromIndex, int toIndex) {
        List<CarShopBean.RowsBean> newDatas = getDatas(fromIndex, toIndex);
        if(newDatas.size()>0){
            adapter.updateList(newDatas, true);
        }else{
            adapter.updateList(null, false);
        }
    }

    private List<CarShopBean.RowsBean> getDatas(int fromIndex, int toIndex) {
        List<CarShopBean.RowsBean> newDatas = new ArrayList<>();
        // Rows past the end are skipped: with 7 rows in bean, the range 0 to 10 returns rows 0 to
        // 6.
        for (int i = fromIndex; i < toIndex; i++) {
            if(i<bean.getRows().size()){
                newDatas.add(bean.getRows().get(i));
            }
        }
        return newDatas;
    }
}
