/*
 * Shows the parts browsing history for the phone number stored in MySharedPreferences as a paged,
 * pull-to-refresh RecyclerView backed by a HistoryAdapter. initView wires the views and calls
 * postHttp, which parses page one into the shared bean field and signals the handler to build a
 * new adapter and attach its item callbacks. Scrolling to the end increments index and loadMore
 * requests the next page. Row callbacks add a part to the cart or open PartsDetailsActivity, and
 * the clear button deletes the history and then calls postHttp again.
 */
package com.lorlerio.huishou.mainpage;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.base.BaseActivity;
import com.lorlerio.huishou.base.BaseBean;
import com.lorlerio.huishou.mainpage.adapter.HistoryAdapter;
import com.lorlerio.huishou.mainpage.bean.HistoryBean;
import com.lorlerio.huishou.utils.MySharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class PartsHistoryActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Message what value sent by postHttp so that handleMessage rebuilds the list.
     */
    private static final int change_main_ui = 100;

    private RelativeLayout history_back, seek_history;

    private RecyclerView history_datas;

    private SwipeRefreshLayout refresh_layout;

    private RelativeLayout kong_layout;

    private MySharedPreferences preferences;

    /**
     * Updated on every scroll by onScrolled and read once scrolling stops, to tell whether the end
     * of the list is visible.
     */
    private int lastVisibleItem = 0;
    private HistoryAdapter adapter;

    /**
     * Page number sent as pageindex; starts at 1, is incremented before each loadMore request
     * whatever its result, and is set back to 1 only by onRefresh.
     */
    private int index = 1;

    /**
     * Used only by onRefresh as the upper bound of the slice taken from bean.
     */
    private final int PAGE_COUNT = 20;

    /**
     * Used only to switch off the refresh spinner after a delay.
     */
    private Handler mHandler =new Handler(Looper.getMainLooper());

    private BaseBean carbean;

    private BaseBean deletBean;

    /**
     * Holds the latest page parsed by postHttp; handleMessage and getDatas read it, while loadMore
     * parses into its own local variable and leaves this field unchanged.
     */
    private HistoryBean bean;

    @Override
    public int intiLayout() {
        return R.layout.activity_parts_history;
    }

    @Override
    public void initView() {
        preferences = new MySharedPreferences(this);
        history_back =findViewById(R.id.history_back);
        seek_history =findViewById(R.id.seek_history);
        history_datas =findViewById(R.id.history_datas);

        LinearLayoutManager manager =new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        history_datas.setLayoutManager(manager);

        seek_history =findViewById(R.id.seek_history);
        refresh_layout=findViewById(R.id.refresh_layout);
        kong_layout=findViewById(R.id.kong_layout);
        initRefreshLayout();
        initListener();
        // Adapter is still null after this call because it is created only when the response
        // reaches the handler, which is why the scroll listener checks it.
        postHttp();

        footrefresh();

    }

    private void footrefresh() {
        history_datas.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE && adapter != null) {

                    // When isFadeTips is false, the end counts as reached at position count-1; for
                    // example, with 21 items it fires once lastVisibleItem is 20.
                    if (!adapter.isFadeTips() && lastVisibleItem + 1 == adapter.getItemCount()) {
                        index++;
                        loadMore();
                    }

                    // When isFadeTips is true, it fires one position earlier; with 21 items it
                    // fires at lastVisibleItem 19.
                    if (adapter.isFadeTips() && lastVisibleItem + 2 == adapter.getItemCount()) {
                        index++;
                        loadMore();
                    }

                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // This cast depends on the LinearLayoutManager set in initView.
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
    }

    /**
     * Requests the page given by index from the same endpoint as postHttp. A non-empty rows list
     * goes to updateList with true, and an empty one sends null with false.
     */
    private void loadMore() {
        OkGo.<String>post("http://api.parts-shop.example/appapi/goodsvisit")
                .params("telno", preferences.getPhone())
                .params("pageindex",index)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        String result = response.body();

                        Log.i("TAG", "配件历史==" + result);

                        Gson gson = new Gson();

                        HistoryBean bean = gson.fromJson(result, HistoryBean.class);

                        if (bean.getRows().size() > 0) {
                            adapter.updateList(bean .getRows(), true);
                        } else {
                            adapter.updateList(null, false);
                        }

                    }
                });
    }


    private void initRefreshLayout() {
        refresh_layout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        refresh_layout.setOnRefreshListener(this);
    }

    /**
     * Loads the page for the current index into the bean field. Code "1000" hands the display work
     * to the handler, code "2000" shows kong_layout and hides the list, and any other code leaves
     * the screen unchanged.
     */
    private void postHttp() {
        OkGo.<String>post("http://api.parts-shop.example/appapi/goodsvisit")
                .params("telno", preferences.getPhone())
                .params("pageindex",index)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        String result = response.body();

                        Log.i("TAG", "配件历史==" + result);

                        Gson gson = new Gson();

                         bean = gson.fromJson(result, HistoryBean.class);

                        String code = bean.getCode();

                        if (code.equals("1000")){

                            handler.sendEmptyMessage(change_main_ui);

                        }else if (code.equals("2000")){

                            kong_layout.setVisibility(View.VISIBLE);
                            refresh_layout.setVisibility(View.GONE);

                        }

                    }
                });
    }

    /**
     * The no-argument constructor binds to the looper of the thread that builds the activity, so
     * handleMessage runs on that thread.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==change_main_ui){
                refresh_layout.setVisibility(View.VISIBLE);
                kong_layout.setVisibility(View.GONE);
                // A new adapter is made for each message, so earlier rows and listeners are
                // dropped and the list shows only the rows of bean.
                adapter =new HistoryAdapter(PartsHistoryActivity.this);

                    if (bean.getRows().size() > 0) {
                        adapter.updateList(bean.getRows(), true);
                    } else {
                        adapter.updateList(null, false);
                    }

                history_datas.setAdapter(adapter);


                adapter.setOnClickAddShop(new HistoryAdapter.OnClickAddShopListener() {
                    @Override
                    public void onAddShop(int pos, String gs_no, String gs_name_app, String gs_price, String gs_yunfei) {

                        addshopcar(gs_no,gs_name_app,gs_price,gs_yunfei);

                    }
                });

                adapter.setOnQureyDetailsListener(new HistoryAdapter.OnQureyDetailsListener() {
                    @Override
                    public void onQureyDetails(int pos, String gs_no) {

                        Intent intent =new Intent(PartsHistoryActivity.this,PartsDetailsActivity.class);
                        intent.putExtra("gs_no",gs_no);
                        // Both extras are read by PartsDetailsActivity; this screen passes gs_no
                        // together with the fixed temp value.
                        intent.putExtra("temp",3);
                        startActivity(intent);

                    }
                });


            }
        }
    };

    /**
     * Takes a slice of the rows already in bean, not new data from the server, and passes it to
     * the adapter the same way loadMore passes its rows.
     */
    private void updateRecyclerView(int fromIndex, int toIndex) {
        List<HistoryBean.RowsBean> newDatas = getDatas(fromIndex, toIndex);
        if (newDatas.size() > 0) {
            adapter.updateList(newDatas, true);
        } else {
            adapter.updateList(null, false);
        }
    }

    /**
     * Copies rows from fromIndex up to but not including toIndex, skipping indexes past the end;
     * with 7 rows, (0, 20) returns 7 rows and (10, 20) returns an empty list.
     */
    private List<HistoryBean.RowsBean> getDatas(int fromIndex, int toIndex) {
        List<HistoryBean.RowsBean> newDatas = new ArrayList<>();
        for (int i = fromIndex; i < toIndex; i++) {
            if (i < bean.getRows().size()) {
                newDatas.add( bean.getRows().get(i));
            }
        }
        return newDatas;
    }

    /**
     * Adds one unit of the chosen part to the cart; the toast appears only for code "2002", and
     * any other code gives no feedback.
     */
    private void addshopcar(String gs_no, String gs_name_app, String gs_price, String gs_yunfei) {

        OkGo.<String>post("http://api.parts-shop.example/appapi/addshopcart")
                .params("telno", preferences.getPhone())
                .params("gs_no", gs_no)
                .params("gs_name_app", gs_name_app)
                .params("gs_count", 1)
                .params("gs_price", gs_price)
                .params("gs_yunfei", gs_yunfei)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        String result = response.body();

                        Log.i("TAG", "添加购物车==" + result);

                        Gson gson = new Gson();

                        carbean = gson.fromJson(result, BaseBean.class);

                        if (carbean.getCode().equals("2002")) {

                            toastShort(PartsHistoryActivity.this,"添加成功！");

                        }

                    }
                });

    }

    private void initListener() {
        history_back.setOnClickListener(this);
        seek_history.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent =new Intent();
        switch (v.getId()){
            case R.id.history_back:
                finish();
                break;
            case R.id.seek_history:

                deletHttp();

                break;
        }
    }

    /**
     * Deletes every history entry for the phone number; on code "2002" it calls postHttp again,
     * which sends the current index because the index is not reset here.
     */
    private void deletHttp() {
        OkGo.<String>post("http://api.parts-shop.example/appapi/delgoodsvisit")
                .params("telno", preferences.getPhone())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        String result = response.body();

                        Log.i("TAG", "清空历史浏览记录==" + result);

                        Gson gson = new Gson();

                        deletBean = gson.fromJson(result, BaseBean.class);

                        if (deletBean.getCode().equals("2002")) {

                            toastShort(PartsHistoryActivity.this,"清空成功！");

                            postHttp();

                        }

                    }
                });

    }

    @Override
    public void onRefresh() {
        // Steps run in this order: reset the adapter, set index to 1, start the asynchronous
        // request, then refill the adapter right away from the bean of the previous response,
        // because the new response has not arrived yet.
        refresh_layout.setRefreshing(true);
        if (adapter != null) {
            adapter.resetDatas();
        }
        index=1;
        postHttp();
        if (adapter != null) {
            updateRecyclerView(0, PAGE_COUNT);
        }
        // The spinner stops after 1000 ms whether or not the request has finished.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                refresh_layout.setRefreshing(false);
            }
        }, 1000);

    }
}
