/*
 * Renders a three-level expandable list from a flat list of MultiItemEntity items, choosing a
 * layout per view type and binding each row's title, arrow icon and colour. Clicking a level-0 or
 * level-1 row toggles its expansion through the base adapter's expand and collapse calls, then
 * reports the row's name and title view to the listener from setOnSelector. Clicking a leaf row
 * only reports. The CeHuaTypeBean given at construction is scanned on every level-1 bind to decide
 * whether that row shows an arrow. Every click calls the listener with no null check, so
 * setOnSelector must be called before any row can be clicked.
 */
package com.lorlerio.huishou.mainpage.adapter;

import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.mainpage.bean.CeHuaTypeBean;
import com.lorlerio.huishou.mainpage.bean.Level0Item;
import com.lorlerio.huishou.mainpage.bean.Level1Item;
import com.lorlerio.huishou.mainpage.bean.Person;

import java.util.List;

public class ExpandableItemAdapter
        extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * View-type ids that the base adapter reads from each item's getItemType; the constructor ties
     * each one to a layout.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_PERSON = 2;

    private static final String TAG = ExpandableItemAdapter.class.getSimpleName();
    /**
     * Receives the name and title view of every clicked row; it is invoked with no null check.
     */
    private OnSelectorItemClickListener listener;
    /**
     * Category rows read while binding level-1 items; each row's getGs_kind_top is compared with
     * the item's id, so getRows and every gs_kind_top must be non-null.
     */
    private CeHuaTypeBean mBean;

    public ExpandableItemAdapter( List<MultiItemEntity> data, CeHuaTypeBean typeBean) {
        super(data);
        this.mBean=typeBean;
        // Each constant is tied to its layout here, so convert can switch on
        // holder.getItemViewType and cast the item to the bean class for that level.
        addItemType(TYPE_LEVEL_0, R.layout.item_expandable_lv0);
        addItemType(TYPE_LEVEL_1, R.layout.item_expandable_lv1);
        addItemType(TYPE_PERSON, R.layout.item_expandable_lv2);
    }

    public void setOnSelectorItem(OnSelectorItemClickListener listener){
        this.listener=listener;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final MultiItemEntity item) {
        // The view type decides the cast, so an item whose type and class disagree throws
        // ClassCastException.
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                final Level0Item lv0 = (Level0Item) item;
                // Expanded rows get arrow_b and main_btn_color, collapsed rows get arrow_r and
                // heise_text; both are set on every bind because recycled holders keep the
                // previous row's state.
                holder.setText(R.id.title,lv0.name)
                        .setImageResource(R.id.iv, lv0.isExpanded() ? R.mipmap.arrow_b : R.mipmap.arrow_r);
                holder.setTextColor(R.id.title, lv0.isExpanded() ?
                        ContextCompat.getColor(mContext,  R.color.main_btn_color) :
                        ContextCompat.getColor(mContext,  R.color.heise_text));

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, not captured at bind time, because
                        // expanding or collapsing rows above this one shifts it.
                        int pos = holder.getAdapterPosition();
                        Log.d(TAG, "Level 0 item pos: " + pos);
                        if (lv0.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }

                        // The listener runs after the toggle, so lv0.isExpanded already reports
                        // the new state when it is called.
                        listener.onSelector(lv0.name,(TextView)holder.getView(R.id.title));
                    }
                });
                break;
            case TYPE_LEVEL_1:
                final Level1Item lv1 = (Level1Item) item;
                // Example: rows whose gs_kind_top values are "5" and "7", with lv1.id "7", set
                // true at the second row and stop. An id of "9" leaves false, and so does an empty
                // row list.
                boolean showiv=false;

                // 只有存在以该项为上级的分类时才显示箭头
                for (int i=0;i<mBean.getRows().size();i++){
                    String id=lv1.id;
                    if (mBean.getRows().get(i).getGs_kind_top().equals(id)){
                        showiv=true;
                        break;
                    }else {
                        showiv=false;
                    }
                }
                holder.setText(R.id.title, lv1.name);
                // setGone takes a visibility flag: true shows the arrow and false removes it from
                // the layout.
                holder.setGone(R.id.iv,showiv?true:false);
                holder.setImageResource(R.id.iv, lv1.isExpanded() ? R.mipmap.arrow_b : R.mipmap.arrow_r);
                holder.setTextColor(R.id.title, lv1.isExpanded() ?
                        ContextCompat.getColor(mContext,  R.color.main_btn_color) :
                        ContextCompat.getColor(mContext,  R.color.heise_text));

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = holder.getAdapterPosition();
                        Log.d(TAG, "Level 1 item pos: " + pos);
                        if (lv1.isExpanded()) {
                            collapse(pos, false);
                        } else {
                            expand(pos, false);
                        }
                        listener.onSelector(lv1.name,(TextView)holder.getView(R.id.title));
                    }
                });
                break;

            case TYPE_PERSON:
                // Leaf rows have no expanded state; their colour is reset on every bind and a
                // click only reports the name.
                final Person person = (Person) item;
                holder.setText(R.id.tv, person.name);
                holder.setTextColor(R.id.tv, ContextCompat.getColor(mContext,  R.color.heise_text));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onSelector(person.name,(TextView)holder.getView(R.id.tv));
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Returns true only for a non-null item whose sub-item list is non-null and non-empty; a null
     * item, a null list or an empty list gives false.
     */
    public boolean hasSubItems(IExpandable item) {
        if (item == null) {
            return false;
        }
        List list = item.getSubItems();
        if (list != null && list.size() > 0) {
            return true;
        }
        return false;
    }

    public interface OnSelectorItemClickListener {
        void onSelector(String name, TextView tv);
    }
}
