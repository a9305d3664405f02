/*
 * Lists customers from a ClientListBean in a RecyclerView. Each row shows the name, phone, visit
 * time and purchase method. Tapping a row passes every field of that row to the
 * OnItemClickListener. The adapter reads bean.getRows() on each call instead of keeping a copy, so
 * the row count and contents follow the bean's current list.
 */
package com.lorlerio.huishou.mainpage.client.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlerio.huishou.R;
import com.lorlerio.huishou.mainpage.client.bean.ClientListBean;

public class ClientListAdapter extends RecyclerView.Adapter<ClientListAdapter.ViewHolder> {
    private Context context;//上下文
    private LayoutInflater inflater;
    private ClientListBean bean;
    private OnItemClickListener listener;


    public ClientListAdapter(Context context, ClientListBean bean) {
        this.context = context;
        this.bean = bean;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed with attach set to false, so the layout params from the XML apply
        // and RecyclerView adds the view itself.
        return new ViewHolder(inflater.inflate(R.layout.client_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The view names do not match their content: car_pai gets xingming, pin_pai gets
        // baifangshijian, and che_xing gets gouchefangshi.
        holder.car_pai.setText(bean.getRows().get(position).getXingming());
        holder.car_phone.setText(bean.getRows().get(position).getShoujihao());
        holder.pin_pai.setText(bean.getRows().get(position).getBaifangshijian());
        holder.che_xing.setText(bean.getRows().get(position).getGouchefangshi());
        // Set on every bind, so a recycled holder's old listener is replaced. The row's fields are
        // read when the click happens, not when the row is bound.
        holder.select_car_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The argument order must match OnItemClickListener.onItemClick: che_kind
                    // comes first, then the position, and reco_no fills the carId parameter.
                    listener.onItemClick(bean.getRows().get(position).getChe_kind(), position, bean.getRows().get(position).getReco_no(),
                            bean.getRows().get(position).getXingming(), bean.getRows().get(position).getShoujihao(),
                            bean.getRows().get(position).getDizhi(), bean.getRows().get(position).getPinpai(),
                            bean.getRows().get(position).getChexing(), bean.getRows().get(position).getPeizhi(),
                            bean.getRows().get(position).getCreatedate(), bean.getRows().get(position).getXuqiu(),
                            bean.getRows().get(position).getBaifangshijian(), bean.getRows().get(position).getCheliangyongtu(),
                            bean.getRows().get(position).getGouchefangshi(), bean.getRows().get(position).getZaizhong(),
                            bean.getRows().get(position).getLuxian(), bean.getRows().get(position).getGoucheinfo(),
                            bean.getRows().get(position).getList_no());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return bean.getRows().size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout select_car_layout;
        private TextView che_xing, car_phone, car_pai, pin_pai;

        public ViewHolder(View itemView) {
            super(itemView);
            select_car_layout = (RelativeLayout) itemView.findViewById(R.id.select_car_layout);
            che_xing = (TextView) itemView.findViewById(R.id.che_xing);
            pin_pai = (TextView) itemView.findViewById(R.id.pin_pai);
            car_phone = (TextView) itemView.findViewById(R.id.car_phone);
            car_pai = (TextView) itemView.findViewById(R.id.car_pai);
        }
    }

    /**
     * Receivers depend on the parameters' position, not their names, so reordering them here
     * silently changes what each caller receives.
     */
    public interface OnItemClickListener {
        void onItemClick(String kind, int position, String carId, String name, String shoujihao, String dizhi, String pinpai,
                         String chexing, String peizhi, String createdate, String xuqiu, String baifangshijian, String cheliangyongtu,
                         String gouchefangshi, String zaizhong, String luxian, String goucheinfo, String list_no);//点击查询列表获取的
    }

    public void setOnItemClickListener(OnItemClickListener listener1) {
        listener = listener1;
    }
}
