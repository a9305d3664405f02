package com.lorlerio.huishou.mainpage.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lorlerio.huishou.mainpage.adapter.ExpandableItemAdapter;

/**
 * Leaf of the expandable list, under a Level1Item. It has no children, so it does not expand.
 */
public class Person implements MultiItemEntity {
    /**
     * The category tree fills this with the parent's code, not the leaf's own.
     */
    public String id;
    public String name;

    /**
     * Leaves of one parent share this id, so tell them apart by name.
     */
    public Person(String id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public int getItemType() {
        // Item type 2 selects the leaf layout in the multi-type adapter.
        return ExpandableItemAdapter.TYPE_PERSON;
    }
}
