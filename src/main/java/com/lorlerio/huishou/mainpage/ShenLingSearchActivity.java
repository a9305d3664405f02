/*
 * Searches a remote service for records that match the search box and three filters (category,
 * region, date), shows them in a paged list with pull-to-refresh and load-more, and can copy the
 * listed entries into the device contacts. initView binds the views and then calls initListener,
 * initrefreshLayout and initData in that order, so the adapter exists before the first request
 * goes out. The page field is state shared by every loading path: refresh, search and each filter
 * pick set it to 1, load-more raises it, and postzichanchuzhi reads it both when building the
 * request and when the answer arrives. The filter popups report back through getLeiBie, getDiQu
 * and getRiQi, which store the chosen label and reload from page 1. Export checks the contacts
 * write permission and inserts either at once or after the permission result comes back.
 */
package com.lorlerio.huishou.mainpage;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.base.BaseActivity;
import com.lorlerio.huishou.base.Constants;
import com.lorlerio.huishou.base.ILeiBieView;
import com.lorlerio.huishou.mainpage.adapter.ShenLingSearchAdapter;
import com.lorlerio.huishou.mainpage.bean.ShenLingBean;
import com.lorlerio.huishou.utils.MySharedPreferences;
import com.lorlerio.huishou.utils.PopupLeiBie;
import com.lorlerio.huishou.utils.PopupRiQi;
import com.lorlerio.huishou.utils.view.EmptyView;

import java.util.List;

public class ShenLingSearchActivity extends BaseActivity implements View.OnClickListener, ILeiBieView {

    private SwipeRefreshLayout swipe_container;

    private RelativeLayout delet_seek;

    private RelativeLayout parts_back;
    private DrawerLayout drawerLayout;
    private TextView tv_search;
    private TextView tv_daochu;

    /**
     * Holds the rows shown in rvZichanchuzhi; export reads its current data, so only pages already
     * loaded are exported.
     */
    private ShenLingSearchAdapter shangpinChaAdp;
    private LinearLayoutManager manager;

    //搜索栏布局
    private EditText input_peijian;
    private RelativeLayout zonghe_layout;
    private RelativeLayout xiaoliang_layout;
    private RelativeLayout price_layout;
    private LinearLayout middle_layout;
    private MySharedPreferences preferences;

    /**
     * zonghe, xiaoliang and price hold the category, region and date labels whose text is sent as
     * the leibie, diqu and riqi filters; the popup callbacks overwrite them.
     */
    private TextView zonghe;
    private TextView xiaoliang;
    private TextView price;
    /**
     * Page of the latest request; 1 means the answer replaces the list, higher pages are appended.
     * Reset to 1 by refresh and filter changes, raised by load-more, lowered again when a
     * load-more fails.
     */
    private int page = 1;

    RecyclerView rvZichanchuzhi;
    private ShenLingBean bean;
    SmartRefreshLayout refreshLayout;
    /**
     * Initial search text, taken from the launching intent's "msg" extra in initData.
     */
    private String msg="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_shenlingsearch;
    }

    @Override
    public void initView() {
        preferences = new MySharedPreferences(this);
        swipe_container = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        delet_seek = (RelativeLayout) findViewById(R.id.delet_seek);
        parts_back = (RelativeLayout) findViewById(R.id.parts_back);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        input_peijian = (EditText) findViewById(R.id.input_peijian);
        zonghe = (TextView) findViewById(R.id.zonghe);
        xiaoliang = (TextView) findViewById(R.id.xiaoliang);
        price = (TextView) findViewById(R.id.price);
        zonghe_layout = (RelativeLayout) findViewById(R.id.zonghe_layout);
        middle_layout = (LinearLayout) findViewById(R.id.middle_layout);
        xiaoliang_layout = (RelativeLayout) findViewById(R.id.xiaoliang_layout);
        price_layout = (RelativeLayout) findViewById(R.id.price_layout);
        // Locked closed, so the drawer cannot be opened by a swipe.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        rvZichanchuzhi = (RecyclerView) findViewById(R.id.rv_zichanchuzhi);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        tv_search = (TextView) findViewById(R.id.tv_search);
        tv_daochu = (TextView) findViewById(R.id.tv_daochu);
        // The order matters: initData sends the first request, so the listeners and refresh
        // callbacks are in place before any answer arrives.
        initListener();
        initrefreshLayout();
        initData();

    }

    private void initrefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarting at page 1 makes the answer replace the list instead of being
                // appended.
                page = 1;
                postzichanchuzhi();

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the next page; if the request fails, onError steps page back so a later
                // load-more asks for the same page again.
                page += 1;
                postzichanchuzhi();

            }
        });
        // The list ignores touches while a refresh or load is running.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setHeaderInsetStart(Constants.HEADER_INSETSTART);

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    /**
     * 初始化recyclerview
     */
    private void initRecyclerView() {
        shangpinChaAdp = new ShenLingSearchAdapter();
        rvZichanchuzhi.setLayoutManager(new LinearLayoutManager(this));
        rvZichanchuzhi.setHasFixedSize(true);
        rvZichanchuzhi.setAdapter(shangpinChaAdp);

    }

    private void initData() {
        //设置recyclerview的初始化
        initRecyclerView();
        // Prefills the search box from the "msg" extra; any exception here is ignored and the
        // first request is still sent.
        try{
            msg = getIntent().getStringExtra("msg");
            input_peijian.setText(msg);
        }catch (Exception e){

        }

        postzichanchuzhi();
    }

    /**
     * Called when the server reports a count of 0, on any page: clears all rows, shows the empty
     * placeholder and turns load-more off until a page-1 answer with rows turns it back on in
     * UpdateData.
     */
    public void onEmpty() {
        shangpinChaAdp.clearData();
        shangpinChaAdp.setEmptyView(EmptyView.Empty(this, rvZichanchuzhi));
        refreshLayout.setEnableLoadMore(false);
    }


    /**
     * Stops the spinner that matches the request: page 1 came from a refresh or a first load, any
     * higher page from load-more.
     */
    public void postFinished(int mPage) {
        if (mPage == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Sends the current search box text and the three filter labels, with their placeholder words
     * ("所有分类", "所在地区", "时间", "不限") stripped so an unset filter goes as an empty string, plus the
     * page number.
     */
    private void postzichanchuzhi() {
        // Captured so the callbacks know which page this request was for, even if page has changed
        // before the answer arrives.
        final int requestPage = page;
        OkGo.<String>post("http://api.example/api/getshenling")
                .params("telno", preferences.getPhone())
                .params("condition", input_peijian.getText().toString())
                .params("leibie", zonghe.getText().toString().replace("所有分类", "").replace("不限", ""))
                .params("diqu", xiaoliang.getText().toString().replace("所在地区", "").replace("不限", ""))
                .params("riqi", price.getText().toString().replace("时间", "").replace("不限", ""))
                .params("page", page)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        // An answer for a page that is no longer wanted (the list was started
                        // again from page 1 while it loaded) is dropped.
                        if (requestPage != page) {
                            return;
                        }
                        String json = response.body();
                        Log.i("TAG", "zichanchuzhi==" + json);
                        Gson gson = new Gson();
                        bean = gson.fromJson(json, ShenLingBean.class);
                        String code = bean.getCode();
                        // Code "0" carries data and "100" shows the server message as a toast; any
                        // other code leaves the list as it was.
                        if (code.equals("0")) {
                            if (bean.getData().getCount() == 0) {
                                onEmpty();
                            } else {
                                // Page 1 replaces the list; later pages are appended.
                                if (page == 1) {
                                    UpdateData(bean.getData().getData(), true);
                                } else {
                                    UpdateData(bean.getData().getData(), false);
                                }

                            }
                        } else if (code.equals("100")) {
                            Toast.makeText(ShenLingSearchActivity.this, bean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Only a failed load-more steps page back; a failed page-1 request keeps
                        // page at 1 and leaves the current rows in place.
                        if (page > 1) {
                            page = page - 1;
                            refreshLayout.finishLoadMore();
                        }

                    }

                    // Runs after success or error, so the refresh or load-more spinner always
                    // stops. Which one stops depends on the page that the request asked for.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        postFinished(requestPage);
                    }
                });
    }

    /**
     * 更新数据
     *
     * @param isRefresh
     */
    public void UpdateData(List<ShenLingBean.DataBeanX.DataBean> beanList, boolean isRefresh) {

        // Replacing the rows turns load-more back on, undoing onEmpty. An appended page with fewer
        // rows than Constants.PAGE_SIZE marks the end of the results and stops further load-more;
        // this short-page check is made only when appending.
        if (isRefresh) {
            refreshLayout.setEnableLoadMore(true);
            shangpinChaAdp.replaceData(beanList);
        } else {
            shangpinChaAdp.addData(beanList);
            if (beanList.size() < Constants.PAGE_SIZE) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }

    }


    private void initListener() {
        parts_back.setOnClickListener(this);
        price_layout.setOnClickListener(this);
        xiaoliang_layout.setOnClickListener(this);
        zonghe_layout.setOnClickListener(this);
        input_peijian.setOnClickListener(this);
        delet_seek.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        tv_daochu.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent mIntent = new Intent();

        switch (v.getId()) {
            // Clearing the text and going through autoRefresh reloads page 1 with no text filter.
            case R.id.delet_seek:
                input_peijian.setText("");
                refreshLayout.autoRefresh();
                break;
            case R.id.parts_back:
                // Back first clears a non-empty search box without reloading; only a press while
                // the box is empty closes the screen.
                if (!TextUtils.isEmpty(input_peijian.getText().toString())) {
                    input_peijian.setText("");
                    input_peijian.setHint("");
                } else {
                    finish();
                }
                break;
            case R.id.zonghe_layout:
                // Category and region popups are both anchored to zonghe_layout and sized to the
                // width of middle_layout; they differ only in the string passed, and this activity
                // is handed in so the choice can come back through getLeiBie or getDiQu.
                new PopupLeiBie(this, "leibie").showPopupWindow(this, middle_layout.getWidth(), zonghe_layout);
                break;
            case R.id.xiaoliang_layout:
                new PopupLeiBie(this, "diqu").showPopupWindow(this, middle_layout.getWidth(), zonghe_layout);
                break;
            case R.id.price_layout:
                // Date popup; the choice comes back through getRiQi.
                new PopupRiQi(this, this).showPopupWindow(middle_layout);
                break;

            case R.id.tv_search:
                // Going through autoRefresh fires the refresh listener, which resets page to 1 and
                // shows the spinner.
                refreshLayout.autoRefresh();
                break;

            case R.id.tv_daochu:
                permission();
                break;

        }
    }

    /**
     * 导出通讯录
     */
    private void permission() {
        // Four permissions are requested together, but whether to ask at all depends on
        // WRITE_CONTACTS alone; request code 0 is the one onRequestPermissionsResult handles.
        String[] PERMISSIONS_STORAGE = {
                Manifest.permission.READ_CONTACTS, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_CONTACTS};
        int permission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_CONTACTS);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, 0);
        } else {
            // Exports only rows already in the adapter. The name is kehu_mc alone when it equals
            // kehu_pz, otherwise the two joined, e.g. "A" and "B" give "AB".
            for(ShenLingBean.DataBeanX.DataBean data :shangpinChaAdp.getData()){
                String name ="";
                if(data.getKehu_mc().equals(data.getKehu_pz())){
                    name = data.getKehu_mc();
                }else{
                    name = data.getKehu_mc()+data.getKehu_pz();
                }
                addContacts(name,data.getKehu_dh());
            }
            Toast.makeText(this,"导出成功",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 插入联系人
     */
    public void addContacts(String name, String phoneNumber) {
        name+="";
        // Inserting empty values into raw_contacts creates a new raw contact; its id, parsed from
        // the returned URI, links the name and phone rows that follow.
        Uri uri = Uri.parse("content://com.android.contacts/raw_contacts");
        ContentResolver contentResolver = getContentResolver();
        ContentValues values = new ContentValues();
        long contact_id = ContentUris.parseId(contentResolver.insert(uri, values));
        uri = Uri.parse("content://com.android.contacts/data");

        // The same ContentValues object is reused for each insert, so it is cleared after each
        // insert to keep one data row's fields out of the next.
        values.put("raw_contact_id", contact_id);
        values.put(ContactsContract.Contacts.Data.MIMETYPE,
                ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);// 内容类型
        values.put(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, name);// 联系人名字
        values.put(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, name);
        // Name row: the same text goes in as both display name and given name.
        contentResolver.insert(uri, values);
        values.clear();

        // 添加Phone号码
        values.put(ContactsContract.Data.RAW_CONTACT_ID, contact_id);
        values.put(ContactsContract.Contacts.Data.MIMETYPE,
                ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
        // 添加手机号
        values.put(ContactsContract.CommonDataKinds.Phone.TYPE, "2");// 手机
        values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, phoneNumber);// 手机号码
        // Phone row for the same raw contact, with the number as given.
        contentResolver.insert(uri, values);
        values.clear();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty result array means the request was cancelled and counts as refused; only the
        // first result, for READ_CONTACTS, decides whether the export runs.
        if (requestCode == 0) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Here the name also ends with the phone number, e.g. "A", "B" and "123" give
                // "AB123", unlike the name built in permission().
                for(ShenLingBean.DataBeanX.DataBean data :shangpinChaAdp.getData()){
                    String name ="";
                    if(data.getKehu_mc().equals(data.getKehu_pz())){
                        name = data.getKehu_mc() + data.getKehu_dh();
                    }else{
                        name = data.getKehu_mc()+data.getKehu_pz() + data.getKehu_dh();
                    }
                    addContacts(name,data.getKehu_dh());
                }
                Toast.makeText(this,"导出成功",Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this,"您拒绝了写入通讯录的权限,需要时您可以在设置中自行开启",Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Each popup callback stores the chosen text in its label and reloads page 1 by calling the
     * request directly, without the refresh spinner; the id argument is not used.
     */
    @Override
    public void getLeiBie(String content, String id) {
        zonghe.setText(content);
        page = 1;
        postzichanchuzhi();
    }

    @Override
    public void getDiQu(String content, String id) {
        xiaoliang.setText(content);
        page = 1;
        postzichanchuzhi();
    }

    @Override
    public void getRiQi(String content) {
        price.setText(content);
        page = 1;
        postzichanchuzhi();
    }
}
