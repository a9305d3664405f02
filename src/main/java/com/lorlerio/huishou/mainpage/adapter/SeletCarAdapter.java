/*
 * Lists the rows of a MyCarBean in an AdapterView, showing the plate, model and brand of each car,
 * and passes all of a tapped car's fields to a registered listener. Row views are inflated once
 * and then reused through a ViewHolder stored as the view's tag. Each getView call reads its row
 * from the bean, so the bean's row list is the only data source and must match what the list
 * shows.
 */
package com.lorlerio.huishou.mainpage.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlerio.huishou.R;
import com.lorlerio.huishou.minepage.bean.MyCarBean;

public class SeletCarAdapter extends BaseAdapter{
    private LayoutInflater inflater;
    private Activity activity;
    private MyCarBean bean;
    public SeletCarAdapter(Activity activity, MyCarBean bean){
        this.activity=activity;
        this.bean=bean;
        inflater=LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        // The count follows the bean's row list directly, so an empty list shows no rows.
        return bean.getRows().size();
    }

    @Override
    public Object getItem(int position) {
        return bean.getRows().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is also used as the id, so ids shift when rows are inserted or removed.
        return position;
    }
    /**
     * Holds the child views of one row after they are looked up, so a reused row skips
     * findViewById.
     */
    public static class  ViewHolder{
        public TextView car_code;
        public TextView che_xing;
        public TextView pin_pai;
        public RelativeLayout select_car_layout;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder  holder;
        // A null convertView means there is no view to reuse: inflate one and cache its children
        // in a new holder. Otherwise the holder is read back from the tag set below.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.selet_car_code_item, null);
            holder.car_code = (TextView) convertView.findViewById(R.id.car_pai);
            holder.che_xing = (TextView) convertView.findViewById(R.id.che_xing);
            holder.pin_pai = (TextView) convertView.findViewById(R.id.pin_pai);
            holder.select_car_layout=convertView.findViewById(R.id.select_car_layout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Empty fields clear the text, so a recycled row does not keep the previous car's value.
        if(!TextUtils.isEmpty(bean.getRows().get(position).getChexing())){
            holder.che_xing.setText(bean.getRows().get(position).getChexing());
        }else{
            holder.che_xing.setText("");
        }
        if(!TextUtils.isEmpty(bean.getRows().get(position).getPinpai())){
            holder.pin_pai.setText(bean.getRows().get(position).getPinpai());
        }else{
            holder.pin_pai.setText("");
        }
        if(!TextUtils.isEmpty(bean.getRows().get(position).getChe_no())){
            holder.car_code.setText(bean.getRows().get(position).getChe_no());
        }else{
            holder.car_code.setText("");
        }
        // The click target is select_car_layout, not the whole row, and it is set again on each
        // getView so it reports this call's position.
        holder.select_car_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              if(listener!=null){
                  // Fields are read from the row when the click happens and passed in the
                  // interface's order; the getFadongji value fills the parameter named chejiahao.
                  listener.onBackData(position,bean.getRows().get(position).getChe_no(),bean.getRows().get(position).getChe_shouji(),bean.getRows().get(position).getChe_xingming(),bean.getRows().get(position).getDizhi(),
                                      bean.getRows().get(position).getPinpai(),bean.getRows().get(position).getChexing(),bean.getRows().get(position).getFadongji(),bean.getRows().get(position).getVin(),bean.getRows().get(position).getChedui(),bean.getRows().get(position).getKind());
              }
            }
        });
        return convertView;
    }

    private OnBackDataListener listener;

    public interface OnBackDataListener{
       void onBackData(int position,String carcode,String shouji,String name,String addresss,String pinpai,String chexing,String chejiahao, String vin, String chedui, String kind);
    }
    public void setOnBackDataListener(OnBackDataListener listener){
        this.listener=listener;
    }
    private int temp=-1;
}
