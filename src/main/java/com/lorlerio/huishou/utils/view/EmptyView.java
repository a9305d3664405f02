package com.lorlerio.huishou.utils.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 列表无数据时显示的空布局
 */
public class EmptyView {

    private EmptyView() {
    }

    /**
     * Makes the "暂无数据" view an adapter shows in place of its rows. It takes the list's height
     * when the list is already laid out, so the text sits in the middle of the list area.
     */
    public static View Empty(Context context, RecyclerView recyclerView) {
        TextView emptyView = new TextView(context);
        emptyView.setText("暂无数据");
        emptyView.setTextColor(Color.parseColor("#999999"));
        emptyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        emptyView.setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, context.getResources().getDisplayMetrics());
        emptyView.setPadding(0, padding, 0, padding);
        // getHeight() is 0 before the list's first layout. Then the view wraps its text, and the
        // 40dp padding gives it room.
        int height = recyclerView.getHeight() > 0 ? recyclerView.getHeight() : ViewGroup.LayoutParams.WRAP_CONTENT;
        // The height is fixed when the view is made and does not follow later size changes of the
        // list.
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return emptyView;
    }
}
