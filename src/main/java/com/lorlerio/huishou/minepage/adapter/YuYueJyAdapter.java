/*
 * Lists YuYueJiuYuanBean rows in a RecyclerView, one row for each element of the rows list given
 * at construction. Binding fills time, status, yuyue_no, che_no, pinpai and chexing into
 * yuyue_jiuyuan_list_item. It also wires two separate taps: qurey_order_jy goes to the order
 * listener and layout_qurey_jy to the details listener. Each listener receives the position and
 * the row's yuyue_no. The two listeners are independent fields, each set by its own setter, and
 * either may stay null.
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

public class YuYueJyAdapter extends RecyclerView.Adapter<YuYueJyAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private YuYueJiuYuanBean bean;

    /**
     * Builds the inflater once from the context, so each onCreateViewHolder only inflates.
     */
    public YuYueJyAdapter(Context context, YuYueJiuYuanBean yuYueJiuYuanBean) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.bean = yuYueJiuYuanBean;
    }

    @Override
    public YuYueJyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.yuyue_jiuyuan_list_item, parent, false);
        return new YuYueJyAdapter.ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(YuYueJyAdapter.ViewHolder holder, final int position) {
        // The time label is a fixed prefix joined to yuyuedate; a null date shows as the text null
        // after the prefix, since string concatenation writes null.
        holder.list_time_jy.setText("时间：" + bean.getRows().get(position).getYuyuedate());
        holder.list_type_jy.setText(bean.getRows().get(position).getStatus());
        holder.order_code_jy.setText(bean.getRows().get(position).getYuyue_no());
        holder.car_code_jy.setText(bean.getRows().get(position).getChe_no());
        holder.lists_pinpai_jy.setText(bean.getRows().get(position).getPinpai());
        holder.lists_chexing_jy.setText(bean.getRows().get(position).getChexing());


        // Each listener field is read when the tap happens, so a setter called after binding still
        // takes effect; a null listener makes the tap do nothing.
        holder.qurey_order_jy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderListener != null) {
                    orderListener.onQureyOrder(position, bean.getRows().get(position).getYuyue_no());
                }
            }
        });

        // Both taps pass the same yuyue_no, so the receiver can tell order from details only by
        // which interface is called.
        holder.layout_qurey_jy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailsListener != null) {
                    detailsListener.onQureyDetails(position, bean.getRows().get(position).getYuyue_no());
                }
            }
        });
    }

    public void setOnQureyDetailsListener(OnQureyDetailsListener detailsListener) {
        this.detailsListener = detailsListener;
    }

    private OnQureyDetailsListener detailsListener;

    public interface OnQureyDetailsListener {
        /**
         * The parameter named n_id carries the row's yuyue_no.
         */
        void onQureyDetails(int position, String n_id);
    }


    public void setOnQureyOrderListener(OnQureyOrderListener listener) {
        this.orderListener = listener;
    }

    private OnQureyOrderListener orderListener;

    public interface OnQureyOrderListener {
        /**
         * Here too n_id receives the row's yuyue_no, the same value the details listener gets.
         */
        void onQureyOrder(int position, String n_id);
    }

    @Override
    public int getItemCount() {
        // The count follows the bean's rows, so an empty list shows no rows and a null list fails.
        return bean.getRows().size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView list_type_jy;
        private LinearLayout layout_qurey_jy;
        private TextView list_time_jy;
        private TextView order_code_jy;
        private TextView lists_pinpai_jy;
        private TextView car_code_jy;
        private TextView qurey_order_jy;
        private TextView lists_chexing_jy;

        /**
         * Looks up all eight row views once for each holder, so binding does no view searches.
         */
        public ViewHolder(View view) {
            super(view);
            list_type_jy = (TextView) view.findViewById(R.id.list_type_jy);
            layout_qurey_jy = (LinearLayout) view.findViewById(R.id.layout_qurey_jy);
            list_time_jy = (TextView) view.findViewById(R.id.list_time_jy);
            order_code_jy = (TextView) view.findViewById(R.id.order_code_jy);
            lists_pinpai_jy = (TextView) view.findViewById(R.id.lists_pinpai_jy);
            car_code_jy = (TextView) view.findViewById(R.id.car_code_jy);
            qurey_order_jy = (TextView) view.findViewById(R.id.qurey_order_jy);
            lists_chexing_jy = (TextView) view.findViewById(R.id.lists_chexing_jy);

        }

    }

}
