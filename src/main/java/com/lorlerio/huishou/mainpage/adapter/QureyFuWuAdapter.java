/*
 * Shows one row per entry of a QureyFuWuBean's rows list in a RecyclerView. onCreateViewHolder
 * inflates qurey_fuwu_item_ui, the ViewHolder looks up its six TextViews once, and
 * onBindViewHolder copies six string fields of the row at the given position into them.
 * getItemCount reports the rows list size, so the bean and its rows list must be non-null from
 * construction on, and the list should not change size without a notify call.
 */
package com.lorlerio.huishou.mainpage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlerio.huishou.R;
import com.lorlerio.huishou.mainpage.bean.QureyFuWuBean;

public class QureyFuWuAdapter extends RecyclerView.Adapter<QureyFuWuAdapter.ViewHolder>{
    private Context context;
    private QureyFuWuBean bean;
    private LayoutInflater inflater;
    public QureyFuWuAdapter(Context context, QureyFuWuBean qureyFuWuBean){
        this.context = context;
        this.bean = qureyFuWuBean;
        this.inflater = LayoutInflater.from(context);
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the item keep the layout params from its
        // XML, while RecyclerView adds the view itself.
        return new ViewHolder(inflater.inflate(R.layout.qurey_fuwu_item_ui, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.fw_code.setText(bean.getRows().get(position).getTblXuHao());
        holder.fw_name.setText(bean.getRows().get(position).getServiceitem_name());
        holder.fw_gtime.setText(bean.getRows().get(position).getServiceitem_man_haur());
        holder.fw_oldprice.setText(bean.getRows().get(position).getServiceitem_old_money());
        holder.fw_newprice.setText(bean.getRows().get(position).getServiceitem_money_all());
        holder.fw_zhekou.setText(bean.getRows().get(position).getServiceitem_discount());
    }

    @Override
    public int getItemCount() {
        return bean.getRows().size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        private TextView fw_code;
        private TextView fw_name;
        private TextView fw_gtime;
        private TextView fw_oldprice;
        private TextView fw_zhekou;
        private TextView fw_newprice;
        public ViewHolder(View itemView) {
            super(itemView);
            // Lookups run once per holder, not once per bind. An id missing from the layout leaves
            // the field null, and the matching setText in onBindViewHolder then throws.
            fw_code = (TextView)itemView.findViewById(R.id.fw_code);
            fw_name = (TextView)itemView.findViewById(R.id.fw_name);
            fw_gtime = (TextView)itemView.findViewById(R.id.fw_gtime);
            fw_oldprice = (TextView)itemView.findViewById(R.id.fw_oldprice);
            fw_zhekou = (TextView)itemView.findViewById(R.id.fw_zhekou);
            fw_newprice = (TextView)itemView.findViewById(R.id.fw_newprice);
        }
    }
}
