package com.lorlerio.huishou.mainpage.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lorlerio.huishou.mainpage.adapter.ExpandableItemAdapter;

/**
 * This is the middle entry of the expandable list: a child of Level0Item whose own children are
 * Person leaves.
 */
public class Level1Item extends AbstractExpandableItem<Person> implements MultiItemEntity {
    /**
     * Public and mutable, with no getters.
     */
    public String id;
    public String name;

    /**
     * No children are passed here; Person leaves are added to the item afterwards.
     */
    public Level1Item(String id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public int getItemType() {
        // Item type 1 selects the level-1 layout in the multi-type adapter.
        return ExpandableItemAdapter.TYPE_LEVEL_1;
    }

    @Override
    public int getLevel() {
        // Level 1 sits one below Level0Item.
        return 1;
    }
}
