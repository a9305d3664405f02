/*
 * Lists the rows of a QureyPeiJianDataBean, each inflated from peijian_itempage_ui with six text
 * fields and a buy image. onBindViewHolder fills the text fields from the row at the given
 * position and picks the buy icon from that row's flag_dinggou value. getItemCount returns the
 * rows list size, so the bean and its rows list must be non-null.
 */
package com.lorlerio.huishou.mainpage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlerio.huishou.R;
import com.lorlerio.huishou.mainpage.bean.QureyPeiJianDataBean;

public class QureyPJDataAdapter extends RecyclerView.Adapter<QureyPJDataAdapter.ViewHolder>{
    private Context context;
    private QureyPeiJianDataBean bean;
    private LayoutInflater inflater;
    public QureyPJDataAdapter(Context context, QureyPeiJianDataBean peiJianDataBean){
        this.context = context;
        this.bean = peiJianDataBean;
        this.inflater = LayoutInflater.from(context);
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against parent without attaching, so the XML root's layout params apply and
        // RecyclerView adds the view itself.
        return new ViewHolder(inflater.inflate(R.layout.peijian_itempage_ui, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.pj_xuhao.setText(bean.getRows().get(position).getTblXuHao());
        holder.pj_name.setText(bean.getRows().get(position).getGs_name());
        holder.pj_num.setText(bean.getRows().get(position).getGs_number());
        holder.pj_oldprice.setText(bean.getRows().get(position).getGs_priceduty_old());
        holder.pj_huiyuanprice.setText(bean.getRows().get(position).getGs_priceduty());
        holder.pj_zhekou.setText(bean.getRows().get(position).getGs_discount());
        // Only the exact, case-sensitive string "True" shows the xuanzhong icon; null, empty and
        // any other text all fall to no_select. The TextUtils.isEmpty check comes first so that a
        // null flag never reaches equals. For example, "true" in lower case still gets no_select.
        if (!TextUtils.isEmpty(bean.getRows().get(position).getFlag_dinggou())) {
            if (bean.getRows().get(position).getFlag_dinggou().equals("True")){
                holder.buy.setBackgroundResource(R.mipmap.xuanzhong);
            }else{
                holder.buy.setBackgroundResource(R.mipmap.no_select);
            }
        }else{
            holder.buy.setBackgroundResource(R.mipmap.no_select);
        }
    }

    @Override
    public int getItemCount() {
        return bean.getRows().size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        private TextView pj_xuhao;
        private TextView pj_name;
        private TextView pj_num;
        private TextView pj_oldprice;
        private TextView pj_zhekou;
        private TextView pj_huiyuanprice;
        private ImageView buy;
        public ViewHolder(View itemView) {
            super(itemView);
            // The views are found once here and reused on every bind; an id absent from
            // peijian_itempage_ui would leave its field null.
            pj_xuhao = (TextView)itemView.findViewById(R.id.pj_xuhao);
            pj_name = (TextView)itemView.findViewById(R.id.pj_name);
            pj_num = (TextView)itemView.findViewById(R.id.pj_num);
            pj_oldprice = (TextView)itemView.findViewById(R.id.pj_oldprice);
            pj_zhekou = (TextView)itemView.findViewById(R.id.pj_zhekou);
            pj_huiyuanprice = (TextView)itemView.findViewById(R.id.pj_huiyuanprice);
            buy = (ImageView)itemView.findViewById(R.id.buy);
        }
    }
}
