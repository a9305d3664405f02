/*
 * Supplies a RecyclerView with one cangku_item_ui row per entry in a GongSiListBean's rows and
 * shows each entry's Cp_name. The view holder finds the name text and the st_layout container once
 * per created row. Each bind sets the text and a click handler that reports the position, Cp_name
 * and Cp_no to the OnSelectCangku set through setOnSelectCangKu.
 */
package com.lorlerio.huishou.dialog.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlerio.huishou.R;
import com.lorlerio.huishou.dialog.bean.GongSiListBean;

public class GongSiAdapter extends RecyclerView.Adapter<GongSiAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private GongSiListBean bean;
    private OnSelectCangku cangku;

    public GongSiAdapter(Context context, GongSiListBean bean) {
        this.bean = bean;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false applies the parent's layout params to the row but leaves
        // attaching it to the RecyclerView.
        return new ViewHolder(inflater.inflate(R.layout.cangku_item_ui,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The name is always set, so a recycled row never keeps old text.
        holder.cangku_name.setText(bean.getRows().get(position).getCp_name());
        // The handler captures the position given to this bind, and each rebind of the row
        // installs a new handler.
        holder.st_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps made before a listener is set are ignored.
                if(cangku != null){
                    cangku.onCangku(position,bean.getRows().get(position).getCp_name(),
                            bean.getRows().get(position).getCp_no());
                }
            }
        });
    }

    public void setOnSelectCangKu(OnSelectCangku onSelectCangKu){
        this.cangku = onSelectCangKu;
    }

    @Override
    public int getItemCount() {
        // The item count is read from rows each time, so getRows must return a list.
        return bean.getRows().size();
    }

    class ViewHolder extends  RecyclerView.ViewHolder{
        private TextView cangku_name;
        private RelativeLayout st_layout;
        public ViewHolder(View itemView) {
            super(itemView);
            cangku_name = itemView.findViewById(R.id.cangku_name);
            st_layout = itemView.findViewById(R.id.st_layout);
        }
    }

    public interface OnSelectCangku{
        void onCangku(int posion,String name,String cengkuId);
    }
}
