// Stand-in for the LitePal ORM: only the members this app calls, written from its callers.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.tablemanager.Connector;

/**
 * Base of the entities kept in the local database: each subclass has a table of its own and
 * each saved object a row with an auto id.
 */
public class LitePalSupport {

    /** The row id, 0 until the object is saved. */
    long baseObjId;

    /**
     * Inserts the object as a new row, or updates its row when it was saved before.
     */
    public boolean save() {
        try {
            SQLiteDatabase db = Connector.getDatabase(getClass());
            ContentValues values = Connector.toValues(this);
            String table = Connector.tableName(getClass());
            if (baseObjId > 0) {
                int rows = db.update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)});
                if (rows > 0) {
                    return true;
                }
            }
            long id = db.insert(table, null, values);
            if (id == -1) {
                return false;
            }
            baseObjId = id;
            return true;
        } catch (IllegalAccessException e) {
            return false;
        }
    }
}
