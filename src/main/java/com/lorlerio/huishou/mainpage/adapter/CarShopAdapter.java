/*
 * Shows a growing list of rows followed by one footer item that reports the loading state.
 * updateList appends rows, stores the hasMore flag and redraws everything; binding a row fills its
 * texts and image, and binding the footer reads hasMore to pick a message. On the footer's loading
 * path, a delayed task on the main thread later hides the footer text, sets fadeTips and clears
 * hasMore. Taps on a row go to the registered OnQureyDetailsListener with that row's position,
 * vehicle number, reco number and picture URL.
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
import com.lorlerio.huishou.mainpage.bean.CarShopBean;

import java.util.ArrayList;
import java.util.List;

public class CarShopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The view-type constants that getItemViewType returns and onCreateViewHolder checks: 0 for a
     * data row, 1 for the footer.
     */
    private final int normalType = 0;
    private final int footType = 1;
    /**
     * Holds only the data rows. The footer is never stored here; it is counted in getItemCount as
     * one extra position.
     */
    private List<CarShopBean.RowsBean> bean;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Set to true by the delayed footer task after the text is hidden, and set back to false when
     * the footer shows the no-more message. Callers read it through isFadeTips.
     */
    private  boolean fadeTips = false;
    private boolean hasMore;
    private OnQureyDetailsListener listener;

    public CarShopAdapter(Context context) {
        this.context = context;
        bean = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == normalType){
            return new ViewHolder(inflater.inflate(R.layout.home_item_page,parent,false));
        }else {
            return new FootHolder(inflater.inflate(R.layout.refresh_footer_item,parent,false));
        }
    }

   /**
    * Bound to the main looper, so the delayed footer task runs on the UI thread and may touch the
    * footer view.
    */
   private Handler mHandler = new Handler(Looper.getMainLooper());
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof ViewHolder){
            ViewHolder viewHolder = (ViewHolder) holder;
            // The add-to-cart area is hidden on every row this adapter binds.
            viewHolder.add_carshop.setVisibility(View.GONE);
            // While the image loads, and when loading fails, Glide shows the car_zw placeholder.
            RequestOptions options = new RequestOptions().error(R.mipmap.car_zw).placeholder(R.mipmap.car_zw);
            Glide.with(context).load(bean.get(position).getPic_url()).apply(options)
                    .into(viewHolder.item_img);
            viewHolder.car_price.setText(bean.get(position).getApp_name());
            viewHolder.car_detail.setText("现价" + " ￥" +  bean.get(position).getApp_jiage());
            viewHolder.car_price.setText(bean.get(position).getApp_shoufu());
            viewHolder.car_name.setText(bean.get(position).getApp_name());
            viewHolder.car_dingjin.setText("定金" + " ￥"  +bean.get(position).getApp_dingjin());
            viewHolder.xiaoliang.setText("销量：" + bean.get(position).getApp_salecount());
            // The listener captures the position from bind time and reads the row from bean only
            // when the click happens.
            viewHolder.item_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null){
                        listener.onQureyDetails(position,bean.get(position).getVehicle_no(),bean.get(position).getReco_no(),bean.get(position).getPic_url());
                    }
                }
            });
        }else {
            //加载更多
            FootHolder footHolder = (FootHolder) holder;

            footHolder.tips.setVisibility(View.VISIBLE);
            // When hasMore is false, the footer shows the no-more-data message and fadeTips goes
            // back to false.
            if(!hasMore) {
                fadeTips = false;
                footHolder.tips.setText("没有更多数据了");
            } else if (bean.size() > 0) {
                footHolder.tips.setText("正在加载更多...");
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((FootHolder) holder).tips.setVisibility(View.GONE);
                        fadeTips = true;
                        hasMore = false;
                    }
                },500);
            }

        }
    }

    /**
     * Only one listener is kept; a later call replaces it.
     */
    public void setOnQureyDetailsListener(OnQureyDetailsListener listener ){
        this.listener = listener;
    }

    public boolean isFadeTips() {
        return fadeTips;
    }

    /**
     * Swaps in a new empty list but does not notify the RecyclerView. A following updateList call
     * both fills the list and triggers the redraw.
     */
    public void resetDatas() {
        bean = new ArrayList<>();
    }


    /**
     * Appends the new rows to the current list; it does not replace them. For example, 10 rows
     * plus 5 new ones give 15 rows and an item count of 16. A null newDatas leaves the rows
     * unchanged, but hasMore is still updated and the view is still redrawn.
     */
    public void updateList(List<CarShopBean.RowsBean> newDatas, boolean hasMore){
        if(newDatas != null) {
            bean.addAll(newDatas);
        }
        this.hasMore = hasMore;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // One more than the number of rows, to make room for the footer, so an empty list still
        // shows the footer.
        return bean.size() + 1;
    }

    /**
     * Equals the row count, which is also the footer's adapter position.
     */
    public int getRealLastPosition() {
        return bean.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer. With 3 rows the count is 4, so position 3 gets
        // footType and positions 0 to 2 get normalType.
        if (position == getItemCount() -1){
            return footType;
        }else {
            return normalType;
        }
    }

    /**
     * Looks up the views of the home_item_page layout once, so binding can reuse them.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        private TextView car_name,car_detail,car_price,xiaoliang,car_dingjin;
        private ImageView item_img;
        private RelativeLayout item_layout,add_carshop;
        public ViewHolder(View itemView) {
            super(itemView);
            car_name = (TextView) itemView.findViewById(R.id.car_name);
            car_detail = (TextView) itemView.findViewById(R.id.car_detail);
            car_price = (TextView) itemView.findViewById(R.id.car_price);
            item_img = (ImageView) itemView.findViewById(R.id.item_img);
            item_layout = (RelativeLayout) itemView.findViewById(R.id.item_layout);
            add_carshop = (RelativeLayout) itemView.findViewById(R.id.add_carshop);
            xiaoliang = (TextView) itemView.findViewById(R.id.xiaoliang);
            car_dingjin = (TextView) itemView.findViewById(R.id.car_dingjin);
        }
    }

    /**
     * Receives the identifiers of a tapped row. The values are read from bean at the moment of the
     * click.
     */
    public interface OnQureyDetailsListener{
        void onQureyDetails(int position,String vehicle_no,String reco_no,String pic_url);
    }

   /**
    * Holds the footer's single text view, whose visibility and text are set on every footer bind.
    */
   class FootHolder extends RecyclerView.ViewHolder {
       private TextView tips;

       public FootHolder(View itemView) {
           super(itemView);
           tips = (TextView) itemView.findViewById(R.id.tips);
       }
   }

}
