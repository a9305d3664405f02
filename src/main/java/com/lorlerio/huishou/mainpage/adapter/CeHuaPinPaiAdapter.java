/*
 * Shows a list of brand names taken from the rows of a BrandBean and draws one selected position
 * with a highlight. Taps go to a listener of PinPaiSelectAdapter's OnSelectorItemClickListener
 * type, with the position, the tapped TextView and the brand name. A tap does not change the
 * highlight; the caller sets it with setSelection.
 */
package com.lorlerio.huishou.mainpage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlerio.huishou.R;
import com.lorlerio.huishou.dialog.bean.BrandBean;

public class CeHuaPinPaiAdapter extends RecyclerView.Adapter<CeHuaPinPaiAdapter.ViewHolder> {

    private BrandBean brandBean;
    private LayoutInflater inflater;
    private int selected = -1;
    private Context context;
    /**
     * Its type is the listener interface declared in PinPaiSelectAdapter, not the one nested in
     * this class.
     */
    private PinPaiSelectAdapter.OnSelectorItemClickListener listener;

    public CeHuaPinPaiAdapter(Context context, BrandBean brandBean) {
        this.brandBean = brandBean;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Redraws every row so that only position pos is highlighted. Passing -1 removes the highlight
     * from all rows.
     */
    public void setSelection(int pos) {
        this.selected = pos;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.cehua_item_type,parent,false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.type_name.setText(brandBean.getRows().get(position).getBrand_name());
        // Each bind sets both the background and the text color, so a recycled holder never keeps
        // the previous row's style.
        if (selected == position){
            holder.type_name.setBackgroundResource(R.drawable.cehua_item_selet_bg);
            holder.type_name.setTextColor(context.getResources().getColor(R.color.main_btn_color));
        }else {
            holder.type_name.setBackgroundResource(R.drawable.cehua_item_bg);
            holder.type_name.setTextColor(context.getResources().getColor(R.color.shouye_btn));
        }
        // The position is captured at bind time, and the brand name is read from the bean when the
        // tap happens.
        holder.type_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null){
                    listener.onSelector(position,holder.type_name,brandBean.getRows().get(position).getBrand_name());
                }
            }
        });
    }

    /**
     * Only one listener is kept; a later call replaces it, and with none set, taps are ignored.
     */
    public void setOnSelectorItem(PinPaiSelectAdapter.OnSelectorItemClickListener listener){
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Row count read from the BrandBean's rows each time, so the rows list has to exist before
        // the adapter is shown.
        return brandBean.getRows().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView type_name;
        public ViewHolder(View itemView) {
            super(itemView);
            type_name = (TextView) itemView.findViewById(R.id.type_name);
        }
    }

    /**
     * Callback shape for a brand tap: position, the row's TextView and the brand name.
     */
    public interface OnSelectorItemClickListener{
        void onSelector(int position ,TextView textView,String brand_name);
    }

}
