/*
 * A lazily created singleton holding one CommonDaoUtils per table, so every caller gets the same
 * objects.
 */
package cn.com.cynerex.tools.database;

import cn.com.cynerex.main.obj.Advertisement;
import cn.com.cynerex.obj.ColumnObj;

/**
 * One CommonDaoUtils per stored entity.
 */
public class DaoUtilsStore {

    private static DaoUtilsStore instance;

    /**
     * Created along with the store. They keep no database handle, since CommonDaoUtils asks
     * DaoManager for it on each call, so the store may exist before DaoManager.init.
     */
    private final CommonDaoUtils<ColumnObj> columnDaoUtils = new CommonDaoUtils<>(new ColumnObjDao());
    private final CommonDaoUtils<Advertisement> advertisementUtils = new CommonDaoUtils<>(new AdvertisementDao());

    public static synchronized DaoUtilsStore getInstance() {
        if (instance == null) {
            instance = new DaoUtilsStore();
        }
        return instance;
    }

    public CommonDaoUtils<ColumnObj> getColumnDaoUtils() {
        return columnDaoUtils;
    }

    public CommonDaoUtils<Advertisement> getAdvertisementUtils() {
        return advertisementUtils;
    }
}
