/*
 * Reuses the paged grid, dots and tap callback of ViewPagerGridView and changes only the cell:
 * each item is a bordered single-line name with no icon.
 */
package com.lorlerio.huishou.utils.gridview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * 分页文字宫格：和ViewPagerGridView一样分页、带圆点和点击回调，条目只显示名称（行情的地区/品种）
 */
public class ViewPagerGridViewText extends ViewPagerGridView {

    public ViewPagerGridViewText(Context context, ViewPager viewPager, LinearLayout pointLayout,
                                 List<HomeTypeBean> list, int pageSize) {
        super(context, viewPager, pointLayout, list, pageSize);
    }

    /**
     * 一个条目：带边框的名称
     */
    @Override
    protected View getItemView(HomeTypeBean bean, View convertView) {
        LinearLayout cell;
        TextView name;
        if (convertView == null) {
            cell = new LinearLayout(context);
            // Cell padding leaves a 4dp gap around each bordered label so that neighbouring
            // borders do not touch.
            cell.setPadding(dp(4), dp(4), dp(4), dp(4));
            name = new TextView(context);
            name.setGravity(Gravity.CENTER);
            name.setTextColor(Color.parseColor("#333333"));
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            name.setSingleLine(true);
            name.setPadding(dp(2), dp(6), dp(2), dp(6));
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            // The border width never drops to zero: dp(0.5) truncates to 0 at density 1.5 and is
            // raised to 1 pixel, while density 3 gives 1.
            border.setStroke(Math.max(1, dp(0.5f)), Color.parseColor("#DDDDDD"));
            border.setCornerRadius(dp(3));
            name.setBackground(border);
            cell.addView(name, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } else {
            cell = (LinearLayout) convertView;
            // A recycled cell is assumed to hold the label as its first child, as built above.
            name = (TextView) cell.getChildAt(0);
        }
        name.setText(bean.getMtname());
        return cell;
    }
}
