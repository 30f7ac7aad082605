package cn.com.cynerex.tools.database;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Insert, read and clear one table. Rows are read back in the order they were inserted.
 */
public class CommonDaoUtils<T> {

    /**
     * How one entity maps to a row of its table. The key column is "_id".
     */
    public interface EntityTable<T> {
        String getTableName();

        ContentValues toValues(T entity);

        T fromCursor(Cursor cursor);
    }

    private final EntityTable<T> table;

    public CommonDaoUtils(EntityTable<T> table) {
        this.table = table;
    }

    public boolean insert(T entity) {
        return DaoManager.getInstance().getDatabase().insert(table.getTableName(), null, table.toValues(entity)) != -1;
    }

    public boolean deleteAll() {
        DaoManager.getInstance().getDatabase().delete(table.getTableName(), null, null);
        return true;
    }

    public List<T> queryAll() {
        List<T> list = new ArrayList<>();
        Cursor cursor = DaoManager.getInstance().getDatabase().query(table.getTableName(), null, null, null, null, null, "_id");
        try {
            while (cursor.moveToNext()) {
                list.add(table.fromCursor(cursor));
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
