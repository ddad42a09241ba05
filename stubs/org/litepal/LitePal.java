// Stand-in for the LitePal ORM, which no registry serves: saves, queries and deletes objects in a
// real SQLite database (Android's), one table per class, one column per public field.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LitePal {
    private static Context context;
    private static SQLiteDatabase database;
    private static final Set<Class<?>> tables = new HashSet<>();

    public static void initialize(Context appContext) {
        context = appContext.getApplicationContext();
        database = null;
        tables.clear();
    }

    public static FluentQuery order(String order) {
        return new FluentQuery().order(order);
    }

    public static int delete(Class<?> modelClass, long id) {
        return getDatabase(modelClass).delete(tableName(modelClass), "id=?", new String[]{String.valueOf(id)});
    }

    /** Inserts the model's row for LitePalSupport.save; returns the new row id, or -1. */
    public static long insert(Object model) throws IllegalAccessException {
        return getDatabase(model.getClass()).insert(tableName(model.getClass()), null, values(model));
    }

    /** The public instance fields other than id: the columns besides the id key. */
    static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        // Only public fields become columns here; LitePal itself also maps private fields.
        for (Field field : modelClass.getFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !field.getName().equals("id")) {
                fields.add(field);
            }
        }
        return fields;
    }

    static String tableName(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase();
    }

    /** Opens the database and, once per class, makes its table when it is absent. */
    static synchronized SQLiteDatabase getDatabase(Class<?> modelClass) {
        if (database == null) {
            database = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        }
        if (!tables.add(modelClass)) {
            return database;
        }
        StringBuilder sql = new StringBuilder("create table if not exists " + tableName(modelClass)
                + " (id integer primary key autoincrement");
        for (Field field : columns(modelClass)) {
            sql.append(", ").append(field.getName()).append(field.getType() == String.class ? " text" : " integer");
        }
        database.execSQL(sql.append(")").toString());
        return database;
    }

    static ContentValues values(Object model) throws IllegalAccessException {
        ContentValues values = new ContentValues();
        for (Field field : columns(model.getClass())) {
            Object value = field.get(model);
            values.put(field.getName(), value == null ? null : value.toString());
        }
        return values;
    }

    static void read(Cursor cursor, Object model) throws IllegalAccessException {
        for (Field field : model.getClass().getFields()) {
            int index = cursor.getColumnIndex(field.getName());
            if (index < 0 || Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            Class<?> type = field.getType();
            // Only String, long and int fields are filled; others keep their defaults, while
            // LitePal itself also maps types such as boolean, double and Date.
            if (type == String.class) {
                field.set(model, cursor.getString(index));
            } else if (type == long.class) {
                field.setLong(model, cursor.getLong(index));
            } else if (type == int.class) {
                field.setInt(model, cursor.getInt(index));
            }
        }
    }
}
