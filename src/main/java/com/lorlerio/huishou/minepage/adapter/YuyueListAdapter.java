/*
 * Shows the rows of one YuyueListBean in a RecyclerView as yu_yue_list_item cards, and passes taps
 * on a card's parts to three optional listeners. onBindViewHolder reads every field from
 * bean.getRows().get(position) on each bind, and getItemCount reads the same list, so the row list
 * and the adapter must agree on its size. Each card's colours and backgrounds depend on the row's
 * status string, and the buttons it shows depend on its status and kind. Listeners can be set
 * before or after binding, because each click handler reads the listener field only when the tap
 * happens.
 */
package com.lorlerio.huishou.minepage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlerio.huishou.R;
import com.lorlerio.huishou.minepage.bean.YuyueListBean;

public class YuyueListAdapter extends
		RecyclerView.Adapter<YuyueListAdapter.ViewHolder> {
	/**
	 * Used only to look up colour resources while binding.
	 */
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Only assigned in the constructor, so it is the single source of rows for binding, for every
	 * click and for getItemCount.
	 */
	private YuyueListBean bean;
	/**
	 * The three listener fields stay null until their setters run, and each click handler checks
	 * for null, so taps before then do nothing.
	 */
	private OnQureyYuYueListener yuYueListener;
	private OnQureyOrderListener orderListener;
	private OnGPSListener listener;

	/**
	 * The inflater is built from the same context that supplies colours.
	 */
	public YuyueListAdapter(Context context, YuyueListBean bean) {
		this.context = context;
		this.bean = bean;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public YuyueListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {
		// attachToRoot is false because RecyclerView attaches the card itself, and parent is
		// passed only so the layout's root parameters are applied.
		View view = inflater.inflate(R.layout.yu_yue_list_item, parent, false);
		ViewHolder holder = new ViewHolder(view);
		return holder;
	}

	@Override
	public void onBindViewHolder(final YuyueListAdapter.ViewHolder holder,
			final int position) {
	    holder.list_time.setText("时间："+bean.getRows().get(position)
				.getYuyuedate());
		holder.car_code.setText(bean.getRows().get(position).getChe_no());
		holder.order_code.setText(bean.getRows().get(position).getYuyue_no());
		holder.lists_pinpai.setText(bean.getRows().get(position).getPinpai());
		holder.lists_chexing.setText(bean.getRows().get(position).getChexing());
		holder.list_type.setText(bean.getRows().get(position).getStatus());
		// Only the kind "预约救援" hides the GPS button, and every other kind shows it. Both
		// visibilities are set explicitly so that a recycled card does not keep the state of its
		// earlier row.
		if (bean.getRows().get(position).getKind()
				.equals("预约救援")) {
			holder.lists_gps.setVisibility(View.GONE);
		} else {
			holder.lists_gps.setVisibility(View.VISIBLE);
		}
		// The handler holds the position from bind time and reads that row's cp_address and
		// zuobiao when tapped. zuobiao arrives in the listener's location parameter.
		holder.lists_gps.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onGPS(position, bean.getRows().get(position)
							.getCp_address(), bean.getRows().get(position)
							.getZuobiao());
				}
			}
		});
		// This is set VISIBLE for "待确认施工" and hidden for every other status, so a recycled
		// card does not keep the button from an earlier row.
		if (bean.getRows().get(position).getStatus()
				.equals("待确认施工")) {
			holder.queren_shigong.setVisibility(View.VISIBLE);
		} else {
			holder.queren_shigong.setVisibility(View.GONE);
		}
		// Four styles, chosen by exact string match on status. For example, "待付定金" gets
		// huangse_order_bg, daifudingjin on both buttons and white labels, while any status other
		// than the three named ones falls to the last branch. Each branch sets the card
		// background, both buttons' text colour and background, all six label colours and both
		// icons, so a recycled card is fully restyled.
		if (bean.getRows().get(position).getStatus()
				.equals("待确认施工")) {
			holder.layout_qurey
					.setBackgroundResource(R.drawable.hongse_order_bg);
			holder.lists_gps.setTextColor(context.getResources().getColor(
					R.color.daiqueren_shigong));
			holder.qurey_order.setTextColor(context.getResources().getColor(
					R.color.daiqueren_shigong));
			holder.queren_shigong.setTextColor(context.getResources().getColor(
					R.color.daiqueren_shigong));
			// queren_shigong is styled only in this branch because the check above hides it for
			// every other status.
			holder.queren_shigong
					.setBackgroundResource(R.drawable.yuyue_btn_baise);
			holder.lists_gps.setBackgroundResource(R.drawable.yuyue_btn_baise);
			holder.qurey_order.setBackgroundResource(R.drawable.yuyue_btn_baise);
			
			holder.list_time.setTextColor(context.getResources().getColor(
					R.color.write));
			holder.list_type.setTextColor(context.getResources().getColor(
					R.color.write));
			holder.order_code.setTextColor(context.getResources().getColor(
					R.color.write));
			holder.car_code.setTextColor(context.getResources().getColor(
					R.color.write));
			holder.lists_pinpai.setTextColor(context.getResources().getColor(
					R.color.write));
			holder.lists_chexing.setTextColor(context.getResources().getColor(
					R.color.write));
			holder.pinpai_pic.setBackgroundResource(R.mipmap.pinpai_baise);
			holder.chexing_pic.setBackgroundResource(R.mipmap.chexing_baise);
			
			
			
		} else if (bean.getRows().get(position).getStatus()
				.equals("待付定金")) {
			holder.layout_qurey
					.setBackgroundResource(R.drawable.huangse_order_bg);
			holder.lists_gps.setTextColor(context.getResources().getColor(
					R.color.daifudingjin));
			holder.qurey_order.setTextColor(context.getResources().getColor(
					R.color.daifudingjin));
			holder.lists_gps.setBackgroundResource(R.drawable.yuyue_btn_baise);
			holder.qurey_order.setBackgroundResource(R.drawable.yuyue_btn_baise);
			holder.list_time.setTextColor(context.getResources().getColor(
					R.color.write));
			holder.list_type.setTextColor(context.getResources().getColor(
					R.color.write));
			holder.order_code.setTextColor(context.getResources().getColor(
					R.color.write));
			holder.car_code.setTextColor(context.getResources().getColor(
					R.color.write));
			holder.lists_pinpai.setTextColor(context.getResources().getColor(
					R.color.write));
			holder.lists_chexing.setTextColor(context.getResources().getColor(
					R.color.write));
			holder.pinpai_pic.setBackgroundResource(R.mipmap.pinpai_baise);
			holder.chexing_pic.setBackgroundResource(R.mipmap.chexing_baise);
			
			
		} else if (bean.getRows().get(position).getStatus()
				.equals("完工已确认")) {
			holder.layout_qurey
					.setBackgroundResource(R.drawable.lvse_order_bg);
			holder.lists_gps.setTextColor(context.getResources().getColor(
					R.color.wangongyiqueren));
			holder.qurey_order.setTextColor(context.getResources().getColor(
					R.color.wangongyiqueren));
			holder.lists_gps.setBackgroundResource(R.drawable.yuyue_btn_baise);
			holder.qurey_order.setBackgroundResource(R.drawable.yuyue_btn_baise);
			holder.list_time.setTextColor(context.getResources().getColor(
					R.color.write));
			holder.list_type.setTextColor(context.getResources().getColor(
					R.color.write));
			holder.order_code.setTextColor(context.getResources().getColor(
					R.color.write));
			holder.car_code.setTextColor(context.getResources().getColor(
					R.color.write));
			holder.lists_pinpai.setTextColor(context.getResources().getColor(
					R.color.write));
			holder.lists_chexing.setTextColor(context.getResources().getColor(
					R.color.write));
			holder.pinpai_pic.setBackgroundResource(R.mipmap.pinpai_baise);
			holder.chexing_pic.setBackgroundResource(R.mipmap.chexing_baise);
			
		}  else {
			// Default style for any other status: a white card, yuyue_btn buttons, heise_text
			// labels and the pinpai_selet and car_type_se icons instead of the white icons.
			holder.layout_qurey.setBackgroundResource(R.drawable.write_login_btn);
			holder.lists_gps.setTextColor(context.getResources().getColor(
					R.color.write));
			holder.qurey_order.setTextColor(context.getResources().getColor(
					R.color.write));
			holder.lists_gps.setBackgroundResource(R.drawable.yuyue_btn);
			holder.qurey_order.setBackgroundResource(R.drawable.yuyue_btn);
			holder.list_time.setTextColor(context.getResources().getColor(
					R.color.heise_text));
			holder.list_type.setTextColor(context.getResources().getColor(
					R.color.heise_text));
			holder.order_code.setTextColor(context.getResources().getColor(
					R.color.heise_text));
			holder.car_code.setTextColor(context.getResources().getColor(
					R.color.heise_text));
			holder.lists_pinpai.setTextColor(context.getResources().getColor(
					R.color.heise_text));
			holder.lists_chexing.setTextColor(context.getResources().getColor(
					R.color.heise_text));
			holder.pinpai_pic.setBackgroundResource(R.mipmap.pinpai_selet);
			holder.chexing_pic.setBackgroundResource(R.mipmap.car_type_se);
		}
		// Passes only the row's identifiers and status, which is enough to find the order without
		// the full row.
		holder.qurey_order.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (orderListener != null) {
					orderListener.onQureyOrder(position, bean.getRows()
							.get(position).getYuyue_no(), bean.getRows()
							.get(position).getService_no(), bean.getRows()
							.get(position).getStatus());
				}
			}
		});
		// Sends the whole row as 31 positional arguments, 30 strings and the int position, in the
		// interface's declared order. Since almost all of them are String, swapping two of them
		// still compiles, so any edit here must be matched against the parameter list of
		// onQureyYuYue. Here location comes from getLocation, not from getZuobiao as in the GPS
		// handler.
		holder.layout_qurey.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (yuYueListener != null) {
					yuYueListener.onQureyYuYue(
                            bean.getRows().get(position).getYuyueneirong(),
							bean.getRows().get(position).getChe_kind(),
                            position,
                            bean.getRows().get(position).getReco_no(),
                            bean.getRows().get(position).getYuyue_no(),
                            bean.getRows().get(position).getTelno(),
							bean.getRows().get(position).getChe_no(),
                            bean.getRows().get(position).getChe_shouji(),
                            bean.getRows().get(position).getChe_xingming(),
                            bean.getRows().get(position).getDizhi(),
                            bean.getRows().get(position).getPinpai(),
							bean.getRows().get(position).getChexing(),
                            bean.getRows().get(position).getFadongji(),
                            bean.getRows().get(position).getVin(),
                            bean.getRows().get(position).getFuwuyaoqiu(),
                            bean.getRows().get(position).getMendian_no(),
							bean.getRows().get(position).getStatus(),
                            bean.getRows().get(position).getYuyuedate(),
                            bean.getRows().get(position).getQiangdanren(),
                            bean.getRows().get(position).getService_no(),
                            bean.getRows().get(position).getYuyuedaodiandate(),
                            bean.getRows().get(position).getCp_address(),
                            bean.getRows().get(position).getDingjin(),
							bean.getRows().get(position).getDingjin_info(),
                            bean.getRows().get(position).getApp_kind(),
                            bean.getRows().get(position).getApp_xingji(),
                            bean.getRows().get(position).getCp_name(),
                            bean.getRows().get(position).getLocation(),
                            bean.getRows().get(position).getXiugaiyuanyin(),
                            bean.getRows().get(position).getDinggou_hjje(),
							bean.getRows().get(position).getWork_mileage());
				}
			}
		});

		// Makes exactly the same call as a tap on the card, so the listener cannot tell the two
		// apart by their arguments. This button is visible only when status is "待确认施工".
		holder.queren_shigong.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (yuYueListener != null) {
					yuYueListener.onQureyYuYue(
							bean.getRows().get(position).getYuyueneirong(),
							bean.getRows().get(position).getChe_kind(),
							position,
							bean.getRows().get(position).getReco_no(),
							bean.getRows().get(position).getYuyue_no(),
							bean.getRows().get(position).getTelno(),
							bean.getRows().get(position).getChe_no(),
							bean.getRows().get(position).getChe_shouji(),
							bean.getRows().get(position).getChe_xingming(),
							bean.getRows().get(position).getDizhi(),
							bean.getRows().get(position).getPinpai(),
							bean.getRows().get(position).getChexing(),
							bean.getRows().get(position).getFadongji(),
							bean.getRows().get(position).getVin(),
							bean.getRows().get(position).getFuwuyaoqiu(),
							bean.getRows().get(position).getMendian_no(),
							bean.getRows().get(position).getStatus(),
							bean.getRows().get(position).getYuyuedate(),
							bean.getRows().get(position).getQiangdanren(),
							bean.getRows().get(position).getService_no(),
							bean.getRows().get(position).getYuyuedaodiandate(),
							bean.getRows().get(position).getCp_address(),
							bean.getRows().get(position).getDingjin(),
							bean.getRows().get(position).getDingjin_info(),
							bean.getRows().get(position).getApp_kind(),
							bean.getRows().get(position).getApp_xingji(),
							bean.getRows().get(position).getCp_name(),
							bean.getRows().get(position).getLocation(),
							bean.getRows().get(position).getXiugaiyuanyin(),
							bean.getRows().get(position).getDinggou_hjje(),
							bean.getRows().get(position).getWork_mileage());
				}
			}
		});
	}

	/**
	 * Holds the twelve child views, found once per inflated card so that binding does not search
	 * the view tree again.
	 */
	class ViewHolder extends RecyclerView.ViewHolder {
		private TextView order_code;
		private TextView car_code;
		private ImageView chexing_pic;
		private ImageView pinpai_pic;
		private TextView lists_pinpai;
		private TextView lists_chexing;
		private TextView lists_gps;
		private TextView qurey_order;
		private TextView list_time;
		private TextView list_type;
		private LinearLayout layout_qurey;
		private TextView queren_shigong;

		public ViewHolder(View view) {
			super(view);
			list_time = (TextView) view.findViewById(R.id.list_time);
			order_code = (TextView) view.findViewById(R.id.order_code);
			car_code = (TextView) view.findViewById(R.id.car_code);
			chexing_pic = (ImageView) view.findViewById(R.id.chexing_pic);
			pinpai_pic = (ImageView) view.findViewById(R.id.pinpai_pic);
			lists_pinpai = (TextView) view.findViewById(R.id.lists_pinpai);
			lists_chexing = (TextView) view.findViewById(R.id.lists_chexing);
			lists_gps = (TextView) view.findViewById(R.id.lists_gps);
			qurey_order = (TextView) view.findViewById(R.id.qurey_order);
			list_type = (TextView) view.findViewById(R.id.list_type);
			layout_qurey = (LinearLayout) view.findViewById(R.id.layout_qurey);
			queren_shigong = (TextView) view.findViewById(R.id.queren_shigong);
		}
	}

	/**
	 * Each setter replaces any earlier listener, and passing null stops further taps from being
	 * forwarded.
	 */
	public void setOnQureyYuYue(OnQureyYuYueListener listener) {
		this.yuYueListener = listener;
	}

	public void setOnQureyOrderListener(OnQureyOrderListener orderListener) {
		this.orderListener = orderListener;
	}

	public void setOnGPSListener(OnGPSListener listener) {
		this.listener = listener;
	}

	@Override
	public int getItemCount() {
		// Row count of the bean, so getRows() must return a list and not null whenever the
		// RecyclerView asks for the count.
		return bean.getRows().size();
	}

	/**
	 * Receives a full row. Parameter order defines which value each caller must pass in each slot.
	 */
	public interface OnQureyYuYueListener {
        void onQureyYuYue(String yuyueneirong,
                          String che_kind,
                          int position,
                          String reco_no,
                          String yuyue_no, String telno, String che_no,
                          String che_shouji, String che_xingming, String dizhi,
                          String pinpai, String chexing, String fadongji,
                          String vin, String fuwuyaoqiu, String mendian_no,
                          String status, String yuyuedate, String qiangdanren,
						  String service_no,
                          String yuyuedaodiandate, String cp_address,
						  String dingjin, String dingjin_info,
                          String app_kind, String app_xingji, String cp_name,
						  String location, String xiugaiyuanyin, String dinggou_hjje,
						  String work_mileage);
	}

	/**
	 * Receives the identifiers of the row whose qurey_order button was tapped, with its status.
	 */
	public interface OnQureyOrderListener {
		void onQureyOrder(int position, String yuyue_no, String service_no,
						  String status);

	}

	/**
	 * location carries the row's zuobiao value, and cp_address carries its address.
	 */
	public interface OnGPSListener {
		void onGPS(int position, String cp_address, String location);
	}

}
