/*
 * Shows drop-down choice lists under a given LinearLayout and reports the tapped label to the
 * ILeiBieView passed in. Every show method builds its own fixed list of strings and inflates
 * R.layout.pop_riqi into a new focusable PopupWindow as wide as the anchor. It then fills the
 * window's RecyclerView through a RiQiAdp, and a tap forwards that row's text and dismisses the
 * window. showPopupWindow, showPopupWindowXinXiKind and showPopupWindowCaiGouChanPin report
 * through getRiQi, and the rest call getLeiBie with the label as both arguments. Nothing from one
 * call is kept for the next, so each call opens a fresh window.
 */
package com.lorlerio.huishou.utils;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.base.ILeiBieView;
import com.lorlerio.huishou.mainpage.adapter.RiQiAdp;

import java.util.ArrayList;
import java.util.List;

public class PopupRiQi {
	private String skind="";
	Activity curractivity;
	/**
	 * This is the only receiver of selections for this instance. The click handlers call it
	 * without a null check, so it must be set before any row is tapped.
	 */
	protected ILeiBieView iView;
	/**
	 * The activity supplies the context for inflating the layout and for the RecyclerView's layout
	 * manager.
	 */
	public PopupRiQi(Activity mactivity, ILeiBieView view) {
		this.curractivity = mactivity;
		iView = view;
	}

	public void showPopupWindow(LinearLayout ly) {
		final List<String> mList= new ArrayList<>();
		mList.add("不限");
		mList.add("近1天");
		mList.add("近3天");
		mList.add("近5天");
		mList.add("近7天");
		mList.add("近15天");

		// Inflated with a null parent, so the root layout params in pop_riqi are ignored and the
		// PopupWindow size below decides the size.
		View contentView = LayoutInflater.from(curractivity).inflate(R.layout.pop_riqi, null);
		// The width copies the anchor's current width, so the anchor must already be laid out,
		// because before layout getWidth() returns 0. The height wraps the list, and the final
		// true makes the window focusable.
		final PopupWindow popupWindow = new PopupWindow(contentView,
                ly.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT, true);

		popupWindow.setTouchable(true);

		// The window is shown before the list is filled; the rows appear once the adapter is set
		// at the end. The 10 is a downward offset in pixels below the anchor.
		popupWindow.showAsDropDown(ly, 0, 10);
		RecyclerView rv = (RecyclerView) contentView.findViewById(R.id.rv_choose_pop);
		rv.setLayoutManager(new LinearLayoutManager(curractivity));

		final RiQiAdp mAdapter=new RiQiAdp(mList);
		mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// The adapter's data is mList, so position 2 yields "近3天" and position 0 yields
				// "不限".
				String s=mAdapter.getData().get(position);
				iView.getRiQi(s);
				// Dismissing right after the callback means each window delivers at most one
				// selection.
				popupWindow.dismiss();
			}
		});
		rv.setAdapter(mAdapter);
	}

	/**
	 * Works like showPopupWindow with three entries, and also reports through getRiQi. Only the
	 * string itself tells the receiver which list it came from.
	 */
	public void showPopupWindowXinXiKind(LinearLayout ly) {
		final List<String> mList= new ArrayList<>();
		mList.add("供应");
		mList.add("求购");
		mList.add("不限");

		View contentView = LayoutInflater.from(curractivity).inflate(R.layout.pop_riqi, null);
		final PopupWindow popupWindow = new PopupWindow(contentView,
				ly.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT, true);

		popupWindow.setTouchable(true);

		popupWindow.showAsDropDown(ly, 0, 10);
		RecyclerView rv = (RecyclerView) contentView.findViewById(R.id.rv_choose_pop);
		rv.setLayoutManager(new LinearLayoutManager(curractivity));

		final RiQiAdp mAdapter=new RiQiAdp(mList);
		mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				String s=mAdapter.getData().get(position);
				iView.getRiQi(s);
				popupWindow.dismiss();
			}
		});
		rv.setAdapter(mAdapter);
	}

	/**
	 * Reports through getLeiBie with the label twice. For example, position 1 gives
	 * getLeiBie("废金属拍卖", "废金属拍卖").
	 */
	public void showPopupWindowBiaoDiKind(LinearLayout ly) {
		final List<String> mList= new ArrayList<>();
		mList.add("不限");
		mList.add("废金属拍卖");
		mList.add("机动车拍卖");
		mList.add("房产拍卖");
		mList.add("土地拍卖");
		mList.add("工程拍卖");
		mList.add("船舶");
		mList.add("工程机械");
		mList.add("库存物资拍卖");
		mList.add("机械设备拍卖");

		View contentView = LayoutInflater.from(curractivity).inflate(R.layout.pop_riqi, null);
		final PopupWindow popupWindow = new PopupWindow(contentView,
				ly.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT, true);

		popupWindow.setTouchable(true);

		popupWindow.showAsDropDown(ly, 0, 10);
		RecyclerView rv = (RecyclerView) contentView.findViewById(R.id.rv_choose_pop);
		rv.setLayoutManager(new LinearLayoutManager(curractivity));

		final RiQiAdp mAdapter=new RiQiAdp(mList);
		mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				String s=mAdapter.getData().get(position);
				iView.getLeiBie(s,s);
				popupWindow.dismiss();
			}
		});
		rv.setAdapter(mAdapter);
	}

	/**
	 * This is the longest list. Some labels, such as "PE再生颗粒", "PVC磨粉料" and "PET破碎料", appear
	 * twice, and either row sends the same string to getLeiBie.
	 */
	public void showPopupWindowZhiPinChang(LinearLayout ly) {
		final List<String> mList= new ArrayList<>();
		mList.add("不限");
		mList.add("PP再生颗粒");
		mList.add("PE再生颗粒");
		mList.add("PVC再生颗粒");
		mList.add("PVC磨粉料");
		mList.add("ABS再生颗粒");
		mList.add("PS再生颗粒");
		mList.add("EVA再生颗粒");
		mList.add("PA再生颖粒");
		mList.add("PET再生颗粒");
		mList.add("PE再生颗粒");
		mList.add("PC再生颗粒");
		mList.add("TPU颗粒");
		mList.add("PMMA再生颗粒");
		mList.add("LDPE再生颗粒");
		mList.add("HDPE再生颗粒");
		mList.add("PC+ABS颗粒");
		mList.add("PP-R再生颗粒");
		mList.add("PPS再生颗粒");
		mList.add("POM颗粒");
		mList.add("PP废料");
		mList.add("PE废料");
		mList.add("PVC废料");
		mList.add("PS废料");
		mList.add("ABS废料");
		mList.add("PET废料");
		mList.add("PP/PE废料");
		mList.add("PA/PE废料");
		mList.add("其他废塑料");
		mList.add("PET破碎料");
		mList.add("ABS破碎料");
		mList.add("LDPE破碎料");
		mList.add("HDPE破碎料");
		mList.add("PC破碎料");
		mList.add("PP破碎料");
		mList.add("PA破碎料");
		mList.add("PVC破碎料");
		mList.add("PS破碎料");
		mList.add("PET破碎料");
		mList.add("ABS破碎料");
		mList.add("PMMA破碎料");
		mList.add("EVA破碎料");
		mList.add("其他破碎料");
		mList.add("ABS+PC合金破碎料");
		mList.add("PPS破碎料");
		mList.add("PVC磨粉料");

		View contentView = LayoutInflater.from(curractivity).inflate(R.layout.pop_riqi, null);
		final PopupWindow popupWindow = new PopupWindow(contentView,
				ly.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT, true);

		popupWindow.setTouchable(true);

		popupWindow.showAsDropDown(ly, 0, 10);
		RecyclerView rv = (RecyclerView) contentView.findViewById(R.id.rv_choose_pop);
		rv.setLayoutManager(new LinearLayoutManager(curractivity));

		final RiQiAdp mAdapter=new RiQiAdp(mList);
		mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				String s=mAdapter.getData().get(position);
				iView.getLeiBie(s,s);
				popupWindow.dismiss();
			}
		});
		rv.setAdapter(mAdapter);
	}

	/**
	 * Has three entries and no "不限" row, so a selection here is always one of these three labels,
	 * passed twice to getLeiBie.
	 */
	public void showPopupWindowCaiGouFenLei(LinearLayout ly) {
		final List<String> mList= new ArrayList<>();
		mList.add("毛料");
		mList.add("破碎料");
		mList.add("颗粒");

		View contentView = LayoutInflater.from(curractivity).inflate(R.layout.pop_riqi, null);
		final PopupWindow popupWindow = new PopupWindow(contentView,
				ly.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT, true);

		popupWindow.setTouchable(true);

		popupWindow.showAsDropDown(ly, 0, 10);
		RecyclerView rv = (RecyclerView) contentView.findViewById(R.id.rv_choose_pop);
		rv.setLayoutManager(new LinearLayoutManager(curractivity));

		final RiQiAdp mAdapter=new RiQiAdp(mList);
		mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				String s=mAdapter.getData().get(position);
				iView.getLeiBie(s,s);
				popupWindow.dismiss();
			}
		});
		rv.setAdapter(mAdapter);
	}

	/**
	 * A category-style list that still reports through getRiQi rather than getLeiBie, and it has
	 * no "不限" entry.
	 */
	public void showPopupWindowCaiGouChanPin(LinearLayout ly) {
		final List<String> mList= new ArrayList<>();
		mList.add("ABS");
		mList.add("PP");
		mList.add("PS");
		mList.add("PVC");
		mList.add("EVA");
		mList.add("HDPE");
		mList.add("LDPE");
		mList.add("LLDPE");
		mList.add("EPS");
		mList.add("HIPS");
		mList.add("PPR");
		mList.add("BOPP");
		mList.add("PC");
		mList.add("PA");
		mList.add("PET");
		mList.add("TPU");
		mList.add("POM");
		mList.add("LCP");
		mList.add("PU");
		mList.add("PMMA");
		mList.add("PA6");
		mList.add("PA66");
		mList.add("AS");
		mList.add("K胶");
		mList.add("其他");

		View contentView = LayoutInflater.from(curractivity).inflate(R.layout.pop_riqi, null);
		final PopupWindow popupWindow = new PopupWindow(contentView,
				ly.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT, true);

		popupWindow.setTouchable(true);

		popupWindow.showAsDropDown(ly, 0, 10);
		RecyclerView rv = (RecyclerView) contentView.findViewById(R.id.rv_choose_pop);
		rv.setLayoutManager(new LinearLayoutManager(curractivity));

		final RiQiAdp mAdapter=new RiQiAdp(mList);
		mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				String s=mAdapter.getData().get(position);
				iView.getRiQi(s);
				popupWindow.dismiss();
			}
		});
		rv.setAdapter(mAdapter);
	}

	/**
	 * Ten entries starting with "不限", reported through getLeiBie with the label twice, just as
	 * showPopupWindowBiaoDiKind does.
	 */
	public void showPopupWindowZhuJi(LinearLayout ly) {
		final List<String> mList= new ArrayList<>();
		mList.add("不限");
		mList.add("色母剂");
		mList.add("增塑剂");
		mList.add("发泡剂");
		mList.add("改性剂");
		mList.add("阻燃剂");
		mList.add("光亮剂");
		mList.add("催化剂");
		mList.add("增白剂");
		mList.add("润滑剂");
		View contentView = LayoutInflater.from(curractivity).inflate(R.layout.pop_riqi, null);
		final PopupWindow popupWindow = new PopupWindow(contentView,
				ly.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT, true);

		popupWindow.setTouchable(true);

		popupWindow.showAsDropDown(ly, 0, 10);
		RecyclerView rv = (RecyclerView) contentView.findViewById(R.id.rv_choose_pop);
		rv.setLayoutManager(new LinearLayoutManager(curractivity));

		final RiQiAdp mAdapter=new RiQiAdp(mList);
		mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				String s=mAdapter.getData().get(position);
				iView.getLeiBie(s,s);
				popupWindow.dismiss();
			}
		});
		rv.setAdapter(mAdapter);
	}
	
}
