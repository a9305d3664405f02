/*
 * Top-level node of an expandable list: it holds a public id and name, reports the adapter's
 * level-0 item type and depth 0, and keeps its Level1Item children through the library's
 * expandable base class.
 */
package com.lorlerio.huishou.mainpage.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lorlerio.huishou.mainpage.adapter.ExpandableItemAdapter;

public class Level0Item extends AbstractExpandableItem<Level1Item> implements MultiItemEntity {
    public String id;
    public String name;

    public Level0Item(String id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public int getItemType() {
        return ExpandableItemAdapter.TYPE_LEVEL_0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
