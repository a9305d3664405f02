/*
 * Shows a list of model names taken from the rows of a CarModeBean and draws one selected position
 * with a highlight. A tap sends the position, the tapped TextView and the model name to the
 * listener. A tap does not change the highlight; the caller decides that through setSelection.
 */
package com.lorlerio.huishou.mainpage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlerio.huishou.R;
import com.lorlerio.huishou.dialog.bean.CarModeBean;

public class CeHuaCheXiAdapter extends RecyclerView.Adapter<CeHuaCheXiAdapter.ViewHolder> {
    private CarModeBean brandBean;
    private LayoutInflater inflater;
    /**
     * -1 means no row is highlighted, since no position matches it.
     */
    private int selected = -1;
    private Context context;
    private OnSelectorItemClickListener listener;

    public CeHuaCheXiAdapter(Context context, CarModeBean brandBean) {
        this.brandBean = brandBean;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Redraws every row, so the old highlight goes away and the new one appears. Passing -1 clears
     * the highlight.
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
        holder.type_name.setText(brandBean.getRows().get(position).getModel_name());
        // Both branches set the background and the text color, because a recycled holder may still
        // show the other style.
        if (selected == position){
            holder.type_name.setBackgroundResource(R.drawable.cehua_item_selet_bg);
            holder.type_name.setTextColor(context.getResources().getColor(R.color.main_btn_color));
        }else {
            holder.type_name.setBackgroundResource(R.drawable.cehua_item_bg);
            holder.type_name.setTextColor(context.getResources().getColor(R.color.shouye_btn));
        }
        // The listener gets the TextView itself, so the caller can restyle it directly.
        holder.type_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null){
                    listener.onSelector(position,holder.type_name,brandBean.getRows().get(position).getModel_name());
                }
            }
        });
    }

    /**
     * Only one listener is kept; a later call replaces it, and without one, taps do nothing.
     */
    public void setOnSelectorItem(OnSelectorItemClickListener listener){
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The row count comes straight from the bean's rows list each time it is asked, so the
        // bean must hold rows before the list is shown.
        return brandBean.getRows().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView type_name;
        public ViewHolder(View itemView) {
            super(itemView);
            type_name = (TextView) itemView.findViewById(R.id.type_name);
        }
    }

    public interface OnSelectorItemClickListener{
        void onSelector(int position ,TextView textView,String model_name);
    }
}
