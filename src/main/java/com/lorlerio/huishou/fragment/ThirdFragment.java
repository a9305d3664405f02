/*
 * Membership screen with three plan tiles and a contact link. Clicking a tile gives it an orange
 * rounded border, resets the other two to the plain border, sets the benefits label and shows only
 * the image tied to that tile. The contact link opens the dialer with a fixed number. Tiles and
 * labels come from findView in initViews, while the three images are set by the ButterKnife
 * binding made in onCreateView, so they can be used only between onCreateView and onDestroyView.
 */
package com.lorlerio.huishou.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorlerio.huishou.R;
import com.lorlerio.huishou.base.BaseFragment;

public class ThirdFragment extends BaseFragment {


    /**
     * Holds the binding for imgYin, imgJin and imgPinpai; it is released in onDestroyView.
     */
    Unbinder unbinder;
    LinearLayout llYinian;
    LinearLayout llLiangnian;
    LinearLayout llSannian;
    TextView tvQuanyi;
    TextView tv_zixun;
    /**
     * The three images are assigned only by the ButterKnife binding and are null after unbind.
     */
    ImageView imgYin;
    ImageView imgJin;
    ImageView imgPinpai;
    @Override
    public int getLayoutID() {
        return R.layout.act_huiyuan;
    }

    @Override
    public void initViews() {
        llYinian = findView(R.id.ll_yinian);
        llLiangnian = findView(R.id.ll_liangnian);
        llSannian = findView(R.id.ll_sannian);
        tvQuanyi = findView(R.id.tv_quanyi);
        tv_zixun = findView(R.id.zixun);


    }

    @Override
    public void registerListener() {


        // Listeners are attached only when a Wi-Fi or mobile network is active; otherwise a toast
        // is shown and the tiles and contact link get no click handler.
        if (isNetworkAvailable()) {

            setOnclick(llYinian);
            setOnclick(llLiangnian);
            setOnclick(llSannian);
            setOnclick(tvQuanyi);
            setOnclick(tv_zixun);
        } else {
            Toast.makeText(getActivity(), "请检查您的网络", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * 查看网络连接
     */
    public boolean isNetworkAvailable() {
        // Wi-Fi or mobile counts as connected; no active network, or any other type, returns
        // false.
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(getActivity().CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo == null) {
            return false;
        }
        if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return  true;
        } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            return true;
        }else
            Log.e("TAG","有网");
        return false;
    }
    @Override
    public void viewsClick(View v) {
        // Both border drawables are loaded on every click, including the contact click that does
        // not use them.
        Resources res=getResources();
        Drawable bord = res.getDrawable(R.drawable.cur_radius_border);
        Drawable bord_orange=res.getDrawable(R.drawable.cur_radius_border_orange);
        switch (v.getId()) {
            case R.id.ll_yinian:
                llYinian.setBackground(bord_orange);
                llLiangnian.setBackground(bord);
                llSannian.setBackground(bord);
                tvQuanyi.setText("会员服务");
                imgYin.setVisibility(View.VISIBLE);
                imgJin.setVisibility(View.GONE);
               imgPinpai.setVisibility(View.GONE);
                break;
            case R.id.ll_liangnian:
                llYinian.setBackground(bord);
                llLiangnian.setBackground(bord_orange);
                llSannian.setBackground(bord);
                tvQuanyi.setText("会员服务");
                imgYin.setVisibility(View.GONE);
                imgJin.setVisibility(View.VISIBLE);
               imgPinpai.setVisibility(View.GONE);
                break;
            case R.id.ll_sannian:
                llYinian.setBackground(bord);
                llLiangnian.setBackground(bord);
                llSannian.setBackground(bord_orange);
                tvQuanyi.setText("会员服务");
                imgYin.setVisibility(View.GONE);
                imgJin.setVisibility(View.GONE);
               imgPinpai.setVisibility(View.VISIBLE);

                break;
            case R.id.zixun:
                //呼叫客服
                callPhone("13800000000");
                break;
            default:
                break;

        }
    }

    public void callPhone(String number) {
        // The dial action only fills the dialer with the number; the user still places the call,
        // so no call permission is needed.
        Intent PhoneIntent = new Intent("android.intent.action.DIAL");
        PhoneIntent.setData(Uri.parse("tel:" + number));
        startActivity(PhoneIntent);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The three image fields are bound against the view returned by super.onCreateView;
        // viewsClick uses them.
        unbinder=ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
