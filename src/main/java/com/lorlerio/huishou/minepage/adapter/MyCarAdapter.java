/*
 * Lists the user's cars in a RecyclerView, one row for each element of the rows list in the
 * MyCarBean held from construction. Each bound my_car_item_list row shows che_no, chexing and
 * pinpai. A tap on the row layout hands the listener the row's kind, its position and ten more
 * fields of that row, so the receiving screen needs no second lookup. The bean is read on every
 * bind and count, so its rows list must be non-null.
 */
package com.lorlerio.huishou.minepage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlerio.huishou.R;
import com.lorlerio.huishou.minepage.bean.MyCarBean;

/**
 * 我的车辆
 */
public class MyCarAdapter extends RecyclerView.Adapter<MyCarAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private MyCarBean carBean;

    public MyCarAdapter(Context context, MyCarBean carbean) {
        this.context = context;
        this.carBean = carbean;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public MyCarAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.my_car_item_list, parent, false);
        return new MyCarAdapter.ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MyCarAdapter.ViewHolder holder, final int position) {
        // Empty plate, model and brand values clear the field, so a recycled row
        // does not keep the text of the row it last showed.
        if (!TextUtils.isEmpty(carBean.getRows().get(position).getChe_no())) {
            holder.car_pai.setText(carBean.getRows().get(position).getChe_no());
        } else {
            holder.car_pai.setText("");
        }
        if (!TextUtils.isEmpty(carBean.getRows().get(position).getChexing())) {
            holder.che_xing.setText(carBean.getRows().get(position).getChexing());
        } else {
            holder.che_xing.setText("");
        }
        if (!TextUtils.isEmpty(carBean.getRows().get(position).getPinpai())) {
            holder.pin_pai.setText(carBean.getRows().get(position).getPinpai());
        } else {
            holder.pin_pai.setText("");
        }

        // The listener is looked up when the row is tapped, not when it is bound, so
        // setOnItemClickListener may come after the list is shown; without a listener a tap does
        // nothing.
        holder.car_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Values go out as stored, not as shown: a null che_no, pinpai or chexing
                    // appears blank in the row but reaches the listener as null.
                    listener.onItemClick(carBean.getRows().get(position).getKind(), position, carBean.getRows().get(position).getChe_no(),
                            carBean.getRows().get(position).getChe_shouji(),
                            carBean.getRows().get(position).getChe_xingming(),
                            carBean.getRows().get(position).getDizhi(),
                            carBean.getRows().get(position).getPinpai(),
                            carBean.getRows().get(position).getChexing(),
                            carBean.getRows().get(position).getFadongji(),
                            carBean.getRows().get(position).getVin(),
                            carBean.getRows().get(position).getChedui(),
                            carBean.getRows().get(position).getVehicle_gcdate()
                    );
                }
            }


        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private OnItemClickListener listener;

    public interface OnItemClickListener {
        /**
         * Callers get the strings by position in this order: kind, position, che_no, che_shouji,
         * che_xingming, dizhi, pinpai, chexing, fadongji, vin, chedui, vehicle_gcdate. Adding or
         * reordering a field means changing both this signature and the call in onBindViewHolder.
         */
        void onItemClick(String kind, int position, String che_no, String che_shouji, String che_xingming, String dizhi, String pinpai, String chexing, String fadongji, String vin, String chedui, String vehicle_gcdate);
    }

    @Override
    public int getItemCount() {
        // An empty rows list shows nothing, and a null list fails here as well as in bind.
        return carBean.getRows().size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout car_layout;
        private TextView car_pai, pin_pai, che_xing;

        /**
         * Looks up the three text views and the clickable row layout once for each holder, so
         * binding does no view searches.
         */
        public ViewHolder(View view) {
            super(view);
            che_xing = (TextView) view.findViewById(R.id.che_xing);
            pin_pai = (TextView) view.findViewById(R.id.pin_pai);
            car_pai = (TextView) view.findViewById(R.id.car_pai);
            car_layout = (RelativeLayout) view.findViewById(R.id.car_layout);
        }

    }

}
