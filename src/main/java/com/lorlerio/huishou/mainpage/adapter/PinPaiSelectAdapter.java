/*
 * Shows brand names as selectable items and keeps one highlighted position, with -1 meaning none.
 * A tap does not move the highlight itself. It reports position, view and name to the listener,
 * and the caller moves the highlight by calling setSelection, which rebinds every row.
 */
package com.lorlerio.huishou.mainpage.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlerio.huishou.R;
import com.lorlerio.huishou.dialog.bean.BrandBean;

public class PinPaiSelectAdapter extends RecyclerView.Adapter<PinPaiSelectAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    private BrandBean brandBean;
    private OnSelectorItemClickListener listener;

    public PinPaiSelectAdapter(Context context, BrandBean brandBean) {
        this.context = context;
        this.brandBean = brandBean;
        inflater = LayoutInflater.from(context);
    }

    /**
     * -1 matches no adapter position, so no row is highlighted until setSelection is called.
     */
    private int selected = -1;

    /**
     * notifyDataSetChanged rebinds all rows, so the old highlight is cleared in the same pass that
     * sets the new one. Passing -1 clears the highlight.
     */
    public void setSelection(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(inflater.inflate(R.layout.cehua_item_type, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.name.setText(brandBean.getRows().get(position).getBrand_name());
        // Both branches set the background and the colour, so a recycled row never keeps another
        // row's highlight.
        if (selected == position) {
            holder.name.setBackgroundResource(R.drawable.cehua_item_selet_bg);
            holder.name.setTextColor(context.getResources().getColor(R.color.main_btn_color));
        } else {
            holder.name.setBackgroundResource(R.drawable.cehua_item_bg);
            holder.name.setTextColor(context.getResources().getColor(R.color.shouye_btn));
        }
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The name is read again from brandBean at click time, using the position
                    // captured at bind time.
                    listener.onSelector(position, holder.name, brandBean.getRows().get(position).getBrand_name());
                }
            }
        });

    }

    public void setOnSelectorItem(OnSelectorItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnSelectorItemClickListener {
        void onSelector(int postion, TextView tv, String name);
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the bean's rows, so it follows changes to that list once
        // the adapter is notified.
        return brandBean.getRows().size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.type_name);
        }
    }
}
