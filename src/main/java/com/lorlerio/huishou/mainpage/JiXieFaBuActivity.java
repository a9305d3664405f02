/*
 * Runs a form for publishing or editing a machinery listing. When the "neworedit" extra is "new",
 * it requests a fresh pic_no and pre-fills the contact fields from MySharedPreferences. Otherwise
 * it loads the record named by reco_no, fills the form, and then downloads that record's pictures
 * under its pic_no. Picked images go from Matisse through onActivityResult into getDangan and
 * getKucunPic, which keep the three-column grid and cache its local paths in imgResps. On submit,
 * postHttp or postHttpEdit sends the fields, and compressList compresses and uploads each cached
 * local image under the same pic_no.
 */
package com.lorlerio.huishou.mainpage;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.base.BaseActivity;
import com.lorlerio.huishou.base.ILeiBieView;
import com.lorlerio.huishou.dialog.LoadingDialog;
import com.lorlerio.huishou.dialog.MyDialog;
import com.lorlerio.huishou.loginpage.LoginActivity;
import com.lorlerio.huishou.mainpage.adapter.TuPianAdapter;
import com.lorlerio.huishou.mainpage.bean.DanganTuResp;
import com.lorlerio.huishou.mainpage.bean.PicBean;
import com.lorlerio.huishou.mainpage.bean.ReturnMsgBean;
import com.lorlerio.huishou.mainpage.bean.SuLiaoGongQiuBean;
import com.lorlerio.huishou.minepage.bean.DownPicBean;
import com.lorlerio.huishou.utils.MySharedPreferences;
import com.lorlerio.huishou.utils.PopupLeiBie;
import com.lorlerio.huishou.utils.image.GlideUtil;
import com.lorlerio.huishou.utils.view.MyGlideEngine;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class JiXieFaBuActivity extends BaseActivity implements View.OnClickListener, ILeiBieView {
	
	EditText etChanpinshuoming, etXinxibiaoti;
	EditText tvLianxiren, tvLianxidianhua, tvShoujihao, tvGongsimingcheng;
	TextView tvDiqu, tvBannian, tvChangqi, tvYinian, tvSangeyue, tvYigeyue;
	/**
	 * Check-mark images, one per period option; onClick shows only the one next to the chosen
	 * option.
	 */
	ImageView imChangqi, imYinian, imBannian, imSangeyue, imYigeyue;
	private LoadingDialog loadingDialog;
	private String backmsg;
	private ReturnMsgBean bean;
	private PicBean picBean;
	private SuLiaoGongQiuBean beanEdit;
	private MySharedPreferences preferences;
	RelativeLayout rlDiqu;
	private int mPosition;
	/**
	 * youxiaoqi is sent as the "youxiaoqi" parameter on submit; its initial "长期" equals the value
	 * the tv_changqi option sets, so the form is valid without a choice.
	 */
	String youxiaoqi = "长期", kind = "";
	/**
	 * Links the picker launched in gotoMatisse to the result check in onActivityResult.
	 */
	public static final int REQUEST_CODE_CHOOSE = 23;
	private RelativeLayout newcar_back;//返回
	private TuPianAdapter picAdapter;
	RecyclerView picRv;
	private TextView title, add_ok_btn;
	/**
	 * Local file paths still to upload, rebuilt by getKucunPic after every grid change and read by
	 * compressList on submit.
	 */
	List<DanganTuResp> imgResps;
	private List<DanganTuResp> tuResps = new ArrayList<>();
	LinearLayout llTupian;
	/**
	 * Compared against "new" in initdata and on submit to choose between the create and update
	 * requests.
	 */
	private String neworedit = "";
	/**
	 * Groups uploaded pictures with the listing. getPic_no sets it for a new listing, and
	 * UpdateDataQiuGou sets it from the loaded record.
	 */
	String pic_no = "";
	private DownPicBean picBeanOld;
	private String reco_no = "";
	private MyDialog dialog;
	
	@Override
	public void initView() {
		newcar_back = (RelativeLayout) findViewById(R.id.newcar_back);
		preferences = new MySharedPreferences(this);
		add_ok_btn = (TextView) findViewById(R.id.add_ok_btn);
		title = (TextView) findViewById(R.id.title);
		loadingDialog = new LoadingDialog(this);
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.setCancelable(false);
		initRecyclerView();
		initListener();
		initdata();
	}
	
	/**
	 * Sets up the picture grid with three columns. A tap on an image opens the picker only when
	 * the tapped item is the add tile.
	 */
	private void initRecyclerView() {
		picAdapter = new TuPianAdapter();
		picRv.setLayoutManager(new GridLayoutManager(this, 3));
		picRv.setHasFixedSize(true);
		picRv.setAdapter(picAdapter);
		picAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				int id = view.getId();
				switch (id) {
					case R.id.adp_newscar_img://上传图片
						DanganTuResp item = (DanganTuResp) adapter.getData().get(position);
						if (item.isAdd()) {
							gotoMatisse();
						}
						break;
					default:
						break;
				}
			}
		});
		// An empty list still yields one item, the add tile, so the grid starts with just the
		// placeholder.
		getDangan(new ArrayList<DanganTuResp>(), false);
	}
	
	/*获取档案图片*/
	public void getDangan(List<DanganTuResp> imgResps, boolean isAppend) {
		DanganTuResp danganTuResp = new DanganTuResp();
		danganTuResp.setImgRes(R.mipmap.car_zhaopian);
		danganTuResp.setAdd(true);
		imgResps.add(danganTuResp);
		getKucunPic(imgResps, isAppend);
	}
	
	/**
	 * With isAppend, the adapter's current last item, which is the old add tile, is dropped before
	 * the new list is added. For example, [A, B, add] plus picked [C] gives [A, B, C, add].
	 * Without isAppend, the grid is replaced entirely.
	 */
	public void getKucunPic(List<DanganTuResp> imgResps, boolean isAppend) {
		tuResps = imgResps;
		if (isAppend) {
			List<DanganTuResp> data = picAdapter.getData();
			data.remove(picAdapter.getData().size() - 1);
			picAdapter.replaceData(data);
			picAdapter.addData(imgResps);
		} else {
			picAdapter.replaceData(imgResps);
		}
		// Heights are raw pixel values: 600 at three or more items and 900 at six or more; below
		// three the height is left unchanged. They are computed before the trim below.
		ViewGroup.LayoutParams params = llTupian.getLayoutParams();
		if (picAdapter.getData().size() >= 3) {
			params.height = 600;
		}
		if (picAdapter.getData().size() >= 6) {
			params.height = 900;
		}
		llTupian.setLayoutParams(params);
		
		// Items are trimmed from the end until at most nine remain, so the add tile goes first.
		// For example, eight images plus add, then three picks, gives twelve items. The add tile
		// and the last two picks are removed, leaving nine images and no add tile.
		while (picAdapter.getData().size() > 9) {
			
			List<DanganTuResp> data = picAdapter.getData();
			data.remove(picAdapter.getData().size() - 1);
			picAdapter.replaceData(data);
		}
		
		// Items with an empty or null URL are skipped, so only grid entries holding a path are
		// collected.
		this.imgResps = new ArrayList<>();//上传图片
		for (int i = 0; i < picAdapter.getData().size(); i++) {
			DanganTuResp resps = new DanganTuResp();
			// only local images still need uploading
			if (!TextUtils.isEmpty(picAdapter.getData().get(i).getImgUrl()) && !picAdapter.getData().get(i).getImgUrl().startsWith("http")) {
				resps.setImgUrl(picAdapter.getData().get(i).getImgUrl());
				this.imgResps.add(resps);
			}
		}
	}
	
	/*压缩图片 */
	public void compressList(List<DanganTuResp> imgResps) {
		List<File> files = new ArrayList<>();
		for (int i = 0; i < imgResps.size(); i++) {
			final DanganTuResp danganTuResp = imgResps.get(i);
			File file = new File(danganTuResp.getImgUrl());
			Luban.with(this)
					.load(file)
					.ignoreBy(100)
					.filter(new CompressionPredicate() {
						@Override
						public boolean apply(String path) {
							return !(TextUtils.isEmpty(path)
									|| path.toLowerCase().endsWith(".gif"));
						}
					})
					.setCompressListener(new OnCompressListener() {
						@Override
						public void onStart() {
						}
						
						@Override
						public void onSuccess(File file) {
							upImageList(file);
						}
						
						@Override
						public void onError(Throwable e) {
						}
					}).launch();
		}
	}
	
	/*上传图片*/
	public void upImageList(File file) {
		List<File> files = new ArrayList<>();
		files.add(file);
		OkGo.<String>post("http://recycle-api.example/api/uploadfile")
				.isMultipart(true)
				.params("kind", "jixie")
				.params("list_no", pic_no)
				.params("us_name", preferences.getPhone())
				.addFileParams("file", files)
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						String result = response.body();
						ReturnMsgBean readData;
						readData = new Gson().fromJson(result, ReturnMsgBean.class);
						if (!readData.getCode().equals("0")) {
							toastShort(JiXieFaBuActivity.this, readData.getMessage());
						}
						
					}
					
					@Override
					public void onError(Response<String> response) {
						super.onError(response);
						
					}
					
					@Override
					public void onFinish() {
						super.onFinish();
						
					}
				});
		
	}
	
	/*打开相册*/
	public void gotoMatisse() {
		Matisse.from(JiXieFaBuActivity.this)
				.choose(MimeType.allOf())
				.countable(false)
				.maxSelectable(9)
				.capture(true)
				.captureStrategy(new CaptureStrategy(true, "com.lorlerio.huishou.fileprovider"))
				.imageEngine(new MyGlideEngine())
				.forResult(REQUEST_CODE_CHOOSE);
	}
	
	/**
	 * With no stored phone, it starts the login screen and finishes this one.
	 */
	private void initdata() {
		if (TextUtils.isEmpty(preferences.getPhone())) {
			startActivity(new Intent(this, LoginActivity.class));
			finish();
		}
		// The intent must carry "neworedit". Any value other than "new" takes the edit path, which
		// reads reco_no from the same intent.
		Intent intent = getIntent();
		neworedit = intent.getStringExtra("neworedit");
		title.setText("发布塑料机械");
		
		// getPic_no is asynchronous, so pic_no stays empty until its response arrives.
		if (neworedit.equals("new")) {
			getPic_no();
			tvLianxiren.setText(preferences.getLianXiRen());
			tvLianxidianhua.setText(preferences.getdianhua());
			tvShoujihao.setText(preferences.getshoujihao());
			tvGongsimingcheng.setText(preferences.getgongsimingcheng());
		} else {
			reco_no = intent.getStringExtra("reco_no");
			postHttpQiuGou();
		}
	}
	
	/**
	 * Needs pic_no, set just before by UpdateDataQiuGou. Each returned pic_url becomes a grid
	 * item, and getDangan replaces the grid. These URLs start with http, so getKucunPic leaves
	 * them out of imgResps and they are not uploaded again. Unexpected data is swallowed and
	 * leaves the grid unchanged.
	 */
	private void downBeanner() {
		OkGo.<String>post("http://recycle-api.example/api/downloadpic")
				.params("kind", "jixie")
				.params("list_no", pic_no)
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						String result = response.body();
						Log.i("TAG", "down_pic_url==" + result);
						Gson gson = new Gson();
						picBeanOld = gson.fromJson(result, DownPicBean.class);
						if (picBeanOld.getCode().equals("0") && picBeanOld.getData() != null) {
							try {
								List<DanganTuResp> imgResps = new ArrayList<>();
								for (int i = 0; i < picBeanOld.getData().getData().size(); i++) {
									DanganTuResp danganTuResp = new DanganTuResp();
									danganTuResp.setImgUrl(picBeanOld.getData().getData().get(i).getPic_url());
									imgResps.add(danganTuResp);
								}
								getDangan(imgResps, false);
							} catch (Exception e) {
							}
						}
						
					}
					
					@Override
					public void onError(Response<String> response) {
						super.onError(response);
						
					}
					
					@Override
					public void onFinish() {
						super.onFinish();
					}
				});
	}
	
	/**
	 * Loads the record by phone and reco_no. Code "0" with a non-zero count fills the form from
	 * the first row. Code "100" shows the message, and other codes are ignored.
	 */
	private void postHttpQiuGou() {
		OkGo.<String>post("http://recycle-api.example/api/getsuliaogongqiuqiugoubyidedit")
				.params("telno", preferences.getPhone())
				.params("reco_no", reco_no)
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						String result = response.body();
						Log.i("TAG", "getsuliaogongqiubyid_url==" + result);
						Gson gson = new Gson();
						beanEdit = gson.fromJson(result, SuLiaoGongQiuBean.class);
						String ret_code = beanEdit.getCode();
						if (ret_code.equals("0")) {
							if (beanEdit.getData().getCount() != 0) {
								UpdateDataQiuGou(beanEdit.getData().getData().get(0));
							}
						} else if (ret_code.equals("100")) {
							Toast.makeText(JiXieFaBuActivity.this, "postHttp:" + beanEdit.getMessage(), Toast.LENGTH_SHORT).show();
						}
					}
					
					@Override
					public void onError(Response<String> response) {
						super.onError(response);
						
					}
					
					@Override
					public void onFinish() {
						super.onFinish();
					}
				});
	}
	
	/**
	 * pic_no must be stored before downBeanner runs, since that request sends it. Any exception
	 * skips the remaining fields and the picture download.
	 */
	public void UpdateDataQiuGou(SuLiaoGongQiuBean.DataBeanX.DataBean bean) {
		try {
			etXinxibiaoti.setText(bean.getGonggao_mc());
			etChanpinshuoming.setText(bean.getChanpin_miaoshu());
			tvDiqu.setText(bean.getDiqu());
			pic_no = bean.getPic_no();
			tvGongsimingcheng.setText(bean.getGongsimingcheng());
			tvLianxiren.setText(bean.getLianxiren());
			tvShoujihao.setText(bean.getShoujihao());
			tvLianxidianhua.setText(bean.getDianhua());
			downBeanner();
		} catch (Exception e) {
		}
	}
	
	private void initListener() {
		add_ok_btn.setOnClickListener(this);
		newcar_back.setOnClickListener(this);
		
		tvDiqu.setOnClickListener(this);
		tvYigeyue.setOnClickListener(this);
		tvSangeyue.setOnClickListener(this);
		tvBannian.setOnClickListener(this);
		tvYinian.setOnClickListener(this);
		tvChangqi.setOnClickListener(this);
	}
	
	private String getTime(Date date) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		return format.format(date);
	}
	
	@Override
	public void onClick(View view) {
		Resources res = getBaseContext().getResources();
		Drawable lvse = res.getDrawable(R.drawable.input_kuang_lvse_zhijiao);
		Drawable huise = res.getDrawable(R.drawable.input_kuang_huise_zhijiao);
		
		switch (view.getId()) {
			case R.id.add_ok_btn:
				// A failed check or a missing network stops here with a toast. Otherwise the
				// blocking dialog stays up until the form request's onFinish. The image uploads
				// started by compressList run as separate requests alongside it.
				if (checkcarinfo()) {
					if (isNetworkAvailable()) {
						loadingDialog.show();
						if (neworedit.equals("new")) {
							postHttp();
						} else {
							postHttpEdit();
						}
						compressList(imgResps);
					} else {
						toastShort(this, "网络状态不佳，请检查网络重新提交！");
					}
				}
				break;
			case R.id.newcar_back:
				finish();
				break;
			case R.id.tv_xinxifenlei:
				PopupLeiBie popupLeiBie1 = new PopupLeiBie(this, "suliaogongqiuleibie");
				popupLeiBie1.showPopupWindow(this, rlDiqu.getWidth(), rlDiqu);
				break;
			// The region choice comes back through getDiQu. Both popups use the width of rlDiqu
			// and are anchored to it.
			case R.id.tv_diqu:
				PopupLeiBie popupLeiBie2 = new PopupLeiBie(this, "diqu");
				popupLeiBie2.showPopupWindow(this, rlDiqu.getWidth(), rlDiqu);
				break;
			// Each period option sets youxiaoqi, gives its own button the green background, turns
			// the other four grey, and shows only its own check image.
			case R.id.tv_yigeyue:
				youxiaoqi = "一个月";
				tvYigeyue.setBackground(lvse);
				tvSangeyue.setBackground(huise);
				tvBannian.setBackground(huise);
				tvYinian.setBackground(huise);
				tvChangqi.setBackground(huise);
				imYigeyue.setVisibility(View.VISIBLE);
				imSangeyue.setVisibility(View.GONE);
				imBannian.setVisibility(View.GONE);
				imYinian.setVisibility(View.GONE);
				imChangqi.setVisibility(View.GONE);
				break;
			case R.id.tv_sangeyue:
				youxiaoqi = "三个月";
				tvYigeyue.setBackground(huise);
				tvSangeyue.setBackground(lvse);
				tvBannian.setBackground(huise);
				tvYinian.setBackground(huise);
				tvChangqi.setBackground(huise);
				imYigeyue.setVisibility(View.GONE);
				imSangeyue.setVisibility(View.VISIBLE);
				imBannian.setVisibility(View.GONE);
				imYinian.setVisibility(View.GONE);
				imChangqi.setVisibility(View.GONE);
				break;
			case R.id.tv_bannian:
				youxiaoqi = "半年";
				tvYigeyue.setBackground(huise);
				tvSangeyue.setBackground(huise);
				tvBannian.setBackground(lvse);
				tvYinian.setBackground(huise);
				tvChangqi.setBackground(huise);
				imYigeyue.setVisibility(View.GONE);
				imSangeyue.setVisibility(View.GONE);
				imBannian.setVisibility(View.VISIBLE);
				imYinian.setVisibility(View.GONE);
				imChangqi.setVisibility(View.GONE);
				break;
			case R.id.tv_yinian:
				youxiaoqi = "一年";
				tvYigeyue.setBackground(huise);
				tvSangeyue.setBackground(huise);
				tvBannian.setBackground(huise);
				tvYinian.setBackground(lvse);
				tvChangqi.setBackground(huise);
				imYigeyue.setVisibility(View.GONE);
				imSangeyue.setVisibility(View.GONE);
				imBannian.setVisibility(View.GONE);
				imYinian.setVisibility(View.VISIBLE);
				imChangqi.setVisibility(View.GONE);
				break;
			case R.id.tv_changqi:
				youxiaoqi = "长期";
				tvYigeyue.setBackground(huise);
				tvSangeyue.setBackground(huise);
				tvBannian.setBackground(huise);
				tvYinian.setBackground(huise);
				tvChangqi.setBackground(lvse);
				imYigeyue.setVisibility(View.GONE);
				imSangeyue.setVisibility(View.GONE);
				imBannian.setVisibility(View.GONE);
				imYinian.setVisibility(View.GONE);
				imChangqi.setVisibility(View.VISIBLE);
				break;
			default:
				break;
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
			List<DanganTuResp> imgUrl = new ArrayList<>();
			List<Uri> uris = Matisse.obtainResult(data);
			for (int i = 0; i < uris.size(); i++) {
				Uri uri = uris.get(i);
				DanganTuResp danganTuResp = new DanganTuResp();
				danganTuResp.setImgUrl(GlideUtil.getRealFilePath(this, uri));
				imgUrl.add(danganTuResp);
			}
			getDangan(imgUrl, true);
		}
	}
	
	/**
	 * Only the title and the region are required, and both are checked after trimming. The first
	 * empty one shows a toast and returns false.
	 */
	private boolean checkcarinfo() {
		if (TextUtils.isEmpty(etXinxibiaoti.getText().toString().trim())) {
			toastShort(this, "请输入信息标题！");
			return false;
		} else if (TextUtils.isEmpty(tvDiqu.getText().toString().trim())) {
			toastShort(this, "请选择所属地区！");
			return false;
		}
		return true;
	}
	
	/**
	 * Code "0" closes the screen with a completion toast. Any other code shows the server message.
	 * onFinish dismisses the dialog in every outcome.
	 */
	private void postHttp() {
		OkGo.<String>post("http://recycle-api.example/api/jixiefabu")
				.params("telno", preferences.getPhone())
				.params("gonggao_mc", etXinxibiaoti.getText().toString())
				.params("diqu", tvDiqu.getText().toString())
				.params("chanpin_miaoshu", etChanpinshuoming.getText().toString())
				.params("gongsimingcheng", tvGongsimingcheng.getText().toString())
				.params("lianxiren", tvLianxiren.getText().toString())
				.params("shoujihao", tvShoujihao.getText().toString())
				.params("dianhua", tvLianxidianhua.getText().toString())
				.params("pic_no", pic_no)
				.params("youxiaoqi", youxiaoqi)
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						String result = response.body();
						Gson gson = new Gson();
						bean = gson.fromJson(result, ReturnMsgBean.class);
						String ret_code = bean.getCode();
						backmsg = bean.getMessage();
						if (ret_code.equals("0")) {
							finish();
							toastLong(JiXieFaBuActivity.this, "发布完成");
						} else {
							toastShort(JiXieFaBuActivity.this, backmsg);
						}
					}
					
					@Override
					public void onError(Response<String> response) {
						super.onError(response);
						
					}
					
					@Override
					public void onFinish() {
						super.onFinish();
						loadingDialog.dismiss();
					}
				});
	}
	
	/**
	 * Works like postHttp but also sends reco_no, kind and the stored dizhi to update the existing
	 * record.
	 */
	private void postHttpEdit() {
		OkGo.<String>post("http://recycle-api.example/api/suliaogongqiuupdate")
				.params("reco_no", reco_no)
				.params("telno", preferences.getPhone())
				.params("gonggao_mc", etXinxibiaoti.getText().toString())
				.params("kind", kind)
				.params("diqu", tvDiqu.getText().toString())
				.params("chanpin_miaoshu", etChanpinshuoming.getText().toString())
				.params("gongsimingcheng", tvGongsimingcheng.getText().toString())
				.params("lianxiren", tvLianxiren.getText().toString())
				.params("shoujihao", tvShoujihao.getText().toString())
				.params("dianhua", tvLianxidianhua.getText().toString())
				.params("pic_no", pic_no)
				.params("youxiaoqi", youxiaoqi)
				.params("dizhi", preferences.getdizhi())
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						String result = response.body();
						Gson gson = new Gson();
						bean = gson.fromJson(result, ReturnMsgBean.class);
						String ret_code = bean.getCode();
						backmsg = bean.getMessage();
						if (ret_code.equals("0")) {
							finish();
							toastLong(JiXieFaBuActivity.this, "发布完成");
						} else {
							toastShort(JiXieFaBuActivity.this, backmsg);
						}
					}
					
					@Override
					public void onError(Response<String> response) {
						super.onError(response);
						
					}
					
					@Override
					public void onFinish() {
						super.onFinish();
						loadingDialog.dismiss();
					}
				});
	}
	
	/**
	 * Requests a picture number with prefix "JX" and stores it only on code "0". Otherwise pic_no
	 * stays empty.
	 */
	private void getPic_no() {
		OkGo.<String>post("http://recycle-api.example/api/getpic_no")
				.params("qianzhui", "JX")
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						String result = response.body();
						Gson gson = new Gson();
						picBean = gson.fromJson(result, PicBean.class);
						if (picBean.getCode().equals("0")) {
							pic_no = picBean.getData().getApp().getPic_no();
						}
						
					}
					
					@Override
					public void onError(Response<String> response) {
						super.onError(response);
						
					}
					
					@Override
					public void onFinish() {
						super.onFinish();
						loadingDialog.dismiss();
					}
				});
	}
	
	@Override
	public int intiLayout() {
		return R.layout.activity_jixie_fabu;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}
	
	@Override
	public void getRiQi(String selectTime) {
	
	}
	
	@Override
	public void getDiQu(String name, String code) {
		tvDiqu.setText(name);
	}
	
	@Override
	public void getLeiBie(String leiBieName, String leiBieCode) {
	
	}
}
