package com.lorlerio.huishou.utils;

import com.lorlerio.huishou.mainpage.bean.ZhuInfoResp;

import java.util.Comparator;

/**
 * Sorts the lodging/parking shops by getJulidizhi, nearest first, by parsing the text as a
 * double, in the same way as OrderSortUtil does for the repair shops.
 */
public class ZhusuSortUtil implements Comparator<ZhuInfoResp.RowsBean> {
    @Override
    public int compare(ZhuInfoResp.RowsBean lhs, ZhuInfoResp.RowsBean rhs) {
        // A null or non-numeric distance throws and aborts the whole sort. Equal distances return
        // 0, so ties keep their order under a stable sort.
        double lhsDistance = Double.parseDouble(lhs.getJulidizhi());
        double rhsDistance = Double.parseDouble(rhs.getJulidizhi());
        if (rhsDistance > lhsDistance) {
            return -1;
        } else if (rhsDistance < lhsDistance) {
            return 1;
        } else {
            return 0;
        }
    }
}
