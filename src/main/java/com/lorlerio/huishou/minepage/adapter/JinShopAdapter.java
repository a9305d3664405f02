/*
 * Binds the rows of a YuYueJiuYuanBean to RecyclerView items inflated from
 * jindian_weixiu_list_item, one item per row, each showing six text fields. Two optional callbacks
 * report clicks. A click on the qurey_order_jd view sends a short set of fields through
 * OnBtnOrderListener, and a click anywhere on item_layout sends every listed row field through
 * OnQureyOrderListener. Both listeners are looked up only when a click happens, so they can be set
 * before or after the adapter is attached, and an unset listener makes that click do nothing.
 */
package com.lorlerio.huishou.minepage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlerio.huishou.R;
import com.lorlerio.huishou.minepage.bean.YuYueJiuYuanBean;

public class JinShopAdapter extends RecyclerView.Adapter<JinShopAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Source of every displayed row; it and its rows list must be non-null, since getItemCount and
     * each bind call getRows() without a check.
     */
    private YuYueJiuYuanBean bean;

    public JinShopAdapter(Context context, YuYueJiuYuanBean bean) {
        this.context = context;
        this.bean = bean;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public JinShopAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself; parent is still
        // passed so the inflated root gets layout params from it.
        return new JinShopAdapter.ViewHolder(inflater.inflate(R.layout.jindian_weixiu_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final JinShopAdapter.ViewHolder holder, final int position) {

        // Fills the six TextViews from the row at this position; the click handlers below index
        // the same row again with the position captured here.
        holder.lists_chexing_jd.setText(bean.getRows().get(position).getChexing());
        holder.lists_pinpai_jd.setText(bean.getRows().get(position).getPinpai());
        holder.car_code_jd.setText(bean.getRows().get(position).getChe_no());
        holder.order_code_jd.setText(bean.getRows().get(position).getYuyue_no());
        holder.list_type_jd.setText(bean.getRows().get(position).getStatus());
        holder.list_time_jd.setText(bean.getRows().get(position).getYuyuedate());

        holder.qurey_order_jd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The handler reads the row's fields when the click happens, not when the row is
                // bound, using the position fixed at bind time.
                if (orderListener != null) {
                    orderListener.onBtnOrder(position, bean.getRows().get(position).getYuyue_no(),
                            bean.getRows().get(position).getService_no(),
                            bean.getRows().get(position).getStatus());
                }
            }
        });

        holder.item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Arguments must follow the parameter order of onQureyOrder exactly; all of them
                // are Strings, so two swapped values would still compile and only show up as wrong
                // data in the receiver.
                if (listener1 != null) {
                    listener1.onQureyOrder(position, bean.getRows().get(position).getYuyue_no()
                            , bean.getRows().get(position).getTelno()
                            , bean.getRows().get(position).getChe_no()
                            , bean.getRows().get(position).getChe_shouji()
                            , bean.getRows().get(position).getChe_xingming()
                            , bean.getRows().get(position).getDizhi()
                            , bean.getRows().get(position).getPinpai()
                            , bean.getRows().get(position).getChexing()
                            , bean.getRows().get(position).getFadongji()
                            , bean.getRows().get(position).getVin()
                            , bean.getRows().get(position).getFuwuyaoqiu()
                            , bean.getRows().get(position).getMendian_no()
                            , bean.getRows().get(position).getStatus()
                            , bean.getRows().get(position).getYuyuedate()
                            , bean.getRows().get(position).getQiangdanren()
                            , bean.getRows().get(position).getService_no()
                            , bean.getRows().get(position).getYuyuedaodiandate()
                            , bean.getRows().get(position).getDingjin()
                            , bean.getRows().get(position).getDingjin_info()
                            , bean.getRows().get(position).getKind()
                            , bean.getRows().get(position).getXiugaiyuanyin()
                            , bean.getRows().get(position).getCp_address()
                            , bean.getRows().get(position).getApp_kind()
                            , bean.getRows().get(position).getApp_xingji()
                            , bean.getRows().get(position).getCp_name());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // The count is read from the bean on every call, so it always matches the current size of
        // its rows list.
        return bean.getRows().size();
    }

    /**
     * Caches the eight child views once per inflated item, so binding a recycled holder needs no
     * findViewById calls.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView list_time_jd;
        private LinearLayout item_layout;
        private TextView qurey_order_jd;
        private TextView list_type_jd;
        private TextView order_code_jd;
        private TextView car_code_jd;
        private TextView lists_pinpai_jd;
        private TextView lists_chexing_jd;

        public ViewHolder(View itemView) {
            super(itemView);
            item_layout = (LinearLayout) itemView.findViewById(R.id.item_layout);
            list_time_jd = (TextView) itemView.findViewById(R.id.list_time_jd);
            list_type_jd = (TextView) itemView.findViewById(R.id.list_type_jd);
            order_code_jd = (TextView) itemView.findViewById(R.id.order_code_jd);
            car_code_jd = (TextView) itemView.findViewById(R.id.car_code_jd);
            lists_pinpai_jd = (TextView) itemView.findViewById(R.id.lists_pinpai_jd);
            lists_chexing_jd = (TextView) itemView.findViewById(R.id.lists_chexing_jd);
            qurey_order_jd = (TextView) itemView.findViewById(R.id.qurey_order_jd);
        }
    }

    private OnQureyOrderListener listener1;

    /**
     * Receives the row position and 25 row values, all as Strings, in the same order in which
     * onBindViewHolder passes them.
     */
    public interface OnQureyOrderListener {
        void onQureyOrder(int position, String yuyue_no, String telno, String che_no, String che_shouji, String che_xingming,
                          String dizhi, String pinpai, String chexing, String fadongji, String vin, String fuwuyaoqiu,
                          String mendian_no, String status, String yuyuedate, String qiangdanren, String service_no,
                          String yuyuedaodiandate, String dingjin, String dingjin_info, String kind, String xiugaiyuanyin,
                          String cp_address, String app_kind, String app_xingji, String cp_name);
    }

    /**
     * Replaces any earlier listener; passing null turns item_layout clicks back into no-ops.
     */
    public void setOnQureyOrderListener(OnQureyOrderListener listener) {
        listener1 = listener;
    }


    private OnBtnOrderListener orderListener;

    /**
     * Carries only the reservation number, service number and status of the clicked row, plus its
     * position.
     */
    public interface OnBtnOrderListener {
        void onBtnOrder(int position, String yuyue_no, String service_no, String status);
    }

    /**
     * Replaces any earlier listener; passing null makes qurey_order_jd clicks do nothing.
     */
    public void setOnBtnOrderListener(OnBtnOrderListener orderListener1) {
        this.orderListener = orderListener1;
    }
}
