/*
 * Shows a list of picture URLs followed by one extra cell that acts as an add button. A tap on a
 * picture sends its position, the full URL list and the context to the query listener. A tap on
 * the extra cell sends its position to the add listener. Adding a URL to the list and refreshing
 * the adapter is left to the host, and each callback fires only once its setter has been called.
 */
package com.lorlerio.huishou.minepage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lorlerio.huishou.R;

import java.util.List;

public class DownAndAddPicAdapter extends RecyclerView.Adapter<DownAndAddPicAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    private List<String> list;
    private OnQureyPicListener listener;
    private OnAddPicListener picListener;

    public DownAndAddPicAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.down_pic_item, parent, false);
        ViewHolder v = new ViewHolder(inflate);
        return v;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // the extra last cell is the add-picture button
        if(position == list.size()){
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.add_pic)
                    .error(R.mipmap.add_pic);
            // The add image is loaded through Glide rather than set directly, so this request
            // replaces any URL load still pending on a recycled holder.
            Glide.with(context)
                    .load(R.mipmap.add_pic)
                    .apply(options)
                    .into(holder.down_pic);
            holder.down_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(picListener!=null)
                        picListener.onAddPic(position);
                }
            });
        }else {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.dangan_zw)
                    .error(R.mipmap.dangan_zw);
            Glide.with(context)
                    .load(list.get(position))
                    .apply(options)
                    .into(holder.down_pic);
            holder.down_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener!=null)
                        listener.onQureyPic(position,list,context);
                }
            });
        }

    }


    @Override
    public int getItemCount() {
        // There is one cell per URL plus the add cell. Three URLs give four cells, with position 3
        // as the add cell, and an empty list gives only the add cell.
        return list.size()+1;
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        private ImageView down_pic;
        public ViewHolder(View itemView) {
            super(itemView);
            down_pic = itemView.findViewById(R.id.down_pic);
        }
    }

    public void setOnQureyPicListener(OnQureyPicListener listener){
        this.listener = listener;
    }

    public void setOnAddPicListener(OnAddPicListener picListener){
        this.picListener = picListener;
    }

    public interface OnQureyPicListener{
        void onQureyPic(int position, List<String> list, Context context);
    }

    public interface OnAddPicListener{
        void onAddPic(int position);
    }



}
