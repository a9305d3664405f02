/*
 * Binds a list of ZhusuResp.RowsBean rows into adp_zhusu rows. Each row shows fangjian_kind,
 * fangjian_dj, remark, the remaining sl and a selected count, with minus and plus controls. A
 * click changes the count within 0..sl, updates the icons and text colours, and writes the new
 * count into that row's bean. jisuan then totals every row and passes the total to the
 * ZhusuInterface given at construction. The adp_shu text is read back on each click, so it and the
 * bean's shuliang are kept in step.
 */
package com.lorlerio.huishou.mainpage.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.mainpage.bean.ZhusuResp;

import java.util.List;

public class ZhusuAdp extends BaseQuickAdapter<ZhusuResp.RowsBean, BaseViewHolder> {
    /**
     * Called after every count change, on each minus or plus click, so it must be non-null while
     * rows are on screen.
     */
    private ZhusuInterface anInterface;

    /**
     * Receives the total for the whole list as computed by jisuan, not the change caused by one
     * row.
     */
    public interface ZhusuInterface{
        void getZhusuMoney(double money);
    }

    public ZhusuAdp(List<ZhusuResp.RowsBean> data,ZhusuInterface anInterface) {
        super(R.layout.adp_zhusu, data);
        this.anInterface = anInterface;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ZhusuResp.RowsBean item) {
        // Captured once per bind; both click handlers read and write it. Its text is the working
        // count, so it must stay a plain integer string for Integer.valueOf.
        final TextView shuEdt = helper.getView(R.id.adp_shu);
        // Only the final row hides zhusu_view; every other row shows it. With three rows,
        // positions 0 and 1 show it and position 2 hides it.
        if (helper.getAdapterPosition()==getData().size()-1){
            helper.setGone(R.id.zhusu_view,false);
        }else {
            helper.setGone(R.id.zhusu_view,true);
        }
        helper.setText(R.id.fangjian,item.getFangjian_kind());
        helper.setText(R.id.jiage,item.getFangjian_dj());
        helper.setText(R.id.beizhu,item.getRemark());
        helper.setText(R.id.shengyu,"（余"+item.getSl()+"）");
        helper.setText(R.id.adp_shu,item.getShuliang());
        // When sl is 0, both controls get the unavailable images at bind time; for any other sl,
        // convert does not touch the images.
        if (Integer.valueOf(item.getSl())==0){
            helper.setImageResource(R.id.jia_img,R.mipmap.bukejia);
            helper.setImageResource(R.id.jian_img,R.mipmap.bukejian);
        }

        helper.getView(R.id.adp_jian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int i = Integer.valueOf(shuEdt.getText().toString());
                // Worked cases: at 2 this branch gives 1, with active images and main_btn_color
                // text. At 1 it gives 0, and the i==0 branch below then replaces the minus image
                // and sets the colours to heise_text. At 0 only that second branch runs and the
                // count stays 0.
                if (i>0){
                    i = i-1;
                    helper.setImageResource(R.id.jian_img,R.mipmap.kejian);
                    helper.setImageResource(R.id.jia_img,R.mipmap.kejia);

                    helper.setTextColor(R.id.fangjian, ContextCompat.getColor(mContext, R.color.main_btn_color));
                    helper.setTextColor(R.id.jiage, ContextCompat.getColor(mContext, R.color.main_btn_color));
                    helper.setTextColor(R.id.beizhu, ContextCompat.getColor(mContext, R.color.main_btn_color));
                }
                if (i==0){
                    helper.setImageResource(R.id.jian_img,R.mipmap.bukejian);
                    helper.setTextColor(R.id.fangjian, ContextCompat.getColor(mContext, R.color.heise_text));
                    helper.setTextColor(R.id.jiage, ContextCompat.getColor(mContext, R.color.heise_text));
                    helper.setTextColor(R.id.beizhu, ContextCompat.getColor(mContext, R.color.heise_text));

                }
                shuEdt.setText(i+"");

                // The position is read at click time, not captured at bind, so the write-back
                // targets the row's current index.
                ZhusuResp.RowsBean bean = getData().get(helper.getAdapterPosition());
                bean.setShuliang(i+"");
                getData().set(helper.getAdapterPosition(),bean);
                // The text view, bean and list are all updated before jisuan, because jisuan reads
                // shuliang from getData() and not from the views.
                jisuan();
            }
        });
        helper.getView(R.id.adp_jia).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int i = Integer.valueOf(shuEdt.getText().toString());
                // sl caps the increment. With sl 3 and count 2, i becomes 3 and the equality
                // branch below swaps in the unavailable plus image. With count already 3, only
                // that branch runs and i stays 3.
                if (i<Integer.valueOf(item.getSl())){
                    i = i+1;
                    helper.setImageResource(R.id.jian_img,R.mipmap.kejian);
                    helper.setImageResource(R.id.jia_img,R.mipmap.kejia);

                    helper.setTextColor(R.id.fangjian, ContextCompat.getColor(mContext, R.color.main_btn_color));
                    helper.setTextColor(R.id.jiage, ContextCompat.getColor(mContext, R.color.main_btn_color));
                    helper.setTextColor(R.id.beizhu, ContextCompat.getColor(mContext, R.color.main_btn_color));
                }
                if (i==Integer.valueOf(item.getSl())){
                    i=Integer.valueOf(item.getSl());
                    helper.setImageResource(R.id.jia_img,R.mipmap.bukejia);

                }
                shuEdt.setText(i+"");

                ZhusuResp.RowsBean bean = getData().get(helper.getAdapterPosition());
                bean.setShuliang(i+"");
                getData().set(helper.getAdapterPosition(),bean);
                // Recalculates the total over all rows after each increment, as in the minus
                // handler.
                jisuan();
            }
        });

    }
    /**
     * Rebuilds the total from scratch each time as the sum of fangjian_dj times shuliang, both
     * parsed with Double.valueOf. Rows (100, 2) and (50.5, 1) give 250.5, and an empty list gives
     * 0.0. A value Double.valueOf cannot parse throws NumberFormatException before any callback is
     * made.
     */
    private void jisuan() {
        double zhusu_price = 0d;
        for (int i = 0; i < getData().size(); i++) {
            ZhusuResp.RowsBean bean = getData().get(i);
            double zhusu = Double.valueOf(bean.getFangjian_dj());
            double zhusu_count = Double.valueOf(bean.getShuliang());
            zhusu_price = zhusu_price+(zhusu*zhusu_count);
        }

        anInterface.getZhusuMoney(zhusu_price);
    }

}
