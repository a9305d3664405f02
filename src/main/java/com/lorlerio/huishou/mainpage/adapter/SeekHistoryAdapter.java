/*
 * Shows search-history texts in a RecyclerView and reports the position and text of a tapped entry
 * to an optional listener. The texts come from the nested list inside the SeekHistoryBean passed
 * to the constructor. The bean is read on every bind and count, so changes to that list show up
 * once the adapter is notified.
 */
package com.lorlerio.huishou.mainpage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlerio.huishou.R;
import com.lorlerio.huishou.mainpage.bean.SeekHistoryBean;

public class SeekHistoryAdapter extends RecyclerView.Adapter<SeekHistoryAdapter.ViewHolder>{
    private LayoutInflater inflater;
    private SeekHistoryBean bean;
    private Context context;
    public SeekHistoryAdapter(Context context, SeekHistoryBean bean){
        this.bean=bean;
        this.context=context;
        inflater = LayoutInflater.from(context);
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.seekhistory_item_ui,parent,false));
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Each bind attaches a new click listener, so a reused holder reports the position it is
        // bound to now.
        holder.history_msg.setText(bean.getData().getData().get(position).getSearchtext());
        holder.history_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Taps do nothing until setOnSelectItemListener has been called.
               if(listener!=null){
                   listener.onSelectItem(position,bean.getData().getData().get(position).getSearchtext());
               }
            }
        });
    }
    @Override
    public int getItemCount() {
        return bean.getData().getData().size();
    }
    class ViewHolder extends RecyclerView.ViewHolder{
        private TextView history_msg;
        public ViewHolder(View view){
            super(view);
            history_msg=view.findViewById(R.id.history_msg);
        }
    }
    /**
     * Only one listener is held, and setting another one replaces it.
     */
    private OnSelectItemListener listener;
    public interface OnSelectItemListener{
         void onSelectItem(int position, String searchText);
    }
    public void setOnSelectItemListener(OnSelectItemListener listener){
        this.listener=listener;
    }
}
