/*
 * Renders parking rows, each with two counters that have minus and plus controls. One counter is
 * stored through setShuliang and capped by the row's sl; the other is stored through setShichang
 * with no upper cap. Each tap parses the current number from its TextView, adjusts it, restyles
 * the buttons and labels, and writes the new value into the row bean at the holder's current
 * adapter position. It then calls jisuan, which sums over all rows and passes the full total, not
 * a difference, to the TingcheInterface given at construction.
 */
package com.lorlerio.huishou.mainpage.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.mainpage.bean.TingcheResp;

import java.util.List;

public class TingcheAdp extends BaseQuickAdapter<TingcheResp.RowsBean, BaseViewHolder> {
    /**
     * Receives each recomputed total; it is called without a null check, so the constructor needs
     * a non-null one.
     */
    private TingcheInterface anInterface;

    public interface TingcheInterface{
        void getTingcheMoney(double tingcheJiesuanEdt);
    }

    public TingcheAdp(List<TingcheResp.RowsBean> data, TingcheInterface anInterface) {
        super(R.layout.adp_tingche, data);
        this.anInterface = anInterface;
    }

    @Override
    protected void convert(BaseViewHolder helper, TingcheResp.RowsBean item) {
        // These TextViews hold the live counter values that the click handlers parse back, so
        // their text has to stay a plain integer such as "2".
        TextView cheshuEdt = helper.getView(R.id.adp_che_shu);
        TextView tingcheEdt = helper.getView(R.id.adp_ting_shu);
        cheshuEdt.setText(item.getShuliang());
        tingcheEdt.setText(item.getShichang());

        // The second setGone argument is visibility: false hides tingche_view on the last row, and
        // true shows it on every other row.
        if (helper.getAdapterPosition() == getData().size()-1){
            helper.setGone(R.id.tingche_view,false);
        }else {
            helper.setGone(R.id.tingche_view,true);
        }
        helper.setText(R.id.chewei, item.getChewei_kind());
        helper.setText(R.id.jiage, item.getChewei_dj());
        helper.setText(R.id.shengyu, "（余" + item.getSl() + "）");

        // With no stock left, both count buttons get the bukejia and bukejian images when the row
        // is bound.
        if (Integer.valueOf(item.getSl()) == 0) {
            helper.setImageResource(R.id.jia_che_img, R.mipmap.bukejia);
            helper.setImageResource(R.id.jian_che_img, R.mipmap.bukejian);
        }
        // The decrement stops at zero. From 1 the value becomes 0, and the zero branch then
        // overrides the minus image and resets both labels to heise_text; from 0 it stays 0.
        helper.getView(R.id.adp_che_jian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int cheshu = Integer.valueOf(cheshuEdt.getText().toString());
                if (cheshu > 0) {
                    cheshu -= 1;
                    helper.setImageResource(R.id.jian_che_img, R.mipmap.kejian);
                    helper.setImageResource(R.id.jia_che_img, R.mipmap.kejia);
                    helper.setTextColor(R.id.chewei,ContextCompat.getColor(mContext,R.color.main_btn_color));
                    helper.setTextColor(R.id.jiage,ContextCompat.getColor(mContext,R.color.main_btn_color));
                }
                if (cheshu == 0) {
                    helper.setImageResource(R.id.jian_che_img, R.mipmap.bukejian);
                    helper.setTextColor(R.id.chewei,ContextCompat.getColor(mContext,R.color.heise_text));
                    helper.setTextColor(R.id.jiage,ContextCompat.getColor(mContext,R.color.heise_text));
                }
                cheshuEdt.setText(cheshu + "");

                // getAdapterPosition() is read at click time, so the write lands on the row's
                // current position even if rows moved after binding.
                TingcheResp.RowsBean bean = getData().get(helper.getAdapterPosition());
                bean.setShuliang(cheshu + "");
                getData().set(helper.getAdapterPosition(),bean);
                jisuan();
            }
        });
        // The increment is capped at sl. With sl 3, a value of 2 becomes 3 and the plus image
        // switches to bukejia; further taps leave it at 3.
        helper.getView(R.id.adp_che_jia).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int cheshu = Integer.valueOf(cheshuEdt.getText().toString());
                if (cheshu < Integer.valueOf(item.getSl())) {
                    cheshu += 1;
                    helper.setImageResource(R.id.jian_che_img, R.mipmap.kejian);
                    helper.setImageResource(R.id.jia_che_img, R.mipmap.kejia);
                    helper.setTextColor(R.id.chewei,ContextCompat.getColor(mContext,R.color.main_btn_color));
                    helper.setTextColor(R.id.jiage,ContextCompat.getColor(mContext,R.color.main_btn_color));
                }
                if (cheshu == Integer.valueOf(item.getSl())) {
                    cheshu = Integer.valueOf(item.getSl());
                    helper.setImageResource(R.id.jia_che_img, R.mipmap.bukejia);
                }
                cheshuEdt.setText(cheshu + "");

                TingcheResp.RowsBean bean = getData().get(helper.getAdapterPosition());
                bean.setShuliang(cheshu + "");
                getData().set(helper.getAdapterPosition(),bean);
                jisuan();
            }
        });

        // Same as the count minus, but for the value stored through setShichang and its own
        // jian_ting and jia_ting images.
        helper.getView(R.id.adp_ting_jian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int tingshu = Integer.valueOf(tingcheEdt.getText().toString());
                if (tingshu > 0) {
                    tingshu -= 1;
                    helper.setImageResource(R.id.jian_ting_img, R.mipmap.kejian);
                    helper.setImageResource(R.id.jia_ting_img, R.mipmap.kejia);
                    helper.setTextColor(R.id.chewei,ContextCompat.getColor(mContext,R.color.main_btn_color));
                    helper.setTextColor(R.id.jiage,ContextCompat.getColor(mContext,R.color.main_btn_color));
                }
                if (tingshu == 0) {
                    helper.setImageResource(R.id.jian_ting_img, R.mipmap.bukejian);
                    helper.setTextColor(R.id.chewei,ContextCompat.getColor(mContext,R.color.heise_text));
                    helper.setTextColor(R.id.jiage,ContextCompat.getColor(mContext,R.color.heise_text));
                }
                tingcheEdt.setText(tingshu + "");

                TingcheResp.RowsBean bean = getData().get(helper.getAdapterPosition());
                bean.setShichang(tingshu + "");
                getData().set(helper.getAdapterPosition(),bean);
                jisuan();
            }
        });

        // Unlike the count plus, this has no upper bound, and it re-enables both duration buttons
        // on every tap.
        helper.getView(R.id.adp_ting_jia).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int tingshu = Integer.valueOf(tingcheEdt.getText().toString());
                tingshu += 1;
                helper.setImageResource(R.id.jian_ting_img, R.mipmap.kejian);
                helper.setImageResource(R.id.jia_ting_img, R.mipmap.kejia);
                helper.setTextColor(R.id.chewei,ContextCompat.getColor(mContext,R.color.main_btn_color));
                helper.setTextColor(R.id.jiage,ContextCompat.getColor(mContext,R.color.main_btn_color));
                tingcheEdt.setText(tingshu + "");

                TingcheResp.RowsBean bean = getData().get(helper.getAdapterPosition());
                bean.setShichang(tingshu + "");
                getData().set(helper.getAdapterPosition(),bean);

                jisuan();
            }
        });
    }

    /**
     * The total is the sum over all rows of chewei_dj times shuliang times shichang, each parsed
     * as a double. For example, rows with 5, 2, 3 and 4, 1, 0 give 30 + 0 = 30. A row with zero in
     * either counter adds nothing.
     */
    private void jisuan(){
        double money = 0;
        for (int i = 0; i < getData().size(); i++) {
            TingcheResp.RowsBean bean = getData().get(i);
            double anmun = Double.valueOf(bean.getChewei_dj()) *Double.valueOf(bean.getShuliang()) * Double.valueOf(bean.getShichang());
            money += anmun;
        }
        anInterface.getTingcheMoney(money);
    }
}
