// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base): only the members this app calls, written from its callers.
package com.chad.library.adapter.base.entity;

import java.util.List;

/**
 * A row that can show its sub-items below itself: BaseQuickAdapter.expand inserts them into the
 * list and collapse takes them out again.
 */
public interface IExpandable<T> {

    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    /** Depth of the row: 0 for the outermost rows, one more for each level below. */
    int getLevel();
}
