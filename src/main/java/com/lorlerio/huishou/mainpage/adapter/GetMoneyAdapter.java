/*
 * Lists coupon rows from a GetMoneyBean in a RecyclerView, inflating one get_money_item per row.
 * Each bind fills the amount, the minimum-spend text, the name and the use, hides the name and use
 * when they are empty, and picks the claim button or the claimed image from the row's status. A
 * tap on the claim button passes the row position and its reco_no to the listener set through
 * setOnGetMoneyListener, if one is set. The bean is held by reference, so the count and the
 * contents follow whatever its getRows list holds when the RecyclerView asks.
 */
package com.lorlerio.huishou.mainpage.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlerio.huishou.R;
import com.lorlerio.huishou.mainpage.bean.GetMoneyBean;

public class GetMoneyAdapter extends RecyclerView.Adapter<GetMoneyAdapter.ViewHolder> {
    private Context context;
    /**
     * Source of every row; getItemCount and every bind read getRows directly, so the list must be
     * non-null.
     */
    private GetMoneyBean bean;
    private LayoutInflater inflater;
    private OnGetMoneyListener listener;

    public GetMoneyAdapter(Context context, GetMoneyBean bean) {
        this.context = context;
        this.bean = bean;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.get_money_item,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.djq_num.setText(bean.getRows().get(position).getQuan_je());
        // Wraps getQuan_man_je in the minimum-spend label: a value of 100 gives "满100元可用".
        holder.moeny_detail.setText("满"+bean.getRows().get(position).getQuan_man_je()+"元可用");

        // Visibility is reset to VISIBLE before the empty check because a recycled holder may
        // still carry GONE from an earlier row.
        holder.moeny_type.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(bean.getRows().get(position).getQuan_yongtu())){
            holder.moeny_type.setVisibility(View.GONE);
        }
        holder.mingcheng.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(bean.getRows().get(position).getQuan_name())){
            holder.mingcheng.setVisibility(View.GONE);
        }
        holder.mingcheng.setText(bean.getRows().get(position).getQuan_name());
        holder.moeny_type.setText(bean.getRows().get(position).getQuan_yongtu());
        // position is captured as final at bind time, and the click handler indexes getRows with
        // it.
        holder.geting_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored until a listener is set.
                if (listener!=null){
                    listener.onGetMoney(position,bean.getRows().get(position).getReco_no());
                }
            }
        });
        // "未领取" shows the claim button and "已领取" shows the claimed image. getStatus must be
        // non-null because equals is called on it.
        if (bean.getRows().get(position).getStatus().equals("未领取")){
            holder.geting_btn.setVisibility(View.VISIBLE);
            holder.geted_btn.setVisibility(View.GONE);
        }else if (bean.getRows().get(position).getStatus().equals("已领取")){
            holder.geted_btn.setVisibility(View.VISIBLE);
            holder.geting_btn.setVisibility(View.GONE);
        }
    }

    public void setOnGetMoneyListener(OnGetMoneyListener listener){
        this.listener =listener;
    }

    @Override
    public int getItemCount() {
        return bean.getRows().size();
    }

    /**
     * Holds one row's views; geted_btn is an ImageView, while the claim button is a TextView.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        private TextView djq_num, moeny_detail, geting_btn,moeny_type,mingcheng;
        private ImageView geted_btn;
        public ViewHolder(View itemView) {
            super(itemView);
            djq_num = (TextView) itemView.findViewById(R.id.djq_num);
            moeny_detail = (TextView) itemView.findViewById(R.id.moeny_detail);
            geting_btn = (TextView) itemView.findViewById(R.id.geting_btn);
            geted_btn = (ImageView) itemView.findViewById(R.id.geted_btn);
            moeny_type = (TextView) itemView.findViewById(R.id.moeny_type);
            mingcheng = (TextView) itemView.findViewById(R.id.mingcheng);

        }
    }

    public interface OnGetMoneyListener{
        void onGetMoney(int position, String recono);
    }
}
