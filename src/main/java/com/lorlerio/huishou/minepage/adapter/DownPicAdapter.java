/*
 * Shows exactly one cell and forwards taps on it to a listener, together with the whole
 * DownPicBean, the tapped position and the context. The adapter never reads the bean itself, so an
 * empty bean still yields one cell, and what a tap does is decided entirely by the listener.
 */
package com.lorlerio.huishou.minepage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.minepage.bean.DownPicBean;

public class DownPicAdapter extends RecyclerView.Adapter<DownPicAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    private DownPicBean list;
    private OnQureyPicListener listener;

    public DownPicAdapter(Context context, DownPicBean list) {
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
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.dangan_zw)
                .error(R.mipmap.dangan_zw);

        holder.down_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null)
                    listener.onQureyPic(position,list,context);
            }
        });
    }


    @Override
    public int getItemCount() {
        // The count is fixed at one, whatever the bean contains.
        return 1;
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

    public interface OnQureyPicListener{
        void onQureyPic(int position,DownPicBean list,Context context);
    }



}
