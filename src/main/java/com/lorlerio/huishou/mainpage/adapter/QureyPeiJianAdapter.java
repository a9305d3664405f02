/*
 * Accordion-style list of QureyPeiJianBean rows. Each item from peijian_item_ui has a summary line
 * and a folded detail block (layout_zhedie) that repeat the same gs_* fields, plus guarantee,
 * insurance and order icons and a computed member total. The int selected names the one expanded
 * row: setSelection changes it and rebinds every row, and onBindViewHolder shows the up arrow and
 * detail block only on that row. Taps on a row's down_layout are forwarded to the registered
 * OnClickDownListener with the row, the bean and the current selection; the adapter itself never
 * changes selected on a tap.
 */
package com.lorlerio.huishou.mainpage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlerio.huishou.R;
import com.lorlerio.huishou.mainpage.bean.QureyPeiJianBean;
import com.lorlerio.huishou.utils.Arith;

public class QureyPeiJianAdapter extends RecyclerView.Adapter<QureyPeiJianAdapter.ViewHolder> {
    private QureyPeiJianBean pbean;
    private LayoutInflater inflater;
    private Context context;
    /**
     * -1 matches no position, so all rows start folded; any other out-of-range value behaves the
     * same way.
     */
    private int selected = -1;
    private OnClickDownListener listener;
    /**
     * Overwritten on every bind, so after a pass it holds the total of whichever row was bound
     * last.
     */
    private double huiyuan_zongjia;
    public QureyPeiJianAdapter(Context context, QureyPeiJianBean peijianBean){
        this.pbean = peijianBean;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.peijian_item_ui, parent, false));
    }

    /**
     * Passing -1 folds every row, and passing the already expanded index keeps it open.
     * notifyDataSetChanged rebinds all items because both the old and the new selection must
     * redraw.
     */
    public void setSelection(int position) {
        selected = position;
        notifyDataSetChanged();
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.name.setText(pbean.getRows().get(position).getGs_name());
        holder.num_service.setText(pbean.getRows().get(position).getTblXuHao());
        holder.time.setText(pbean.getRows().get(position).getGs_number());
        holder.old_gongshi.setText(pbean.getRows().get(position).getGs_priceduty_old());
        holder.zhekou.setText(pbean.getRows().get(position).getGs_discount());
        holder.gongshifei.setText(pbean.getRows().get(position).getGs_priceduty());
        holder.worker.setText(pbean.getRows().get(position).getGs_fuel());
        holder.service_name.setText(pbean.getRows().get(position).getGs_name());
        holder.gongshi.setText(pbean.getRows().get(position).getGs_number());
        holder.old_gongshifei.setText(pbean.getRows().get(position).getGs_priceduty_old());
        holder.zhekou_input.setText(pbean.getRows().get(position).getGs_discount());
        holder.gongshi_fei.setText(pbean.getRows().get(position).getGs_priceduty());
        // Reads the values back from the TextViews set above, so the inputs are the trimmed
        // gs_priceduty and gs_number strings. Both must parse as doubles, or NumberFormatException
        // escapes the bind, for example with an empty gs_number. With gs_priceduty "12.5" and
        // gs_number " 2 ", the values 12.5 and 2.0 go to Arith.mul.
        huiyuan_zongjia = Arith.mul(Double. parseDouble(holder.gongshi_fei.getText().toString().trim()),Double. parseDouble(holder.gongshi.getText().toString().trim()));
        // String.valueOf on a double always prints a decimal part, so a whole result such as 25
        // shows as "25.0".
        holder.vip_zongjia.setText(String.valueOf(huiyuan_zongjia));
        // Unlike flag_dinggou below, flag_guarantee and service_insurance are compared without a
        // null check, so both must be non-null. Only the exact string "True" selects item_selectr.
        if (pbean.getRows().get(position).getFlag_guarantee().equals("True")){
            holder.three_bao.setBackgroundResource(R.mipmap.item_selectr);
        }else{
            holder.three_bao.setBackgroundResource(R.mipmap.item_nor);
        }
        if (pbean.getRows().get(position).getService_insurance().equals("True")){
            holder.baoxian.setBackgroundResource(R.mipmap.item_selectr);
        }else{
            holder.baoxian.setBackgroundResource(R.mipmap.item_nor);
        }
        // A null or empty flag_dinggou shows no_select, as does any text other than "True".
        if (!TextUtils.isEmpty(pbean.getRows().get(position).getFlag_dinggou())) {
            if (pbean.getRows().get(position).getFlag_dinggou().equals("True")){
                holder.buy.setBackgroundResource(R.mipmap.xuanzhong);
            }else{
                holder.buy.setBackgroundResource(R.mipmap.no_select);
            }
        }else{
            holder.buy.setBackgroundResource(R.mipmap.no_select);
        }
        // Both branches set all three views because holders are recycled: a holder that was
        // expanded for an earlier row must be folded again here.
        if ((selected) == (position)) {
            holder.up_la.setVisibility(View.VISIBLE);
            holder.down_la.setVisibility(View.GONE);
            holder.fragment_item.setVisibility(View.VISIBLE);
        }else{
            holder.down_la.setVisibility(View.VISIBLE);
            holder.up_la.setVisibility(View.GONE);
            holder.fragment_item.setVisibility(View.GONE);
        }

        holder.down_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // position is fixed when the row is bound, but selected is read when the tap
                    // happens. The listener therefore sees the selection as it stands after any
                    // setSelection calls made since this bind.
                    listener.onClickDown(position, pbean, selected, holder.fragment_item.getId());
                }
            }

        });
    }

    public void setOnClickDown(OnClickDownListener listener) {
        this.listener = listener;
    }

    public interface OnClickDownListener {
        /**
         * selector is the adapter's selected value at tap time (-1 when nothing is expanded).
         * fragment_item is the view id of the tapped row's folding block, not a position.
         */
        void onClickDown(int position, QureyPeiJianBean pbean, int selector, int fragment_item);
    }
    @Override
    public int getItemCount() {
        return pbean.getRows().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout fragment_item ;
        private RelativeLayout up_layout;

        private ImageView up_la;
        private RelativeLayout down_layout;
        private ImageView down_la;
        private TextView num_service;
        private TextView name;
        private TextView time;
        private TextView old_gongshi;
        private TextView zhekou;
        private TextView gongshifei;
        private TextView worker;
        private TextView service_name;
        private TextView gongshi;
        private TextView old_gongshifei;
        private TextView zhekou_input;
        private TextView gongshi_fei;
        private ImageView baoxian;
        private ImageView three_bao;
        private TextView cangku;
        private TextView kucun;
        private TextView vip_zongjia;
        private ImageView buy;

        public ViewHolder(View itemView) {
            super(itemView);
            fragment_item = (LinearLayout)itemView.findViewById(R.id.layout_zhedie);
            up_la = (ImageView) itemView.findViewById(R.id.up_la);
            buy =  (ImageView) itemView.findViewById(R.id.buy);
            down_la = (ImageView) itemView.findViewById(R.id.down_la);
            down_layout = (RelativeLayout) itemView.findViewById(R.id.down_layout);
            num_service = (TextView) itemView.findViewById(R.id.num_service);
            name = (TextView) itemView.findViewById(R.id.name);
            time = (TextView) itemView.findViewById(R.id.time);
            old_gongshi = (TextView) itemView.findViewById(R.id.old_gongshi);
            zhekou = (TextView) itemView.findViewById(R.id.zhekou);
            gongshifei = (TextView)itemView. findViewById(R.id.gongshifei);
            worker = (TextView) itemView.findViewById(R.id.worker);
            service_name = (TextView) itemView.findViewById(R.id.service_name);
            gongshi = (TextView) itemView.findViewById(R.id.gongshi);
            old_gongshifei = (TextView) itemView.findViewById(R.id.old_gongshifei);
            zhekou_input = (TextView) itemView.findViewById(R.id.zhekou_input);
            gongshi_fei = (TextView) itemView.findViewById(R.id.gongshi_fei);
            baoxian = (ImageView)itemView. findViewById(R.id.baoxian);
            three_bao =(ImageView) itemView.findViewById(R.id.three_bao);
            cangku = (TextView) itemView.findViewById(R.id.cangku);
            kucun =(TextView) itemView.findViewById(R.id.kucun);
            vip_zongjia =(TextView) itemView.findViewById(R.id.vip_zongjia);
        }
    }

}
