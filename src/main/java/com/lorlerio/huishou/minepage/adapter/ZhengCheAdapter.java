/*
 * Binds the rows of a ZhengCheBean into a RecyclerView list, one zhengche_order_list_item per row.
 * onCreateViewHolder inflates the item and ViewHolder caches its eight views. onBindViewHolder
 * then fills those views from the row at the given position and maps the row's status string to a
 * label, a text colour and a background picture. A click on the item's layout reads that row again
 * and hands the position plus nineteen strings from it to whichever OnZhengCheListener was set
 * last, so the listener may be registered before or after the list is shown.
 */
package com.lorlerio.huishou.minepage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlerio.huishou.R;
import com.lorlerio.huishou.minepage.bean.ZhengCheBean;

public class ZhengCheAdapter extends RecyclerView.Adapter<ZhengCheAdapter.ViewHolder> {

    /**
     * The only data source. It is set once in the constructor and read on every bind and count, so
     * rows added to or removed from this bean's list appear only after the adapter is notified.
     */
    private ZhengCheBean bean;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Null until setOnZhengCheListener is called; clicks before that do nothing.
     */
    private OnZhengCheListener listener;

    public ZhengCheAdapter(Context context, ZhengCheBean bean) {
        this.bean = bean;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ZhengCheAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the item its layout params from the list
        // and leaves the attaching to RecyclerView.
        return new ViewHolder(inflater.inflate(R.layout.zhengche_order_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ZhengCheAdapter.ViewHolder holder, final int position) {
        holder.item_time.setText("时间：" + bean.getRows().get(position).getCreatedate());
        // item_phone shows the row's telno, whereas the click handler below passes the listener
        // the row's phone field, which is a separate getter.
        holder.item_phone.setText(bean.getRows().get(position).getTelno());
        holder.item_name.setText(bean.getRows().get(position).getName());
        // When the expected arrival value is null or empty, daoche_time is cleared, so a reused
        // holder does not keep the text it had before.
        if (!TextUtils.isEmpty(bean.getRows().get(position).getYujidaodashijian())) {
            // keep only the date part; a value without a time part is shown as is
            String arrival = bean.getRows().get(position).getYujidaodashijian();
            int spaceIndex = arrival.indexOf(" ");
            String time = spaceIndex >= 0 ? arrival.substring(0, spaceIndex) : arrival;
            holder.daoche_time.setText(time);
        } else {
            holder.daoche_time.setText("");
        }
        holder.item_order.setText(bean.getRows().get(position).getDingdan_no());

        // Status is compared against four exact strings. 待付款 and 确认运费 share hongse_weifukuan and
        // zhengche_daifukuan. 待收货 and 已完成 share lvse_text but each has its own picture.
        if (bean.getRows().get(position).getStatus().equals("待付款")) {
            holder.status_text.setText("待付款");
            holder.status_text.setTextColor(context.getResources().getColor(R.color.hongse_weifukuan));
            holder.status_pic.setBackgroundResource(R.mipmap.zhengche_daifukuan);
        } else if (bean.getRows().get(position).getStatus().equals("待收货")) {
            holder.status_text.setText("待收货");
            holder.status_text.setTextColor(context.getResources().getColor(R.color.lvse_text));
            holder.status_pic.setBackgroundResource(R.mipmap.yifukuan_zc);
        } else if (bean.getRows().get(position).getStatus().equals("已完成")) {
            holder.status_text.setText("已完成");
            holder.status_text.setTextColor(context.getResources().getColor(R.color.lvse_text));
            holder.status_pic.setBackgroundResource(R.mipmap.yiwancheng_zc);
        } else if (bean.getRows().get(position).getStatus().equals("确认运费")) {
            holder.status_text.setText("确认运费");
            holder.status_text.setTextColor(context.getResources().getColor(R.color.hongse_weifukuan));
            holder.status_pic.setBackgroundResource(R.mipmap.zhengche_daifukuan);
        }
        // A new click listener is set on every bind and replaces the one left from the holder's
        // previous row. It reads the row when the click happens instead of copying values now.
        holder.item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The address argument is shengshi and address joined with no separator; every
                    // other string argument is one row field passed on as is.
                    listener.onZhengChe(bean.getRows().get(position).getCar_reco_no(), bean.getRows().get(position).getDingjin(), position, bean.getRows().get(position).getDingdan_no(),
                            bean.getRows().get(position).getTichedate(), bean.getRows().get(position).getName(), bean.getRows().get(position).getPhone(), bean.getRows().get(position).getShengshi() + bean.getRows().get(position).getAddress(),
                            bean.getRows().get(position).getPic_url(), bean.getRows().get(position).getApp_name(), bean.getRows().get(position).getMoney(), bean.getRows().get(position).getYunfei(), bean.getRows().get(position).getDaijinquan_je(),
                            bean.getRows().get(position).getSummoney(), bean.getRows().get(position).getTichefangshi(), bean.getRows().get(position).getDaijinquan_id(), bean.getRows().get(position).getStatus(),
                            bean.getRows().get(position).getKehuqueren_date(), bean.getRows().get(position).getKehuqueren_info(), bean.getRows().get(position).getVehicle_no());
                }
            }
        });
    }

    /**
     * Looks up each child view once, when the holder is created, so each bind only sets values on
     * cached references.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView status_pic;
        private LinearLayout item_layout;
        private TextView item_time;
        private TextView item_order;
        private TextView daoche_time;
        private TextView item_name;
        private TextView item_phone;
        private TextView status_text;


        public ViewHolder(View view) {
            super(view);
            status_pic = view.findViewById(R.id.status_pic);
            item_layout = view.findViewById(R.id.item_layout);
            item_time = view.findViewById(R.id.item_time);
            item_order = view.findViewById(R.id.item_order);
            daoche_time = view.findViewById(R.id.daoche_time);
            item_name = view.findViewById(R.id.item_name);
            item_phone = view.findViewById(R.id.item_phone);
            status_text = view.findViewById(R.id.status_text);
        }
    }

    @Override
    public int getItemCount() {
        // One list item per row in the bean's list, so an empty list shows nothing.
        return bean.getRows().size();
    }

    /**
     * Takes a clicked row's values as separate arguments in this fixed order. All of them except
     * position are Strings, so a swapped argument still compiles; the call site and every
     * implementation must keep the same order.
     */
    public interface OnZhengCheListener {
        void onZhengChe(String car_reco_no, String dingjin, int position, String dingdan_no, String tichdate, String name, String phone, String address, String pic_url,
                        String app_name, String money, String yunfei, String daijinquan_je, String summoney, String tichefangshi, String daijinquan_id, String status, String kehuqueren_date,
                        String kehuqueren_info, String vehicle_no);
    }

    /**
     * Replaces any earlier listener; passing null turns click handling off again.
     */
    public void setOnZhengCheListener(OnZhengCheListener listener) {
        this.listener = listener;
    }
}
