/*
 * Shows the stored phone number's browsing history of whole cars as a paged vertical list fetched
 * from the carvisit endpoint. initView wires the views and sends the first page request. Its
 * response is parsed into bean and handed to the main-thread handler, which builds a fresh adapter
 * and hooks item taps to CarDetailsActivity. Scrolling to the end raises index and appends the
 * next page through loadMore. Pull-to-refresh resets index to 1 and reloads, and the clear button
 * deletes the history on the server and then reloads the list.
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
import com.lorlerio.huishou.mainpage.adapter.ZhengCarHistoryAdapter;
import com.lorlerio.huishou.mainpage.bean.HistoryBean;
import com.lorlerio.huishou.utils.MySharedPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * 整车浏览记录
 */
public class ZhengCarQureyActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Back button, clear-history button, the list, its pull-to-refresh wrapper and the empty-state
     * layout; the last two are toggled so that only one shows after a response.
     */
    private RelativeLayout history_back_zc;
    private RelativeLayout seek_history_zc;
    private RecyclerView history_datas_zc;
    private SwipeRefreshLayout refresh_layout_zc;
    private RelativeLayout kong_layout;

    private ZhengCarHistoryAdapter adapter;
    /**
     * Latest response from postHttp, replaced on each success; handler and getDatas read its rows,
     * while loadMore keeps its pages out of this field.
     */
    private HistoryBean bean;
    private BaseBean deletBean;

    private MySharedPreferences preferences;
    //更新列表的消息
    private static final int change_main_ui = 100;
    /**
     * Adapter position of the last row on screen, refreshed in onScrolled and compared with the
     * item count once scrolling stops.
     */
    private int lastVisibleItem = 0;

    /**
     * Page number sent as pageindex; starts at 1, is raised just before each loadMore and is set
     * back to 1 on refresh.
     */
    private int index = 1;
    //每页最大的条目数
    private final int PAGE_COUNT = 10;

    /**
     * Bound to the main looper so that the delayed spinner stop in onRefresh runs on the UI
     * thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * The scroll listener can be attached before any response because it ignores scroll events
     * while adapter is still null.
     */
    @Override
    public void initView() {
        preferences = new MySharedPreferences(this);

        history_back_zc = findViewById(R.id.history_back_zc);
        seek_history_zc = findViewById(R.id.seek_history_zc);
        kong_layout = findViewById(R.id.kong_layout);

        history_datas_zc = findViewById(R.id.history_datas_zc);
        refresh_layout_zc = findViewById(R.id.refresh_layout_zc);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        history_datas_zc.setLayoutManager(manager);
        initRefreshLayout();
        initListener();
        postHttp();
        footrefresh();

    }

    private void postHttp() {
        // Sends the phone number and the current index; code 1000 passes control to the handler to
        // show rows, code 2000 shows the empty layout and hides the list, and any other code
        // changes nothing.
        OkGo.<String>post("http://api.recycle-demo.example/appapi/carvisit").
                params("telno", preferences.getPhone()).
                params("pageindex", index).
                execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();

                        Log.i("TAG", "整车历史==" + json);
                        Gson gson = new Gson();
                        bean = gson.fromJson(json, HistoryBean.class);

                        String code = bean.getCode();
                        if (code.equals("1000")) {
                            // The UI work is posted as a message rather than done inline, and the
                            // handler reads bean after the assignment above.
                            handler.sendEmptyMessage(change_main_ui);
                        } else if (code.equals("2000")) {
                            kong_layout.setVisibility(View.VISIBLE);
                            refresh_layout_zc.setVisibility(View.GONE);
                        }
                    }
                });
    }

    //上拉加载数据
    private void footrefresh() {
        history_datas_zc.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Both checks below run only once the list settles, and only after the first
                // response has created the adapter.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && adapter != null) {
                    //先判断是否没有更多数据了
                    boolean b = adapter.isFadeTips();
                    // With isFadeTips false, the end is reached when the last visible position is
                    // the final item; e.g. 11 items and lastVisibleItem 10 gives 10 + 1 == 11, so
                    // page index+1 is requested.
                    if (!b && lastVisibleItem + 1 == adapter.getItemCount()) {
                        index++;
                        loadMore();
                    }
                    // With isFadeTips true, the end is one position earlier; e.g. 12 items and
                    // lastVisibleItem 10 gives 10 + 2 == 12.
                    if (adapter.isFadeTips() && (lastVisibleItem + 2) == adapter.getItemCount()) {
                        index++;
                        loadMore();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });

    }

    private void loadMore() {
        OkGo.<String>post("http://api.recycle-demo.example/appapi/carvisit").
                params("telno", preferences.getPhone()).
                params("pageindex", index).
                execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        Log.i("TAG", "整车历史2==" + json);
                        HistoryBean historyBean = new Gson().fromJson(json, HistoryBean.class);

                        // A non-empty page is appended with true; an empty page passes null with
                        // false to the adapter.
                        if (historyBean.getRows().size() > 0) {
                            adapter.updateList(historyBean.getRows(), true);
                        } else {
                            adapter.updateList(null, false);
                        }
                    }
                });
    }

    /**
     * Handles only change_main_ui; each message replaces the adapter, so earlier appended pages
     * are dropped and the list restarts from bean's rows.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == change_main_ui) {
                refresh_layout_zc.setVisibility(View.VISIBLE);
                kong_layout.setVisibility(View.GONE);
                adapter = new ZhengCarHistoryAdapter(ZhengCarQureyActivity.this);
                if (bean.getRows().size() > 0) {
                    adapter.updateList(bean.getRows(), true);
                } else {
                    adapter.updateList(null, false);

                }
                history_datas_zc.setAdapter(adapter);

                // Opens CarDetailsActivity with the tapped row's che_no, reco_no and pic as extras
                // under the same names.
                adapter.setOnQureyDetailsListener(new ZhengCarHistoryAdapter.OnQureyDetailsListener() {
                    @Override
                    public void onQureyDetails(int position, String che_no, String reco_no, String pic) {
                        Intent intent = new Intent(ZhengCarQureyActivity.this, CarDetailsActivity.class);
                        intent.putExtra("che_no", che_no);
                        intent.putExtra("reco_no", reco_no);
                        intent.putExtra("pic", pic);
                        startActivity(intent);
                    }
                });

            }
        }
    };

    /**
     * Feeds the rows of bean from fromIndex up to, but not including, toIndex to the adapter, or
     * passes null with false when that range holds none.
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
     * Indexes past the end are skipped, so getDatas(0, 10) on 7 rows returns those 7 and
     * getDatas(10, 20) returns an empty list.
     */
    private List<HistoryBean.RowsBean> getDatas(int begin, int end) {
        List<HistoryBean.RowsBean> datas = new ArrayList<>();
        for (int i = begin; i < end; i++) {
            if (i < bean.getRows().size()) {
                datas.add(bean.getRows().get(i));
            }
        }
        return datas;
    }

    private void initRefreshLayout() {
        refresh_layout_zc.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        refresh_layout_zc.setOnRefreshListener(this);
    }

    private void initListener() {
        history_back_zc.setOnClickListener(this);
        seek_history_zc.setOnClickListener(this);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_zheng_car_qurey;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.history_back_zc:
                finish();
                break;
            case R.id.seek_history_zc:
                deletHttp();
                break;
        }
    }

    /**
     * Clears this number's visit history on delgoodsvisit; code 2002 toasts success and reloads
     * through postHttp with the current index, and any other code toasts the server's msg.
     */
    private void deletHttp() {
        OkGo.<String>post("http://api.recycle-demo.example/appapi/delgoodsvisit").
                params("telno", preferences.getPhone()).
                execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        Log.i("TAG", "清空历史浏览记录==" + json);
                        Gson gson = new Gson();
                        deletBean = gson.fromJson(json, BaseBean.class);
                        if (deletBean.getCode().equals("2002")) {
                            toastShort(ZhengCarQureyActivity.this, "清空成功！");
                            postHttp();

                        } else {

                            toastShort(ZhengCarQureyActivity.this, deletBean.getMsg());
                        }

                    }
                });
    }

    @Override
    public void onRefresh() {
        refresh_layout_zc.setRefreshing(true);
        if (adapter != null) {
            adapter.resetDatas();
        }
        index = 1;
        postHttp();
        if (adapter != null) {
            updateRecyclerView(0, PAGE_COUNT);
        }

        // The spinner stops after a fixed 1000 ms, whether or not the request has answered.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                refresh_layout_zc.setRefreshing(false);
            }
        }, 1000);
    }
}
