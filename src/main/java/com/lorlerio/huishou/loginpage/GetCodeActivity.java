/*
 * Runs the code-entry step of phone login. It shows the phone number from the launching Intent,
 * starts a 60-second resend countdown, and once four characters are entered it posts the phone,
 * the code, the push client id and an inviter number to the login endpoint. ShareInstall supplies
 * the inviter number asynchronously, and it stays empty until that callback parses it. The
 * response code decides what comes next: BindingCarActivity with the returned rows, MainActivity,
 * a dialog, or a toast of the server message. Except for the dialog, each of these goes through
 * handler messages. Both the back button and the back key return to LoginActivity.
 */
package com.lorlerio.huishou.loginpage;

import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.sh.sdk.shareinstall.ShareInstall;
import com.sh.sdk.shareinstall.listener.AppGetInfoListener;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.base.BaseActivity;
import com.lorlerio.huishou.base.BaseBean;
import com.lorlerio.huishou.base.MainActivity;
import com.lorlerio.huishou.dialog.LoadingDialog;
import com.lorlerio.huishou.dialog.MyDialog;
import com.lorlerio.huishou.loginpage.bean.LoginBean;
import com.lorlerio.huishou.utils.MySharedPreferences;
import com.lorlerio.huishou.utils.PhoneCode;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class GetCodeActivity extends BaseActivity implements View.OnClickListener {
	private RelativeLayout back_layout;
	private PhoneCode get_code;
	private TextView phone,time_num;
	private MySharedPreferences preferences;
	private BaseBean codebean;
	private LoginBean bean;
	/**
	 * Message codes for handler; each must match one case label in handleMessage.
	 */
	private static final int login_ui = 100;
	private static final int login_fail_ui = 101;
	private static final int binding_car_ui=102;
	private static final int send_success=103;
	/**
	 * Only toptelno starts as an empty string, so the login post sends it empty if ShareInstall
	 * has not answered yet. msgdata holds the server message used by the failure toast.
	 */
	private String msgdata,phone_num,toptelno = "";
	private LoadingDialog loadingDialog;
	private MyDialog dialog;
	@Override
	public void initView() {
		preferences = new MySharedPreferences(this);
		back_layout = findViewById(R.id.back_layout);
		get_code = findViewById(R.id.get_code);
		phone = findViewById(R.id.phone);
		time_num = findViewById(R.id.time_num);
		loadingDialog = new LoadingDialog(this);
		// The user cannot dismiss the loading dialog; only the login flow closes it.
		loadingDialog.setCancelable(false);
		loadingDialog.setCanceledOnTouchOutside(false);
		ShareInstall.getInstance().getInfo(this.getIntent(), new AppGetInfoListener() {
			@Override
			public void onGetInfoFinish(String value) {
				Log.d("ShareInstall", "info = " + value);
				try {
					JSONObject jsonObject = new JSONObject(value);
					// optString gives an empty string when "telno" is absent, so toptelno does not
					// become null here.
					toptelno = jsonObject.optString("telno");
					Log.d("ShareInstall", "telno = " + toptelno);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});

		initListener();
		initData();
		// The countdown starts at once, so resending is offered only after 60 seconds.
		timer.start();
		get_code.showSoftInput();
	}

	/**
	 * Asks for a new code. Code 1011 restarts the countdown through handler, 1012 and 1013 show
	 * toasts, and other codes do nothing.
	 */
	private void GetCode() {
		OkGo.<String>post("http://api.example/appapi/sendcode")
				.params("telno",phone_num)
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						String responseBody = response.body();
						Gson gson = new Gson();
						codebean = gson.fromJson(responseBody, BaseBean.class);
						String code = codebean.getCode();
						if (code.equals("1011")){
							handler.sendEmptyMessage(send_success);
						}
						else if (code.equals("1012")){
							toastShort(GetCodeActivity.this,"短信发送失败");
						}else if (code.equals("1013")){
							toastShort(GetCodeActivity.this,"手机号不能为空");
						}
					}
				});
	}

	private void initData() {
		phone_num = getIntent().getStringExtra("phone");
		phone.setText(phone_num);
		get_code.setOnInputListener(new PhoneCode.OnInputListener() {
			@Override
			public void onSucess(String code) {
				// Only a full four-character entry triggers the login post.
				if (code.length() == 4) {
					PostHttp(code);
				}
			}

			@Override
			public void onInput() {
			}
		});
	}

	private void PostHttp(String code) {
		loadingDialog.show();
		// The cid parameter carries the push SDK's client id for this device.
		OkGo.<String>post("http://api.example/appapi/login")
				.params("telno",phone_num)
				.params("vericode",code)
				.params("cid", PushManager.getInstance().getClientid(this))
				.params("toptelno",toptelno)
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						String s = response.body();
						Log.i("TAG", "登录==" + s);
						Gson gson = new Gson();
						bean = gson.fromJson(s, LoginBean.class);
						String code = bean.getCode();
						msgdata = bean.getMsg();
						// On 1000 the loading dialog stays open, and handler dismisses it in the
						// binding_car_ui case before it navigates.
						if (code.equals("1000")){
							handler.sendEmptyMessage(binding_car_ui);
						}else if (code.equals("1023")){
							loadingDialog.dismiss();
							handler.sendEmptyMessage(login_ui);
						}else if (code.equals("1022")){
							loadingDialog.dismiss();
							// Code 1022 shows the dialog directly instead of going through
							// handler.
							setDialog();
						}else {
							// Any other code shows msgdata as a toast; msgdata was stored before
							// branching.
							loadingDialog.dismiss();
							handler.sendEmptyMessage(login_fail_ui);
						}
					}

					@Override
					public void onError(Response<String> response) {
						super.onError(response);
						// A request error only hides the loading dialog and shows no message.
						loadingDialog.dismiss();
					}
				});
	}
	private void setDialog() {
		dialog = new MyDialog(GetCodeActivity.this, R.style.MyDialog);
		View inflate = LayoutInflater.from(GetCodeActivity.this).inflate(R.layout.login_dialog_item, null);
		dialog.setContentView(inflate);
		Window window = dialog.getWindow();
		window.setGravity(Gravity.CENTER);
		Display display = window.getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams params = window.getAttributes();
		// Stretches the dialog to the full display width.
		params.width = display.getWidth();
		window.setAttributes(params);
		dialog.show();
		initdialog(dialog);
	}

	private void initdialog(MyDialog dialog) {
		// The cancel button is the only control wired here, and it just closes the dialog.
		dialog.findViewById(R.id.cancle_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}
	/**
	 * Counts 60,000 ms in 1,000 ms ticks. For example, 42,300 ms left shows 42 through integer
	 * division.
	 */
	private CountDownTimer timer=new CountDownTimer(60000,1000) {
		@Override
		public void onTick(long millisUntilFinished) {
			// Code entry stays disabled for as long as the countdown runs.
			get_code.setEnabled(false);
			time_num.setText(millisUntilFinished/1000+"秒后可重发");
		}

		@Override
		public void onFinish() {
			time_num.setText("点击重新发送");
			// Once the countdown has ended, tapping the label requests a new code through GetCode.
			time_num.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					GetCode();
				}
			});
			get_code.setEnabled(true);
		}
	};

	@Override
	public int intiLayout() {
		return R.layout.activity_get_code;
	}

	private void initListener() {
		back_layout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
			case R.id.back_layout:
				intent.setClass(this, LoginActivity.class);
				startActivity(intent);
				finish();
				break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key does the same as back_layout: it starts LoginActivity and finishes this
		// screen.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent();
			intent.setClass(this, LoginActivity.class);
			startActivity(intent);
			finish();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Both success cases save the phone number and saveFlag(true) before leaving. The bind case
	 * also passes the rows under "data" for BindingCarActivity.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			Intent intent = new Intent();
			switch (msg.what) {
				case login_ui:
					toastShort(GetCodeActivity.this, "登录成功");
					preferences.savePhone(phone_num);
					preferences.saveFlag(true);
					intent.setClass(GetCodeActivity.this, MainActivity.class);
					startActivity(intent);
					finish();
					break;
				case login_fail_ui:
					toastShort(GetCodeActivity.this, msgdata);
					break;
				case binding_car_ui:
					loadingDialog.dismiss();
					toastShort(GetCodeActivity.this, "登录成功");
					preferences.savePhone(phone_num);
					preferences.saveFlag(true);
					intent.setClass(GetCodeActivity.this, BindingCarActivity.class);
					// The rows are cast to Serializable to fit putExtra, and BindingCarActivity
					// reads them back with getSerializableExtra.
					intent.putExtra("data", (Serializable) bean.getRows());
					startActivity(intent);
					finish();
					break;
				case send_success:
					// A successful resend restarts the 60-second countdown from the beginning.
					timer.start();
					break;
			}
		}
	};
}
