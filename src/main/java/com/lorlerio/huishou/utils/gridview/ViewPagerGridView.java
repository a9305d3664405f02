/*
 * Splits a list of items into pages of GridViews inside a ViewPager and keeps a row of dots below
 * it in step with the visible page. The constructor builds every page up front, sets a
 * PagerAdapter over the finished views, creates the dots and listens for page changes. Each page's
 * ItemAdapter asks getItemView for its cells, which subclasses override to change how a cell
 * looks. Taps report the item's name to the listener set through setOnGridViewClickListener.
 */
package com.lorlerio.huishou.utils.gridview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlerio.huishou.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页九宫格：每页pageSize个图标+名称（4列），页下方圆点指示当前页。
 * A tap on an item gives its name to the GridViewClickListener.
 */
public class ViewPagerGridView {

    private static final int NUM_COLUMNS = 4;

    /**
     * Shared with subclasses, which build their cells from it and from dp.
     */
    protected Context context;
    private LinearLayout pointLayout;
    /**
     * Read at tap time, so it can be set after construction; while it is null, taps are ignored.
     */
    private GridViewClickListener listener;

    public interface GridViewClickListener {
        void onCridViewClickListener(String str);
    }

    /**
     * @param context     上下文
     * @param viewPager   承载各页的ViewPager
     * @param pointLayout 圆点指示器的容器
     * @param list        全部条目
     * @param pageSize    每页条目数
     */
    public ViewPagerGridView(Context context, ViewPager viewPager, LinearLayout pointLayout,
                             final List<HomeTypeBean> list, int pageSize) {
        this.context = context;
        this.pointLayout = pointLayout;
        // Ceiling division: 10 items with pageSize 8 give (10 + 7) / 8 = 2 pages; an empty list
        // gives 0 pages, and pageSize must be positive or the division throws.
        int pageCount = (list.size() + pageSize - 1) / pageSize;
        final List<View> pages = new ArrayList<>();
        for (int page = 0; page < pageCount; page++) {
            // Page items are copied out of the sublist so each page owns its own list; in the
            // example, page 1 holds items 8 and 9.
            final List<HomeTypeBean> pageItems = new ArrayList<>(
                    list.subList(page * pageSize, Math.min(list.size(), (page + 1) * pageSize)));
            GridView gridView = new GridView(context);
            gridView.setNumColumns(NUM_COLUMNS);
            gridView.setGravity(Gravity.CENTER);
            // An empty drawable replaces the default selector, so a pressed cell gets no
            // highlight.
            gridView.setSelector(new GradientDrawable());
            gridView.setAdapter(new ItemAdapter(pageItems));
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (listener != null) {
                        // position counts within this page, so the lookup uses the page's own
                        // list, not the full one.
                        listener.onCridViewClickListener(pageItems.get(position).getMtname());
                    }
                }
            });
            pages.add(gridView);
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The identity match works because instantiateItem returns the page view itself as
                // the key.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Pages are created once and reused; destroyItem detaches them so the same view
                // can be added again later.
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Dots are built after the adapter is set, and the first page is marked selected.
        initPoints(pageCount);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Each page change repaints every dot, highlighting only the selected one.
                selectPoint(position);
            }
        });
    }

    public void setOnGridViewClickListener(GridViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * One dot per page; a single page shows none.
     */
    private void initPoints(int pageCount) {
        pointLayout.removeAllViews();
        // Old dots are cleared first; zero or one page leaves the indicator empty.
        if (pageCount <= 1) {
            return;
        }
        // Dots are 6dp square with half that as margin on each side, so neighbours sit 6dp apart.
        int size = dp(6);
        for (int i = 0; i < pageCount; i++) {
            View point = new View(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = size / 2;
            params.rightMargin = size / 2;
            pointLayout.addView(point, params);
        }
        selectPoint(0);
    }

    private void selectPoint(int position) {
        for (int i = 0; i < pointLayout.getChildCount(); i++) {
            // A fresh oval is made for each dot since each needs its own colour.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? ContextCompat.getColor(context, R.color.main_btn_color) : Color.parseColor("#CCCCCC"));
            pointLayout.getChildAt(i).setBackground(dot);
        }
    }

    /**
     * Converts dp to pixels and truncates: 0.5dp at density 1.5 is 0.75 pixels, giving 0.
     */
    protected int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    /**
     * 一页内的条目：上图标下名称
     */
    private class ItemAdapter extends BaseAdapter {
        private List<HomeTypeBean> items;

        ItemAdapter(List<HomeTypeBean> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Called through the outer instance, so a subclass's getItemView override builds the
            // cells.
            return getItemView(items.get(position), convertView);
        }
    }

    /**
     * 一个条目：上图标下名称
     */
    protected View getItemView(HomeTypeBean bean, View convertView) {
        LinearLayout itemLayout;
        ImageView icon;
        TextView name;
        // New cells get the icon as child 0 and the name as child 1; a recycled view is assumed to
        // have that same shape.
        if (convertView == null) {
            itemLayout = new LinearLayout(context);
            itemLayout.setOrientation(LinearLayout.VERTICAL);
            itemLayout.setGravity(Gravity.CENTER_HORIZONTAL);
            itemLayout.setPadding(0, dp(8), 0, dp(8));
            icon = new ImageView(context);
            icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
            itemLayout.addView(icon, new LinearLayout.LayoutParams(dp(40), dp(40)));
            name = new TextView(context);
            name.setGravity(Gravity.CENTER);
            name.setTextColor(Color.parseColor("#333333"));
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            name.setSingleLine(true);
            LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            nameParams.topMargin = dp(4);
            itemLayout.addView(name, nameParams);
        } else {
            itemLayout = (LinearLayout) convertView;
            icon = (ImageView) itemLayout.getChildAt(0);
            name = (TextView) itemLayout.getChildAt(1);
        }
        // Every call rebinds both children, so recycled cells show the new item.
        icon.setImageResource(bean.getAddressurl());
        name.setText(bean.getMtname());
        return itemLayout;
    }
}
