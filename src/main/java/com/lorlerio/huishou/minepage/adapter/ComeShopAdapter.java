/*
 * Binds each row of a ComeShopBean into a shop card showing name, address, phone, kind label,
 * picture, opening time and distance. The adapter handles only one tap itself: a tap on the card
 * starts SuggestActivity. Taps on the picture, the phone and the two navigation-style buttons go
 * to listeners that the host registers through the setters, so what those taps do is up to the
 * host. Every bind reads straight from bean.getRows(), so the bean and its row list must be
 * non-null before the RecyclerView asks for items.
 */
package com.lorlerio.huishou.minepage.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.minepage.SuggestActivity;
import com.lorlerio.huishou.minepage.bean.ComeShopBean;

import java.util.List;

public class ComeShopAdapter extends RecyclerView.Adapter<ComeShopAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    private ComeShopBean bean;
    /**
     * These hold the host's callbacks, and each stays null until its setter is called.
     */
    private OnDaoHangListener listener;
    private OnDailListener dailListener;
    private OnPicListener picListener;

    public ComeShopAdapter(Context context, ComeShopBean bean) {
        this.bean = bean;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.come_shop_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The label is hidden first so a recycled holder does not keep the kind label of an
        // earlier row. It is shown again below only when this row has a non-empty kind.
        holder.txt_kind.setVisibility(View.GONE);
        holder.dianming.setText(bean.getRows().get(position).getCp_name());
        holder.dizhi_dian.setText(bean.getRows().get(position).getDept_address());
        holder.dianhua.setText(bean.getRows().get(position).getDept_reserve());

        if(!TextUtils.isEmpty(bean.getRows().get(position).getApp_kind())){
            holder.txt_kind.setText(bean.getRows().get(position).getApp_kind());
            holder.txt_kind.setVisibility(View.VISIBLE);
        }

        // The same fallback image is used while loading and on failure, so a missing or bad
        // pic_url still shows a shop picture.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.dianmian_img)
                .error(R.mipmap.dianmian_img);
        Glide.with(context)
                .load(bean.getRows().get(position).getPic_url())
                .apply(options)
                .into(holder.shop_item_pic);
        // Tapping the shop's picture shows all its pictures in the pager dialog.
        holder.shop_item_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (picListener != null) {
                    picListener.onPic(bean.getRows().get(position).getPics());
                }
            }
        });
        holder.dianhua.setOnClickListener(new View.OnClickListener() { //拨打电话
            @Override
            public void onClick(View v) {
                if(dailListener != null){
                    // The raw dept_reserve string is passed as the phone, and dialing is left
                    // entirely to the listener.
                    dailListener.onDail(position,bean.getRows().get(position).getDept_reserve());
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole row goes under the extra key "bean". The row type must therefore be
                // Parcelable or Serializable for this putExtra overload to compile, and
                // SuggestActivity has to read the same key back.
                Intent intent = new Intent(context, SuggestActivity.class);
                intent.putExtra("bean",bean.getRows().get(position));
                context.startActivity(intent);
            }
        });
        holder.shijian.setText(bean.getRows().get(position).getYingyeshijian());
        // The distance text is the julidizhi value with a fixed suffix appended. A null value
        // would print as "null" followed by the suffix.
        holder.juli.setText(bean.getRows().get(position).getJulidizhi()+"公里");
        holder.daohang_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The last argument tells the shared OnDaoHangListener which button fired: 0 comes
                // from here and 1 from kuaixiu below. Both send the same zuobiao, cp_name,
                // dept_address and cp_no.
                if (listener !=null)
                    listener.onDaoHang(position,bean.getRows().get(position).getZuobiao(),bean.getRows().get(position).getCp_name(),bean.getRows().get(position).getDept_address(),bean.getRows().get(position).getCp_no(),0);
            }
        });
        holder.kuaixiu.setOnClickListener(new View.OnClickListener() {  //快修
            @Override
            public void onClick(View v) {
                listener.onDaoHang(position,bean.getRows().get(position).getZuobiao(),bean.getRows().get(position).getCp_name(),bean.getRows().get(position).getDept_address(),bean.getRows().get(position).getCp_no(),1);
            }
        });
    }

    @Override
    public int getItemCount() {
        // One card per row, so an empty row list shows no cards.
        return bean.getRows().size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder{
        private RelativeLayout daohang_btn;
        private TextView shijian;
        private TextView dianhua;
        private TextView dizhi_dian;
        public TextView juli;
        private ImageView shop_item_pic;
        private TextView dianming;
        private TextView juwo_zuijin;
        private TextView kuaixiu,txt_kind;
        public ViewHolder(View itemView) {
            super(itemView);
            daohang_btn = itemView.findViewById(R.id.daohang_btn);
            shijian = itemView.findViewById(R.id.shijian);
            dianhua = itemView.findViewById(R.id.dianhua);
            dizhi_dian = itemView.findViewById(R.id.dizhi_dian);
            juwo_zuijin = itemView.findViewById(R.id.juwo_zuijin);
            juli = itemView.findViewById(R.id.juli);
            dianming = itemView.findViewById(R.id.dianming);
            shop_item_pic = itemView.findViewById(R.id.shop_item_pic);
            txt_kind = itemView.findViewById(R.id.txt_kind);
            kuaixiu = itemView.findViewById(R.id.kuaixiu);
        }
    }


    public void setOnDaoHangListener(OnDaoHangListener listener){
        this.listener = listener;
    }

    public interface OnDaoHangListener{
        /**
         * size carries the 0 or 1 button flag set in onBindViewHolder, not a count.
         */
        void onDaoHang(int position,String zuobiao,String hangtitle,String hangmsg,String cpNo,int size);
    }

    public void setOnDailListener(OnDailListener dailListener){
        this.dailListener = dailListener;
    }

    public void setPicListener(OnPicListener picListener){
        this.picListener = picListener;
    }


    public interface OnPicListener{
        void onPic(List<ComeShopBean.RowsBean.PicsBean> pics);
    }

    public interface OnDailListener{
        void onDail(int position,String phone);
    }
}
