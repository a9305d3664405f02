/*
 * Shows locally picked media followed by one extra tile for adding more. The caller owns the data
 * list; getItemCount reports one more than its size, and onBindViewHolder treats the index equal
 * to data.size() as that trailing tile. Taps go to the add or query listener set through the
 * setters, and a null listener means the tap does nothing. Thumbnails load from each item's
 * compressed path through Glide.
 */
package com.lorlerio.huishou.mainpage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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

public class UpImgAdapter extends RecyclerView.Adapter<UpImgAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Kept by reference from the constructor, so the caller's later changes show up here, but only
     * after the caller notifies the adapter; the positions passed to listeners index straight into
     * this list.
     */
    private List<LocalMedia> data;
    private OnDeletPicListener picListener;
    private OnAddPicListener listener;
    /**
     * Receives taps on existing pictures together with the whole list and the context.
     */
    private OnQureyPicListener listener1;

    public UpImgAdapter(Context context, List<LocalMedia> data) {
        this.context = context;
        this.data = data;
        this.inflater = LayoutInflater.from(context);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.up_item_pic, parent, false));
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The extra last item is the "add picture" button
        if (position == data.size()) {

            // With an empty list, position 0 is this tile, so the view always shows at least one
            // cell.
            Glide.with(context).load(R.mipmap.add_pic).into(holder.up_pic);
            holder.up_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The position passed equals data.size(), for example 3 when three
                        // pictures exist.
                        listener.onAddPic(position);
                    }
                }
            });
            // Holders are recycled, so visibility is set on every bind rather than left to the
            // layout default.
            holder.delet_pic.setVisibility(View.GONE);
        } else {
            // Only items with a compressed path start a Glide load; for others the ImageView is
            // not given a new image here.
            if (!TextUtils.isEmpty(data.get(position).getCompressPath())) {
                RequestOptions options = new RequestOptions()
                        .error(R.mipmap.guzhang_zw)
                        .placeholder(R.mipmap.guzhang_zw);
                Glide.with(context).load("file://" + data.get(position).getCompressPath())
                        .apply(options)
                        .into(holder.up_pic);
            }

            holder.up_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener1 != null) {
                        // Hands over the full list and this adapter's context, so the listener can
                        // reach any picture, not only the tapped one.
                        listener1.onQureyPic(position, data, context);
                    }
                }
            });

            holder.delet_pic.setVisibility(View.GONE);
        }
    }

    public void setOnDeletPicListener(OnDeletPicListener picListener) {
        this.picListener = picListener;
    }

    public void setOnQureyPicListener(OnQureyPicListener picListener) {
        this.listener1 = picListener;
    }

    public void setOnAddPicListener(OnAddPicListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // One slot beyond the data for the add tile: 0 pictures give 1 item, 5 give 6.
        return data.size() + 1;
    }

    /**
     * Caches the image and delete-badge views found once per inflated row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView up_pic;
        private RelativeLayout delet_pic;

        public ViewHolder(View itemView) {
            super(itemView);
            up_pic = (ImageView) itemView.findViewById(R.id.up_pic);
            delet_pic = (RelativeLayout) itemView.findViewById(R.id.delet_pic);

        }
    }

    public interface OnDeletPicListener {
        void onDeletPic(int position);
    }

    public interface OnQureyPicListener {
        void onQureyPic(int position, List<LocalMedia> data, Context context);
    }

    public interface OnAddPicListener {
        void onAddPic(int position);
    }
}
