/*
 * Drives the user's "mine" page. It binds the page's rows, fills the phone and name from
 * MySharedPreferences, and shows or hides rows according to the stored fanwei value. The same fill
 * runs again on every resume. When a phone is stored, it also posts that phone to the myinfo
 * endpoint and writes the returned contact details back into preferences and the name label. With
 * no stored phone, it starts LoginActivity instead. Clicks on the registered rows go through
 * viewsClick to other activities, some with a kind or temp extra that tells the target what to
 * show.
 */
package com.lorlerio.huishou.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.base.BaseFragment;
import com.lorlerio.huishou.fragment.bean.AnSouBean;
import com.lorlerio.huishou.fragment.bean.MyinfoBean;
import com.lorlerio.huishou.loginpage.LoginActivity;
import com.lorlerio.huishou.loginpage.TermSheetActivity;
import com.lorlerio.huishou.mainpage.CarShopActivity;
import com.lorlerio.huishou.mainpage.NianlieActivity;
import com.lorlerio.huishou.mainpage.ShangPuActivity;
import com.lorlerio.huishou.mainpage.ShenLingSearchActivity;
import com.lorlerio.huishou.mainpage.ZhusuInfoActivity;
import com.lorlerio.huishou.mainpage.ZiChanChuZhiShenHeActivity;
import com.lorlerio.huishou.minepage.AddressListActivity;
import com.lorlerio.huishou.minepage.ComeShopWXActivity;
import com.lorlerio.huishou.minepage.FenXiaoActivity;
import com.lorlerio.huishou.minepage.MineDaiCaiGouFaBuActivity;
import com.lorlerio.huishou.minepage.MineFaBuActivity;
import com.lorlerio.huishou.minepage.MineShouCangActivity;
import com.lorlerio.huishou.minepage.MineOrderListActivity;
import com.lorlerio.huishou.minepage.MineSetIngActivity;
import com.lorlerio.huishou.minepage.MineShouCangSuLiaoActivity;
import com.lorlerio.huishou.minepage.MineSuLiaoFaBuActivity;
import com.lorlerio.huishou.minepage.PersonalCenterActivity;
import com.lorlerio.huishou.minepage.VehicleOrdersActivity;
import com.lorlerio.huishou.minepage.WalletActivity;
import com.lorlerio.huishou.utils.ActivityManager;
import com.lorlerio.huishou.utils.MySharedPreferences;

public class FifthFragment extends BaseFragment {
    private RelativeLayout mine_car;//发布来车
    private RelativeLayout suliaofabu;//发布塑料车
    private RelativeLayout reservation_btn;//退出
    private TextView txt_fuwu;//服务条款
    private RelativeLayout mine_adress;//收货地址
    private RelativeLayout vehicle_layout;//来过什么服务车
    private RelativeLayout personal_layout;//个人中心
    private RelativeLayout come_shop_layout;
    private RelativeLayout set_btn;
    private RelativeLayout rl_shangpu;
    private RelativeLayout rl_suoding;
    private TextView cl_phone;
    private TextView cl_name;
    private TextView tv_version;
    private RelativeLayout mine_order;
    private RelativeLayout mine_maicar;
    private RelativeLayout mine_yingxiao;
    private RelativeLayout mine_nianshen;
    private RelativeLayout mine_fenxiao;
    private RelativeLayout mine_zhusu;
    private TextView tvTelno;
    private RelativeLayout rl_shenhe;
    private RelativeLayout rl_shenling;
    private RelativeLayout rl_chakan;
    private RelativeLayout rl_chakansuliao;
    private RelativeLayout rl_daicaigou;
    private RelativeLayout rl_liulan;
    /**
     * Last parsed myinfo response, replaced on each successful request.
     */
    private MyinfoBean myinfo;
    private AnSouBean xunBean;
    /**
     * Source of all cached login data; it is created in initViews, so nothing that reads it may
     * run before that.
     */
    private MySharedPreferences preferences;
    private TextView txtfuwu2;
    private RelativeLayout rl_mineshoucang;
    private RelativeLayout rl_mineshoucangsuliao;

    private TextView tv_suliao;
    private TextView tv_feijiu;

    @Override
    public int getLayoutID() {
        return R.layout.fifth_fragment;
    }

    @Override
    public void initViews() {
        // Must be created before initData runs at the end of this method, since initData reads
        // every value through it.
        preferences = new MySharedPreferences(getActivity());
        mine_car= (RelativeLayout) findView(R.id.mine_car);

        suliaofabu= (RelativeLayout) findView(R.id.suliaofabu);

        come_shop_layout= (RelativeLayout) findView(R.id.come_shop_layout);
        reservation_btn= (RelativeLayout) findView(R.id.reservation_btn);
        txt_fuwu= (TextView) findView(R.id.txt_fuwu);
        txtfuwu2= (TextView) findView(R.id.txt_fuwu2);

        vehicle_layout= (RelativeLayout) findView(R.id.vehicle_layout);
        rl_mineshoucang= (RelativeLayout) findView(R.id.rl_mineshoucang);
        rl_mineshoucangsuliao= (RelativeLayout) findView(R.id.rl_mineshoucangsuliao);
        rl_shangpu= (RelativeLayout) findView(R.id.rl_shangpu);

        mine_adress= (RelativeLayout) findView(R.id.mine_adress);
        rl_chakan= (RelativeLayout) findView(R.id.rl_chakan);
        rl_chakansuliao= (RelativeLayout) findView(R.id.rl_chakansuliao);
        rl_daicaigou= (RelativeLayout) findView(R.id.rl_daicaigou);
        personal_layout= (RelativeLayout) findView(R.id.personal_layout);
        mine_maicar= (RelativeLayout) findView(R.id.mine_maicar);
        set_btn= (RelativeLayout) findView(R.id.set_btn);
        cl_phone= (TextView) findView(R.id.cl_phone);
        cl_name= (TextView) findView(R.id.cl_name);
        rl_suoding= (RelativeLayout) findView(R.id.rl_suoding);

        mine_order= (RelativeLayout) findView(R.id.mine_order);
        mine_nianshen= (RelativeLayout) findView(R.id.mine_nianshen);
        mine_yingxiao= (RelativeLayout) findView(R.id.mine_yingxiao);
        mine_fenxiao= (RelativeLayout) findView(R.id.mine_fenxiao);
        mine_zhusu= (RelativeLayout) findView(R.id.mine_zhusu);
        tvTelno = (TextView) findView(R.id.tv_telno);

        rl_liulan= (RelativeLayout) findView(R.id.rl_liulan);
        tv_version= (TextView) findView(R.id.tv_version);
        rl_shenhe= (RelativeLayout) findView(R.id.rl_shenhe);
        rl_shenling= (RelativeLayout) findView(R.id.rl_shenling);

        tv_suliao= (TextView) findView(R.id.tv_suliao);
        tv_feijiu= (TextView) findView(R.id.tv_feijiu);

        // Fills the views once here; onResume repeats this, so values saved to preferences while
        // the page was hidden are picked up on return.
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    /**
     * Shows cached values immediately rather than waiting for the network. The name label is built
     * as kind, a colon, then contact; for example, kind A and contact B give "A:B".
     */
    private void initData() {
        //缓存用户
        cl_phone.setText(preferences.getPhone());
        // An empty or null phone means no one is logged in, so the request is skipped and login is
        // started; the visibility rules below still run either way.
        if(!TextUtils.isEmpty(preferences.getPhone())){
            cl_name.setText(preferences.getkind()+":"+preferences.getLianXiRen());
            postHttp();
        }else{
            startActivity(new Intent(getActivity(),LoginActivity.class));
        }
        // getfanwei is compared by calling equals on its result, so it must not return null. "废旧"
        // shows only the scrap rows, and "塑料" shows only the plastic rows. tv_suliao and tv_feijiu
        // are hidden in both of these cases.
        if(preferences.getfanwei().equals("废旧")){
            //塑料界面不看
            tv_suliao.setVisibility(View.GONE);//我的塑料录
            suliaofabu.setVisibility(View.GONE);//发布塑料车
            rl_mineshoucangsuliao.setVisibility(View.GONE);//塑料
            rl_chakansuliao.setVisibility(View.GONE);//塑料
            rl_daicaigou.setVisibility(View.GONE);//待采购
            tv_feijiu.setVisibility(View.GONE);//我的废旧录入
            mine_car.setVisibility(View.VISIBLE);//发布来车
            rl_mineshoucang.setVisibility(View.VISIBLE);//收藏
            rl_suoding.setVisibility(View.VISIBLE);//锁定
            rl_chakan.setVisibility(View.VISIBLE);//查看
            rl_liulan.setVisibility(View.VISIBLE);//浏览记录
        }else if(preferences.getfanwei().equals("塑料")){
            tv_suliao.setVisibility(View.GONE);//我的塑料录
            suliaofabu.setVisibility(View.VISIBLE);//发布塑料车
            rl_mineshoucangsuliao.setVisibility(View.VISIBLE);//塑料
            rl_chakansuliao.setVisibility(View.VISIBLE);//塑料
            rl_daicaigou.setVisibility(View.VISIBLE);//待采购
            tv_feijiu.setVisibility(View.GONE);//我的废旧录入
            mine_car.setVisibility(View.GONE);//发布来车
            rl_mineshoucang.setVisibility(View.GONE);//收藏
            rl_suoding.setVisibility(View.GONE);//锁定
            rl_chakan.setVisibility(View.GONE);//查看
            rl_liulan.setVisibility(View.GONE);//浏览记录
        }else if(preferences.getfanwei().equals("全部")){
            tv_suliao.setVisibility(View.VISIBLE);//我的塑料录
            suliaofabu.setVisibility(View.VISIBLE);//发布塑料车
            rl_mineshoucangsuliao.setVisibility(View.VISIBLE);//塑料
            rl_chakansuliao.setVisibility(View.VISIBLE);//塑料
            rl_daicaigou.setVisibility(View.VISIBLE);//待采购
            tv_feijiu.setVisibility(View.VISIBLE);//我的废旧录入
            mine_car.setVisibility(View.VISIBLE);//发布来车
            rl_mineshoucang.setVisibility(View.VISIBLE);//收藏
            rl_suoding.setVisibility(View.VISIBLE);//锁定
            rl_chakan.setVisibility(View.VISIBLE);//查看
            rl_liulan.setVisibility(View.VISIBLE);//浏览记录
        }else{
            tv_suliao.setVisibility(View.VISIBLE);//我的塑料录
            suliaofabu.setVisibility(View.VISIBLE);//发布塑料车
            rl_mineshoucangsuliao.setVisibility(View.VISIBLE);//塑料
            rl_chakansuliao.setVisibility(View.VISIBLE);//塑料
            rl_daicaigou.setVisibility(View.VISIBLE);//待采购
            tv_feijiu.setVisibility(View.VISIBLE);//我的废旧录入
            mine_car.setVisibility(View.VISIBLE);//发布来车
            rl_mineshoucang.setVisibility(View.VISIBLE);//收藏
            rl_suoding.setVisibility(View.VISIBLE);//锁定
            rl_chakan.setVisibility(View.VISIBLE);//查看
            rl_liulan.setVisibility(View.VISIBLE);//浏览记录
        }
        // The version label is a fixed string set here, not read from the installed package.
        tv_version.setText("3.0.2");
        // rl_shenhe is only ever made visible here and never hidden, so its starting state comes
        // from the layout and, once shown, it stays shown for this view.
        if(preferences.getPhone().equals("15500000000")){
            rl_shenhe.setVisibility(View.VISIBLE);
        }
        // Same rule as above for rl_shenling: three specific stored phones make it visible and
        // nothing here hides it again.
        if(preferences.getPhone().equals("13100000001") || preferences.getPhone().equals("13100000002") || preferences.getPhone().equals("13100000003")){
            rl_shenling.setVisibility(View.VISIBLE);
        }
    }

    //网络请求
    private void postHttp() {
        // Posts the stored phone as telno. The callback runs after initData has returned, so the
        // label first shows cached values and may then be overwritten; only onSuccess is
        // overridden here.
        OkGo.<String>post("http://api.recycle.example/api/myinfo")
                .params("telno",preferences.getPhone())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Gson gson=new Gson();
                        // The body must parse as a MyinfoBean with a non-null code, because the
                        // code is compared by calling equals on it.
                        myinfo = gson.fromJson(body, MyinfoBean.class);
                        // Code "0" means success: the returned kind, contact, mobile, phone and
                        // address replace the cached ones and the label is rebuilt. Any other code
                        // clears the label and all five cached fields.
                        if(myinfo.getCode().equals("0")){
                            cl_name.setText(myinfo.getData().getApp().getKind()+":"+myinfo.getData().getApp().getLianxiren());
                            preferences.saveLianXiRen(myinfo.getData().getApp().getLianxiren());
                            preferences.savekind(myinfo.getData().getApp().getKind());
                            preferences.saveshoujihao(myinfo.getData().getApp().getShoujihao());
                            preferences.savedianhua(myinfo.getData().getApp().getDianhua());
                            preferences.savedizhi(myinfo.getData().getApp().getDizhi());
                        }else{
                            cl_name.setText("");
                            preferences.saveLianXiRen("");
                            preferences.savekind("");
                            preferences.saveshoujihao("");
                            preferences.savedianhua("");
                            preferences.savedizhi("");
                        }

                    }
                });
    }
    /**
     * Every view registered here has a matching case in viewsClick. A new row needs both a
     * setOnclick call here and a case there.
     */
    @Override
    public void registerListener() {
        setOnclick(mine_car);
        setOnclick(suliaofabu);
        setOnclick(reservation_btn);
        setOnclick(rl_mineshoucang);
        setOnclick(rl_mineshoucangsuliao);
        setOnclick(rl_shangpu);
        setOnclick(mine_adress);
        setOnclick(personal_layout);
        setOnclick(set_btn);
        setOnclick(rl_suoding);
        setOnclick(mine_order);
        setOnclick(vehicle_layout);
        setOnclick(rl_chakan);
        setOnclick(rl_chakansuliao);
        setOnclick(rl_daicaigou);
        setOnclick(come_shop_layout);
        setOnclick(mine_maicar);
        setOnclick(mine_nianshen);
        setOnclick(mine_yingxiao);
        setOnclick(mine_fenxiao);
        setOnclick(mine_zhusu);
        setOnclick(tvTelno);
        setOnclick(rl_liulan);
        setOnclick(rl_shenhe);
        setOnclick(txt_fuwu);
        setOnclick(txtfuwu2);
        setOnclick(rl_shenling);
    }

    @Override
    public void viewsClick(View view) {
        // One Intent is made per click and each case sets its target; an id with no case starts
        // nothing.
        Intent intent=new Intent();
        switch (view.getId()){
            case R.id.mine_car:
                //发布来车
                intent.setClass(getActivity(),MineFaBuActivity.class);
                startActivity(intent);
                break;
            case R.id.reservation_btn:
                //退出
                preferences.saveFlag(false);
                preferences.savePhone("");
                preferences.saveName("");
                ActivityManager.getInstance().exit();
                startActivity(new Intent(getActivity(),LoginActivity.class));//跳转到登录界面
                break;
            case R.id.rl_shangpu:
                //商铺
                intent.setClass(getActivity(), ShangPuActivity.class);
                // The store page is chosen by the stored phone, passed as telno.
                intent.putExtra("telno",preferences.getPhone());
                startActivity(intent);
                break;
            case R.id.rl_liulan:
                //浏览
                intent.setClass(getActivity(),MineShouCangActivity.class);
                // MineShouCangActivity serves four lists here, chosen by the kind extra: liulan,
                // shoucang, suoding and chakan.
                intent.putExtra("kind","liulan");
                startActivity(intent);
                break;
            case R.id.rl_mineshoucang:
                //收藏
                intent.setClass(getActivity(),MineShouCangActivity.class);
                intent.putExtra("kind","shoucang");
                startActivity(intent);
                break;
            case R.id.rl_mineshoucangsuliao:
                //收藏塑料录
                intent.setClass(getActivity(),MineShouCangSuLiaoActivity.class);
                // MineShouCangSuLiaoActivity takes the same kind values: shoucang here and chakan
                // for rl_chakansuliao.
                intent.putExtra("kind","shoucang");
                startActivity(intent);
                break;
            case R.id.rl_suoding:
                //锁定
                intent.setClass(getActivity(),MineShouCangActivity.class);
                intent.putExtra("kind","suoding");
                startActivity(intent);
                break;
            case R.id.suliaofabu:
                //发布塑料录
                intent.setClass(getActivity(),MineSuLiaoFaBuActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_chakan:
                //查看
                intent.setClass(getActivity(),MineShouCangActivity.class);
                intent.putExtra("kind","chakan");
                startActivity(intent);
                break;
            case R.id.rl_chakansuliao:
                //查看塑料录
                intent.setClass(getActivity(),MineShouCangSuLiaoActivity.class);
                intent.putExtra("kind","chakan");
                startActivity(intent);
                break;
            case R.id.rl_daicaigou:
                //待采购
                intent.setClass(getActivity(),MineDaiCaiGouFaBuActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_shenhe:
                //审核
                intent.setClass(getActivity(), ZiChanChuZhiShenHeActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_shenling:
                //领取
                intent.setClass(getActivity(), ShenLingSearchActivity.class);
                startActivity(intent);
                break;
            case R.id.personal_layout://个人中心
                intent.setClass(getActivity(), PersonalCenterActivity.class);
                startActivity(intent);
                break;
            case R.id.mine_order://我的订单
                intent.setClass(getActivity(), MineOrderListActivity.class);
                startActivity(intent);
                break;
            case R.id.vehicle_layout://整车订单
                intent.setClass(getActivity(), VehicleOrdersActivity.class);
                startActivity(intent);
                break;
            case R.id.mine_maicar://我要买车
                intent.setClass(getActivity(), CarShopActivity.class);
                startActivity(intent);
                break;
            case R.id.come_shop_layout://进店维修
                intent.setClass(getActivity(), ComeShopWXActivity.class);
                startActivity(intent);
                break;
            case R.id.mine_adress://收货地址
                intent.setClass(getActivity(), AddressListActivity.class);
                intent.putExtra("temp", 2);
                startActivity(intent);
                break;
            case R.id.mine_nianshen://年审
                intent.setClass(getActivity(), NianlieActivity.class);
                startActivity(intent);
                break;
            case R.id.mine_yingxiao://营销
                intent.setClass(getActivity(), WalletActivity.class);
                startActivity(intent);
                break;
            case R.id.mine_fenxiao://分销
                intent.setClass(getActivity(), FenXiaoActivity.class);
                startActivity(intent);
                break;
            case R.id.mine_zhusu://住宿停车
                intent.setClass(getActivity(), ZhusuInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.set_btn://设置
                intent.setClass(getActivity(), MineSetIngActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_telno:
                //拨打电话
                callPhone(tvTelno.getText().toString());
                break;
            case R.id.txt_fuwu:
                //注册服务条款跳转
                intent.putExtra("temp",1);
                intent.setClass(getActivity(), TermSheetActivity.class);
                startActivity(intent);
                break;
            case R.id.txt_fuwu2:
                //资产处置服务条款跳转
                intent.putExtra("temp",2);
                intent.setClass(getActivity(), TermSheetActivity.class);
                startActivity(intent);
                break;
        }
    }
    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call, so no
     * call permission is needed.
     */
    public void callPhone(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        startActivity(intent);
    }
    /**
     * Set in onCreateView and released in onDestroyView, so the ButterKnife binding lasts only as
     * long as the fragment's view.
     */
    Unbinder unbinder;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds this fragment's annotated fields to the view the base class returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds after the base class tears down the view; onCreateView must have run first, or
        // unbinder is still null here.
        unbinder.unbind();
    }
}
