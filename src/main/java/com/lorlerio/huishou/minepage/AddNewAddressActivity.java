/*
 * Lets the user add a delivery address, or edit or delete an existing one, with the mode taken
 * from the "temp" intent extra in initData (1 adds, 2 edits). initView binds the views, wires the
 * clicks and fills the form. It then starts a background thread that parses province.json into
 * three index-aligned lists for a province/city/area picker. The handler sets isLoaded when
 * parsing ends, and the city row opens the picker only after that. Saving posts the form fields
 * plus the default flag held in type through OkGo. Each callback decodes a BaseBean, finishes the
 * screen on code "2002" and dismisses the loading dialog.
 */
package com.lorlerio.huishou.minepage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.base.BaseActivity;
import com.lorlerio.huishou.base.BaseBean;
import com.lorlerio.huishou.dialog.LoadingDialog;
import com.lorlerio.huishou.utils.GetJsonDataUtil;
import com.lorlerio.huishou.utils.JsonBean;
import com.lorlerio.huishou.utils.MySharedPreferences;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * Supplies the base class's intiLayout and initView hooks and handles every clickable view itself
 * through onClick.
 */
public class AddNewAddressActivity extends BaseActivity implements View.OnClickListener {


    private RelativeLayout add_back,dingwei_city;
    private ImageView moren_select, moren_nor;
    private EditText new_dz_name, new_dz_phone, input_dizhi_data;
    private TextView address_add, shengshi, delet_dizhi;
    private MySharedPreferences preferences;
    /**
     * Value sent as isdefault: 1 marks the address as default and 0 does not. In edit mode it
     * starts from the intent, and the two star icons toggle it.
     */
    private int type;
    private BaseBean bean, editbean;
    private String shengshi_str;//省市
    /**
     * Values received in edit mode, kept so the update callback can tell whether anything changed.
     */
    private String dz_name, dz_phone, dz_dizhi,reco_no, isdefault;//编辑地址时候用到的
    private TextView title;
    private BaseBean deletBean;
    private LoadingDialog loadingDialog;
    private int temp;//用来控制页面  1：代表新增地址页面   2：代表编辑页面
    /**
     * Picker data: options2Items.get(p) holds the city names of province p, and
     * options3Items.get(p).get(c) holds the areas of city c. The picker indexes all three with the
     * same positions, so their sizes must stay aligned.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList();
    private boolean isLoaded = false;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    /**
     * Built with no Looper argument, so it binds to the thread that constructs the activity. The
     * parser thread posts here, so the flag change and the toast run on that thread rather than
     * the worker.
     */
    private Handler handler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;
                case MSG_LOAD_FAILED:
                    Toast.makeText(AddNewAddressActivity.this,"城市数据加载失败！",Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };
    @Override
    public void initView() {
        preferences = new MySharedPreferences(this);
        title = (TextView) findViewById(R.id.title);
        dingwei_city=(RelativeLayout)findViewById(R.id.dingwei_city);

        add_back = (RelativeLayout) findViewById(R.id.add_back);
        moren_select = (ImageView) findViewById(R.id.moren_select);
        moren_nor = (ImageView) findViewById(R.id.moren_nor);
        input_dizhi_data = (EditText) findViewById(R.id.input_dizhi_data);
        new_dz_name = (EditText) findViewById(R.id.new_dz_name);
        new_dz_phone = (EditText) findViewById(R.id.new_dz_phone);
        address_add = (TextView) findViewById(R.id.address_add);
        shengshi = (TextView) findViewById(R.id.shengshi);
        delet_dizhi = (TextView) findViewById(R.id.delet_dizhi);

        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        initListener();
        // Runs after the views are bound because it writes the intent values into them.
        initData();

        //在子线程中解析城市数据
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Reading and Gson-decoding the whole file happens off the UI thread. The picker
                // stays unavailable until this posts MSG_LOAD_SUCCESS.
                initJsonData();
            }
        }).start();
    }

    private void initData() {
        Intent intent = getIntent();
        // Defaults to 0 when the extra is missing. Then neither branch runs, and the save button
        // does nothing because onClick also checks only 1 and 2.
        temp = intent.getIntExtra("temp", 0);
        if (temp == 1) {//新增地址页面
            title.setText("收货地址管理");
            delet_dizhi.setVisibility(View.GONE);
            type = 0;
            moren_select.setVisibility(View.GONE);
            moren_nor.setVisibility(View.VISIBLE);
        } else if (temp == 2) {
            title.setText("修改收货地址");
            delet_dizhi.setVisibility(View.VISIBLE);
            dz_name = intent.getStringExtra("name");
            dz_phone = intent.getStringExtra("phone");
            dz_dizhi = intent.getStringExtra("dizhi");
            reco_no = intent.getStringExtra("reco_no");
            shengshi_str = intent.getStringExtra("shengshi");
            isdefault = intent.getStringExtra("isdefault");
            // Edit mode expects isdefault to be a numeric string such as "0" or "1"; parseInt
            // throws on anything else.
            type = Integer.parseInt(isdefault);
            new_dz_name.setText(dz_name);
            // Puts the cursor after the prefilled name; dz_name must be non-null here.
            new_dz_name.setSelection(dz_name.length());
            new_dz_phone.setText(dz_phone);
            input_dizhi_data.setText(dz_dizhi);
            shengshi.setText(shengshi_str);
            // A visible moren_select icon means the address is the default, and a visible
            // moren_nor icon means it is not. Exactly one of the two is shown at a time.
            if (isdefault.equals("0")) {
                moren_select.setVisibility(View.GONE);
                moren_nor.setVisibility(View.VISIBLE);
            } else if (isdefault.equals("1")) {
                moren_select.setVisibility(View.VISIBLE);
                moren_nor.setVisibility(View.GONE);
            }
        }
    }

    private void initListener() {
        add_back.setOnClickListener(this);
        moren_nor.setOnClickListener(this);
        moren_select.setOnClickListener(this);
        address_add.setOnClickListener(this);
        delet_dizhi.setOnClickListener(this);
        dingwei_city.setOnClickListener(this);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_add_new_address;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_back:
                finish();
                break;
            case R.id.moren_nor://设为默认地址
                type = 1;
                moren_select.setVisibility(View.VISIBLE);
                moren_nor.setVisibility(View.GONE);
                break;
            case R.id.moren_select://取消默认地址
                type = 0;
                moren_select.setVisibility(View.GONE);
                moren_nor.setVisibility(View.VISIBLE);
                break;
            case R.id.address_add:
                if (temp == 1) {
                    // The dialog is shown before the request, and the request's callbacks dismiss
                    // it. Without a network connection nothing is sent.
                    if (isNetworkAvailable()) {
                        loadingDialog.show();
                        addDizhi();
                    } else {
                        toastShort(this, "网络状态不佳，请检查网络重新提交！");
                        loadingDialog.dismiss();
                    }
                } else if (temp == 2) {
                    if (isNetworkAvailable()) {
                        loadingDialog.show();
                        editDizhi();
                    } else {
                        toastShort(this, "网络状态不佳，请检查网络重新提交！");
                        loadingDialog.dismiss();
                    }
                }
                break;
            case R.id.delet_dizhi:
                // Delete shows its own dialog and does not check connectivity first.
                deleHttp();//删除地址
                break;
            case R.id.dingwei_city:
                hideInput();
                // Taps that come before parsing completes are ignored, so the picker is never
                // built from partly filled lists.
                if (isLoaded) {
                    selectorShengshi();
                }
                break;
        }
    }

    protected void hideInput(){
        InputMethodManager in = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // peekDecorView can return null before the window has a decor view. The keyboard is hidden
        // only when a view exists whose window token can be passed.
        View v = getWindow().peekDecorView();
        if(null != v){
            in.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity. In edit mode the current field values are
        // then still posted as an update, so backing out of the editor saves the form.
        super.onBackPressed();
        if (temp == 1) {//如果是新增地址
            finish();
        } else if (temp == 2) {//如果是编辑地址
            editDizhi();
        }
    }

    private void selectorShengshi() {

        // The listener joins the province, city and area names with no separator. For example,
        // province "A", city "B" and area "C" give "ABC", and an area padded with "" adds nothing.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(AddNewAddressActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText()
                        + options2Items.get(options1).get(option2)
                        + options3Items.get(options1).get(option2).get(options3);
                shengshi.setText(tx);
                // After a pick, focus moves to the detail field and the keyboard is forced open
                // with the cursor after any existing text.
                input_dizhi_data.requestFocus();
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
                input_dizhi_data.setSelection(input_dizhi_data.getText().toString().length());
            }
        })

                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();

        // Passing all three lists together lets the picker cascade: choosing province i shows
        // options2Items.get(i) in the second column.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    //解析数据并组装成三级联动数据
    private void initJsonData() {
        String json = new GetJsonDataUtil().getJson(this, "province.json");//读取province.json数据
        ArrayList<JsonBean> jsonBean = parseData(json);//解析json数据
        // Each province then adds exactly one entry to options2Items and one to options3Items,
        // which keeps all three lists index-aligned with options1Items.
        options1Items = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份数据以此作为一级列表获取
            ArrayList<String> cityList2 = new ArrayList<>();//存储市数据
            ArrayList<ArrayList<String>> province_List2 = new ArrayList<>();//存储省份维度下的地区数据（封装后是数据市的维度）
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//当前省中的所有市数据
                String cityName = jsonBean.get(i).getCityList().get(c).getName();//当前市
                cityList2.add(cityName);//把当前市数据加入到市集合中
                ArrayList<String> city_AreaList = new ArrayList<>();//存储当前市+地区数据
                //把当前市下的所有所有地区数据加入到 地区集合中。如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    // A city with no areas gets one empty string, so the third column has an entry
                    // at every city index. For example, a null area list becomes [""].
                    city_AreaList.add("");
                } else {

                    city_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }
                province_List2.add(city_AreaList);//市所有的地区集合添加到省地区下
            }

            /**
             * 添加省份下的市及地区数据
             */
            options2Items.add(cityList2);

            /**
             * 添加省市地区数据
             */
            options3Items.add(province_List2);
        }
        // Posted in every case. After a parse failure both messages arrive: first the failure
        // toast, then isLoaded is set, with only the entries decoded before the error.
        handler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Builds each JsonBean by handing one array element's JSON text to Gson. Any exception stops
     * the loop, posts MSG_LOAD_FAILED and returns the entries decoded so far.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            handler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }


    /**
     * 刪除
     */
    private void deleHttp() {
        loadingDialog.show();
        OkGo.<String>post("http://api.example/appapi/deladdress")
                .params("telno",preferences.getPhone())//手机号
                .params("reco_no", reco_no)//地址编号
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.i("TAG", "删除地址==" + body);
                        Gson gson = new Gson();
                        deletBean = gson.fromJson(body, BaseBean.class);
                        // Only code "2002" counts as success. The screen then finishes, and the
                        // list screen reloads in its onResume.
                        if (deletBean.getCode().equals("2002")) {
                            toastShort(AddNewAddressActivity.this, "删除成功！");
                            finish();
                        } else {
                            toastShort(AddNewAddressActivity.this, "删除失败！");
                        }
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On request errors only the dialog is closed, and no message is shown.
                        super.onError(response);
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * 修改收货地址
     */
    private void editDizhi() {
        // Identifies the address by reco_no and sends the trimmed field values. Unlike add and
        // delete, it sends no telno.
        OkGo.<String>post("http://api.example/appapi/updateaddress")
                .params("reco_no",reco_no)//地址编号
                .params("name", new_dz_name.getText().toString().trim())//姓名
                .params("phone", new_dz_phone.getText().toString().trim())//电话
                .params("shengshi",shengshi.getText().toString().trim())
                .params("address", input_dizhi_data.getText().toString().trim())//详细地址
                .params("isdefault", type)//是否设置默认地址    0否    1是
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.i("TAG", "修改收货地址==" + body);
                        Gson gson = new Gson();
                        editbean = gson.fromJson(body, BaseBean.class);
                        if (editbean.getCode().equals("2002")) {
                            // Compares the trimmed current values with the values received in the
                            // intent. An unchanged form finishes quietly, and a changed one also
                            // shows a success toast; both paths finish.
                            if (dz_name.equals(new_dz_name.getText().toString().trim())
                                    && dz_phone.equals(new_dz_phone.getText().toString().trim())
                                    && dz_dizhi.equals(input_dizhi_data.getText().toString().trim())
                                    && shengshi_str.equals(shengshi.getText().toString().trim())
                                    && isdefault.equals(String.valueOf(type))) {
                                finish();
                            } else {
                                finish();
                                toastShort(AddNewAddressActivity.this, "修改成功!");
                            }
                        } else {
                            toastShort(AddNewAddressActivity.this, "修改失败!");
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
     * 添加收货地址
     */
    private void addDizhi() {
        // The new address is tied to the phone number stored in preferences. shengshi is sent
        // untrimmed here, while editDizhi trims it.
        OkGo.<String>post("http://api.example/appapi/addaddress")
                .params("telno",preferences.getPhone())//手机号
                .params("name",new_dz_name.getText().toString().trim())//姓名
                .params("phone",new_dz_phone.getText().toString().trim())//电话
                .params("shengshi",shengshi.getText().toString())
                .params("address",input_dizhi_data.getText().toString().trim())//详细地址
                .params("isdefault",type)//是否设置默认地址    0否    1是
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.i("TAG", "添加地址==" + body);
                        Gson gson = new Gson();
                        bean = gson.fromJson(body, BaseBean.class);
                        // Code "2002" closes the screen and shows a toast; any other code keeps
                        // the form open so it can be resubmitted.
                        if (bean.getCode().equals("2002")) {
                            finish();
                            toastShort(AddNewAddressActivity.this, "添加成功！");
                        } else {
                            toastShort(AddNewAddressActivity.this, "添加失败！");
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
}
