/*
 * Shows a message list in one of two modes fixed at construction. With temp 1 it lists
 * conversations and names the other party by comparing the sender with the stored phone number.
 * With temp 2 it lists notices by title. Each row shows an unread dot driven by isread, a text
 * preview and the creation time. Taps go to the listener set with setOnOpenMsgItemListener.
 */
package com.lorlerio.huishou.mainpage.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlerio.huishou.R;
import com.lorlerio.huishou.mainpage.bean.MsgDataBean;
import com.lorlerio.huishou.utils.MySharedPreferences;

import java.util.List;

public class MsgDataAdapter extends RecyclerView.Adapter<MsgDataAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    private List<MsgDataBean.RowsBean> bean;
    private MySharedPreferences preferences;
    private OnOpenMsgItemListener listener;
    /**
     * 1 selects conversation mode and 2 selects notice mode. Any other value binds only the time
     * and the click handler.
     */
    private int temp = 0;

    public MsgDataAdapter(Context context, List<MsgDataBean.RowsBean> bean, int temp) {
        this.temp = temp;
        this.context = context;
        this.bean = bean;
        preferences = new MySharedPreferences(context);
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(inflater.inflate(R.layout.msg_data_item_ui, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        final MsgDataBean.RowsBean rowsBean = bean.get(position);
        if (temp == 1) {
            // Messages sent from the stored phone number are titled with the receiver and always
            // hide the unread dot.
            if (rowsBean.getSender().equals(preferences.getPhone())) {

                viewHolder.msg_title.setText(rowsBean.getReceiver());
                viewHolder.weidu_msg.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.msg_title.setText(rowsBean.getSender());
                // The dot is shown first and then set from isread. "0" keeps it, "1" hides it, and
                // any other value leaves it shown.
                viewHolder.weidu_msg.setVisibility(View.VISIBLE);

                if (rowsBean.getIsread().equals("0")) {
                    viewHolder.weidu_msg.setVisibility(View.VISIBLE);
                }
                if (rowsBean.getIsread().equals("1")) {
                    viewHolder.weidu_msg.setVisibility(View.INVISIBLE);
                }

            }
            // Kind "1" shows a picture placeholder instead of the content, and kind "0" shows the
            // text itself.
            if (rowsBean.getMsgkind().equals("1")) {
                viewHolder.msg_data.setText("[图片]");
            } else if (rowsBean.getMsgkind().equals("0")) {
                viewHolder.msg_data.setText(rowsBean.getContent());
            }
        } else if (temp == 2) {
            viewHolder.msg_title.setText(rowsBean.getTitle());
            if (rowsBean.getIsread().equals("0")) {
                viewHolder.weidu_msg.setVisibility(View.VISIBLE);
            }
            if (rowsBean.getIsread().equals("1")) {
                viewHolder.weidu_msg.setVisibility(View.INVISIBLE);
            }
            viewHolder.msg_data.setText(rowsBean.getContent());
        }

        viewHolder.msg_time.setText(rowsBean.getCreatedate());
        // The title passed on is read back from the TextView, so in conversation mode it is the
        // other party's number.
        viewHolder.msg_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The first argument is the adapter position captured when the row was bound.
                    listener.onOpenMsg(position, rowsBean.getReco_no(),
                            viewHolder.msg_title.getText().toString(), rowsBean.getContent(), rowsBean.getCreatedate());
                }
            }
        });

    }

    public void setOnOpenMsgItemListener(OnOpenMsgItemListener listener) {
        this.listener = listener;
    }

    public interface OnOpenMsgItemListener {
        /**
         * temp receives the row position from onBindViewHolder, not the adapter's mode.
         */
        void onOpenMsg(int temp, String id, String title, String msgcontent, String time);
    }

    @Override
    public int getItemCount() {
        // The list is kept by reference, so the caller must call a notify method after changing
        // it.
        return bean.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private View weidu_msg;
        private TextView msg_title;
        private RelativeLayout msg_item;
        private TextView msg_data;
        private TextView msg_time;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            weidu_msg = itemView.findViewById(R.id.weidu_msg);
            msg_item = itemView.findViewById(R.id.msg_item);
            msg_time = itemView.findViewById(R.id.msg_time);
            msg_data = itemView.findViewById(R.id.msg_data);
            msg_title = itemView.findViewById(R.id.msg_title);
        }
    }
}
