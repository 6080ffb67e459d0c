/*
 * Stand-in for LitePal, which no registry here serves: a small ORM on android.database.sqlite.
 * Each entity class gets one table, made from its fields on first use; a field named id holds
 * the row id.
 */
package org.litepal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class LitePal {

    private static SQLiteDatabase database;

    public static void initialize(Context context) {
        // Opens a fixed database file at once, unlike LitePal, which takes the database name and
        // mapped classes from its litepal.xml.
        database = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
    }

    /** The entity's table, created from its fields when it is missing. */
    public static SQLiteDatabase table(Class<?> type) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + type.getSimpleName()
                + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : fields(type)) {
            if (!field.getName().equals("id")) {
                // Only int and long become INTEGER columns and all else TEXT, read back as
                // strings, whereas LitePal maps types such as boolean and double to their own
                // columns.
                sql.append(", ").append(field.getName()).append(isInteger(field) ? " INTEGER" : " TEXT");
            }
        }
        database.execSQL(sql.append(")").toString());
        return database;
    }

    /** The stored fields: every instance field the class declares. */
    public static List<Field> fields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Field field : type.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static boolean isInteger(Field field) {
        return field.getType() == int.class || field.getType() == long.class;
    }

    public static Query order(String orderBy) {
        return new Query(orderBy);
    }

    public static class Query {

        private final String orderBy;

        Query(String orderBy) {
            this.orderBy = orderBy;
        }

        public <T> List<T> find(Class<T> type) {
            List<T> rows = new ArrayList<>();
            try (Cursor cursor = table(type).query(type.getSimpleName(), null, null, null, null, null, orderBy)) {
                while (cursor.moveToNext()) {
                    T row = type.getDeclaredConstructor().newInstance();
                    for (Field field : fields(type)) {
                        int column = cursor.getColumnIndexOrThrow(field.getName());
                        if (field.getType() == int.class) {
                            field.setInt(row, cursor.getInt(column));
                        } else if (field.getType() == long.class) {
                            field.setLong(row, cursor.getLong(column));
                        } else {
                            field.set(row, cursor.getString(column));
                        }
                    }
                    rows.add(row);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            return rows;
        }
    }
}
