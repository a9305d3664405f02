/*
 * Shows the goods lines of one order detail in a RecyclerView, one row for each element of the
 * bean's rows list. The bean is handed in at construction and read again on every bind and count,
 * so its rows list must be non-null, and it must not change size without a notify call.
 * onCreateViewHolder inflates order_details_item_ui and the ViewHolder looks up its views once.
 * onBindViewHolder then fills price, count, name and picture, and wires a row click that reports
 * the row's gs_no to an optional listener.
 */
package com.lorlerio.huishou.minepage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.minepage.bean.OrderDetailsBean;

public class MineOrderDetailsAdapter extends RecyclerView.Adapter<MineOrderDetailsAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private OrderDetailsBean bean;


    /**
     * Keeps the context for the Glide loads in bind, and builds the inflater once for all rows.
     */
    public MineOrderDetailsAdapter(Context context, OrderDetailsBean orderdetailsbean) {
        this.context = context;
        this.bean = orderdetailsbean;
        inflater = LayoutInflater.from(context);

    }


    @Override
    public MineOrderDetailsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.order_details_item_ui, parent, false);
        return new MineOrderDetailsAdapter.ViewHolder(inflate);

    }

    @Override
    public void onBindViewHolder(MineOrderDetailsAdapter.ViewHolder holder, final int position) {
        holder.details_money.setText(bean.getRows().get(position).getGs_price());
        holder.details_num.setText(bean.getRows().get(position).getGs_count());
        holder.details_name.setText(bean.getRows().get(position).getGs_name_app());
        // The same car_zw image shows while the picture loads and when the load fails, so a
        // recycled row shows it rather than the old row's picture.
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.car_zw)
                .placeholder(R.mipmap.car_zw);
        Glide.with(context).load(bean.getRows().get(position).getPic_url()).apply(options).into(holder.details_item_pic);

        // The listener field is read at click time, so it may be set before or after rows are
        // bound; with no listener set, a tap does nothing.
        holder.item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onQureyDetail(position,bean.getRows().get(position).getGs_no());
                }
            }
        });

    }


    public void setOnQureyDetailListener(OnQureyDetailListener Listener) {
        this.listener = Listener;
    }

    private OnQureyDetailListener listener;

    /**
     * Receives the tapped row's position and that row's gs_no.
     */
    public interface OnQureyDetailListener {
        void onQureyDetail(int position,String gs_no);

    }


    @Override
    public int getItemCount() {
        // The count follows the bean's rows, so an empty list shows no rows.
        return bean.getRows().size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout item_layout;
        private TextView details_money;
        private TextView details_num;
        private TextView details_name;
        private ImageView details_item_pic;

        public ViewHolder(View view) {
            super(view);
            item_layout = view.findViewById(R.id.item_layout);
            details_money = view.findViewById(R.id.details_money);
            details_num = view.findViewById(R.id.details_num);
            details_name = view.findViewById(R.id.details_name);
            details_item_pic = view.findViewById(R.id.details_item_pic);
        }

    }

}
