/*
 * Singleton SQLiteOpenHelper over the app's database file. onCreate builds every DAO's table from
 * the name and schema constants the DAO classes expose, and onUpgrade reruns that creation.
 * Callers obtain it through getInstance.
 */
package com.galledex.databese;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The one open helper of the app's database; it creates the tables the DAOs name, with the
 * columns each DAO declares.
 */
public class DBHelper extends SQLiteOpenHelper {

    /**
     * Static, so every DAO that asks for the helper gets the same object.
     */
    private static DBHelper instance;

    private DBHelper(Context context, DatabaseConfig config) {
        // The application context is passed on, so the static instance does not retain the context
        // the caller handed in.
        super(context.getApplicationContext(), config.name, null, config.version);
    }

    /** The config only counts on the first call. */
    public static synchronized DBHelper getInstance(Context context, DatabaseConfig config) {
        if (instance == null) {
            instance = new DBHelper(context, config);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String[][] tables = {
                { ModeTypeDao.tableName, ModeTypeDao.createSql },
                { ModeTypeTable.modeTableName, ModeTypeTable.modeTypeSchema },
                { ModeClassTable.modeClassTableName, ModeClassTable.modeClassSchema },
                { DisplayModeTable.displayModeTableName, DisplayModeTable.displayModeSchema },
                { DeviceUseTable.deviceUseTableName, DeviceUseTable.deviceUseSchema },
                { OrgasmRecordDao.tableName, OrgasmRecordDao.createSql },
                { UseRecordDao.useRecordTable, UseRecordDao.useRecordSchema },
                { UserDeviceDao.userDeviceTable, UserDeviceDao.userDeviceSchema },
                { UserInformationDao.userInformationTable, UserInformationDao.userInformationSchema } };
        for (String[] t : tables) {
            // Name and schema are joined with no separator, so each schema string must begin with
            // its own column list. "if not exists" lets onUpgrade call this again without failing
            // on tables already present.
            db.execSQL("create table if not exists " + t[0] + t[1]);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade only adds tables that are missing; existing tables keep their old columns and
        // rows.
        onCreate(db);
    }
}
