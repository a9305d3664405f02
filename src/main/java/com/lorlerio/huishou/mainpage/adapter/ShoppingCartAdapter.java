/*
 * Binds each row of a ShopCarBean to a cart item view. Every user action is passed to a listener
 * set by the caller; the adapter never changes a count on a click. The bean's rows are the shared
 * state: onBindViewHolder reads them, each holder's CustomTextWatcher writes typed counts back
 * into them, and click handlers read them at click time, so a typed count reaches later callbacks.
 * Selection flags are built by init from each row's isjiesuan before any binding. A holder keeps
 * at most one watcher: bind detaches it, updates its index and reattaches it, and onViewRecycled
 * removes it so the next bind creates a new one.
 */
package com.lorlerio.huishou.mainpage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.mainpage.bean.ShopCarBean;

import java.util.HashMap;

/**
 * 进入购物车的适配器
 */
public class ShoppingCartAdapter extends RecyclerView.Adapter<ShoppingCartAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    /**
     * Row source for every position; getItemCount, binding and all click handlers index getRows()
     * by adapter position.
     */
    private ShopCarBean bean;

    /**
     * Listeners are optional and set through their own setters; every call site checks for null,
     * so an unset listener just ignores the action.
     */
    private OnQureyOrderListener orderListener;

    private OnAddHaoListener listener;
    /**
     * Called from CustomTextWatcher after each text change, not from a click.
     */
    private OnInputNumListener numListener;

    private OnJianHaoListener Jianlistener;

    private OnItemDianJiListener dianjilistener;

    //判断单选 item是否被选中
    public HashMap<Integer, Boolean> isSelected;

    /**
     * bean must be assigned before init runs, because init walks its rows to fill isSelected.
     */
    public ShoppingCartAdapter(Context context, ShopCarBean bean) {
        this.bean = bean;
        this.context = context;
        inflater = LayoutInflater.from(context);
        init();
    }

    public void setOnInputNumListener(OnInputNumListener numListener) {
        this.numListener = numListener;
    }

    /**
     * Looks up the row's views once per inflated layout; customTextWatcher is created later, on
     * first bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout name_qurey_detail;//商品名称和商品订单详情

        public ImageView jian_pic;//减图片

        public ImageView jia_pic;//加图片

        public ImageView shop_item_pic;//商品图片

        private EditText shop_num;//商品数量

        private TextView sc_name;

        private TextView sc_price;

        private ImageView xuanze;//是否选中

        private RelativeLayout jiahao;

        private RelativeLayout jianhao;

        private LinearLayout item_layout;//item布局

        private CustomTextWatcher customTextWatcher;

        public ViewHolder(View itemView) {
            super(itemView);


            name_qurey_detail = (RelativeLayout) itemView.findViewById(R.id.name_qurey_detail);

            jian_pic = (ImageView) itemView.findViewById(R.id.jian_pic);

            jia_pic = (ImageView) itemView.findViewById(R.id.jia_pic);

            jiahao = (RelativeLayout) itemView.findViewById(R.id.jiahao);

            jianhao = (RelativeLayout) itemView.findViewById(R.id.jianhao);

            shop_item_pic = (ImageView) itemView.findViewById(R.id.shop_item_pic);

            shop_num = (EditText) itemView.findViewById(R.id.shop_num);

            sc_name = (TextView) itemView.findViewById(R.id.sc_name);

            sc_price = (TextView) itemView.findViewById(R.id.sc_price);

            xuanze = (ImageView) itemView.findViewById(R.id.xuanze);

            item_layout = (LinearLayout) itemView.findViewById(R.id.item_layout);

            // Null means no watcher is attached yet; onBindViewHolder checks this to decide
            // whether to create one.
            customTextWatcher = null;

        }
    }

    /**
     * Rebuilds isSelected keyed by row position: isjiesuan "1" maps to true, "0" maps to false,
     * and any other value adds no entry. Calling it again after the rows change lines the flags up
     * with the new positions.
     */
    public void init() {
        isSelected = new HashMap<Integer, Boolean>();
        // 初始化数据
        for (int i = 0; i < bean.getRows().size(); i++) {
            if (bean.getRows().get(i).getIsjiesuan().equals("0")) {
                isSelected.put(i, false);
            } else if (bean.getRows().get(i).getIsjiesuan().equals("1")) {
                isSelected.put(i, true);
            }

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false so RecyclerView adds the view itself while the parent still
        // supplies layout params.
        ViewHolder holder = new ViewHolder(inflater.inflate(R.layout.shop_car_item_layout, parent, false));

        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.sc_price.setText(bean.getRows().get(position).getGs_price());
        //商品名称
        holder.sc_name.setText(bean.getRows().get(position).getGs_name_app());
        //商品数量
        String count = bean.getRows().get(position).getGs_count();
        // A count of "2" is parsed to 2.0 and shown as "2.0"; an empty or null count gives num 0
        // and an empty field. num also picks the jian_pic image below.
        double num = TextUtils.isEmpty(count) ? 0 : Double.parseDouble(count);
        String gs_count = TextUtils.isEmpty(count) ? "" : String.valueOf(num);
        if (holder.customTextWatcher != null) {
            holder.shop_num.removeTextChangedListener(holder.customTextWatcher);
        }
        holder.shop_num.setText(gs_count);
        // Puts the cursor after the last character so editing continues from the end of the count.
        holder.shop_num.setSelection(holder.shop_num.getText().toString().length());

        //商品图片
        if (!TextUtils.isEmpty(bean.getRows().get(position).getPic_url())) {
            RequestOptions option = new RequestOptions()
                    .placeholder(R.mipmap.car_zw)
                    .error(R.mipmap.car_zw);
            Glide.with(context).load(bean.getRows().get(position).getPic_url()).apply(option).into(holder.shop_item_pic);
        } else {
            RequestOptions option = new RequestOptions()
                    .placeholder(R.mipmap.car_zw)
                    .error(R.mipmap.car_zw);
            Glide.with(context).load(R.mipmap.car_zw).apply(option).into(holder.shop_item_pic);
        }

        // The watcher is created once per holder with the first bound position; later binds only
        // move its index, so one watcher serves whichever row the holder shows.
        if (holder.customTextWatcher == null) {
            holder.customTextWatcher = new CustomTextWatcher(position, holder.shop_num, holder.jian_pic);
        }
        holder.customTextWatcher.setIndex(position);
        // The watcher is detached before setText above and attached after it, so filling in the bound value does not fire
        // it; the order matters, since the first afterTextChanged would write into the row and
        // call numListener.
        holder.shop_num.addTextChangedListener(holder.customTextWatcher);

        //数量为0的时候，减号变成灰色
        if (num <= 0) {

            holder.jian_pic.setBackgroundResource(R.mipmap.jian_hui);
        } else {
            holder.jian_pic.setBackgroundResource(R.mipmap.jian_hei);
        }

        //单选功能，看动属性来判断是否选中
        if (isSelected.get(position)) {
            holder.xuanze.setBackgroundResource(R.mipmap.xuanzhong);
        } else if (!isSelected.get(position)) {
            holder.xuanze.setBackgroundResource(R.mipmap.weixuanzhong);
        }

        // Handlers capture the position from bind time but read the row at click time, so they
        // report the latest gs_count, including one typed into shop_num.
        holder.name_qurey_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderListener != null) {
                    orderListener.onQureyOrder(position, bean.getRows().get(position).getGs_no(), bean.getRows().get(position).getGs_count());
                }
            }
        });

        // Tapping the picture fires the same order callback as tapping the name area.
        holder.shop_item_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderListener != null) {
                    orderListener.onQureyOrder(position, bean.getRows().get(position).getGs_no(), bean.getRows().get(position).getGs_count());
                }
            }
        });

        // Passes the row data together with jian_pic, jianhao and shop_num so the listener can
        // update both the count and these views.
        holder.jiahao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAddHao(position, bean.getRows().get(position).getGs_count(), bean.getRows().get(position).getGs_no(), bean.getRows().get(position).getIsjiesuan(), holder.jian_pic, holder.jianhao, bean.getRows().get(position).getReco_no(), holder.shop_num);
                }
            }
        });

        // Same as the jiahao handler but with jian_pic first in the argument list; the listener
        // again owns any change to the count.
        holder.jianhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Jianlistener != null) {
                    Jianlistener.onJianHao(position, holder.jian_pic, bean.getRows().get(position).getGs_count(), bean.getRows().get(position).getGs_no(), bean.getRows().get(position).getIsjiesuan(), holder.jianhao, bean.getRows().get(position).getReco_no(), holder.shop_num);
                }
            }
        });


        holder.item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (dianjilistener != null) {
                    dianjilistener.onItemDianJi(position, bean.getRows().get(position).getGs_price(), bean.getRows().get(position).getReco_no(), bean.getRows().get(position).getGs_count(), bean.getRows().get(position).getGs_no());
                }
            }
        });
    }

    //商品立马去订单回调
    public void setOnQureyOrderListener(OnQureyOrderListener orderListener) {
        this.orderListener = orderListener;
    }

    public void setOnAddHaoListener(OnAddHaoListener listener) {
        this.listener = listener;
    }

    public void setOnJianHaoListener(OnJianHaoListener listener) {
        this.Jianlistener = listener;
    }

    public void setOnItemDianJiListener(OnItemDianJiListener listener) {
        this.dianjilistener = listener;
    }

    @Override
    public int getItemCount() {
        return bean.getRows().size();
    }

    public interface OnQureyOrderListener {
        void onQureyOrder(int position, String gs_no, String num);
    }

    /**
     * 修改数量的接口处理业务逻辑
     */
    public interface OnAddHaoListener {
        void onAddHao(int position, String gs_count, String gs_no, String jiesuan, ImageView imageView, RelativeLayout jianhao, String reco_no, EditText shopNum);
    }

    /**
     * 修改数量的接口处理业务逻辑
     */
    public interface OnJianHaoListener {
        void onJianHao(int position, ImageView jianImg, String gs_count, String gs_no, String jiesuan, RelativeLayout jianhao, String reco_no, EditText shopNum);
    }

    /**
     * 数字输入的接口处理业务逻辑
     */
    public interface OnInputNumListener {
        /**
         * Receives the raw typed text, e.g. "5", not the "5.0" form that binding shows.
         */
        void onInputNum(ImageView jianImg, int position, String gs_no, String num, String jiesuan, EditText shopNum);
    }

    /**
     * 点击item的接口
     */
    public interface OnItemDianJiListener {
        void onItemDianJi(int position, String gs_price, String reco_no, String gs_count, String gs_no);
    }

    /**
     * 解决因为增加textwatcher导致的item重复绑定和重用的问题
     *
     * @param holder
     */
    @Override
    public void onViewRecycled(ViewHolder holder) {
        // Detaching and dropping the watcher here makes the next bind of this holder create a new
        // one; the null checks cover holders that have no watcher.
        if (holder != null && holder.customTextWatcher != null) {
            holder.shop_num.removeTextChangedListener(holder.customTextWatcher);
            holder.customTextWatcher = null;
        }
        super.onViewRecycled(holder);
    }

    /**
     * EditText文本输入框监听器
     */
    final class CustomTextWatcher implements TextWatcher {
        private ImageView jianhao;
        /**
         * Position of the row the holder was last bound to; set on every bind, so afterTextChanged
         * writes to that row.
         */
        private int index;

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        private EditText input;//对应的EditText Item
        private ImageView jianimg;//减号图片

        public CustomTextWatcher(int index, EditText input, ImageView imageView) {
            this.index = index;
            this.input = input;
            this.jianimg = imageView;
        }


        @Override
        public void afterTextChanged(Editable s) {
            if (s != null) {
                // Stores the raw text in the row before notifying, so later clicks and numListener
                // see the same value; an emptied field stores an empty string.
                bean.getRows().get(getIndex()).setGs_count(s.toString());
                if (numListener != null) {
                    numListener.onInputNum(jianimg, getIndex(), bean.getRows().get(getIndex()).getGs_no(), s.toString(), bean.getRows().get(getIndex()).getIsjiesuan(), input);
                }
            }
        }

        /**
         * Only afterTextChanged does any work.
         */
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    }
}
