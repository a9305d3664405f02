/*
 * Shows a grid of picked local images followed by one extra add tile. Positions below the list
 * size load each image's compressed file and show a delete badge; the position equal to the size
 * shows the add image. Taps on the add tile, on an image and on a delete badge go to three
 * separate listeners, each set by its own setter. The adapter keeps the caller's list reference
 * and never changes it, so the caller edits the list and then notifies the adapter.
 */
package com.lorlerio.huishou.mainpage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.entity.LocalMedia;
import com.lorlerio.huishou.R;

import java.util.List;

public class DianPingPicAdapter extends RecyclerView.Adapter<DianPingPicAdapter.ViewHolder> {

    private Context context;
    /**
     * The same List object the caller passed in. Changes the caller makes show up after the
     * adapter is notified.
     */
    private List<LocalMedia> list;
    private LayoutInflater inflater;
    private OnQureyPicListener qureyPicListener;
    private OnDeletPicListener picListener;
    private OnSelectorPicListener selectorPicListener;
    public DianPingPicAdapter(Context context, List<LocalMedia> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.add_pingjia_pic_item,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The add tile sits at position list.size(). For example, with 2 images the count is 3,
        // positions 0 and 1 are images and position 2 is the add tile.
        if (position == list.size()){
            RequestOptions options = new RequestOptions().placeholder(R.mipmap.add_pic)
                    .error(R.mipmap.add_pic);
            Glide.with(context).load(R.mipmap.add_pic).apply(options)
                    .into(holder.add_pic);
            holder.add_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (selectorPicListener != null){
                        selectorPicListener.onSelectorPic(position);
                    }
                }
            });
            // Each branch sets the delete badge's visibility, because a recycled holder may come
            // from the other kind of tile.
            holder.delet_pic.setVisibility(View.GONE);
        }else {
            RequestOptions options = new RequestOptions().placeholder(R.mipmap.dangan_zw)
                    .error(R.mipmap.dangan_zw);
            Glide.with(context).load("file://" + list.get(position).getCompressPath()).apply(options)
                    .into(holder.add_pic);
            holder.delet_pic.setVisibility(View.VISIBLE);
            // Only the position is reported; removing the image and refreshing the grid is up to
            // the caller.
            holder.delet_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (picListener != null){
                        picListener.onDeletPic(position);
                    }
                }
            });
            // The click hands over the whole list and the context, so the caller can open a view
            // of all images starting at this position.
            holder.add_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (qureyPicListener != null){
                        qureyPicListener.onQureyPic(position,list,context);
                    }
                }
            });
        }
    }


    /**
     * Each setter keeps one listener, and a later call replaces it. A listener that is not set
     * makes its taps do nothing.
     */
    public void setOnQureyPicListener(OnQureyPicListener qureyPicListener){
        this.qureyPicListener = qureyPicListener;
    }
    public void setOnDeletPicListener(OnDeletPicListener picListener){
         this.picListener = picListener;
    }
    public void setOnSelectorPicListener(OnSelectorPicListener listener) {
        this.selectorPicListener = listener;
    }
    @Override
    public int getItemCount() {
        // One more than the image count, for the add tile, so an empty list still shows the add
        // tile.
        return list.size() + 1;
    }

    /**
     * Both tile kinds use the add_pingjia_pic_item layout, and the two bind branches decide what
     * each one shows.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        private ImageView add_pic;
        private RelativeLayout delet_pic;
        public ViewHolder(View itemView) {
            super(itemView);
            add_pic = (ImageView) itemView.findViewById(R.id.add_img);
            delet_pic = (RelativeLayout) itemView.findViewById(R.id.delet_pic);
        }
    }

    /**
     * Called with the position of the image whose delete badge was tapped.
     */
    public interface OnDeletPicListener{
        void onDeletPic(int position);

    }
    public interface OnQureyPicListener{
        void onQureyPic(int position, List<LocalMedia> datas,Context context);
    }
    /**
     * Called with the add tile's position, which equals the current image count.
     */
    public interface OnSelectorPicListener{
         void onSelectorPic(int position);
    }

}
