/*
 * Checks that rows written through DaoUtilsStore's DAOs come back from queryAll with the same
 * values. The tests run under Robolectric, and DaoManager is set up on the test application before
 * each one. One test rewrites the column table twice, in two different orders, and checks both the
 * order and the fields read back. The other stores one advertisement and checks the fields of the
 * first row read back.
 */
package cn.com.cynerex.tools.database;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import cn.com.cynerex.main.obj.Advertisement;
import cn.com.cynerex.obj.ColumnObj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DaoUtilsStoreTest {

    @Before
    public void setUp() {
        // DaoManager needs a context before DaoUtilsStore hands out a DAO, so this has to run
        // before every test.
        DaoManager.getInstance().init(RuntimeEnvironment.getApplication());
    }

    /** NewsFragment.sortItems: the table is replaced by the new order, which is read back as saved. */
    @Test
    public void columnsAreReadBackInTheSavedOrder() {
        CommonDaoUtils<ColumnObj> dao = DaoUtilsStore.getInstance().getColumnDaoUtils();
        // Neither order is alphabetical, so a match can only come from insertion order. The second
        // pass also depends on deleteAll having emptied the table.
        for (List<String> order : Arrays.asList(Arrays.asList("c", "a", "b"), Arrays.asList("b", "c", "a"))) {
            dao.deleteAll();
            for (String uuid : order) {
                ColumnObj column = new ColumnObj();
                column.setId(null);
                column.setUuid(uuid);
                column.setName("name " + uuid);
                column.setLink("");
                dao.insert(column);
            }
            List<ColumnObj> stored = dao.queryAll();
            // Exactly three rows are expected: rows left over from the first pass would push the
            // size to six.
            assertEquals(3, stored.size());
            for (int i = 0; i < order.size(); i++) {
                assertEquals(order.get(i), stored.get(i).getUuid());
                assertEquals("name " + order.get(i), stored.get(i).getName());
                // The empty link must come back as an empty string, not null, or isEmpty would
                // throw.
                assertTrue(stored.get(i).getLink().isEmpty());
            }
        }
    }

    /** WelcomeActivity reads the first stored ad: end time, download flag, type, duration and link. */
    @Test
    public void advertisementIsStored() {
        CommonDaoUtils<Advertisement> dao = DaoUtilsStore.getInstance().getAdvertisementUtils();
        Advertisement ad = new Advertisement();
        ad.setUuid("ad1");
        ad.setContentType("video/mp4");
        ad.setAdvertisementUrl("http://127.0.0.1/ad");
        ad.setAdvertisementDuration(5);
        // The start time is stored but not checked on read. The end time is the field the
        // assertions cover.
        ad.setStartTime("2026-01-01 00:00:00");
        ad.setEndTime("2099-01-01 00:00:00");
        ad.setDownload(true);
        dao.insert(ad);
        Advertisement stored = dao.queryAll().get(0);
        assertEquals("ad1", stored.getUuid());
        assertEquals("video/mp4", stored.getContentType());
        assertEquals("http://127.0.0.1/ad", stored.getAdvertisementUrl());
        assertEquals(5, stored.getAdvertisementDuration());
        assertEquals("2099-01-01 00:00:00", stored.getEndTime());
        assertTrue(stored.getDownload());
    }
}
