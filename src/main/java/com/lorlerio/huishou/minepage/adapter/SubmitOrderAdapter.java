/*
 * Shows the goods of an order being submitted, one row for each element of the SubmitBean rows
 * list held from construction. Each submit_order_item_ui row gets a count, price, name and a
 * picture loaded by Glide. The rows list is read on every bind and count, so it must be non-null.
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
import com.lorlerio.huishou.mainpage.bean.SubmitBean;

public class SubmitOrderAdapter extends RecyclerView.Adapter<SubmitOrderAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private SubmitBean bean;


    /**
     * Keeps the context for Glide, and builds the inflater once so each onCreateViewHolder only
     * inflates.
     */
    public SubmitOrderAdapter(Context context, SubmitBean submitBean) {
        this.context = context;
        this.bean = submitBean;
        inflater = LayoutInflater.from(context);

    }


    @Override
    public SubmitOrderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.submit_order_item_ui, parent, false);
        return new SubmitOrderAdapter.ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(SubmitOrderAdapter.ViewHolder holder, final int position) {
        // Row data is read from the bean at bind time, so changes to the bean appear only after a
        // notify call rebinds the rows.
        holder.shop_num.setText(bean.getRows().get(position).getGs_count());
        holder.sc_price.setText(bean.getRows().get(position).getGs_price());
        holder.sc_name.setText(bean.getRows().get(position).getGs_name_app());
        // car_zw serves as both the loading and the failure image, so a recycled row never keeps a
        // stale picture while the new one loads.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.car_zw)
                .error(R.mipmap.car_zw);
        Glide.with(context).load(bean.getRows().get(position).getPic_url()).apply(options).into(holder.shop_item_pic);    }

    @Override
    public int getItemCount() {
        // The count follows the bean's rows; an empty list shows no rows.
        return bean.getRows().size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout jiahao;
        private ImageView jian_pic;
        private ImageView shop_item_pic;
        private TextView sc_name;
        private TextView sc_price;
        private TextView shop_num;
        private RelativeLayout jianhao;

        /**
         * Finds every row view once for each holder, so binding does no view searches.
         */
        public ViewHolder(View view) {
            super(view);
            jiahao = view.findViewById(R.id.jiahao);
            jian_pic = view.findViewById(R.id.jian_pic);
            shop_item_pic = view.findViewById(R.id.shop_item_pic);
            sc_name = view.findViewById(R.id.sc_name);
            sc_price = view.findViewById(R.id.sc_price);
            shop_num = view.findViewById(R.id.shop_num);
            jianhao = view.findViewById(R.id.jianhao);

        }
    }
}
