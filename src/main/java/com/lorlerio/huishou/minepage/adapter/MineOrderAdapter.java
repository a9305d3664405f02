/*
 * Shows the orders in a DingDanDetailsBean as RecyclerView items inflated from
 * mine_order_list_item, one item per row. For each row, binding first sets the total price and
 * item count. It then picks a branch by comparing the row's status string with fixed literals, and
 * that branch sets the status colour and text, the label and click action of status_btn, and
 * whether pingjia_btn is shown. Up to two product thumbnails, or one thumbnail plus a product
 * name, come from the row's gs_mx list and are loaded with Glide. Five optional listener
 * interfaces carry clicks out to the host, and each is checked for null when the click happens.
 */
package com.lorlerio.huishou.minepage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.minepage.bean.DingDanDetailsBean;

public class MineOrderAdapter extends RecyclerView.Adapter<MineOrderAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Must be non-null with a non-null rows list, because getItemCount and every bind call
     * getRows() without a check.
     */
    private DingDanDetailsBean bean;

    public MineOrderAdapter(Context context, DingDanDetailsBean bean) {
        this.context = context;
        this.bean = bean;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public MineOrderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself; the parent supplies the
        // layout params.
        return new MineOrderAdapter.ViewHolder(inflater.inflate(R.layout.mine_order_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final MineOrderAdapter.ViewHolder holder, final int position) {

        holder.all_price_num.setText(bean.getRows().get(position).getSummoney());
        // Wraps the count in fixed text; a sumcount of "3" displays as 共3件商品.
        holder.all_num_sp.setText("共" + bean.getRows().get(position).getSumcount() + "件商品");
        // getStatus() must be non-null because equals is called on it. Matching is exact, so a
        // status equal to none of the five literals enters no branch, and the status text, its
        // colour and both buttons are left untouched in this call.
        if (bean.getRows().get(position).getStatus().equals("已完成")) {
            holder.order_status.setTextColor(context.getResources().getColor(R.color.lvse_text));
            holder.order_status.setText(bean.getRows().get(position).getStatus());
            holder.status_btn.setText("再次购买");

            // Re-buy action that passes the order number, total and count to OnAnginPayListener;
            // the 待评价 branch attaches the same action.
            holder.status_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listenerzgm != null) {
                        listenerzgm.onAnginPay(position, bean.getRows().get(position).getDingdan_no(), bean.getRows().get(position).getSummoney(), bean.getRows().get(position).getSumcount());
                    }
                }
            });

            // In the completed state pingjia_btn is shown with the grey frame and its click
            // listener is cleared here.
            holder.pingjia_btn.setVisibility(View.VISIBLE);
            holder.pingjia_btn.setOnClickListener(null);
            holder.pingjia_btn.setTextColor(context.getResources().getColor(R.color.shouye_btn));
            holder.pingjia_btn.setBackgroundResource(R.drawable.order_huise_kuang);
            holder.pingjia_btn.setText("已评价");

        } else if (bean.getRows().get(position).getStatus().equals("确认运费")) {
            holder.order_status.setTextColor(context.getResources().getColor(R.color.hongse_text));
            holder.order_status.setText(bean.getRows().get(position).getStatus());
            holder.status_btn.setText("商家未确认");
            holder.pingjia_btn.setVisibility(View.GONE);
            holder.status_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onGoPayMoney(position, bean.getRows().get(position).getDingdan_no(),
                                bean.getRows().get(position).getSummoney(),
                                bean.getRows().get(position).getStatus()
                                , bean.getRows().get(position).getDaijinquan_id());
                    }
                }
            });
        } else if (bean.getRows().get(position).getStatus().equals("待付款")) {
            holder.order_status.setTextColor(context.getResources().getColor(R.color.hongse_text));
            holder.order_status.setText(bean.getRows().get(position).getStatus());
            // Uses the same callback as the 确认运费 branch with a different label; the status passed
            // on here is 待付款.
            holder.status_btn.setText("去支付");
            holder.pingjia_btn.setVisibility(View.GONE);
            holder.status_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onGoPayMoney(position, bean.getRows().get(position).getDingdan_no(), bean.getRows().get(position).getSummoney(),
                                bean.getRows().get(position).getStatus()
                                , bean.getRows().get(position).getDaijinquan_id());
                    }
                }
            });

        } else if (bean.getRows().get(position).getStatus().equals("待收货")) {
            holder.order_status.setTextColor(context.getResources().getColor(R.color.hongse_text));
            holder.order_status.setText(bean.getRows().get(position).getStatus());
            holder.status_btn.setText("确认收货");
            holder.pingjia_btn.setVisibility(View.GONE);
            // Confirming receipt sends only the position and order number to OnOkShouHuoListener.
            holder.status_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (sh_listener != null) {
                        sh_listener.onOkShouHuo(position, bean.getRows().get(position).getDingdan_no());
                    }
                }
            });

        } else if (bean.getRows().get(position).getStatus().equals("待评价")) {
            // Only the 已完成 and 待评价 branches make pingjia_btn visible; the other known statuses
            // hide it.
            holder.pingjia_btn.setVisibility(View.VISIBLE);
            // Unlike the 已完成 branch, pingjia_btn here gets a working click listener that gives
            // OnPingJiaListener the order number and total.
            holder.pingjia_btn.setText("去评价");
            holder.pingjia_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (pjlistener != null) {
                        pjlistener.onPingJia(position, bean.getRows().get(position).getDingdan_no(), bean.getRows().get(position).getSummoney());
                    }
                }
            });
            // The rest of this branch matches 已完成: green status text and a 再次购买 button wired to
            // the same re-buy callback.
            holder.order_status.setTextColor(context.getResources().getColor(R.color.lvse_text));
            holder.order_status.setText(bean.getRows().get(position).getStatus());
            holder.status_btn.setText("再次购买");
            holder.status_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listenerzgm != null) {
                        listenerzgm.onAnginPay(position, bean.getRows().get(position).getDingdan_no(), bean.getRows().get(position).getSummoney(), bean.getRows().get(position).getSumcount());
                    }
                }
            });

        }

        // Attached for every row whatever its status, so tapping the item body always reports the
        // order number.
        holder.item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener_q != null) {
                    listener_q.onQureyOrder(position, bean.getRows().get(position).getDingdan_no());
                }
            }
        });


        // gs_mx must be non-null. With an empty list, neither thumbnail nor order_name1 is changed
        // in this call.
        if (bean.getRows().get(position).getGs_mx().size() > 0 && !bean.getRows().get(position).getGs_mx().isEmpty()) {
            if (bean.getRows().get(position).getGs_mx().size() > 0) {
                if (!TextUtils.isEmpty(bean.getRows().get(position).getGs_mx().get(0).getPic_url())) {
                    // car_zw is both the placeholder and the error image, so a slow or failed load
                    // still shows that drawable. If the first URL is empty, no load is started for
                    // pic1 at this step.
                    RequestOptions options = new RequestOptions()
                            .error(R.mipmap.car_zw)
                            .placeholder(R.mipmap.car_zw);
                    Glide.with(context).load(bean.getRows().get(position).getGs_mx().get(0).getPic_url()).apply(options).into(holder.order_item_pic1);
                }

                // With a single product, the second thumbnail is hidden and the first product's
                // gs_name_app is shown in its place.
                if (bean.getRows().get(position).getGs_mx().size() < 2) {
                    holder.order_item_pic2.setVisibility(View.GONE);
                    holder.order_name1.setVisibility(View.VISIBLE);
                    holder.order_name1.setText(bean.getRows().get(position).getGs_mx().get(0).getGs_name_app());
                }

                // With two or more products, only the first two are shown and the name is hidden;
                // for example, five entries show the images of entries 0 and 1 only.
                if (bean.getRows().get(position).getGs_mx().size() > 1) {
                    holder.order_item_pic2.setVisibility(View.VISIBLE);
                    holder.order_name1.setVisibility(View.GONE);

                    RequestOptions options = new RequestOptions()
                            .error(R.mipmap.car_zw)
                            .placeholder(R.mipmap.car_zw);

                    // pic1 is loaded again here. An empty URL loads the car_zw resource
                    // explicitly, so the thumbnail shows that drawable rather than whatever image
                    // the view held before.
                    if (!TextUtils.isEmpty(bean.getRows().get(position).getGs_mx().get(0).getPic_url())) {
                        Glide.with(context).load(bean.getRows().get(position).getGs_mx().get(0).getPic_url()).apply(options).into(holder.order_item_pic1);
                    }else {
                        Glide.with(context).load(R.mipmap.car_zw).apply(options).into(holder.order_item_pic1);
                    }
                    if (!TextUtils.isEmpty(bean.getRows().get(position).getGs_mx().get(1).getPic_url())) {
                        Glide.with(context).load(bean.getRows().get(position).getGs_mx().get(1).getPic_url()).apply(options).into(holder.order_item_pic2);
                    }else {
                        Glide.with(context).load(R.mipmap.car_zw).apply(options).into(holder.order_item_pic2);
                    }
                }



            }
        }


    }

    @Override
    public int getItemCount() {
        // Read from the bean on every call, so the count tracks the current size of its rows list.
        return bean.getRows().size();
    }

    /**
     * Looks up the nine child views once per inflated item; the two thumbnails are public, and the
     * other views are reachable only inside this adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView all_num_sp;
        private TextView all_price_num;
        private TextView pingjia_btn;
        private TextView status_btn;
        private RelativeLayout item_layout;
        private TextView order_status;
        public ImageView order_item_pic1;
        public ImageView order_item_pic2;
        private TextView order_name1;

        public ViewHolder(View itemView) {
            super(itemView);
            pingjia_btn = (TextView) itemView.findViewById(R.id.pingjia_btn);
            item_layout = (RelativeLayout) itemView.findViewById(R.id.item_layout);
            order_item_pic1 = (ImageView) itemView.findViewById(R.id.order_item_pic1);
            order_item_pic2 = (ImageView) itemView.findViewById(R.id.order_item_pic2);
            order_status = (TextView) itemView.findViewById(R.id.order_status);
            all_num_sp = (TextView) itemView.findViewById(R.id.all_num_sp);

            all_price_num = (TextView) itemView.findViewById(R.id.all_price_num);
            status_btn = (TextView) itemView.findViewById(R.id.status_btn);
            order_name1 = (TextView) itemView.findViewById(R.id.order_name1);
        }
    }

    private OnQureyOrderListener listener_q;

    /**
     * Reports only the position and order number of the tapped item.
     */
    public interface OnQureyOrderListener {
        void onQureyOrder(int position, String dingdan_no);
    }

    /**
     * Replaces any earlier listener; passing null turns item clicks into no-ops.
     */
    public void setOnQureyOrderListener(OnQureyOrderListener listener) {
        listener_q = listener;
    }

    private OnPingJiaListener pjlistener;

    /**
     * Fired only from the 待评价 branch's pingjia_btn, with the order number and total.
     */
    public interface OnPingJiaListener {
        void onPingJia(int position, String dingdan_no, String summoney);
    }

    public void setOnPingJiaListener(OnPingJiaListener listener) {
        pjlistener = listener;
    }

    private OnAnginPayListener listenerzgm;

    /**
     * Fired from status_btn in both the 已完成 and 待评价 branches, with the order number, total and
     * item count.
     */
    public interface OnAnginPayListener {
        void onAnginPay(int position, String dingdan_no, String summoney, String sumcount);
    }

    public void setOnAnginPayListener(OnAnginPayListener listener) {
        listenerzgm = listener;
    }


    private OnGoPayMoneyListener listener;

    /**
     * Fired from status_btn in the 确认运费 and 待付款 branches; daijinquan_id is passed as it is read
     * from the row.
     */
    public interface OnGoPayMoneyListener {
        void onGoPayMoney(int position, String dingdan_no, String summoney, String status, String daijinquan_id);
    }

    public void setOnGoPayMoneyListener(OnGoPayMoneyListener listener) {
        this.listener = listener;
    }

    private OnOkShouHuoListener sh_listener;

    /**
     * Fired only from the 待收货 branch's 确认收货 button.
     */
    public interface OnOkShouHuoListener {
        void onOkShouHuo(int position, String dingdan_no);
    }

    public void setOnOkShouHuoListener(OnOkShouHuoListener listener) {
        sh_listener = listener;
    }

}
