/*
 * Same accordion pattern for QureyServiceBean rows, using qurey_service_item: the summary and the
 * folded detail views show the serviceitem_* fields, with a remark text and guarantee, insurance
 * and maintenance icons. A single selected index decides which row shows its detail block.
 * setSelection updates it and rebinds all rows, and taps on down_layout go to an
 * OnClickDownListener, which is told the row, the bean and the selection without the adapter
 * changing anything.
 */
package com.lorlerio.huishou.mainpage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlerio.huishou.R;
import com.lorlerio.huishou.mainpage.bean.QureyServiceBean;

public class QureyServiceAdapter extends RecyclerView.Adapter<QureyServiceAdapter.ViewHolder> {
    private QureyServiceBean bean;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Starts at -1, which no row position equals, so the list opens fully folded.
     */
    private int selected = -1;
    private OnClickDownListener listener;
    public QureyServiceAdapter(Context context, QureyServiceBean serviceBean){
        this.bean = serviceBean;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.qurey_service_item, parent, false));
    }

    /**
     * The caller owns the expand state, so to collapse everything, pass -1. notifyDataSetChanged
     * is needed so the previously expanded row is rebound and folded.
     */
    public void setSelection(int position) {
        selected = position;
        notifyDataSetChanged();
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.name.setText(bean.getRows().get(position).getServiceitem_name());
        holder.num_service.setText(bean.getRows().get(position).getTblXuHao());
        holder.time.setText(bean.getRows().get(position).getServiceitem_man_haur());
        holder.old_gongshi.setText(bean.getRows().get(position).getServiceitem_old_money());
        holder.zhekou.setText(bean.getRows().get(position).getServiceitem_discount());
        holder.gongshifei.setText(bean.getRows().get(position).getServiceitem_money_all());
        holder.shuoming_txt.setText(bean.getRows().get(position).getServiceitem_remark());
        holder.service_name.setText(bean.getRows().get(position).getServiceitem_name());
        holder.gongshi.setText(bean.getRows().get(position).getServiceitem_man_haur());
        holder.old_gongshifei.setText(bean.getRows().get(position).getServiceitem_old_money());
        holder.zhekou_input.setText(bean.getRows().get(position).getServiceitem_discount());
        holder.gongshi_fei.setText(bean.getRows().get(position).getServiceitem_money_all());
        holder.worker.setText(bean.getRows().get(position).getServiceitem_fuel());
        // flag_guarantee and service_insurance must be non-null, since equals is called on them
        // directly. Only "True" (case-sensitive) selects item_selectr.
        if (bean.getRows().get(position).getFlag_guarantee().equals("True")){
            holder.three_bao.setBackgroundResource(R.mipmap.item_selectr);
        }else{
            holder.three_bao.setBackgroundResource(R.mipmap.item_nor);
        }
        if (bean.getRows().get(position).getService_insurance().equals("True")){
            holder.baoxian.setBackgroundResource(R.mipmap.item_selectr);
        }else{
            holder.baoxian.setBackgroundResource(R.mipmap.item_nor);
        }
        // serviceitem_ismaintain is a "1"/"0" code rather than "True"/"False" and must be
        // non-null. "1" selects item_selectr, "0" selects item_nor, and any other value leaves
        // baoyang's background untouched in this bind.
        if (bean.getRows().get(position).getServiceitem_ismaintain().equals("1")){
            holder.baoyang.setBackgroundResource(R.mipmap.item_selectr);
        }else if (bean.getRows().get(position).getServiceitem_ismaintain().equals("0")){
            holder.baoyang.setBackgroundResource(R.mipmap.item_nor);
        }



        // Both branches set the arrows and the detail block, so a recycled holder never keeps
        // another row's state. For example, with selected 2, only position 2 shows up_la and its
        // detail block.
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
                    // Passes the position fixed at bind time and the selected value read at tap
                    // time, so the listener can compare the two to tell whether the tapped row is
                    // the open one.
                    listener.onClickDown(position,bean,selected,holder.fragment_item.getId());
                }
            }

        });
    }

    public void setOnClickDown(OnClickDownListener listener) {
        this.listener = listener;
    }
    public interface OnClickDownListener {
        /**
         * fragment_item is the view id of the row's layout_zhedie block, not a row index.
         */
        void onClickDown(int position,QureyServiceBean bean,int selector,int fragment_item);
    }
    @Override
    public int getItemCount() {
        // The rows list must be non-null and is the only source of the item count, so replacing or
        // resizing it needs a notify call.
        return bean.getRows().size();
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
        private ImageView baoyang;
        private ImageView baoxian;
        private ImageView three_bao;
        private TextView shuoming_txt;

        public ViewHolder(View itemView) {
            super(itemView);
            // findViewById runs once per holder, and onBindViewHolder only reuses these
            // references. Any id missing from qurey_service_item would leave a null field.
            fragment_item = (LinearLayout)itemView.findViewById(R.id.layout_zhedie);
            up_la = (ImageView) itemView.findViewById(R.id.up_la);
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
            baoyang = (ImageView)itemView. findViewById(R.id.baoyang);
            baoxian =(ImageView) itemView.findViewById(R.id.baoxian);
            three_bao =(ImageView) itemView.findViewById(R.id.three_bao);
            shuoming_txt = (TextView)itemView.findViewById(R.id.shuoming_txt);
        }
    }
}
