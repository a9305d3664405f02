/*
 * Feeds a ListView of vehicles, where each row is a map read by the keys app_name, app_shoufu,
 * app_dingjin, app_jiage and pic_url. getView inflates adapter_carlist only when no view is
 * recycled, and caches the child views in a ViewHodler stored as the view's tag. It then refills
 * the text, image and delete state on every call. isTag controls whether the delete icon is
 * visible. A tap on the delete area reports the row position to an optional onDeleteListener,
 * which is responsible for removing the row.
 */
package com.lorlerio.huishou.mainpage.client.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lorlerio.huishou.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CarAdapter extends BaseAdapter {
    private Context mContext;//上下文对象
    /**
     * The constructors replace this empty list with the caller's list, so the adapter reads that
     * list directly instead of a copy.
     */
    private List<Map<String, Object>> dataList = new ArrayList<>();
    private onDeleteListener listener;
    /**
     * Stays true when the two-argument constructor is used, so the delete icon shows by default.
     */
    private boolean isTag = true;


    public CarAdapter(Context mContext, List<Map<String, Object>> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
    }

    public CarAdapter(Context mContext, List<Map<String, Object>> dataList, boolean tag) {
        this.mContext = mContext;
        this.dataList = dataList;
        this.isTag = tag;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it changes whenever rows before it are removed.
        return position;
    }


    @Override
    public View getView(final int position, View contentView, ViewGroup parent) {
        ViewHodler mViewhodler;
        Map<String, Object> map = dataList.get(position);
        if (contentView == null) {
            mViewhodler = new ViewHodler();
            // With a null root the attach flag has no effect, and the inflated view itself is
            // returned.
            contentView = LayoutInflater.from(mContext).inflate(R.layout.adapter_carlist, null, true);
            mViewhodler.car_name = (TextView) contentView.findViewById(R.id.car_name);
            mViewhodler.car_shoufu = (TextView) contentView.findViewById(R.id.car_shoufu);
            mViewhodler.car_dingjin = (TextView) contentView.findViewById(R.id.car_dingjin);
            mViewhodler.car_jiage = (TextView) contentView.findViewById(R.id.car_jiage);
            mViewhodler.car_jiage = (TextView) contentView.findViewById(R.id.car_jiage);
            mViewhodler.car_delete = (RelativeLayout) contentView.findViewById(R.id.car_delete);
            mViewhodler.item_img = (ImageView) contentView.findViewById(R.id.item_img);
            mViewhodler.car_img_delete = (ImageView) contentView.findViewById(R.id.car_img_delete);
            contentView.setTag(mViewhodler);
        } else {
            mViewhodler = (ViewHodler) contentView.getTag();
        }
        // Both branches are needed because a recycled view keeps the visibility set for the row it
        // showed before.
        if (!isTag) {
            mViewhodler.car_img_delete.setVisibility(View.INVISIBLE);
        } else {
            mViewhodler.car_img_delete.setVisibility(View.VISIBLE);
        }
        mViewhodler.car_name.setText((String) map.get("app_name"));
        // The values are concatenated as they are, so a price of 5 shows as "首付￥ 5", and a missing
        // key shows as the text null.
        mViewhodler.car_shoufu.setText("首付￥ " + map.get("app_shoufu"));
        mViewhodler.car_dingjin.setText("定金￥ " + map.get("app_dingjin"));
        mViewhodler.car_jiage.setText("价格￥ " + map.get("app_jiage"));
        // car_zw is shown while the image loads and again if loading pic_url fails.
        RequestOptions mRequestOptions1 = new RequestOptions()
                .error(R.mipmap.car_zw)
                .placeholder(R.mipmap.car_zw);
        Glide.with(mContext).load(map.get("pic_url"))
                .apply(mRequestOptions1)
                .into(mViewhodler.item_img);
        // A new listener is set on every bind and replaces the recycled one, so the captured
        // position is the row currently shown.
        mViewhodler.car_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.delete(position);
                }
            }
        });

        return contentView;
    }


    class ViewHodler {
        ImageView car_img_delete;//删除图标
        TextView car_name;//车型名
        TextView car_shoufu;//首付
        TextView car_dingjin;//定金
        TextView car_jiage;//价格
        ImageView item_img;
        RelativeLayout car_delete;//删除
    }

    /**
     * Optional: if no listener is set, taps on the delete area do nothing.
     */
    public void setOnDeleteListener(onDeleteListener listeners) {
        listener = listeners;
    }

    public interface onDeleteListener {
        void delete(int position);
    }
}
