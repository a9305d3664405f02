/*
 * Renders coupon rows from a VipCodeBean in a BaseAdapter list, reusing row views through a
 * ViewHolder stored in each view's tag. Each row shows validity dates, amount, minimum spend and
 * optional usage text, and is styled by its isused flag. Only rows flagged "0" get a click
 * handler, which passes the row position and coupon fields to the OnSelectListener registered with
 * setOnSelectListener.
 */
package com.lorlerio.huishou.mainpage.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlerio.huishou.R;
import com.lorlerio.huishou.mainpage.bean.VipCodeBean;

public class VipCodeAdapter extends BaseAdapter {
    private Activity context;
    private LayoutInflater inflater;
    private VipCodeBean bean;
    private int index;
    private int temp = -1;
    private OnSelectListener listener;

    public VipCodeAdapter(Activity context, VipCodeBean bean, int index) {
        this.bean = bean;
        this.context = context;
        this.index = index;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Row count comes straight from the bean, so its rows list must be set before the list
        // view asks for it.
        return bean.getRows().size();
    }

    @Override
    public Object getItem(int i) {
        return bean.getRows().get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so ids follow list order rather than the coupon itself.
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        View view = convertView;
        // Inflating and looking up children happens only for fresh rows; recycled rows bring their
        // holder back through the tag.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.vip_item_layout, null);
            holder.vip_money = (TextView) view.findViewById(R.id.vip_money);
            holder.vip_outtiem = (TextView) view.findViewById(R.id.vip_outtiem);
            holder.vip_time = (TextView) view.findViewById(R.id.vip_time);
            holder.select_item = (RelativeLayout) view.findViewById(R.id.select_item);
            holder.man_jian = (TextView) view.findViewById(R.id.man_jian);
            holder.daijinquan_bg = (ImageView) view.findViewById(R.id.daijinquan_bg);
            holder.qian_fuhao = (TextView) view.findViewById(R.id.qian_fuhao);
            holder.huoqu_shijian = (TextView) view.findViewById(R.id.huoqu_shijian);
            holder.youxiao_riqi = (TextView) view.findViewById(R.id.youxiao_riqi);
            holder.huoqu_yongtu = (TextView) view.findViewById(R.id.huoqu_yongtu);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Reset to visible first because a recycled row may have been hidden for an earlier coupon
        // with no usage text.
        holder.huoqu_yongtu.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(bean.getRows().get(i).getQuan_yongtu())) {
            holder.huoqu_yongtu.setVisibility(View.GONE);
        }

        holder.vip_time.setText(bean.getRows().get(i).getUse_effdate());
        holder.vip_outtiem.setText(bean.getRows().get(i).getUse_expdate());
        holder.vip_money.setText(bean.getRows().get(i).getQuan_je());
        // Wraps the minimum spend as a usage condition, for example a value of "100" becomes
        // 满100元可用.
        holder.man_jian.setText("满" + bean.getRows().get(i).getQuan_man_je() + "元可用");
        holder.huoqu_yongtu.setText(bean.getRows().get(i).getQuan_yongtu());

        // isused must be non-null; "1" gets the expired background and muted colours, and every
        // other value, including "0", gets the active look.
        if (bean.getRows().get(i).getIsused().equals("1")) {
            holder.daijinquan_bg.setBackgroundResource(R.mipmap.vip_guoqi);
            holder.qian_fuhao.setTextColor(context.getResources().getColor(R.color.color_vip_qian));
            holder.vip_money.setTextColor(context.getResources().getColor(R.color.color_vip_qian));
            holder.man_jian.setTextColor(context.getResources().getColor(R.color.color_vip_qian));
            holder.huoqu_shijian.setTextColor(context.getResources().getColor(R.color.color_shuoming));
            holder.vip_time.setTextColor(context.getResources().getColor(R.color.color_shuoming));
            holder.youxiao_riqi.setTextColor(context.getResources().getColor(R.color.color_shuoming));
            holder.vip_outtiem.setTextColor(context.getResources().getColor(R.color.color_shuoming));
        } else {
            holder.daijinquan_bg.setBackgroundResource(R.mipmap.vip_on);
            holder.qian_fuhao.setTextColor(context.getResources().getColor(R.color.red_bg));
            holder.vip_money.setTextColor(context.getResources().getColor(R.color.red_bg));
            holder.man_jian.setTextColor(context.getResources().getColor(R.color.red_bg));
            holder.huoqu_shijian.setTextColor(context.getResources().getColor(R.color.color_youxiaoqi));
            holder.vip_time.setTextColor(context.getResources().getColor(R.color.color_youxiaoqi));
            holder.youxiao_riqi.setTextColor(context.getResources().getColor(R.color.color_youxiaoqi));
            holder.vip_outtiem.setTextColor(context.getResources().getColor(R.color.color_youxiaoqi));
        }

        // Only unused coupons can be selected
        if (bean.getRows().get(i).getIsused().equals("0")) {
            // The listener field is read at tap time, so a listener set after binding still
            // receives clicks.
            holder.select_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onSelect(i,
                                bean.getRows().get(i).getReco_no(),
                                bean.getRows().get(i).getQuan_je(),
                                bean.getRows().get(i).getQuan_man_je());
                    }
                }
            });
        } else {
            // Cleared explicitly because a recycled view may still hold the handler of an unused
            // coupon bound earlier; values other than "0" and "1" land here too, styled active but
            // not selectable.
            holder.select_item.setOnClickListener(null);
        }

        return view;
    }

    /**
     * Receives the tapped position plus the coupon's record number, amount and minimum spend, as
     * the strings the bean holds.
     */
    public interface OnSelectListener {
        void onSelect(int position, String reco_no, String quan_je, String quan_man_je);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Fields are filled once when a row is inflated and reused for every later bind of that view.
     */
    public static class ViewHolder {
        public TextView vip_money, vip_outtiem, vip_time, man_jian, qian_fuhao, huoqu_shijian, youxiao_riqi, huoqu_yongtu;
        public RelativeLayout select_item;
        private ImageView daijinquan_bg;
    }
}
