// Stand-in for the LitePal ORM: only the members this app calls, written from its callers.
package org.litepal.tablemanager;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Opens the app's LitePal database (a plain SQLite file) and makes one table per entity class,
 * with an auto id column and a column for each primitive, boxed or String field of the class.
 */
public class Connector {

    private static final String DB_NAME = "litepal.db";

    private static SQLiteOpenHelper helper;
    private static final Set<String> madeTables = new HashSet<>();

    /**
     * The database, with the table of the given entity class made if it is not there yet.
     */
    public static synchronized SQLiteDatabase getDatabase(Class<?> entity) {
        if (helper == null) {
            // The file name and version 1 are fixed and onUpgrade does nothing. LitePal takes both
            // from litepal.xml and alters its tables when the version rises, but here a field
            // added later never gets a column in a table already made.
            helper = new SQLiteOpenHelper(currentContext(), DB_NAME, null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        String table = tableName(entity);
        if (!madeTables.contains(table)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
                    .append(table).append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : columnFields(entity)) {
                sql.append(", ").append(field.getName()).append(' ').append(columnType(field.getType()));
            }
            sql.append(')');
            db.execSQL(sql.toString());
            madeTables.add(table);
        }
        return db;
    }

    public static String tableName(Class<?> entity) {
        return entity.getSimpleName().toLowerCase();
    }

    /**
     * The fields stored as columns: the instance fields of the entity and its superclasses below
     * LitePalSupport whose type SQLite can hold.
     */
    public static List<Field> columnFields(Class<?> entity) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = entity; c != null && c != Object.class
                && !c.getName().equals("org.litepal.crud.LitePalSupport"); c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()
                        || columnType(field.getType()) == null) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static String columnType(Class<?> type) {
        if (type == String.class || type == char.class || type == Character.class) {
            return "TEXT";
        }
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        return null;
    }

    /**
     * Puts the value of each column field of the object into ContentValues.
     */
    public static ContentValues toValues(Object object) throws IllegalAccessException {
        ContentValues values = new ContentValues();
        for (Field field : columnFields(object.getClass())) {
            Object value = field.get(object);
            String name = field.getName();
            if (value == null) {
                values.putNull(name);
            } else if (value instanceof Boolean) {
                values.put(name, ((Boolean) value) ? 1 : 0);
            } else if (value instanceof Character) {
                values.put(name, value.toString());
            } else if (value instanceof Number) {
                if (value instanceof Float || value instanceof Double) {
                    values.put(name, ((Number) value).doubleValue());
                } else {
                    values.put(name, ((Number) value).longValue());
                }
            } else {
                values.put(name, value.toString());
            }
        }
        return values;
    }

    /**
     * The application context, taken from the running process, since this app never hands one
     * to LitePal.
     */
    private static Context currentContext() {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Application app = (Application) activityThread.getMethod("currentApplication").invoke(null);
            return app.getApplicationContext();
        } catch (Exception e) {
            throw new IllegalStateException("LitePal found no running application", e);
        }
    }
}
