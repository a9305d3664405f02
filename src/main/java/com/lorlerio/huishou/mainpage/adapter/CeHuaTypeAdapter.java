/*
 * Shows a list of kind names taken from the rows of a CeHuaTypeBean and highlights the row whose
 * position equals the stored selection. A tap sends the position, the tapped TextView and the kind
 * name to the listener. The highlight changes only through setSelection, which redraws the whole
 * list.
 */
package com.lorlerio.huishou.mainpage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlerio.huishou.R;
import com.lorlerio.huishou.mainpage.bean.CeHuaTypeBean;

public class CeHuaTypeAdapter extends RecyclerView.Adapter<CeHuaTypeAdapter.VeiwHolder> {
    private CeHuaTypeBean bean;
    private LayoutInflater inflater;
    private Context context;
    private OnSelectorItemClickListener listener;
    /**
     * -1 leaves every row unhighlighted, because no position is negative.
     */
    private int selected = -1;

    public CeHuaTypeAdapter(Context context, CeHuaTypeBean bean) {
        this.context = context;
        this.bean = bean;
        inflater = LayoutInflater.from(context);
    }

    /**
     * For example, setSelection(2) redraws all rows: row 2 gets the selected background and
     * main_btn_color, and all other rows get the plain style.
     */
    public void setSelection(int pos) {
        this.selected = pos;
        notifyDataSetChanged();
    }

    @Override
    public VeiwHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VeiwHolder(inflater.inflate(R.layout.cehua_item_type,parent,false));
    }

    @Override
    public void onBindViewHolder(final VeiwHolder holder, final int position) {
        holder.type_name.setText(bean.getRows().get(position).getGs_kind_name());
        // Both branches set the background and the text color, so recycled holders are always
        // restyled.
        if (selected == position){
            holder.type_name.setBackgroundResource(R.drawable.cehua_item_selet_bg);
            holder.type_name.setTextColor(context.getResources().getColor(R.color.main_btn_color));
        }else {
            holder.type_name.setBackgroundResource(R.drawable.cehua_item_bg);
            holder.type_name.setTextColor(context.getResources().getColor(R.color.shouye_btn));
        }
        // The kind name is read from the bean at tap time, at the position captured when the row
        // was bound.
        holder.type_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null){
                    listener.onSelector(position,holder.type_name,bean.getRows().get(position).getGs_kind_name());
                }
            }
        });
    }


    /**
     * Only one listener is kept; a later call replaces it, and taps do nothing while it is null.
     */
    public void setOnSelectorItem(OnSelectorItemClickListener listener){
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        // The number of rows in the bean; the rows list must not be null when this is called.
        return bean.getRows().size();
    }

    /**
     * Holds the single TextView of the cehua_item_type layout.
     */
    class VeiwHolder extends RecyclerView.ViewHolder{
        private TextView type_name;
        public VeiwHolder(View itemView) {
            super(itemView);
            type_name = (TextView) itemView.findViewById(R.id.type_name);
        }
    }

    public interface OnSelectorItemClickListener{
        void onSelector(int position,TextView textView,String kind_name);
    }
}
