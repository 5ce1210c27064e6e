/*
 * Singleton dispatcher that maps a table name to a lazily created DAO, stores the caller's
 * callback on that DAO, and calls the operation chosen by the action code. DAOs are built once
 * with the application instance as context and then cached for the life of the process. runAction
 * is synchronized, so actions on all tables run one at a time through the shared instance.
 */
package com.galledex.databese;

import android.content.Context;

import com.galledex.hackbuteer.PlayMusicApplication;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs an action on the DAO of a table, named by the table: 101 insert, 102 delete, 103 update,
 * 104 query; a query reports to the given callback.
 */
public class DatabaseManager {

    private static DatabaseManager instance;

    /**
     * Cache keyed by table name; it is filled only inside runAction's lock, so each table gets
     * exactly one DAO.
     */
    private final Map<String, BaseDao> daos = new HashMap<String, BaseDao>();

    public static synchronized DatabaseManager getInstance() {
        if (instance == null) {
            instance = new DatabaseManager();
        }
        return instance;
    }

    /**
     * An action code outside 101–104 does nothing beyond replacing the DAO's callback; an unknown
     * table name throws IllegalArgumentException from dao().
     */
    public synchronized void runAction(String table, DbCallback callback, int action, Object... params) {
        BaseDao dao = dao(table);
        // Set before the operation runs, so the DAO reports to this caller and not to a previous
        // one.
        dao.callback = callback;
        if (action == 101) {
            dao.insert(params);
        } else if (action == 102) {
            dao.delete(params);
        } else if (action == 103) {
            dao.update(params);
        } else if (action == 104) {
            dao.query(params);
        }
    }

    public void runActionWithList(String table, DbCallback callback, int action, List<?> list) {
        // The List is not an Object[], so Java wraps it as a single vararg and the DAO receives it
        // as params[0]; the lock is taken inside runAction.
        runAction(table, callback, action, list);
    }

    private BaseDao dao(String table) {
        BaseDao dao = daos.get(table);
        if (dao == null) {
            // The DAO is built with the application instance rather than the caller's context, so
            // the cached DAO does not depend on any caller.
            Context c = PlayMusicApplication.getInstance();
            if (table.equals(DisplayModeTable.displayModeTableName)) dao = new DisplayModeTable(c);
            else if (table.equals(ModeTypeDao.tableName)) dao = new ModeTypeDao(c);
            else if (table.equals(ModeTypeTable.modeTableName)) dao = new ModeTypeTable(c);
            else if (table.equals(ModeClassTable.modeClassTableName)) dao = new ModeClassTable(c);
            else if (table.equals(DeviceUseTable.deviceUseTableName)) dao = new DeviceUseTable(c);
            else if (table.equals(OrgasmRecordDao.tableName)) dao = new OrgasmRecordDao(c);
            else if (table.equals(UseRecordDao.useRecordTable)) dao = new UseRecordDao(c);
            else if (table.equals(UserDeviceDao.userDeviceTable)) dao = new UserDeviceDao(c);
            else if (table.equals(UserInformationDao.userInformationTable)) dao = new UserInformationDao(c);
            else throw new IllegalArgumentException(table);
            daos.put(table, dao);
        }
        return dao;
    }
}
