/*
 * Shows a history of parts as a list with one extra footer row after the last part. updateList
 * appends each page of rows and records whether more pages exist. The footer then shows either a
 * no-more message or a loading message; the loading message hides itself after 500 ms, clears
 * hasMore and sets fadeTips. A date header is drawn on a row only when it is the first row with
 * that createdate, so rows must arrive grouped by date for the headers to mark each group. Row
 * taps go to the listener set with setOnQureyDetailsListener.
 */
package com.lorlerio.huishou.mainpage.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.mainpage.bean.HistoryBean;

import java.util.ArrayList;
import java.util.List;

public class ZhengCarHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * View type for part rows; getItemViewType returns it for every position except the last.
     */
    private int normalType = 0; //普通布局
    private int footType = 1;//脚布局
    /**
     * Set true only by the footer's delayed task and reset to false when the footer shows the
     * no-more message; callers read it through isFadeTips.
     */
    private boolean fadeTips = false;
    /**
     * Runs the footer's delayed hide on the main thread, the only thread that may change views.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private List<HistoryBean.RowsBean> bean = new ArrayList<>();
    private OnQureyDetailsListener detailsListener;

    /**
     * Whether more pages exist; it is set by updateList and cleared by the footer's delayed task.
     */
    private boolean hasMore;

    public ZhengCarHistoryAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 0 gets the footer layout.
        if (viewType == normalType) {
            return new ViewHolder(inflater.inflate(R.layout.history_item_ui, parent, false));
        } else {
            return new FootHolder(inflater.inflate(R.layout.refresh_footer_item, parent, false));
        }

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder itemHolder = (ViewHolder) holder;
            // The position is always a row index here, because the footer takes the one position
            // past the rows.
            itemHolder.pj_price.setText(bean.get(position).getGs_price());
            itemHolder.pj_name.setText(bean.get(position).getGs_name_app());
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.car_zw)
                    .error(R.mipmap.car_zw);
            // The same car image is shown while loading and when loading fails.
            Glide.with(context).load(bean.get(position).getPic_url()).apply(options).into(itemHolder.shop_item_pic);
            // The add-to-cart button is always hidden in the history list.
            itemHolder.add_shopcar.setVisibility(View.GONE);

            // For example, dates A, A, B give first positions 0, 0, 2, so rows 0 and 2 show the
            // header and row 1 hides it.
            if (position == getPositionForSection(position)) {
                itemHolder.item_tag.setText(bean.get(position).getCreatedate());
                itemHolder.item_tag.setVisibility(View.VISIBLE);
            } else
                itemHolder.item_tag.setVisibility(View.GONE);

            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != detailsListener) {
                        // The position is the one captured when the row was bound, and it is
                        // passed along with the part number, car record number and picture URL.
                        detailsListener.onQureyDetails(position, bean.get(position).getGs_no(), bean.get(position).getCar_reco_no(), bean.get(position).getPic_url());
                    }
                }
            });
        } else {
            FootHolder footHolder = (FootHolder) holder;
            // The footer is made visible on every bind because the delayed task may have hidden it
            // on an earlier bind.
            footHolder.tips.setVisibility(View.VISIBLE);
            if (!hasMore) {
                fadeTips = false;
                footHolder.tips.setText("没有更多数据了");

            } else {
                // With no rows, the loading text and the hide task are skipped, so the footer
                // keeps its earlier text.
                if (bean.size() > 0) {
                    footHolder.tips.setText("正在加载更多...");
                    // After 500 ms the footer hides and hasMore becomes false, so the next bind
                    // shows the no-more message unless updateList sets hasMore again.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ((FootHolder) holder).tips.setVisibility(View.GONE);
                            fadeTips = true;
                            hasMore = false;
                        }
                    }, 500);
                }
            }
        }
    }

    public boolean isFadeTips() {
        return fadeTips;
    }


    @Override
    public int getItemCount() {
        // Adds one position for the footer, so an empty list still reports a count of 1.
        return bean.size() + 1;
    }

    /**
     * Swaps in a new empty list without notifying, so the view only changes on the next
     * updateList.
     */
    public void resetDatas() {
        bean = new ArrayList<>();
    }

    /**
     * Appends rather than replaces; a null page only updates hasMore and redraws.
     */
    public void updateList(List<HistoryBean.RowsBean> datas, boolean hasMore) {
        if (datas != null) {
            bean.addAll(datas);
        }
        this.hasMore = hasMore;
        notifyDataSetChanged();
    }

    /**
     * Index of the footer, which equals the number of rows.
     */
    public int getRealLastPosition() {
        return bean.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer.
        if (position == getItemCount() - 1) {
            return footType;
        } else {
            return normalType;
        }
    }

    public void setOnQureyDetailsListener(OnQureyDetailsListener listener) {
        this.detailsListener = listener;
    }

    public interface OnQureyDetailsListener {
        void onQureyDetails(int position, String gs_No, String reco_No, String picUrl);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView shop_item_pic;
        private RelativeLayout add_shopcar, item_layout;
        private TextView pj_name, pj_price, item_tag;

        public ViewHolder(View view) {
            super(view);
            shop_item_pic = (ImageView) view.findViewById(R.id.shop_item_pic);
            add_shopcar = (RelativeLayout) view.findViewById(R.id.add_shopcar);
            pj_name = (TextView) view.findViewById(R.id.pj_name);
            pj_price = (TextView) view.findViewById(R.id.pj_price);
            item_tag = (TextView) view.findViewById(R.id.item_tag);
            item_layout = (RelativeLayout) view.findViewById(R.id.item_layout);
        }
    }

    class FootHolder extends RecyclerView.ViewHolder {
        private TextView tips;

        public FootHolder(View view) {
            super(view);

            tips = (TextView) view.findViewById(R.id.tips);


        }
    }

    // First position whose date equals the date at the given position, so the date header shows once per group.
    public int getPositionForSection(int section) {
        // Scans from the top and returns at the first match; the row at section always matches
        // itself, so the scan stops at or before section.
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = bean.get(i).getCreatedate();

            String firstChar = sortStr;
            if (bean.get(section).getCreatedate().equals(firstChar)) {
                return i;
            }
        }

        return -1;
    }


}
