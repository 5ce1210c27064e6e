/*
 * Abstract base holding what every table DAO shares: the context, the singleton DBHelper, the
 * table name and the callback for its results. Subclasses implement the four operations, each
 * taking varargs whose meaning the subclass defines.
 */
package com.galledex.databese;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Base of the raw SQLite DAOs: the shared helper, the handle each operation opens, the table the
 * DAO works on and the callback its queries report to.
 */
public abstract class BaseDao {

    /** One lock for all DAOs, as they share one database handle. */
    protected static final Object lock = new Object();

    protected Context context;
    protected DBHelper dbHelper;
    protected SQLiteDatabase db;
    protected String table;
    /**
     * DatabaseManager.runAction overwrites this before every action, so it always holds the
     * callback of the latest caller.
     */
    protected DbCallback callback;

    protected BaseDao(Context context, DBHelper dbHelper, String table) {
        this.context = context;
        this.dbHelper = dbHelper;
        this.table = table;
    }

    protected abstract void insert(Object... objs);

    protected abstract void delete(Object... objs);

    protected abstract void update(Object... objs);

    protected abstract void query(Object... objs);
}
