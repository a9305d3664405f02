/*
 * Fills a ListView with one brand_adapter_item row per entry in a CheLiangUseBean's rows and shows
 * each entry's Item_name. Rows are recycled through a tagged ViewHolder. Each bind sets a click
 * handler that hands the position, TblXuHao and Item_name to the OnBackLitener, which
 * CheLiangUseDialog forwards to its own caller.
 */
package com.lorlerio.huishou.dialog.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlerio.huishou.R;
import com.lorlerio.huishou.dialog.bean.CheLiangUseBean;

public class CheLiangUseAdapter extends BaseAdapter {

    /**
     * Every count, item and row text comes from this bean's rows at call time, so getRows must
     * return a list.
     */
    private CheLiangUseBean brandBean;
    private LayoutInflater inflater;
    private Activity context;
    private OnBackLitener litener;
    private int temp =-1;

    public CheLiangUseAdapter(Activity context, CheLiangUseBean brandBean) {
        this.brandBean = brandBean;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return brandBean.getRows().size();
    }

    @Override
    public Object getItem(int position) {
        return brandBean.getRows().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is returned as the id, so ids shift if the rows change order.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Only a fresh row is inflated and given a holder tag; a recycled row reuses the tagged
        // holder and skips findViewById.
        if(convertView == null){
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.brand_adapter_item,null);
            holder.car_name = convertView.findViewById(R.id.car_name);
            holder.select_layout = convertView.findViewById(R.id.select_layout);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        // An empty Item_name clears the reused row's old text.
        if(!TextUtils.isEmpty(brandBean.getRows().get(position).getItem_name())){
            holder.car_name.setText(brandBean.getRows().get(position).getItem_name());
        }else{
            holder.car_name.setText("");
        }

       // The handler is rebound with each getView call. A row view reused from position 0 to show
       // position 3 therefore reports 3 and row 3's key and Item_name.
       holder.select_layout.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // Taps made before setOnBackListener is called do nothing.
               if(litener != null){
                   litener.onBack(position,brandBean.getRows().get(position).getTblXuHao(),
                           brandBean.getRows().get(position).getItem_name());
               }
           }
       });
        return convertView;
    }

    public void setOnBackListener(OnBackLitener onBackListener){
        this.litener = onBackListener;
    }

    public static class ViewHolder{
        public TextView car_name;
        public RelativeLayout select_layout;
    }


    public interface OnBackLitener{
        void onBack(int posion,String key, String useName);
    }
}
