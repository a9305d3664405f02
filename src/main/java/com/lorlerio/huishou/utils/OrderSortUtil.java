/*
 * Sorts ComeShopBean rows in ascending order by getJulidizhi, parsed as a double; rows with equal
 * values compare as 0.
 */
package com.lorlerio.huishou.utils;

import com.lorlerio.huishou.minepage.bean.ComeShopBean;

import java.util.Comparator;

public class OrderSortUtil implements Comparator<ComeShopBean.RowsBean> {
    @Override
    public int compare(ComeShopBean.RowsBean lhs, ComeShopBean.RowsBean rhs) {
        // Both values are re-parsed on every comparison. So "2.5" sorts before "10" numerically,
        // and a null or non-numeric string throws and stops the sort.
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
