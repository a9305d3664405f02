package com.lorlerio.huishou;

import static com.lorlerio.huishou.ServiceJobsTest.ME;
import static com.lorlerio.huishou.ServiceJobsTest.login;
import static com.lorlerio.huishou.ServiceJobsTest.pick;
import static com.lorlerio.huishou.ServiceJobsTest.rec;
import static com.lorlerio.huishou.ServiceJobsTest.tap;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lorlerio.huishou.mainpage.NewsInfoActivity;
import com.lorlerio.huishou.mainpage.WodeZhuActivity;
import com.lorlerio.huishou.mainpage.ZhusuActivity;
import com.lorlerio.huishou.mainpage.ZhusuInfoActivity;
import com.lorlerio.huishou.mainpage.bean.ZhuInfoResp;
import com.lorlerio.huishou.mainpage.client.NoticeActivity;
import com.lorlerio.huishou.utils.ZhusuSortUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The rules and error paths the parking, notice and news jobs rest on. */
public class ServiceRulesTest extends AppTest {

    /** No places, no bookings, no notices of the category: each list gives way to its empty view. */
    @Test
    public void emptyAnswersShowTheEmptyView() {
        login(ME);
        backend.add("zhusu", rec("telno", "13900000009", "cp_name", "别人的", "status", "待支付"));
        for (Activity screen : new Activity[]{open(ZhusuInfoActivity.class), open(WodeZhuActivity.class),
                open(NoticeActivity.class, new Intent().putExtra("leibie", "系统通知"))}) {
            View empty = screen.findViewById(R.id.kong_layout);
            await(() -> empty.getVisibility() == View.VISIBLE);
        }
    }

    /** A place with no lodging (app_zhusu holds no text) offers only parking. */
    @Test
    public void aPlaceWithoutLodgingOffersOnlyParking() {
        ZhuInfoResp.RowsBean place = new ZhuInfoResp.RowsBean();
        place.setCp_no("CP2");
        place.setApp_zhusu("");
        place.setApp_tingche("停车");
        Activity book = open(ZhusuActivity.class, new Intent().putExtra("infoBean", place));
        assertEquals(View.GONE, book.findViewById(R.id.zhusu_cb).getVisibility());
        assertEquals(View.VISIBLE, book.findViewById(R.id.tingche_cb).getVisibility());
    }

    /** Places list nearest first, by the distance read as a number, not as text. */
    @Test
    public void placesSortNearestFirstByNumericDistance() {
        List<ZhuInfoResp.RowsBean> rows = new ArrayList<>();
        for (String km : new String[]{"10.0", "2.5", "0.8"}) {
            ZhuInfoResp.RowsBean row = new ZhuInfoResp.RowsBean();
            row.setJulidizhi(km);
            rows.add(row);
        }
        Collections.sort(rows, new ZhusuSortUtil());
        assertEquals("0.8 2.5 10.0", rows.get(0).getJulidizhi() + " " + rows.get(1).getJulidizhi() + " "
                + rows.get(2).getJulidizhi());
    }

    /** A parts package in the news is ordered at once, for the package the news names. */
    @Test
    public void aPartsPackageInTheNewsIsOrderedDirectly() {
        login(ME);
        String id = backend.add("topnews", rec("gs_no", "TC02", "tuwen", "<p>配件包</p>")).get("reco_no");
        Activity news = open(NewsInfoActivity.class, new Intent().putExtra("reco_no", id).putExtra("kind", "配件套餐"));
        settle();
        TextView order = news.findViewById(R.id.tijiao);
        assertEquals("直接下单", order.getText().toString());
        tap(order.getRootView(), R.id.tijiao);
        await(() -> news.isFinishing());
        assertEquals("下单成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(rec("telno", ME, "taocan", "TC02"), pick(backend.records("taocan").get(0), "telno", "taocan"));
    }
}
