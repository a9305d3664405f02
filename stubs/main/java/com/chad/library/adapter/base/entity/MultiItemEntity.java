// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base): only the members this app calls, written from its callers.
package com.chad.library.adapter.base.entity;

/**
 * A row of a multi-type list; the type picks the row's layout (see BaseMultiItemQuickAdapter).
 */
public interface MultiItemEntity {

    int getItemType();
}
