/*
 * Left-hand menu list of strings in which one row at a time is highlighted. isClicks holds one
 * flag per row, selectItem sets exactly one, and convert styles each row from its flag.
 * updatestatus must run after the data is set and before the first bind or selectItem, because
 * isClicks is null until then.
 */
package com.lorlerio.huishou.mainpage.adapter;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorlerio.huishou.R;

import java.util.ArrayList;
import java.util.List;

public class ScrollLeftAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private List<Boolean> isClicks;
    private List<TextView> tv = new ArrayList<>();

    public ScrollLeftAdapter(int layoutResId,List<String> data ) {
        super(layoutResId, data);
    }


    /**
     * Resets every flag to false, sized to the current mData, so it has to run again after the
     * data grows; otherwise positions past the old size fail.
     */
    public void updatestatus(){
        isClicks = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            isClicks.add(false);
        }
    }

    @Override
    protected void convert(final BaseViewHolder helper, String item) {
        helper.setText(R.id.left_text, item).addOnClickListener(R.id.item);
        tv.add((TextView) helper.getView(R.id.left_text));
        int posation = helper.getLayoutPosition();
        TextView view = helper.getView(R.id.left_text);
        // The highlighted row becomes focusable with an endless marquee (repeat limit -1) so that
        // long text scrolls. Other rows go back to an end ellipsis and lose focusability.
        if (isClicks.get(posation)) {
            view.setBackgroundColor(Color.parseColor("#08C261"));
            view.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            view.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            view.setMarqueeRepeatLimit(-1);

        }else{
            view.setBackgroundColor(Color.parseColor("#ffffff"));
            view.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            view.setEllipsize(TextUtils.TruncateAt.END);
            view.setFocusable(false);
            view.setFocusableInTouchMode(false);
            view.setMarqueeRepeatLimit(0);
        }

        helper.getView(R.id.item).setSelected(true);

    }

    /**
     * Clears all flags before setting index i, so at most one row is highlighted; i must be below
     * isClicks.size().
     */
    public void selectItem(int i) {
            for (int j = 0; j < isClicks.size(); j++) {
                isClicks.set(j, false);
            }
            isClicks.set(i, true);
        notifyDataSetChanged();

    }
}
