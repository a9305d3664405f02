/*
 * Shows a paged history list of goods, followed by one footer row that reports the loading state.
 * updateList appends a page, records whether more may follow and redraws. resetDatas swaps in an
 * empty list without notifying. Rows are grouped by creation date: only the first row of each date
 * shows its date header, which is found through getPositionForSection. The footer shows either a
 * no-more message or a loading message. After 500 ms a delayed task hides the loading message,
 * clears hasMore and sets fadeTips, which the host can read through isFadeTips.
 */
package com.lorlerio.huishou.mainpage.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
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

public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Rows gathered across pages: positions 0 to size-1 are items, and position size is the
     * footer.
     */
    private List<HistoryBean.RowsBean> bean;
    /**
     * normalType marks item rows and footType marks the single footer at the last position.
     */
    private int normalType = 0;
    private int footType = 1;

    private LayoutInflater inflater;
    private OnQureyDetailsListener detailsListener;
    private OnClickAddShopListener listener;
    /**
     * Main-thread handler that hides the footer's loading text after a delay.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Whether another page may follow, as passed to updateList; the footer's delayed task sets it
     * back to false.
     */
    private boolean hasMore;
    /**
     * Set by the delayed task once the loading footer is hidden, and cleared when the footer shows
     * the no-more message.
     */
    private boolean fadeTips = false;

    public HistoryAdapter(Context context) {
        this.context = context;
        bean = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than normalType gets a footer holder.
        if (viewType == normalType) {
            return new ViewHolder(inflater.inflate(R.layout.history_item_ui, parent, false));
        } else {
            return new FootHolder(inflater.inflate(R.layout.refresh_footer_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.pj_price.setText(bean.get(position).getGs_price());
            viewHolder.pj_name.setText(bean.get(position).getGs_name_app());
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.mipmap.car_zw)
                    .error(R.mipmap.car_zw);
            Glide.with(context).load(bean.get(position).getPic_url()).apply(requestOptions).into(viewHolder.shop_item_pic);
            // Only the first row of each date shows the header. With dates A, A, B at positions 0
            // to 2, getPositionForSection returns 0, 0 and 2, so rows 0 and 2 show it and row 1
            // hides it.
            if (position == getPositionForSection(position)) {
                viewHolder.item_tag.setText(bean.get(position).getCreatedate());
                viewHolder.item_tag.setVisibility(View.VISIBLE);
            } else {
                viewHolder.item_tag.setVisibility(View.GONE);
            }
            viewHolder.add_shopcar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // Reports the row's gs_no, name and price with a fixed classifyId of "0".
                        listener.onAddShop(position,
                                bean.get(position).getGs_no(),
                                bean.get(position).getGs_name_app(),
                                bean.get(position).getGs_price(),
                                "0");
                    }
                }
            });
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (detailsListener != null) {
                        detailsListener.onQureyDetails(position, bean.get(position).getGs_no());
                    }
                }
            });
        } else {
            FootHolder footHolder = (FootHolder) holder;
            // The tips view is made visible on every footer bind because the delayed task may have
            // hidden it on this recycled holder.
            footHolder.tips.setVisibility(View.VISIBLE);
            if (!hasMore) {
                fadeTips = false;
                footHolder.tips.setText("没有更多数据了");
            } else {
                // When hasMore is set but no rows exist yet, the footer keeps whatever text it
                // already had.
                if (bean.size() > 0) {
                    footHolder.tips.setText("正在加载更多...");
                    // After 500 ms the loading text is hidden and hasMore becomes false, so the
                    // next footer bind shows the no-more message unless updateList sets hasMore
                    // again.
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

    public void resetDatas() {
        // Nothing is notified here; the RecyclerView sees the empty list at the next notify, such
        // as the one in updateList.
        bean = new ArrayList<>();
    }

    public void updateList(List<HistoryBean.RowsBean> datas, boolean hasMore) {
        // A null page still updates hasMore and redraws, which lets the footer switch to the
        // no-more message.
        if (datas != null) {
            bean.addAll(datas);
        }
        this.hasMore = hasMore;
        notifyDataSetChanged();
    }

    /**
     * Count of real items, which is also the footer's position.
     */
    public int getRealLastPosition() {
        return bean.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The last position always belongs to the footer, even with no items: getItemCount is then
        // 1 and position 0 is the footer.
        if (position == getItemCount() - 1) {
            return footType;
        }
        return normalType;
    }

    public void setOnQureyDetailsListener(OnQureyDetailsListener listener) {
        this.detailsListener = listener;
    }

    public void setOnClickAddShop(OnClickAddShopListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the footer.
        return bean.size() + 1;
    }

    /**
     * 返回与当前position创建日期相同的第一项的position
     */
    public int getPositionForSection(int position) {
        // Scans from the start and returns the first index whose date equals the date at position.
        // Because position matches itself, the scan stops at or before it for any item position,
        // at a cost of up to position+1 comparisons per bind.
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = bean.get(i).getCreatedate();
            if (bean.get(position).getCreatedate().equals(sortStr)) {
                return i;
            }
        }

        return -1;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView shop_item_pic;
        private TextView pj_name, pj_price, item_tag;
        private RelativeLayout add_shopcar, item_layout;

        public ViewHolder(View itemView) {
            super(itemView);
            shop_item_pic = (ImageView) itemView.findViewById(R.id.shop_item_pic);
            add_shopcar = (RelativeLayout) itemView.findViewById(R.id.add_shopcar);
            pj_name = (TextView) itemView.findViewById(R.id.pj_name);
            pj_price = (TextView) itemView.findViewById(R.id.pj_price);
            item_tag = (TextView) itemView.findViewById(R.id.item_tag);
            item_layout = (RelativeLayout) itemView.findViewById(R.id.item_layout);
        }
    }

    class FootHolder extends RecyclerView.ViewHolder {
        private TextView tips;

        public FootHolder(View itemView) {
            super(itemView);
            tips = (TextView) itemView.findViewById(R.id.tips);
        }
    }

    /**
     * Reports a tapped row's position and gs_no.
     */
    public interface OnQureyDetailsListener {
        void onQureyDetails(int position, String gsno);
    }

    public interface OnClickAddShopListener {
        void onAddShop(int position, String gsno, String pjmc, String price, String classifyId);
    }

}
