/*
 * Stand-in for LitePal's LitePalSupport, which no registry here serves: saves, updates and deletes
 * the entity's row through the LitePal stand-in's table.
 */
package org.litepal.crud;

import android.content.ContentValues;

import org.litepal.LitePal;

import java.lang.reflect.Field;

public class LitePalSupport {

    public boolean save() {
        // Always inserts a new row, even for an entity already saved, whereas LitePal's save
        // updates the row a saved object already has.
        long rowId = LitePal.table(getClass()).insert(getClass().getSimpleName(), null, values());
        try {
            Field id = idField();
            id.set(this, id.getType() == int.class ? (Object) (int) rowId : (Object) rowId);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return rowId != -1;
    }

    public int update(long id) {
        return LitePal.table(getClass()).update(getClass().getSimpleName(), values(), "id = ?",
                new String[]{String.valueOf(id)});
    }

    public int delete() {
        try {
            return LitePal.table(getClass()).delete(getClass().getSimpleName(), "id = ?",
                    new String[]{String.valueOf(idField().get(this))});
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private Field idField() throws NoSuchFieldException {
        Field id = getClass().getDeclaredField("id");
        id.setAccessible(true);
        return id;
    }

    /** Every stored field's value but the id, which the table gives. */
    private ContentValues values() {
        ContentValues values = new ContentValues();
        try {
            for (Field field : LitePal.fields(getClass())) {
                if (field.getName().equals("id")) {
                    continue;
                }
                Object value = field.get(this);
                values.put(field.getName(), value == null ? null : value.toString());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }
}
