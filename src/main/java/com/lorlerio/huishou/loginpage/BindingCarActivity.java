/*
 * Shows the rows handed over by the previous screen, lets the user pick one, and posts the pick
 * with the saved phone number to the bind endpoint. The intiLayout and initView overrides supply
 * the layout and views; initView wires the list, then the listeners, then the data. Tapping a row
 * stores its two values in chepai and kehu_iD, and postHttp reads them when the confirm button is
 * pressed. A success code is passed to the Handler, which shows a toast, opens MainActivity and
 * closes this screen.
 */
package com.lorlerio.huishou.loginpage;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.base.BaseActivity;
import com.lorlerio.huishou.base.BaseBean;
import com.lorlerio.huishou.base.MainActivity;
import com.lorlerio.huishou.loginpage.adapter.LoginSelectAdapter;
import com.lorlerio.huishou.loginpage.bean.LoginBean;
import com.lorlerio.huishou.utils.MySharedPreferences;

import java.util.List;

public class BindingCarActivity extends BaseActivity implements View.OnClickListener {
	private RelativeLayout bind_back;
	private RecyclerView bind_lists;
	private List<LoginBean.RowsBean> list;
	private MySharedPreferences preferences;
	private TextView bind_ok;
	/**
	 * The message code the bind callback sends to handler on success.
	 */
	private static final int binding_chepai=100;
	private LoginSelectAdapter adapter;
	/**
	 * Both stay null until a row is tapped, and postHttp sends whatever they hold at that moment.
	 */
	private String chepai,kehu_iD;
	private BaseBean bean;
	@Override
	public void initView() {
		preferences=new MySharedPreferences(this);
		bind_back=findViewById(R.id.bind_back);
		bind_lists=findViewById(R.id.bind_lists);
		LinearLayoutManager manager = new LinearLayoutManager(this);
		manager.setOrientation(LinearLayoutManager.VERTICAL);
		bind_lists.setLayoutManager(manager);
		bind_ok=findViewById(R.id.bind_ok);
		initListener();
		initData();
	}

	private void initData() {
		// GetCodeActivity puts the LoginBean rows under "data" as a Serializable, so the cast here
		// matches that type.
		list = (List<LoginBean.RowsBean>) getIntent().getSerializableExtra("data");
		adapter=new LoginSelectAdapter(this,list);
		bind_lists.setAdapter(adapter);
		adapter.setOnItemListener(new LoginSelectAdapter.OnItemListener() {
			@Override
			public void onitem(int position, String chockid, String kehuID) {
				// Highlights the tapped row in the adapter and keeps its values for the later
				// post.
				adapter.setSelection(position);
				chepai=chockid;
				kehu_iD=kehuID;
			}
		});
	}

	@Override
	public int intiLayout() {
		return R.layout.activity_binding_car;
	}

	private void initListener() {
		bind_back.setOnClickListener(this);
		bind_ok.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.bind_back:
				finish();
				break;
			case R.id.bind_ok:
				postHttp();
				break;
		}
	}

	private void postHttp() {
		OkGo.<String>post("http://api.example/appapi/bindkehu")
				.params("telno",preferences.getPhone())
				.params("kehu_no",kehu_iD)
				.params("che_no",chepai)
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						String responseBody = response.body();
						Gson gson = new Gson();
						bean = gson.fromJson(responseBody, BaseBean.class);
						String code = bean.getCode();
						// Only 1291 leads on to MainActivity; this callback ignores every other
						// code.
						if (code.equals("1291")){
							handler.sendEmptyMessage(binding_chepai);
						}
					}
				});
	}
	/**
	 * The Handler is built with the activity on the main thread, so handleMessage runs there.
	 */
	private Handler handler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what){
				case binding_chepai:
					toastShort(BindingCarActivity.this,"绑定成功!");
					Intent intent = new Intent(BindingCarActivity.this,MainActivity.class);
					startActivity(intent);
					finish();
					break;
			}
		}
	};
}
