package com.lorlerio.huishou.utils;

import static org.junit.Assert.assertEquals;

import com.lorlerio.huishou.minepage.bean.ComeShopBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OrderSortUtilTest {

    private static ComeShopBean.RowsBean shop(String julidizhi) {
        ComeShopBean.RowsBean row = new ComeShopBean.RowsBean();
        row.setJulidizhi(julidizhi);
        return row;
    }

    /** The repair shops list nearest first, by the distance read as a number, not as text. */
    @Test
    public void sortsShopsNearestFirstByNumericDistance() {
        List<ComeShopBean.RowsBean> rows = new ArrayList<>();
        rows.add(shop("10"));
        rows.add(shop("2.5"));
        rows.add(shop("0.8"));
        Collections.sort(rows, new OrderSortUtil());
        assertEquals("0.8", rows.get(0).getJulidizhi());
        assertEquals("2.5", rows.get(1).getJulidizhi());
        assertEquals("10", rows.get(2).getJulidizhi());
    }
}
