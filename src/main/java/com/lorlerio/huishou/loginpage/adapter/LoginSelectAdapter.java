/*
 * RecyclerView adapter that lists vehicles, one row per LoginBean.RowsBean, showing the owner
 * name, plate, VIN and engine number. The row at index selected gets the xuanzhong icon and
 * bangding_color text, and every other row gets the unselected styling. A tap on a row reports its
 * position, plate and kehu_no to the registered OnItemListener. The adapter never changes the
 * selection itself, so the listener's owner must call setSelection to move the highlight.
 */
package com.lorlerio.huishou.loginpage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlerio.huishou.R;
import com.lorlerio.huishou.loginpage.bean.LoginBean;

import java.util.List;

public class LoginSelectAdapter extends RecyclerView.Adapter<LoginSelectAdapter.ViewHolder> {
    /**
     * The caller's list is kept by reference, so getItemCount and binding reflect changes the
     * caller makes, once it notifies the adapter.
     */
    private List<LoginBean.RowsBean> list;
    private Context context;

    private LayoutInflater inflater;
    /**
     * -1 matches no position, so no row is highlighted until setSelection is called.
     */
    private int selected = -1;
    private OnItemListener listener;

    public LoginSelectAdapter(Context context, List<LoginBean.RowsBean> list) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }


    public void setSelection(int position){
        this.selected = position;
        // Rebinds every row, which clears the old highlight as well as drawing the new one.
        notifyDataSetChanged(); //刷新列表
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.login_selector_car_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.user_name.setText(list.get(position).getChe_xingming());        //姓名
        holder.user_carpai.setText(list.get(position).getChe_no());             //车牌号
        // An empty or null VIN is written as "", so a recycled row never keeps the previous row's
        // VIN.
        if (!TextUtils.isEmpty(list.get(position).getVin())) {
            holder.vin_hao.setText(list.get(position).getVin());                                //Vin码
        } else {
            holder.vin_hao.setText("");                                //Vin码
        }
        holder.fadj_code.setText(list.get(position).getFadongji());           //发动机号

        // Both branches set the icon and all four text colours, because recycled holders carry
        // over whatever styling they last had.
        if (selected == position){
            holder.select_pic.setBackgroundResource(R.mipmap.xuanzhong);
            holder.user_name.setTextColor(context.getResources().getColor(R.color.bangding_color));
            holder.user_carpai.setTextColor(context.getResources().getColor(R.color.bangding_color));
            holder.vin_hao.setTextColor(context.getResources().getColor(R.color.bangding_color));
            holder.fadj_code.setTextColor(context.getResources().getColor(R.color.bangding_color));
        } else {
            holder.select_pic.setBackgroundResource(R.mipmap.weixuanzhong);
            holder.user_name.setTextColor(context.getResources().getColor(R.color.heise_text));
            holder.user_carpai.setTextColor(context.getResources().getColor(R.color.heise_text));
            holder.vin_hao.setTextColor(context.getResources().getColor(R.color.shouye_btn));
            holder.fadj_code.setTextColor(context.getResources().getColor(R.color.shouye_btn));
        }

        // position is the final value captured when the row was bound. If rows are inserted or
        // removed without a rebind, it can point at a different item.
        holder.select_car_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until setOnItemListener has been called.
                if (listener != null){
                    listener.onitem(position,list.get(position).getChe_no(),list.get(position).getKehu_no());
                }
            }
        });
    }

    public void setOnItemListener(OnItemListener mListener){
        listener = mListener;
    }

    public interface OnItemListener {
        void onitem(int position,String Carno,String kehu_no);
    }


    @Override
    public int getItemCount() {
        // No null check is made, so the list passed to the constructor must not be null.
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView select_pic;
        private TextView user_name, user_carpai, vin_hao, fadj_code;
        private RelativeLayout select_car_layout;
        public ViewHolder(View itemView) {
            super(itemView);
            select_pic = (ImageView) itemView.findViewById(R.id.select_pic);
            select_car_layout=(RelativeLayout)itemView.findViewById(R.id.select_car_layout);
            fadj_code = (TextView) itemView.findViewById(R.id.fadj_code);
            vin_hao = (TextView) itemView.findViewById(R.id.vin_hao);
            user_carpai = (TextView) itemView.findViewById(R.id.user_carpai);
            user_name = (TextView) itemView.findViewById(R.id.user_name);
        }
    }}
