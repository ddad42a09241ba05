// Stand-in (see LitePal): a query built by chained calls, run by find.
package org.litepal;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FluentQuery {
    private String order;
    private String where;
    private String[] whereArgs;

    public FluentQuery order(String order) {
        this.order = order;
        return this;
    }

    /** conditions[0] is the where clause with ? placeholders, the rest its values. */
    public FluentQuery where(String... conditions) {
        where = conditions[0];
        whereArgs = Arrays.copyOfRange(conditions, 1, conditions.length);
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        List<T> models = new ArrayList<>();
        try (Cursor cursor = LitePal.getDatabase(modelClass).query(LitePal.tableName(modelClass), null, where, whereArgs, null, null, order)) {
            while (cursor.moveToNext()) {
                T model = modelClass.getDeclaredConstructor().newInstance();
                LitePal.read(cursor, model);
                models.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return models;
    }
}
