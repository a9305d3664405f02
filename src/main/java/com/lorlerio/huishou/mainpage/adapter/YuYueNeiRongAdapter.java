/*
 * Lists selectable content items from a YuYueNeiRongBean, each with a name and a checked or
 * unchecked icon. Selection state is kept in the public isSelected map, keyed by position and set
 * to false for every row at construction. The adapter only reads that map, so a caller must update
 * it and notify the adapter to change an icon. Taps forward the position, item name and record
 * number to the registered listener.
 */
package com.lorlerio.huishou.mainpage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlerio.huishou.R;
import com.lorlerio.huishou.mainpage.bean.YuYueNeiRongBean;

import java.util.HashMap;
import java.util.Map;

public class YuYueNeiRongAdapter extends RecyclerView.Adapter<YuYueNeiRongAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private OnSelectorNeiRongListener listener;
    private YuYueNeiRongBean bean;

    /**
     * Public so the owner can flip entries; the keys run from 0 to the number of rows minus one.
     */
    public Map<Integer, Boolean> isSelected;


    public YuYueNeiRongAdapter(Context context, YuYueNeiRongBean bean) {
        this.context = context;
        this.bean = bean;
        this.inflater = LayoutInflater.from(context);
        // Runs after bean is assigned because it sizes the map from the bean's rows.
        init();
    }

    private void init() {
        isSelected = new HashMap<>();
        // 初始化数据
        for (int i = 0; i < bean.getRows().size(); i++) {
            isSelected.put(i, false);
        }
    }

    @Override
    public YuYueNeiRongAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new YuYueNeiRongAdapter.ViewHolder(inflater.inflate(R.layout.yuyue_neirong_item, parent, false));
    }


    @Override
    public void onBindViewHolder(final YuYueNeiRongAdapter.ViewHolder holder, final int position) {
        holder.type_item_name.setText(bean.getRows().get(position).getItem_name());
        // Every bound position needs an entry, because the stored Boolean is unboxed; the map is
        // filled only in the constructor, so the caller must add entries for rows added later.
        if (isSelected.get(position)) {
            holder.type_item_pic.setBackgroundResource(R.mipmap.neirong_xuanzhong);
        } else {
            holder.type_item_pic.setBackgroundResource(R.mipmap.neirong_weixuan);
        }

        holder.type_item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The listener decides what selection means; nothing here toggles isSelected
                    // or refreshes the row.
                    listener.OnSelectorNeiRong(position, bean.getRows().get(position).getItem_name(),bean.getRows().get(position).getReco_no());
                }
            }
        });
    }

    public void setOnSelectorNeiRongListener(OnSelectorNeiRongListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Counts only the bean's rows, with no extra tile.
        return bean.getRows().size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView type_item_pic;
        private LinearLayout type_item_layout;
        private TextView type_item_name;


        public ViewHolder(View itemView) {
            super(itemView);
            type_item_pic = (ImageView) itemView.findViewById(R.id.type_item_pic);
            type_item_layout = (LinearLayout) itemView.findViewById(R.id.type_item_layout);
            type_item_name = (TextView) itemView.findViewById(R.id.type_item_name);
        }
    }

    public interface OnSelectorNeiRongListener {
        void OnSelectorNeiRong(int position, String item_name, String reco_no);
    }
}
