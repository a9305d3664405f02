// Stand-in for the LitePal ORM: only the members this app calls, written from its callers.
package org.litepal.crud;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.tablemanager.Connector;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads rows of an entity table back into objects.
 */
public class QueryHandler {

    /**
     * Runs a query on the table of the class and builds one object per row.
     */
    public static <T> List<T> query(Class<T> modelClass, String selection, String[] selectionArgs,
                                    String orderBy) {
        SQLiteDatabase db = Connector.getDatabase(modelClass);
        List<T> list = new ArrayList<>();
        Cursor cursor = db.query(Connector.tableName(modelClass), null, selection, selectionArgs,
                null, null, orderBy);
        try {
            List<Field> fields = Connector.columnFields(modelClass);
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T object = constructor.newInstance();
                for (Field field : fields) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index < 0 || cursor.isNull(index)) {
                        continue;
                    }
                    field.set(object, readColumn(cursor, index, field.getType()));
                }
                if (object instanceof LitePalSupport) {
                    ((LitePalSupport) object).baseObjId = cursor.getLong(cursor.getColumnIndex("id"));
                }
                list.add(object);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        } finally {
            cursor.close();
        }
        return list;
    }

    private static Object readColumn(Cursor cursor, int index, Class<?> type) {
        if (type == String.class) {
            return cursor.getString(index);
        } else if (type == char.class || type == Character.class) {
            String s = cursor.getString(index);
            return s.isEmpty() ? '\0' : s.charAt(0);
        } else if (type == int.class || type == Integer.class) {
            return cursor.getInt(index);
        } else if (type == long.class || type == Long.class) {
            return cursor.getLong(index);
        } else if (type == short.class || type == Short.class) {
            return cursor.getShort(index);
        } else if (type == byte.class || type == Byte.class) {
            return (byte) cursor.getInt(index);
        } else if (type == boolean.class || type == Boolean.class) {
            return cursor.getInt(index) != 0;
        } else if (type == float.class || type == Float.class) {
            return cursor.getFloat(index);
        } else {
            return cursor.getDouble(index);
        }
    }
}
