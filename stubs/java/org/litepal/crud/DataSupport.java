// Stands in for LitePal's org.litepal.crud.DataSupport (no registry serves it): a small store over android.database.sqlite with only the members the app calls.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galledex.hackbuteer.PlayMusicApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A model's table is its class's simple name; its columns are its own and its superclasses'
 * instance fields of simple types, plus the row id. The table is created on first use.
 */
public class DataSupport {

    private static Context owner;
    private static SQLiteDatabase database;
    private static final Set<String> tables = new HashSet<String>();

    /** The row this model was read from; 0 for a model not read from the table. */
    private transient long baseObjId;

    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery(conditions);
    }

    /** The clause and its arguments given apart (HBMusicFragment passes the arguments as an array). */
    public static ClusterQuery where(String clause, String[] args) {
        String[] conditions = new String[args.length + 1];
        conditions[0] = clause;
        System.arraycopy(args, 0, conditions, 1, args.length);
        return new ClusterQuery(conditions);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return where().find(modelClass);
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return db(modelClass).delete(modelClass.getSimpleName(), clause(conditions), args(conditions));
    }

    public static int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        return db(modelClass).update(modelClass.getSimpleName(), values, clause(conditions), args(conditions));
    }

    /** Inserts this model as a new row; a model read from the table updates its own row instead. */
    public boolean save() {
        ContentValues values = new ContentValues();
        for (Field f : columns(getClass())) {
            put(values, f.getName(), read(f, this));
        }
        if (baseObjId > 0) {
            return db(getClass()).update(getClass().getSimpleName(), values, "id=?", new String[] { String.valueOf(baseObjId) }) == 1;
        }
        // The new row's id is not stored back into baseObjId, so calling save() again on the same
        // object inserts a second row. LitePal instead records the id after an insert, so later
        // saves update that row.
        return db(getClass()).insert(getClass().getSimpleName(), null, values) != -1;
    }

    /** Writes the fields this model holds away from their defaults (0, false, null) to every row. */
    public int updateAll() {
        ContentValues values = new ContentValues();
        for (Field f : columns(getClass())) {
            Object v = read(f, this);
            if (v != null && !(v instanceof Number && ((Number) v).doubleValue() == 0) && !Boolean.FALSE.equals(v)) {
                put(values, f.getName(), v);
            }
        }
        return values.size() == 0 ? 0 : db(getClass()).update(getClass().getSimpleName(), values, null, null);
    }

    static <T> List<T> find(Class<T> modelClass, String[] conditions) {
        List<T> rows = new ArrayList<T>();
        Cursor c = db(modelClass).query(modelClass.getSimpleName(), null, clause(conditions), args(conditions), null, null, "id");
        try {
            while (c.moveToNext()) {
                T row = newInstance(modelClass);
                if (row instanceof DataSupport) {
                    ((DataSupport) row).baseObjId = c.getLong(c.getColumnIndex("id"));
                }
                for (Field f : columns(modelClass)) {
                    int i = c.getColumnIndex(f.getName());
                    if (i < 0 || c.isNull(i)) {
                        continue;
                    }
                    Class<?> t = f.getType();
                    Object v;
                    if (t == int.class || t == Integer.class) v = c.getInt(i);
                    else if (t == long.class || t == Long.class) v = c.getLong(i);
                    else if (t == short.class || t == Short.class) v = c.getShort(i);
                    else if (t == byte.class || t == Byte.class) v = (byte) c.getInt(i);
                    else if (t == float.class || t == Float.class) v = c.getFloat(i);
                    else if (t == double.class || t == Double.class) v = c.getDouble(i);
                    else if (t == boolean.class || t == Boolean.class) v = c.getInt(i) != 0;
                    else if (t == char.class || t == Character.class) v = c.getString(i).charAt(0);
                    else v = c.getString(i);
                    f.set(row, v);
                }
                rows.add(row);
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } finally {
            c.close();
        }
        return rows;
    }

    private static <T> T newInstance(Class<T> modelClass) {
        try {
            java.lang.reflect.Constructor<T> ctor = modelClass.getDeclaredConstructor();
            ctor.setAccessible(true);
            return ctor.newInstance();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static String clause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<Field>();
        for (Class<?> k = modelClass; k != DataSupport.class && k != null; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                int m = f.getModifiers();
                if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && !f.isSynthetic() && !"id".equalsIgnoreCase(f.getName())
                        && (f.getType().isPrimitive() || f.getType() == String.class || Number.class.isAssignableFrom(f.getType())
                        || f.getType() == Boolean.class || f.getType() == Character.class)) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        return fields;
    }

    private static Object read(Field f, Object model) {
        try {
            return f.get(model);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static void put(ContentValues values, String key, Object v) {
        if (v == null) values.putNull(key);
        else if (v instanceof Boolean) values.put(key, (Boolean) v ? 1 : 0);
        else if (v instanceof Double || v instanceof Float) values.put(key, ((Number) v).doubleValue());
        else if (v instanceof Number) values.put(key, ((Number) v).longValue());
        else values.put(key, v.toString());
    }

    private static synchronized SQLiteDatabase db(Class<?> modelClass) {
        if (owner != PlayMusicApplication.getInstance()) {
            owner = PlayMusicApplication.getInstance();
            // The database name is fixed here and each table is created when a model is first
            // used. LitePal takes the database name and mapped classes from its litepal.xml
            // configuration instead.
            database = owner.openOrCreateDatabase("datasupport.db", Context.MODE_PRIVATE, null);
            tables.clear();
        }
        String table = modelClass.getSimpleName();
        if (tables.add(table)) {
            // The table is only created when it is missing. A field added to a model later never
            // gets a column here, unlike LitePal, which upgrades the schema when the version in
            // its configuration goes up.
            StringBuilder sql = new StringBuilder("create table if not exists " + table + " (id integer primary key autoincrement");
            for (Field f : columns(modelClass)) {
                Class<?> t = f.getType();
                boolean real = t == float.class || t == double.class || t == Float.class || t == Double.class;
                boolean text = t == String.class || t == char.class || t == Character.class;
                sql.append(", ").append(f.getName()).append(real ? " real" : text ? " text" : " integer");
            }
            database.execSQL(sql.append(")").toString());
        }
        return database;
    }
}
