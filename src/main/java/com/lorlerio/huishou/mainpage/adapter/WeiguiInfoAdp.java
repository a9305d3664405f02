/*
 * Binds violation records into an accordion-style list. Each bind sets the row background, the
 * arrow icon and the details visibility from the record's expand flag. Tapping a collapsed row
 * marks it expanded, collapses every other record and redraws the whole list. Buttons inside a row
 * either show a toast or start one of three activities, and clearData empties the list.
 */
package com.lorlerio.huishou.mainpage.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.mainpage.ChuliActivity;
import com.lorlerio.huishou.mainpage.ShensuActivity;
import com.lorlerio.huishou.mainpage.ShensuChuliActivity;
import com.lorlerio.huishou.mainpage.bean.WeiguiInfoResp;

import java.util.ArrayList;
import java.util.List;

public class WeiguiInfoAdp extends BaseQuickAdapter<WeiguiInfoResp, BaseViewHolder> {

    public WeiguiInfoAdp() {
        super(R.layout.adp_weigui_info);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final WeiguiInfoResp item) {
        // Arrow icon rotated by 90 degrees for the expanded state
        Matrix matrix = new Matrix();
        // Decoded on every bind; the cast requires the mipmap to be a BitmapDrawable, otherwise it
        // throws.
        Bitmap bmp = ((BitmapDrawable) mContext.getResources().getDrawable(R.mipmap.weigui_fanhui)).getBitmap();
        matrix.setRotate(90);
        // createBitmap with the rotation matrix returns a new bitmap whose width and height are
        // swapped by the 90 degree turn.
        bmp = Bitmap.createBitmap(bmp,0,0,bmp.getWidth(),bmp.getHeight(),matrix,true);
        if (item.isExpand()) {
            helper.setBackgroundColor(R.id.weigui_ll, ContextCompat.getColor(mContext, R.color.main_bg));
            helper.setImageBitmap(R.id.weigui_fanhui, bmp);
        } else {
            helper.setBackgroundColor(R.id.weigui_ll, ContextCompat.getColor(mContext, R.color.white));
            helper.setImageResource(R.id.weigui_fanhui, R.mipmap.weigui_fanhui);
        }
        // item.isExpand() is read when the row is tapped, not when it was bound.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping an already expanded row only repaints its background; the row stays
                // expanded.
                if (item.isExpand()) {
                    helper.setBackgroundColor(R.id.weigui_ll, ContextCompat.getColor(mContext, R.color.main_bg));
                } else {
                    helper.setBackgroundColor(R.id.weigui_ll, ContextCompat.getColor(mContext, R.color.white));
                    // Collects the same record objects with their flags updated; for example,
                    // tapping position 2 of five rows leaves only index 2 expanded.
                    List<WeiguiInfoResp> list = new ArrayList<>();
                    for (int i = 0; i < mData.size(); i++) {
                        WeiguiInfoResp temp = mData.get(i);
                        // getAdapterPosition is read at tap time, so it reflects the row's current
                        // place rather than its place when bound.
                        if (i == helper.getAdapterPosition()) {
                            temp.setExpand(true);
                        } else {
                            temp.setExpand(false);
                        }
                        list.add(temp);
                    }
                    // The new list already holds the records, so clearing mData does not lose
                    // them; the full refresh then rebinds every row with its new state.
                    WeiguiInfoAdp.this.mData.clear();
                    WeiguiInfoAdp.this.mData.addAll(list);
                    WeiguiInfoAdp.this.notifyDataSetChanged();
                }
            }
        });
        // Details are shown while expanded and hidden while collapsed.
        helper.setGone(R.id.weigui_xiangqing, item.isExpand());
        helper.getView(R.id.shanchu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only shows a short toast; no record is removed.
                Toast.makeText(mContext, "删除", Toast.LENGTH_SHORT).show();
            }
        });
        helper.getView(R.id.weichu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each action button starts its screen with a bare intent that carries no record
                // data.
                Intent intent = new Intent(mContext, ChuliActivity.class);
                mContext.startActivity(intent);
            }
        });
        helper.getView(R.id.shensu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ShensuActivity.class);
                mContext.startActivity(intent);
            }
        });
        helper.getView(R.id.shenchu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ShensuChuliActivity.class);
                mContext.startActivity(intent);
            }
        });

    }

    /**
     * Empties the adapter's own backing list and redraws, leaving no rows.
     */
    public void clearData() {
        mData.clear();
        notifyDataSetChanged();

    }
}
