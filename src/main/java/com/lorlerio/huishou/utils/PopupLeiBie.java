/*
 * Shows a two-pane picker in a drop-down PopupWindow: a left list of group names and a right list
 * that interleaves one header row per group with that group's entries. The constructor loads one
 * of four fixed data sets by skind and records in tPosition each header's right-list index, so
 * tPosition.get(i) belongs to left.get(i). showPopupWindow must follow; it inflates the layout,
 * stores the context, and wires both lists so left taps jump the right list to a header and
 * right-list scrolling moves a floating title and the left highlight. Right-list taps report
 * through ILeiBieView, or for diquduoxuan collect into a text that a separate tap reports.
 */
package com.lorlerio.huishou.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.base.ILeiBieView;
import com.lorlerio.huishou.mainpage.adapter.ScrollLeftAdapter;
import com.lorlerio.huishou.mainpage.adapter.ScrollRightAdapter;
import com.lorlerio.huishou.mainpage.bean.ScrollBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance holds one data set for its whole life, because only the constructor fills left,
 * right and tPosition; the view fields are re-bound on each showPopupWindow call while the data
 * fields carry over from one showing to the next.
 */
public class PopupLeiBie {
    /**
     * Group names in display order for the left list. Order is part of the contract: a left
     * adapter position, an index into this list and an index into tPosition all name the same
     * group, and the scroll listener finds the group to highlight by comparing the floating title
     * text with these entries.
     */
    List<String> left;
    /**
     * Flattened right-list rows: for each group, a header built with the group name, followed by
     * item rows whose second constructor argument is that same group name. Adapter positions index
     * this list directly in the click and scroll handlers, so rows must not be reordered after
     * setNewData.
     */
    List<ScrollBean> right;
    /**
     * Assigned only inside showPopupWindow, and read by initLeft, initRight and the item
     * decoration to build layout managers and resolve dimensions, so those must run after the
     * assignment.
     */
    private Context mContext;

    /**
     * Right-list index of every header row, in the same order as left. It is appended to once by
     * the data loader the constructor picks and never cleared; for skind "leibie" it ends as [0,
     * 2, 43].
     */
    List<Integer> tPosition = new ArrayList<>();

    /**
     * Both lists are looked up in the view inflated by the latest showPopupWindow call, so each
     * showing works with new RecyclerView objects.
     */
    RecyclerView recLeft,recRight;
    ScrollLeftAdapter leftAdapter;
    ScrollRightAdapter rightAdapter;
    /**
     * A single-column grid, so it lays rows out like a vertical list; it supplies the first and
     * last visible positions to the scroll listener and performs the jump when a left entry is
     * tapped.
     */
    GridLayoutManager rightManager;

    /**
     * Floating title drawn over the right list; the scroll listener moves it with setY and
     * rewrites its text, and its text also drives the left highlight.
     */
    TextView rightTitle;

    /**
     * Right-list index of the first visible row as seen by the last scroll callback. It starts at
     * 0 and is not reset between showings, so a second showPopupWindow call starts its title logic
     * from the previous popup's value.
     */
    int first = 0;

    /**
     * Height of the floating title in pixels, read when the scroll state changes; it stays 0 until
     * the first such change, so before then the push rule in onScrolled compares header tops
     * against 0.
     */
    int tHeight;
    /**
     * Receiver of the result: category kinds call getLeiBie and region kinds call getDiQu, and
     * every call in this class passes the same string as both arguments.
     */
    protected ILeiBieView iView;
    /**
     * Matched against exact literals in the constructor, in showPopupWindow and in the right-list
     * click handler, so one value selects both the data set and the click behaviour.
     */
    private String skind ="";
    /**
     * tv_diquselect doubles as storage for the multi-select result: picks are appended to its
     * text, and tv_diqufanhui reports that text when tapped.
     */
    TextView tv_diqufanhui,tv_diquselect;
    ImageView im_select;

    /**
     * skind must be non-null because String.equals is called on it. Only the three category values
     * and the two region values load data; any other string leaves left, right and tPosition as
     * they were declared.
     */
    public PopupLeiBie(ILeiBieView iView,String skind){
      this.iView = iView;
      this.skind = skind;
        // This test stands apart from the chain below, but the literals differ, so for any skind
        // at most one loader runs and tPosition is filled once.
        if(skind.equals("leibie")){
            initDataLeiBie();
        }
        if(skind.equals("gongqiuleibie")){
            initDataGongQiuLeiBie();
        }else if(skind.equals("suliaogongqiuleibie")){
            initDataSuLiaoGongQiuLeiBie();
        }else if(skind.equals("diqu")){
            // The single-choice and multi-choice region kinds share the same province and city
            // data; they differ only in how showPopupWindow and the click handler treat a tap.
            initDataShengShi();
        }else if(skind.equals("diquduoxuan")){
            // Same loader as "diqu"; the multi-select behaviour comes entirely from the skind
            // checks made later.
            initDataShengShi();
        }
    }


    /**
     * Call once the constructor has loaded data. width becomes the popup width, and layout is the
     * anchor the popup drops below. Each call inflates a new view and builds new adapters, while
     * tPosition, first and tHeight keep their values.
     */
    public void showPopupWindow(Activity mContext, int width, RelativeLayout layout){
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_leibie_main,null);

        // The last argument makes the popup focusable; the height wraps the inflated content while
        // the width is the caller's value.
        final PopupWindow popupWindow = new PopupWindow(view, width, ViewGroup.LayoutParams.WRAP_CONTENT,true);
        popupWindow.setTouchable(true);
        // Showing before the lists are filled is harmless here, since findViewById and the adapter
        // setup only need the inflated view tree, which exists as soon as inflate returns.
        popupWindow.showAsDropDown(layout);

        recLeft = view.findViewById(R.id.rec_left);
        recRight = view.findViewById(R.id.rec_right);
        rightTitle = view.findViewById(R.id.right_title);
        tv_diqufanhui = view.findViewById(R.id.tv_diqufanhui);
        tv_diquselect = view.findViewById(R.id.tv_diquselect);
        im_select = view.findViewById(R.id.im_select);

        // Only the multi-select region kind shows the confirm view and the running selection;
        // every other kind reports on the first tap, so both views are removed from layout with
        // GONE.
        if(skind.equals("diquduoxuan")){
            tv_diqufanhui.setVisibility(View.VISIBLE);
            tv_diquselect.setVisibility(View.VISIBLE);
        }else {
            tv_diqufanhui.setVisibility(View.GONE);
            tv_diquselect.setVisibility(View.GONE);
        }
        // Has to happen before initLeft and initRight below, which pass mContext to the layout
        // managers, the divider and the decoration's dimension lookups.
        this.mContext = mContext;

        // Confirm for multi-select: the collected text goes out unchanged, trailing comma
        // included, so after picking 安徽全省 and then 合肥 on a view that starts empty the call gets
        // "安徽,合肥," twice. The popup is dismissed afterwards.
        tv_diqufanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iView.getDiQu(tv_diquselect.getText().toString(),tv_diquselect.getText().toString());
                popupWindow.dismiss();
            }
        });
        // initLeft runs first even though its tap listener uses rightManager; that listener only
        // fires on a user tap, by which time initRight has created the manager.
        initLeft();
        initRight(popupWindow);
    }


    /**
     * Sets up the right list: a one-column grid with side and bottom spacing, the flattened rows,
     * a tap handler that depends on skind, and a scroll listener that keeps the floating title and
     * the left highlight matching the rows at the top.
     */
    private void initRight(final PopupWindow popupWindow) {
        rightManager = new GridLayoutManager(mContext,1);

        // Clearing the field makes the null test true, so each call builds a fresh adapter and
        // attaches it, with a new decoration, to the recRight just inflated.
        rightAdapter = null;
        if (rightAdapter == null) {

            // The two layout ids are the item row and the header row; the data argument is null
            // here and the rows arrive through setNewData below.
            rightAdapter = new ScrollRightAdapter(R.layout.scroll_right,R.layout.layout_right_title,null);

            recRight.setLayoutManager(rightManager);
            // Each row gets the same left, right and bottom gap and no top gap, so consecutive
            // rows are separated by the bottom gap alone.
            recRight.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // The dimension is read as pixels, divided back to dp by getDimens, then
                    // turned into pixels again by dpToPx. For a 3dp dimension at density 2.0: 6.0
                    // px, then 3.0, then (int)(3.0 × 2.0 + 0.5) = 6 px on each of the three sides.
                    outRect.set(dpToPx(mContext,getDimens(mContext,R.dimen.dp3)),0,dpToPx(mContext,getDimens(mContext,R.dimen.dp3)),dpToPx(mContext,getDimens(mContext,R.dimen.dp3)));
                }
            });

            recRight.setAdapter(rightAdapter);

        } else {
            rightAdapter.notifyDataSetChanged();
        }

        // From here on, adapter positions equal indices into right, which the tap handler and the
        // scroll listener rely on when they call right.get(position).
        rightAdapter.setNewData(right);


        // Header rows ignore taps; an item tap either reports at once and closes the popup, or,
        // for diquduoxuan, toggles the item in the collected text and keeps the popup open.
        rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                if(right.get(position).isHeader){

                } else {
                    // The three category kinds report the tapped label as it stands. Labels that
                    // appear twice in a data set, such as 消毒柜, are separate rows that report
                    // identical text.
                    if(skind.equals("leibie")||skind.equals("gongqiuleibie")||skind.equals("suliaogongqiuleibie")){
                        iView.getLeiBie(right.get(position).t.getText(),right.get(position).t.getText());
                        popupWindow.dismiss();
                    }
                   //如果是地域就返回地域
                    else if(skind.equals("diqu")){
                        String s ="";
                        // indexOf must be greater than 0, so the suffix counts only when something
                        // precedes it. Example: "安徽全省" finds it at index 2, and replace removes
                        // it, giving "安徽". A label with neither suffix, such as "北京" or "不限", is
                        // passed through unchanged by the else branch.
                        if(right.get(position).t.getText().indexOf("全省")>0){//如果只能选择省级
                            s = right.get(position).t.getText().replace("全省","");
                        }else if(right.get(position).t.getText().indexOf("全市")>0){
                            s = right.get(position).t.getText().replace("全市","");
                        }else  s = right.get(position).t.getText();
                        // Only the single-choice region kind reaches this call; the trimmed name
                        // is sent twice and the popup closes.
                        iView.getDiQu(s,s);
                        popupWindow.dismiss();
                    }
                    else if(skind.equals("diquduoxuan")){
                        // Trimmed exactly as in the single-choice branch above, so a 全省 entry
                        // contributes just the province name to the collected text.
                        String s ="";
                        if(right.get(position).t.getText().indexOf("全省")>0){//如果只能选择省级
                            s = right.get(position).t.getText().replace("全省","");
                        }else if(right.get(position).t.getText().indexOf("全市")>0){
                            s = right.get(position).t.getText().replace("全市","");
                        }else  s = right.get(position).t.getText();

                        // Membership is a substring test on the whole collected text. Entries that
                        // trim to the same string share one slot: 吉林全省 and the 吉林 city both become
                        // "吉林", so tapping one after the other removes the first pick instead of
                        // adding a second.
                        if(!tv_diquselect.getText().toString().contains(s)){
                            // Each pick is appended with a trailing comma, so the text keeps tap
                            // order; tapping 福州 then 厦门 on an empty view gives "福州,厦门,".
                            tv_diquselect.setText(tv_diquselect.getText()+s+",");
                            // The select flag lives on the row object in right, and
                            // notifyDataSetChanged rebinds all rows so the tapped row can be drawn
                            // with its new state.
                            right.get(position).t.setSelect("1");
                            rightAdapter.notifyDataSetChanged();
                        }else {
                            // Removal deletes every occurrence of the name followed by a comma,
                            // which also clears a name that was appended more than once, and the
                            // row's flag goes back to "0".
                            tv_diquselect.setText(tv_diquselect.getText().toString().replace(s+",",""));
                            right.get(position).t.setSelect("0");
                            rightAdapter.notifyDataSetChanged();
                        }
                        // The running selection is hidden once the last pick is removed and shown
                        // again as soon as one is added.
                        if (TextUtils.isEmpty(tv_diquselect.getText().toString())) {
                            tv_diquselect.setVisibility(View.GONE);

                        }else {
                            tv_diquselect.setVisibility(View.VISIBLE);
                        }
                    }

                }
            }
        });


        // first is 0 on the first showing, and every data set starts with a header, so the title
        // opens with the first group name, such as "全部" or "不限".
        if (right.get(first).isHeader) {
            rightTitle.setText(right.get(first).header);
        }

        // Drives a floating title for the right list: the title follows the group of the topmost
        // visible row, is shifted down while that row is a header with room above it, and the
        // matching left entry is highlighted.
        recRight.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Measured here rather than at setup, because the title has no height until it has
                // been laid out; by the time the user starts a drag it has one.
                tHeight = rightTitle.getHeight();

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // first still holds the position from the previous callback at this point; it is
                // updated only further down.
                if (right.get(first).isHeader) {

                    View view = rightManager.findViewByPosition(first);

                    if (view != null) {

                        // A header whose top is at least one title height below the list top
                        // pushes the title down to sit just above it. Example: tHeight 40 and
                        // header top 55 give Y = 15; a header top of 30 fails the test and the
                        // title stays at Y 0.
                        if (view.getTop() >= tHeight) {
                            rightTitle.setY(view.getTop()-tHeight);

                        } else {
                            rightTitle.setY(0);
                        }

                    }

                }
                // findFirstVisibleItemPosition returns -1 when no row is visible, which the >= 0
                // test keeps out of first; the block only runs when the top row actually changes.
                int firstVisibleItemPosition = rightManager.findFirstVisibleItemPosition();
                if(first!=firstVisibleItemPosition&&firstVisibleItemPosition>=0) {
                    first = firstVisibleItemPosition;

                    // The title snaps back to the top whenever the top row changes, undoing any
                    // push offset from the previous header.
                    rightTitle.setY(0);

                if (right.get(first).isHeader) {
                    rightTitle.setText(right.get(first).header);
                } else {
                    // An item row at the top shows its type, and the loop below can only match the
                    // left list if that type equals a group name in left.
                    rightTitle.setText(right.get(first).t.getType());
                }
                }
                // Linear scan of at most 35 group names on every scroll callback; selectItem is
                // called for each entry whose text equals the title.
                for (int i = 0; i < left.size(); i++) {

                    if (left.get(i).equals(rightTitle.getText().toString())) {

                        leftAdapter.selectItem(i);
                    }
                }
                // The last groups can be too short to bring their header to the top (the last
                // region group holds one row), so reaching the last row, fully visible, forces the
                // last left entry to be highlighted, overriding the match above.
                int lastVisiblePosition = rightManager.findLastCompletelyVisibleItemPosition();
                if(lastVisiblePosition == right.size() - 1){
                    leftAdapter.selectItem(left.size() - 1);
                }
            }
        });


    }


    /**
     * Sets up the left list of group names; a tap highlights the group and scrolls the right list
     * so that group's header sits at its top edge.
     */
    private void initLeft() {
        // As in initRight, clearing the field first means every call builds a new adapter for the
        // newly inflated recLeft.
        leftAdapter = null;
        if (leftAdapter == null) {
            leftAdapter = new ScrollLeftAdapter(R.layout.scroll_left,null);
            // A vertical, non-reversed linear list with a vertical divider between rows.
            recLeft.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
            recLeft.addItemDecoration(new DividerItemDecoration(mContext,DividerItemDecoration.VERTICAL));
            recLeft.setAdapter(leftAdapter);
        } else {
            leftAdapter.notifyDataSetChanged();
        }
        leftAdapter.setNewData(left);
        leftAdapter.updatestatus();
        // Only clicks on the child view with id item act; other child clicks reported by the
        // adapter are ignored.
        leftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.item) {
                    leftAdapter.selectItem(position);
                    // tPosition.get(position) is the header of the tapped group because both lists
                    // follow left order. For skind "leibie", tapping entry 2 scrolls to row 43
                    // with offset 0, and the resulting scroll callback then updates the floating
                    // title and the highlight.
                    rightManager.scrollToPositionWithOffset(tPosition.get(position),0);
                }
            }
        });
    }

    /**
     * Category data for skind "leibie": three groups of 1, 40 and 9 items, giving headers at rows
     * 0, 2 and 43 and 53 rows in all, the last at index 52.
     */
    private void initDataLeiBie() {
        left = new ArrayList<>();
        left.add("全部");
        left.add("闲置设备");
        left.add("企业余料");

        right = new ArrayList<>();
        // The two-argument constructor with true builds a header carrying the group name; the
        // one-argument form wraps an item whose second argument is the same group name, which is
        // what the scroll listener shows and matches against left.
        right.add(new ScrollBean(true,left.get(0)));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("不限",left.get(0))));
        right.add(new ScrollBean(true,left.get(1)));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("化工设备",left.get(1))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("冶金设备",left.get(1))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("工程机械",left.get(1))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("电力设备",left.get(1))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("机床设备",left.get(1))));

        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("纺织设备",left.get(1))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("塑料设备",left.get(1))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("变压器",left.get(1))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("医药设备",left.get(1))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("农业设备",left.get(1))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("压缩分离",left.get(1))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("造纸设备",left.get(1))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("印刷设备",left.get(1))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("包装设备",left.get(1))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("风机设备",left.get(1))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("变速设备",left.get(1))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("矿业设备",left.get(1))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("仪器仪表",left.get(1))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("水泥设备",left.get(1))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("发电机",left.get(1))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("电动机",left.get(1))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("备品备件",left.get(1))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("食品机械",left.get(1))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("服装设备",left.get(1))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("交通运输",left.get(1))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("热处理设备",left.get(1))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("电子设备",left.get(1))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("影院设备",left.get(1))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("制冷设备",left.get(1))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("二手配件",left.get(1))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("建材设备",left.get(1))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("环保设备",left.get(1))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("二手泵",left.get(1))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("旧轴承",left.get(1))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("二手阀门",left.get(1))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("木杠设备",left.get(1))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("锅炉",left.get(1))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("宾馆酒店",left.get(1))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("休闲食品设备",left.get(1))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("橡胶设备",left.get(1))));

        // Lands at index 43: one header and one item for group 0, then a header and 40 items for
        // group 1, precede it.
        right.add(new ScrollBean(true,left.get(2)));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("废金属",left.get(2))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("废纸",left.get(2))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("化工废料",left.get(2))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("旧纺织皮革",left.get(2))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("废玻璃",left.get(2))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("废旧橡胶轮胎",left.get(2))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("电子废料",left.get(2))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("库存积压",left.get(2))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("二手建材",left.get(2))));

        // Scans the finished list so tPosition holds header indices in order, here [0, 2, 43]; it
        // must run after every row has been added.
        for (int i = 0; i < right.size(); i++) {
            if (right.get(i).isHeader) {
                tPosition.add(i);
            }
        }
    }


    /**
     * Category data for skind "gongqiuleibie": eight groups whose headers land at rows 0, 2, 12,
     * 50, 83, 107, 111 and 118, with 148 rows in all.
     */
    private void initDataGongQiuLeiBie() {
        left =  new ArrayList<>();
        left.add("全部");
        left.add("废金属");
        left.add("闲置设备");
        left.add("库存积压");
        left.add("电子废料");
        left.add("废玻璃与木制品");
        left.add("废纸");
        left.add("化工废料");

        right = new ArrayList<>();
        //全部模块
        right.add(new ScrollBean(true,left.get(0)));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("不限",left.get(0))));

        //1废金属
        right.add(new ScrollBean(true,left.get(1)));
        // Nine items at rows 3 to 11, so the next header lands at row 12.
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("废钢铁",left.get(1))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("废有色金属",left.get(1))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("废稀贵金属",left.get(1))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("报废混合金属",left.get(1))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("废旧板材",left.get(1))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("其他金属",left.get(1))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("耐火材料",left.get(1))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("建材",left.get(1))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("拆迁",left.get(1))));

        //2 闲置
        right.add(new ScrollBean(true,left.get(2)));
        // Thirty-seven items in this group, rows 13 to 49, which puts the next header at row 50.
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("化工设备",left.get(2))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("塑料设备",left.get(2))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("橡胶设备",left.get(2))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("造纸设备",left.get(2))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("仪器仪表",left.get(2))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("服装设备",left.get(2))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("二手泵",left.get(2))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("电子设备",left.get(2))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("冶金设备",left.get(2))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("印刷设备",left.get(2))));

        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("水泥设备",left.get(2))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("酒店宾馆",left.get(2))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("旧纺织皮革",left.get(2))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("废旧橡胶轮胎",left.get(2))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("木工设备",left.get(2))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("楼宇设施",left.get(2))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("工程机械",left.get(2))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("医药设备",left.get(2))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("包装设备",left.get(2))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("交通运输",left.get(2))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("美容美发设备",left.get(2))));

        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("电力设备",left.get(2))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("农业设备",left.get(2))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("风机设备",left.get(2))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("环保设备",left.get(2))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("影院设备",left.get(2))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("机床设备",left.get(2))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("压缩分离",left.get(2))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("变速设备",left.get(2))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("建材设备",left.get(2))));

        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("制冷设备",left.get(2))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("空调",left.get(2))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("纺织设备",left.get(2))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("锅炉",left.get(2))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("矿业设备",left.get(2))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("食品机械",left.get(2))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("休闲食品设备",left.get(2))));

        //3 库存积压
        right.add(new ScrollBean(true,left.get(3)));
        // Thirty-two items at rows 51 to 82; 消毒柜 appears twice among them, as two rows with the
        // same label.
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("二手仪器仪表",left.get(3))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("编织袋",left.get(3))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("塑料桶",left.get(3))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("塑料",left.get(3))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("办公设备",left.get(3))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("家电",left.get(3))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("收银",left.get(3))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("超市设备",left.get(3))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("货架",left.get(3))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("消毒柜",left.get(3))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("除尘布袋",left.get(3))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("暖气片",left.get(3))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("门窗",left.get(3))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("KTV",left.get(3))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("酒吧设备",left.get(3))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("音响设备",left.get(3))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("游乐设备",left.get(3))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("光纤",left.get(3))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("光缆",left.get(3))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("馈线",left.get(3))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("舞厅设备",left.get(3))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("舞台设备",left.get(3))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("氧气瓶",left.get(3))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("消毒柜",left.get(3))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("过期食品",left.get(3))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("五金工具",left.get(3))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("轴承",left.get(3))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("阀门",left.get(3))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("灯具",left.get(3))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("电缆轴",left.get(3))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("汽车配件",left.get(3))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("塑钢型材",left.get(3))));

        //4，电子废料
        right.add(new ScrollBean(true,left.get(4)));
        // Twenty-three items, rows 84 to 106, so the next header lands at row 107.
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("电脑",left.get(4))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("断路器",left.get(4))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("电感",left.get(4))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("电瓶",left.get(4))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("电池",left.get(4))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("电子料",left.get(4))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("电力瓷瓶",left.get(4))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("绝缘子",left.get(4))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("开关",left.get(4))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("模块",left.get(4))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("芯片",left.get(4))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("元器件",left.get(4))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("变频器",left.get(4))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("内存",left.get(4))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("继电器",left.get(4))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("路由器",left.get(4))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("手机",left.get(4))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("电表",left.get(4))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("灯珠",left.get(4))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("ic",left.get(4))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("线路板",left.get(4))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("电路板",left.get(4))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("电容",left.get(4))));

        //5废玻璃木制品
        right.add(new ScrollBean(true,left.get(5)));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("废玻璃",left.get(5))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("木托盘",left.get(5))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("木制品",left.get(5))));

        //6废纸
        right.add(new ScrollBean(true,left.get(6)));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("纸箱",left.get(6))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("黄纸板",left.get(6))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("废书刊杂志",left.get(6))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("纸制品",left.get(6))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("废瓦楞纸箱",left.get(6))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("各类纸浆",left.get(6))));

        //7化工废料
        right.add(new ScrollBean(true,left.get(7)));
        // The final group has 29 items at rows 119 to 147; reaching row 147 fully visible is what
        // makes the scroll listener highlight the last left entry.
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("醇",left.get(7))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("油",left.get(7))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("树脂",left.get(7))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("沥青",left.get(7))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("化工溶剂",left.get(7))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("甲苯",left.get(7))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("乙酯",left.get(7))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("甲烷",left.get(7))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("染料",left.get(7))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("颜料",left.get(7))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("色酚",left.get(7))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("色基",left.get(7))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("硫酸",left.get(7))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("硫酸铜",left.get(7))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("硝酸铜",left.get(7))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("氧化锌",left.get(7))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("色母粒",left.get(7))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("塑料原料",left.get(7))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("化工原料",left.get(7))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("涂料",left.get(7))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("聚氨酯",left.get(7))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("发泡料",left.get(7))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("助剂",left.get(7))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("聚醚",left.get(7))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("环已胺",left.get(7))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("丙酮",left.get(7))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("MDI",left.get(7))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("TDI",left.get(7))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("篷布",left.get(7))));


        // Collects [0, 2, 12, 50, 83, 107, 111, 118], one index per left entry, for the left-list
        // jump.
        for(int i = 0; i<right.size();i++){
            if(right.get(i).isHeader){
                tPosition.add(i);
            }
        }
    }





    /**
     * Category data for skind "suliaogongqiuleibie": six groups whose headers land at rows 0, 2,
     * 36, 57, 76 and 87, with 93 rows in all.
     */
    private void initDataSuLiaoGongQiuLeiBie() {
        left =  new ArrayList<>();
        left.add("全部");
        left.add("废塑料");
        left.add("破碎料");
        left.add("再生颗粒");
        left.add("塑料助剂");
        left.add("特种废塑料");

        right = new ArrayList<>();
        //全部模块
        right.add(new ScrollBean(true,left.get(0)));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("不限",left.get(0))));

        //1废塑料
        right.add(new ScrollBean(true,left.get(1)));
        // Thirty-three items at rows 3 to 35; PPR废料 and EVA废料 each appear twice, as separate rows
        // that report identical text.
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("PP废料",left.get(1))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("PE废料",left.get(1))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("PVC废料",left.get(1))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("PS废料",left.get(1))));

        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("ABS废料",left.get(1))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("PET废料",left.get(1))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("PP/PE废料",left.get(1))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("PA/PE废料",left.get(1))));

        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("EVA废料",left.get(1))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("HDPE废料",left.get(1))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("LDPE废料",left.get(1))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("LLDPE废料",left.get(1))));

        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("EPS废料",left.get(1))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("HIPS废料",left.get(1))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("PPR废料",left.get(1))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("BOPP废料",left.get(1))));

        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("PA废料",left.get(1))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("PC/ABS废料",left.get(1))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("PC废料",left.get(1))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("PMMA废料",left.get(1))));

        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("PPR废料",left.get(1))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("MPP废料",left.get(1))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("EPS",left.get(1))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("HIPS",left.get(1))));


        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("GPPS",left.get(1))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("EVA废料",left.get(1))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("POM废料",left.get(1))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("TPU废料",left.get(1))));

        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("PBT废料",left.get(1))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("OPP废料",left.get(1))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("TPE废料",left.get(1))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("TPR废料",left.get(1))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("其他废塑料",left.get(1))));

        //2.破碎料
        right.add(new ScrollBean(true,left.get(2)));
        // Twenty items at rows 37 to 56, with ABS破碎料 listed twice, so the next header lands at row
        // 57.
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("PP破碎料",left.get(2))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("PE破碎料",left.get(2))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("PS破碎料",left.get(2))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("ABS破碎料",left.get(2))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("PVC破碎料",left.get(2))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("LDPE破碎料",left.get(2))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("HDPE破碎料",left.get(2))));


        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("PC破碎料",left.get(2))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("PA破碎料",left.get(2))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("PET破碎料",left.get(2))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("ABS破碎料",left.get(2))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("PMMA破碎料",left.get(2))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("EVA破碎料",left.get(2))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("其他破碎料",left.get(2))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("ABS+PC合金破碎料",left.get(2))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("PPS破碎料",left.get(2))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("POM破碎料",left.get(2))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("TPU破碎料",left.get(2))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("TPE破碎料",left.get(2))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("TPR破碎料",left.get(2))));

        //3 再生颗粒
        right.add(new ScrollBean(true,left.get(3)));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("PP再生颗粒",left.get(3))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("PE再生颗粒",left.get(3))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("PVC再生颗粒",left.get(3))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("ABS再生颗粒",left.get(3))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("PS再生颗粒",left.get(3))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("EVA再生颗粒",left.get(3))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("PA再生颖粒",left.get(3))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("PET再生颗粒",left.get(3))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("PC再生颗粒",left.get(3))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("PMMA再生颗粒",left.get(3))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("PC+ABS颗粒",left.get(3))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("PP-R再生颗粒",left.get(3))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("PPS再生颗粒",left.get(3))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("HIPS再生颗粒",left.get(3))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("PBT再生颗粒",left.get(3))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("POM再生颗粒",left.get(3))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("TPE再生颗粒",left.get(3))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("TPR再生颗粒",left.get(3))));

        //4 塑料助剂
        right.add(new ScrollBean(true,left.get(4)));
        // This group has its own 不限 row; a tap on it reports the same text as the 不限 row of the
        // first group.
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("不限",left.get(4))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("色母剂",left.get(4))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("增塑剂",left.get(4))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("发泡剂",left.get(4))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("改性剂",left.get(4))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("阻燃剂",left.get(4))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("光亮剂",left.get(4))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("催化剂",left.get(4))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("增白剂",left.get(4))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("润滑剂",left.get(4))));

        //5 特种废塑料
        right.add(new ScrollBean(true,left.get(5)));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("氟塑料类",left.get(5))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("PTFE",left.get(5))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("FEP",left.get(5))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("有机硅塑料",left.get(5))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("增强塑料",left.get(5))));


        // Collects [0, 2, 36, 57, 76, 87] for the left-list jump.
        for(int i = 0; i<right.size();i++){
            if(right.get(i).isHeader){
                tPosition.add(i);
            }
        }
    }


    /**
     * Region data for both "diqu" and "diquduoxuan": 35 groups, each with one header. Multi-city
     * groups start with an entry ending in 全省, which the tap handler trims to the bare group name,
     * and the single-entry groups repeat the group name as their only item.
     */
    private void initDataShengShi() {
        left =  new ArrayList<>();
        left.add("不限");//0
        left.add("北京");//1
        left.add("安徽");//2
        left.add("福建");//3
        left.add("甘肃");//4
        left.add("广东");//5
        left.add("广西");//6
        left.add("贵州");//7
        left.add("海南");//8
        left.add("河北");//9
        left.add("河南");//10
        left.add("黑龙江");//11
        left.add("湖北");//12
        left.add("湖南");//13
        left.add("吉林");//14
        left.add("江苏");//15
        left.add("江西");//16
        left.add("辽宁");//17
        left.add("内蒙古");//18
        left.add("宁夏");//19
        left.add("青海");//20
        left.add("山东");//21
        left.add("山西");//22
        left.add("陕西");//23
        left.add("上海");//24
        left.add("四川");//25
        left.add("天津");//26
        left.add("西藏");//27
        left.add("新疆");//28
        left.add("云南");//29
        left.add("浙江");//30
        left.add("重庆");//31
        left.add("香港");//32
        left.add("澳门");//33
        left.add("台湾");//34



        right = new ArrayList<>();
        //全部模块
        right.add(new ScrollBean(true,left.get(0)));
        // The 不限 entry has no suffix, so a tap reports "不限" unchanged.
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("不限",left.get(0))));

        right.add(new ScrollBean(true,left.get(1)));
        // A single item carrying the group name itself, so the tap handler's else branch passes
        // "北京" through as it stands.
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("北京",left.get(1))));

        //安徽
        right.add(new ScrollBean(true,left.get(2)));
        // indexOf("全省") here is 2, so the handler reports "安徽". With two headers and two items
        // before it, this group's header lands at row 4 and its 18 items fill rows 5 to 22.
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("安徽全省",left.get(2))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("安庆",left.get(2))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("蚌埠",left.get(2))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("巢湖",left.get(2))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("池州",left.get(2))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("滁州",left.get(2))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("阜阳",left.get(2))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("铜陵",left.get(2))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("芜湖",left.get(2))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("宣城",left.get(2))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("亳州",left.get(2))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("合肥",left.get(2))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("淮北",left.get(2))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("淮南",left.get(2))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("黄山",left.get(2))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("六安",left.get(2))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("马鞍山",left.get(2))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("宿州",left.get(2))));



       //福建
        right.add(new ScrollBean(true,left.get(3)));
        // The 福建 header lands at row 23, right after the 18 安徽 items.
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("福建全省",left.get(3))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("福州",left.get(3))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("龙岩",left.get(3))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("南平",left.get(3))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("宁德",left.get(3))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("莆田",left.get(3))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("泉州",left.get(3))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("三明",left.get(3))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("厦门",left.get(3))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("漳州",left.get(3))));

         //甘肃
        right.add(new ScrollBean(true,left.get(4)));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("甘肃全省",left.get(4))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("兰州",left.get(4))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("白银",left.get(4))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("定西",left.get(4))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("甘南",left.get(4))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("嘉峪关",left.get(4))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("金昌",left.get(4))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("武威",left.get(4))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("张掖",left.get(4))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("酒泉",left.get(4))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("临夏",left.get(4))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("陇南",left.get(4))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("平凉",left.get(4))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("庆阳",left.get(4))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("天水",left.get(4))));

        //广东
        right.add(new ScrollBean(true,left.get(5)));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("广东全省",left.get(5))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("广州",left.get(5))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("深圳",left.get(5))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("潮州",left.get(5))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("东莞",left.get(5))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("佛山",left.get(5))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("河源",left.get(5))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("肇庆",left.get(5))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("中山",left.get(5))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("珠海",left.get(5))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("汕头",left.get(5))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("汕尾",left.get(5))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("韶关",left.get(5))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("阳江",left.get(5))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("云浮",left.get(5))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("湛江",left.get(5))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("惠州",left.get(5))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("江门",left.get(5))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("揭阳",left.get(5))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("茂名",left.get(5))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("梅州",left.get(5))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("清远",left.get(5))));


        //广西
        right.add(new ScrollBean(true,left.get(6)));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("广西全省",left.get(6))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("南宁",left.get(6))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("桂林",left.get(6))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("百色",left.get(6))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("北海",left.get(6))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("崇左",left.get(6))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("防城港",left.get(6))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("梧州",left.get(6))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("玉林",left.get(6))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("贵港",left.get(6))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("河池",left.get(6))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("贺州",left.get(6))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("来宾",left.get(6))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("柳州",left.get(6))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("钦州",left.get(6))));


        //贵州
        right.add(new ScrollBean(true,left.get(7)));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("贵州全省",left.get(7))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("贵阳",left.get(7))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("安顺",left.get(7))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("毕节",left.get(7))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("六盘水",left.get(7))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("黔东南",left.get(7))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("黔南",left.get(7))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("黔西南",left.get(7))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("铜仁",left.get(7))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("遵义",left.get(7))));

        //海南
        right.add(new ScrollBean(true,left.get(8)));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("海南全省",left.get(8))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("海口",left.get(8))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("三亚",left.get(8))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("白沙",left.get(8))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("保亭",left.get(8))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("昌江",left.get(8))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("澄迈县",left.get(8))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("琼中",left.get(8))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("屯昌县",left.get(8))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("万宁",left.get(8))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("文昌",left.get(8))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("五指山",left.get(8))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("儋州",left.get(8))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("定安县",left.get(8))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("东方",left.get(8))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("乐东",left.get(8))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("临高县",left.get(8))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("陵水",left.get(8))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("琼海",left.get(8))));




        //河北
        right.add(new ScrollBean(true,left.get(9)));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("河北全省",left.get(9))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("石家庄",left.get(9))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("保定",left.get(9))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("沧州",left.get(9))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("承德",left.get(9))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("邯郸",left.get(9))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("衡水",left.get(9))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("廊坊",left.get(9))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("秦皇岛",left.get(9))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("唐山",left.get(9))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("邢台",left.get(9))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("张家口",left.get(9))));

        //河南
        right.add(new ScrollBean(true,left.get(10)));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("河南全省",left.get(10))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("郑州",left.get(10))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("洛阳",left.get(10))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("开封",left.get(10))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("安阳",left.get(10))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("鹤壁",left.get(10))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("济源",left.get(10))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("信阳",left.get(10))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("许昌",left.get(10))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("周口",left.get(10))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("驻马店",left.get(10))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("漯河",left.get(10))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("濮阳",left.get(10))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("焦作",left.get(10))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("南阳",left.get(10))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("平顶山",left.get(10))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("三门峡",left.get(10))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("商丘",left.get(10))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("新乡",left.get(10))));


        //黑龙江
        right.add(new ScrollBean(true,left.get(11)));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("黑龙江全省",left.get(11))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("哈尔滨",left.get(11))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("大庆",left.get(11))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("大兴安岭",left.get(11))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("鹤岗",left.get(11))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("黑河",left.get(11))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("鸡西",left.get(11))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("伊春",left.get(11))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("佳木斯",left.get(11))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("牡丹江",left.get(11))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("七台河",left.get(11))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("齐齐哈尔",left.get(11))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("双鸭山",left.get(11))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("绥化",left.get(11))));

        //湖北
        right.add(new ScrollBean(true,left.get(12)));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("湖北全省",left.get(12))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("武汉",left.get(12))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("仙桃",left.get(12))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("鄂州",left.get(12))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("黄冈",left.get(12))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("黄石",left.get(12))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("荆门",left.get(12))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("咸宁",left.get(12))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("襄樊",left.get(12))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("孝感",left.get(12))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("宜昌",left.get(12))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("恩施",left.get(12))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("荆州",left.get(12))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("潜江",left.get(12))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("神农架林区",left.get(12))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("十堰",left.get(12))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("随州",left.get(12))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("天门",left.get(12))));

        //湖南
        right.add(new ScrollBean(true,left.get(13)));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("湖南全省",left.get(13))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("长沙",left.get(13))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("张家界",left.get(13))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("常德",left.get(13))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("郴州",left.get(13))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("衡阳",left.get(13))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("怀化",left.get(13))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("岳阳",left.get(13))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("株洲",left.get(13))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("娄底",left.get(13))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("邵阳",left.get(13))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("湘潭",left.get(13))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("湘西",left.get(13))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("益阳",left.get(13))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("永州",left.get(13))));

        //吉林
        right.add(new ScrollBean(true,left.get(14)));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("吉林全省",left.get(14))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("松原",left.get(14))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("通化",left.get(14))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("延边",left.get(14))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("长春",left.get(14))));
        // The city 吉林 reports the same text as the trimmed 吉林全省 entry, so in multi-select the two
        // toggle one shared slot.
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("吉林",left.get(14))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("白城",left.get(14))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("白山",left.get(14))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("辽源",left.get(14))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("四平",left.get(14))));

        //江苏
        right.add(new ScrollBean(true,left.get(15)));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("江苏全省",left.get(15))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("南京",left.get(15))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("苏州",left.get(15))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("无锡",left.get(15))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("常州",left.get(15))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("淮安",left.get(15))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("连云港",left.get(15))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("镇江",left.get(15))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("南通",left.get(15))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("宿迁",left.get(15))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("泰州",left.get(15))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("徐州",left.get(15))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("盐城",left.get(15))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("扬州",left.get(15))));

        //江西
        right.add(new ScrollBean(true,left.get(16)));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("江西全省",left.get(16))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("南昌",left.get(16))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("抚州",left.get(16))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("赣州",left.get(16))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("吉安",left.get(16))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("景德镇",left.get(16))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("九江",left.get(16))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("萍乡",left.get(16))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("上饶",left.get(16))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("新余",left.get(16))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("宜春",left.get(16))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("鹰潭",left.get(16))));


        //辽宁
        right.add(new ScrollBean(true,left.get(17)));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("辽宁全省",left.get(17))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("沈阳",left.get(17))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("大连",left.get(17))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("鞍山",left.get(17))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("本溪",left.get(17))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("朝阳",left.get(17))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("丹东",left.get(17))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("铁岭",left.get(17))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("营口",left.get(17))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("抚顺",left.get(17))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("阜新",left.get(17))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("葫芦岛",left.get(17))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("锦州",left.get(17))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("辽阳",left.get(17))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("盘锦",left.get(17))));


        //内蒙古
        right.add(new ScrollBean(true,left.get(18)));
        // indexOf("全省") here is 3, so the handler trims this entry to "内蒙古".
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("内蒙古全省",left.get(18))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("呼和浩特",left.get(18))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("阿拉善盟",left.get(18))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("巴彦淖尔盟",left.get(18))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("包头",left.get(18))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("赤峰",left.get(18))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("鄂尔多斯",left.get(18))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("呼伦贝尔",left.get(18))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("通辽",left.get(18))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("乌海",left.get(18))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("乌兰察布市",left.get(18))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("锡林郭勒盟",left.get(18))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("兴安盟",left.get(18))));


        //宁夏
        right.add(new ScrollBean(true,left.get(19)));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("宁夏全省",left.get(19))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("银川",left.get(19))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("固原",left.get(19))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("石嘴山",left.get(19))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("吴忠",left.get(19))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("中卫",left.get(19))));

        //青海
        right.add(new ScrollBean(true,left.get(20)));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("青海全省",left.get(20))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("西宁",left.get(20))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("果洛",left.get(20))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("海北",left.get(20))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("海东",left.get(20))));
        // This 海南 entry reports the same text as the trimmed 海南全省 entry of the 海南 group, so
        // multi-select treats them as one slot.
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("海南",left.get(20))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("海西",left.get(20))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("黄南",left.get(20))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("玉树",left.get(20))));

        //山东
        right.add(new ScrollBean(true,left.get(21)));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("山东全省",left.get(21))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("济南",left.get(21))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("青岛",left.get(21))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("滨州",left.get(21))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("德州",left.get(21))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("东营",left.get(21))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("菏泽",left.get(21))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("威海",left.get(21))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("潍坊",left.get(21))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("烟台",left.get(21))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("枣庄",left.get(21))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("淄博",left.get(21))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("济宁",left.get(21))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("莱芜",left.get(21))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("聊城",left.get(21))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("临沂",left.get(21))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("日照",left.get(21))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("泰安",left.get(21))));

        //山西
        right.add(new ScrollBean(true,left.get(22)));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("山西全省",left.get(22))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("太原",left.get(22))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("长治",left.get(22))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("大同",left.get(22))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("晋城",left.get(22))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("晋中",left.get(22))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("临汾",left.get(22))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("吕梁",left.get(22))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("朔州",left.get(22))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("忻州",left.get(22))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("阳泉",left.get(22))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("运城",left.get(22))));


        //陕西
        right.add(new ScrollBean(true,left.get(23)));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("陕西全省",left.get(23))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("西安",left.get(23))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("安康",left.get(23))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("宝鸡",left.get(23))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("汉中",left.get(23))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("商洛",left.get(23))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("铜川",left.get(23))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("渭南",left.get(23))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("咸阳",left.get(23))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("延安",left.get(23))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("榆林",left.get(23))));


        //上海 直辖
        right.add(new ScrollBean(true,left.get(24)));
        // One item, no suffix; reported as "上海".
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("上海",left.get(24))));

        //四川
        right.add(new ScrollBean(true,left.get(25)));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("四川全省",left.get(25))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("成都",left.get(25))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("绵阳",left.get(25))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("阿坝",left.get(25))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("巴中",left.get(25))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("达州",left.get(25))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("德阳",left.get(25))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("资阳",left.get(25))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("自贡",left.get(25))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("泸州",left.get(25))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("南充",left.get(25))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("内江",left.get(25))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("攀枝花",left.get(25))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("遂宁",left.get(25))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("雅安",left.get(25))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("宜宾",left.get(25))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("甘孜",left.get(25))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("广安",left.get(25))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("广元",left.get(25))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("乐山",left.get(25))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("凉山",left.get(25))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("眉山",left.get(25))));

        //天津直辖市
        right.add(new ScrollBean(true,left.get(26)));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("天津",left.get(26))));

        //西藏
        right.add(new ScrollBean(true,left.get(27)));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("西藏全省",left.get(27))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("拉萨",left.get(27))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("阿里",left.get(27))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("昌都",left.get(27))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("林芝",left.get(27))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("那曲",left.get(27))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("日喀则",left.get(27))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("山南",left.get(27))));


        //新疆
        right.add(new ScrollBean(true,left.get(28)));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("新疆全省",left.get(28))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("乌鲁木齐",left.get(28))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("阿克苏",left.get(28))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("阿拉尔",left.get(28))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("巴音郭楞",left.get(28))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("博尔塔拉",left.get(28))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("昌吉",left.get(28))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("图木舒克",left.get(28))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("吐鲁番",left.get(28))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("五家渠",left.get(28))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("伊犁",left.get(28))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("哈密",left.get(28))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("和田",left.get(28))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("喀什",left.get(28))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("克拉玛依",left.get(28))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("克孜勒苏",left.get(28))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("石河子",left.get(28))));

        //云南
        right.add(new ScrollBean(true,left.get(29)));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("云南全省",left.get(29))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("昆明",left.get(29))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("怒江",left.get(29))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("普洱",left.get(29))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("丽江",left.get(29))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("保山",left.get(29))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("楚雄",left.get(29))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("文山",left.get(29))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("西双版纳",left.get(29))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("玉溪",left.get(29))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("昭通",left.get(29))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("大理",left.get(29))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("德宏",left.get(29))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("迪庆",left.get(29))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("红河",left.get(29))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("临沧",left.get(29))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("曲靖",left.get(29))));

        //浙江
        right.add(new ScrollBean(true,left.get(30)));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("浙江全省",left.get(30))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("杭州",left.get(30))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("湖州",left.get(30))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("嘉兴",left.get(30))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("金华",left.get(30))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("丽水",left.get(30))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("宁波",left.get(30))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("绍兴",left.get(30))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("台州",left.get(30))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("温州",left.get(30))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("舟山",left.get(30))));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("衢州",left.get(30))));

        //重庆
        right.add(new ScrollBean(true,left.get(31)));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("重庆",left.get(31))));

        //香港
        right.add(new ScrollBean(true,left.get(32)));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("香港",left.get(32))));

        //澳门
        right.add(new ScrollBean(true,left.get(33)));
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("澳门",left.get(33))));

        //台湾
        right.add(new ScrollBean(true,left.get(34)));
        // The last group holds only this row, too short to scroll its header to the top, which is
        // why the scroll listener highlights the last left entry once the final row is fully
        // visible.
        right.add(new ScrollBean(new ScrollBean.ScrollItemBean("台湾",left.get(34))));

        // Collects one header index per left entry; the list begins [0, 2, 4, 23, ...] and ends
        // with 35 entries.
        for(int i = 0; i<right.size();i++){
            if(right.get(i).isHeader){
                tPosition.add(i);
            }
        }
    }





    /**
     * Reads a dimension resource and returns it in dp: getDimension gives pixels for the current
     * display, and dividing by density undoes the dp scaling.
     */
    public float getDimens(Context context,int id){//转换尺寸
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float realWidth = context.getResources().getDimension(id);
        // Example: a 3dp resource on a density of 3.0 resolves to 9.0 px, and 9.0 / 3.0 returns
        // 3.0.
        return realWidth / dm.density;
    }

    /**
     * Converts dp to whole pixels for the current display density; together with getDimens it
     * turns a dimension resource back into integer pixels.
     */
    public  int dpToPx(Context context, float dip)
    {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds non-negative values to the nearest pixel instead
        // of truncating: 3.0 dp at density 2.75 is 8.25, plus 0.5 is 8.75, cast to 8; at density
        // 2.9 it is 8.7 + 0.5 = 9.2, cast to 9.
        return (int) (dip * scale + 0.5f);
    }
}
