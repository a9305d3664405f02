/*
 * Shows locally picked media followed by a trailing add tile, reusing the up_item_pic row layout.
 * getItemCount counts one past the caller's list, and the bind step checks for position ==
 * data.size() to draw that tile. Tile taps go to the add listener and picture taps to the query
 * listener, each ignored while unset. Thumbnails come from each item's compressed path via Glide,
 * with dangan_zw as placeholder and error image.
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

public class UpPicAdapter extends RecyclerView.Adapter<UpPicAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Same list object the caller passed in; the caller must notify the adapter after changing it,
     * because listener positions index directly into it.
     */
    private List<LocalMedia> data;
    private OnDeletPicListener picListener;
    private OnAddPicListener listener;
    /**
     * Gets taps on existing pictures, with the full list and the context.
     */
    private OnQureyPicListener listener1;

    public UpPicAdapter(Context context, List<LocalMedia> data) {
        this.context = context;
        this.data = data;
        this.inflater = LayoutInflater.from(context);
    }


    @Override
    public UpPicAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UpPicAdapter.ViewHolder(inflater.inflate(R.layout.up_item_pic, parent, false));
    }


    @Override
    public void onBindViewHolder(final UpPicAdapter.ViewHolder holder, final int position) {
        // The extra last item is the "add picture" button
        if (position == data.size()) {

            // When no pictures are selected, position 0 is this tile, so one cell is always shown.
            Glide.with(context).load(R.mipmap.add_pic).into(holder.up_pic);
            holder.up_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Receives data.size() as the position, for example 0 when the list is
                        // empty.
                        listener.onAddPic(position);
                    }
                }
            });
            // Set on each bind because recycled holders may come from the other branch.
            holder.delet_pic.setVisibility(View.GONE);
        } else {
            // No load is started for an item whose compressed path is empty; the ImageView is not
            // given a new image here.
            if (!TextUtils.isEmpty(data.get(position).getCompressPath())) {
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.dangan_zw)
                        .error(R.mipmap.dangan_zw);
                Glide.with(context).load("file://" + data.get(position).getCompressPath())
                        .apply(options)
                        .into(holder.up_pic);
            }

            holder.up_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener1 != null) {
                        // Passes the whole list and context so the listener can act on every
                        // picture, such as paging through them from the tapped index.
                        listener1.onQureyPic(position, data, context);
                    }
                }
            });

            holder.delet_pic.setVisibility(View.GONE);
        }
    }

    public void setOnDeletPicListener(UpPicAdapter.OnDeletPicListener picListener) {
        this.picListener = picListener;
    }

    public void setOnQureyPicListener(UpPicAdapter.OnQureyPicListener picListener) {
        this.listener1 = picListener;
    }

    public void setOnAddPicListener(UpPicAdapter.OnAddPicListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Adds one for the add tile: 2 pictures give 3 items.
        return data.size() + 1;
    }

    /**
     * Holds the image and delete-badge views looked up once per inflated row.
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
