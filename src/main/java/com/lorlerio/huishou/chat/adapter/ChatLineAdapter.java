/*
 * Renders chat messages as RecyclerView rows; every row is inflated from one layout that holds
 * both a left (received) and a right (sent) block, and binding shows one block and hides the
 * other. A text message fills a TextView. A picture message fills an ImageView, either straight
 * from a local file URI through Glide or by posting the message content to a server, parsing the
 * JSON reply and loading the picture URL it returns. Tapping a picture passes the position,
 * content and view to the listener set through setOnQureyBigPicListener.
 */
package com.lorlerio.huishou.chat.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.chat.bean.Msg;
import com.lorlerio.huishou.minepage.bean.DownPicBean;

import java.util.List;

/**
 * 描述：仿聊天适配器
 */
public class ChatLineAdapter extends RecyclerView.Adapter<ChatLineAdapter.ViewHolder> {

    /**
     * Stored as the caller's own list, not a copy, so getItemCount and onBindViewHolder see the
     * caller's changes once the adapter is notified.
     */
    private List<Msg> msgList;//聊天消息集合
    private LayoutInflater inflater;//填充器
    private Context context;
    /**
     * Optional; while it is null, tapping a picture does nothing.
     */
    private OnQureyBigPicListener listener;
    /**
     * Replaced by each server reply in downpic, so it holds only the most recently parsed
     * response.
     */
    private DownPicBean picBean;


    public ChatLineAdapter(Context context, List<Msg> msgList) {
        this.msgList = msgList;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the root's layout params resolve.
        View view = inflater.inflate(R.layout.chat_line_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final Msg msg = msgList.get(position);//从集合中取出聊天消息实体类
        switch (msg.getType()) {
            case RECEIVED:
                //如果是收到的消息类型，则显示左边布局，隐藏右边布局
                holder.leftLayout.setVisibility(View.VISIBLE);
                holder.rightLayout.setVisibility(View.GONE);
                //显示字符时
                if (msg.getIspic().equals("0")) {
                    holder.leftMsg.setVisibility(View.VISIBLE);
                    holder.left_pic.setVisibility(View.GONE);

                    holder.leftMsg.setText(msg.getContent());//将消息实体类中的消息显示在左边TextView上
                } else if (msg.getIspic().equals("1")) {  //显示图片时
                    holder.leftMsg.setVisibility(View.GONE);
                    holder.left_pic.setVisibility(View.VISIBLE);

                    // The loading image appears at once; downpic's reply later replaces it with
                    // the real picture.
                    Glide.with(context).load(R.mipmap.loading).into(holder.left_pic);
                    downpic(msg.getContent(), holder.left_pic);

                    // The listener captures position and msg as they were at this bind.
                    holder.left_pic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onQureyPic(position, msg.getContent(), holder.left_pic);
                            }
                        }
                    });
                }
                break;
            case SENT:
                //如果是发出的消息类型，则显示右边布局，隐藏左边布局
                holder.leftLayout.setVisibility(View.GONE);
                holder.rightLayout.setVisibility(View.VISIBLE);
                //显示字符时
                if (msg.getIspic().equals("0")) {
                    holder.rightMsg.setVisibility(View.VISIBLE);
                    holder.right_pic.setVisibility(View.GONE);

                    holder.rightMsg.setText(msg.getContent());
                } else if (msg.getIspic().equals("1")) {//显示图片时

                    holder.rightMsg.setVisibility(View.GONE);
                    holder.right_pic.setVisibility(View.VISIBLE);

                    if (msg.getContent().startsWith("file://")) {//这是本地照片地址
                        RequestOptions options = new RequestOptions().
                                placeholder(R.mipmap.loading).
                                error(R.mipmap.loading);
                        Glide.with(context).load(msg.getContent())
                                .apply(options)
                                .into(holder.right_pic);
                    } else {//这是网络图片
                        downpic(msg.getContent(), holder.right_pic);
                    }

                    holder.right_pic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onQureyPic(position, msg.getContent(), holder.right_pic);
                            }
                        }
                    });
                }
                break;
        }

    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setOnQureyBigPicListener(OnQureyBigPicListener l) {
        this.listener = l;
    }

    /**
     * p is the adapter position, content is the message's file URI or server key, and imageView is
     * the tapped view.
     */
    public interface OnQureyBigPicListener {
        void onQureyPic(int p, String content, ImageView imageView);
    }

    /**
     * 加载图片
     */
    private void downpic(String list_no, ImageView imageView) {
        // The message content is sent as list_no with kind "chatmsg"; the reply body is expected
        // to be JSON shaped like DownPicBean.
        OkGo.<String>post("http://test.example/appapi/downloadpic")
                .params("kind", "chatmsg")
                .params("list_no", list_no)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.i("TAG", "Adapter图片== " + body);
                        Gson gson = new Gson();
                        picBean = gson.fromJson(body, DownPicBean.class);
                        // Code "1000" means success; any other code shows a toast and leaves the
                        // loading image in place.
                        if (picBean.getCode().equals("1000")) {
                            //访问成功
                            RequestOptions options = new RequestOptions().
                                    placeholder(R.mipmap.loading).
                                    error(R.mipmap.loading);
                            // Takes the URL of the first entry in the nested data list; the
                            // loading image stays as placeholder and error image while it loads.
                            Glide.with(context).load(picBean.getData().getData().get(0).getPic_url())
                                    .apply(options)
                                    .into(imageView);
                        } else {
                            Toast.makeText(context, "图片加载失败！", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    @Override
    public int getItemCount() {
        // One row per message, so an empty list shows no rows.
        return msgList.size();//返回聊天消息数量
    }

    /**
     * Holds both halves of a row; each bind toggles their visibility rather than using separate
     * view types.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout leftLayout;//左边整体布局
        RelativeLayout rightLayout;//右边整体布局
        TextView leftMsg;//左边聊天消息
        TextView rightMsg;//右边聊天消息
        ImageView left_pic;
        ImageView right_pic;

        public ViewHolder(View itemView) {
            super(itemView);

            leftLayout = itemView.findViewById(R.id.left_layout);
            rightLayout = itemView.findViewById(R.id.right_layout);
            leftMsg = itemView.findViewById(R.id.left_msg);
            rightMsg = itemView.findViewById(R.id.right_msg);
            left_pic = itemView.findViewById(R.id.left_pic);
            right_pic = itemView.findViewById(R.id.right_pic);


        }
    }
}
