/*
 * Lists address rows from a DizhiListBean, showing name, phone, the shengshi and address joined
 * together, and a default marker. The adapter does not act on taps itself. The edit area and the
 * whole row each forward the row's fields to their own listener, which decides what editing or
 * selecting means. Both callbacks pass field values rather than the row object, and each stays
 * silent until its setter is called.
 */
package com.lorlerio.huishou.minepage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlerio.huishou.R;
import com.lorlerio.huishou.minepage.bean.DizhiListBean;

public class DizhiListAdapter extends RecyclerView.Adapter<DizhiListAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private DizhiListBean bean;
    private OnItemClickListener clickListener;
    private OnEditDizhiListener listener;

    public DizhiListAdapter(Context context, DizhiListBean bean) {
        this.bean = bean;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.dizhi_item_ui, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.dz_name.setText(bean.getRows().get(position).getName());
        holder.dz_phone.setText(bean.getRows().get(position).getPhone());
        // The two fields are joined with no separator, so a shengshi of "A" and an address of "B"
        // show as "AB".
        holder.dz_msg.setText(bean.getRows().get(position).getShengshi()+bean.getRows().get(position).getAddress());

        // getIsdefault() must be non-null because equals is called on it. "0" hides the marker and
        // "1" shows it. Any other value leaves whatever visibility the recycled view last had.
        if (bean.getRows().get(position).getIsdefault().equals("0")){
            holder.moren.setVisibility(View.GONE);
        }else if(bean.getRows().get(position).getIsdefault().equals("1")){
            holder.moren.setVisibility(View.VISIBLE);
        }

        holder.edit_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Seven values are sent in a fixed order: position, name, phone, address, reco_no,
                // shengshi and isdefault. The listener's parameters recoId, sheng and defa receive
                // the last three.
                if(listener != null)
                    listener.onEditDizhi(position,bean.getRows().get(position).getName(),bean.getRows().get(position).getPhone(),bean.getRows().get(position).getAddress(),
                            bean.getRows().get(position).getReco_no(),bean.getRows().get(position).getShengshi(),bean.getRows().get(position).getIsdefault());
            }
        });
        holder.item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickListener != null){
                    // The argument order differs from the edit callback: shengshi comes first,
                    // then position, and reco_no is last.
                    clickListener.onItem(bean.getRows().get(position).getShengshi(),position,bean.getRows().get(position).getName(),bean.getRows().get(position).getPhone(),bean.getRows().get(position).getAddress(),bean.getRows().get(position).getReco_no());
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener clickListener){
        this.clickListener = clickListener;
    }

    public void setOnEditDizhiListener(OnEditDizhiListener listener){
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // One item per row, so an empty row list shows nothing.
        return bean.getRows().size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        private TextView moren;
        private LinearLayout item_layout;
        private TextView dz_name;
        private TextView dz_phone;
        private TextView dz_msg;
        private RelativeLayout edit_layout;
        public ViewHolder(View itemView) {
            super(itemView);
            moren = itemView.findViewById(R.id.moren);
            item_layout = itemView.findViewById(R.id.item_layout);
            dz_name = itemView.findViewById(R.id.dz_name);
            dz_phone = itemView.findViewById(R.id.dz_phone);
            dz_msg = itemView.findViewById(R.id.dz_msg);
            edit_layout = itemView.findViewById(R.id.edit_layout);

        }
    }


    public interface OnItemClickListener{
        void onItem(String shengshi,int position, String name, String phone, String address,String reco);
    }

    public interface OnEditDizhiListener{
        void onEditDizhi(int position,String name,String phone,String address,String recoId,String sheng,String defa);
    }



}
