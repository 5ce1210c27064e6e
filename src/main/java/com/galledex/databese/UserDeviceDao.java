/*
 * Stores device details keyed by userId and deviceId in the userDevice table. insert adds a row
 * built from a UserDevice, and update reads a numeric code to change either the isUsed flag or
 * mobileModeDate of the matching rows. query looks up the device for one user and passes it to the
 * inherited callback, and delete does nothing. Each operation holds lock while using the shared db
 * field.
 */
package com.galledex.databese;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;

import com.galledex.bean.UserDevice;

public class UserDeviceDao extends BaseDao {

    /**
     * 表名
     */
    public static String userDeviceTable = "userDevice";

    /**
     * 表结构
     */
    public static String userDeviceSchema = "(userId varchar(50),deviceId varchar(50),"
            + "deviceName varchar(50),deviceVersion varchar(10),deviceType integer(3),isUsed integer(1),mobileModeDate varchar(50))";

    @Override
    protected void insert(Object... objs) {
        synchronized (lock) {
            // objs[0] must be a UserDevice or null. A null value returns after the database has
            // been opened but before any transaction starts.
            UserDevice userDevice = (UserDevice) objs[0];
            db = dbHelper.getWritableDatabase();

            if (!db.isOpen()) {
                return;
            }

            if (null == userDevice) {
                return;
            }
            db.beginTransaction();
            try {
                ContentValues values = new ContentValues();
                // Null strings and -1 numbers are left out, so those columns are stored as NULL.
                if (null != userDevice.userId) {
                    values.put("userId", userDevice.userId);
                }
                if (null != userDevice.deviceId) {
                    values.put("deviceId", userDevice.deviceId);
                }
                if (null != userDevice.deviceName) {
                    values.put("deviceName", userDevice.deviceName);
                }
                if (null != userDevice.deviceVersion) {
                    values.put("deviceVersion", userDevice.deviceVersion);
                }
                if (null != userDevice.mobileModeDate) {
                    values.put("mobileModeDate", userDevice.mobileModeDate);
                }
                if (-1 != userDevice.deviceType) {
                    values.put("deviceType", userDevice.deviceType);
                }
                if (-1 != userDevice.isUsed) {
                    values.put("isUsed", userDevice.isUsed);
                }
                db.insert(userDeviceTable, null, values);
                db.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                db.endTransaction();
            }
        }
    }

    @Override
    protected void delete(Object... objs) {

    }

    /**
     * 更新设备的使用状态或mobileModeDate
     * 
     * @param objs : 分为多种操作，根据第一个确定
     */
    @Override
    protected void update(Object... objs) {
        synchronized (lock) {
            // Expected layout: objs[0] is an Integer code, objs[1] is userId, objs[2] is deviceId,
            // and objs[3] is the new value, whose type depends on the code.
            int updateType = (Integer) objs[0];
            String userId = (String) objs[1];
            String deviceId = (String) objs[2];

            try {
                // This uses the existing db field without reopening it, so it relies on an
                // earlier call having set it.
                db.beginTransaction();
                String sql = null;
                Object[] args = null;
                if (0 == updateType) {
                    boolean isUsed = (Boolean) objs[3];
                    // Code 0 needs a Boolean in objs[3], which is stored as the text "1" or "0" in
                    // isUsed.
                    int flag = isUsed ? 1 : 0;
                    sql = "update " + userDeviceTable + " set isUsed = ?"
                            + " where userId = ? and deviceId = ?";
                    args = new Object[] { String.valueOf(flag), String.valueOf(userId),
                            String.valueOf(deviceId) };
                } else if (1 == updateType) {
                    // Code 1 needs a String in objs[3]. String.valueOf turns a null into the text
                    // "null", which is then written to mobileModeDate.
                    String sync = (String) objs[3];
                    sql = "update " + userDeviceTable + " set mobileModeDate = ?"
                            + " where userId = ? and deviceId = ?";
                    args = new Object[] { String.valueOf(sync), String.valueOf(userId),
                            String.valueOf(deviceId) };
                }
                // args stays null only when updateType is neither 0 nor 1, because only those two
                // codes build a statement.
                if (null == args) {
                    db.execSQL(sql);
                } else {
                    db.execSQL(sql, args);
                }
                db.setTransactionSuccessful();
            } catch (SQLException e) {
                e.printStackTrace();
            } finally {
                db.endTransaction();
            }
        }
    }

    /**
     * 查询用户设备的基本信息，无对应记录时返回null
     * 
     * @param objs : objs[0] userId, objs[1] deviceId
     */
    @Override
    protected void query(Object... objs) {
        synchronized (lock) {
            String userId = (String) objs[0];
            String deviceId = (String) objs[1];
            db = dbHelper.getReadableDatabase();
            if (!db.isOpen()) {
                return;
            }

            UserDevice ub = null;
            String selectSql = "select * from " + userDeviceTable + " where userId = ?"
                    + " and deviceId = ?";
            Cursor c = db.rawQuery(selectSql,
                    new String[] { String.valueOf(userId), String.valueOf(deviceId) });
            // With several matching rows, each one replaces ub, so the last row read is the one
            // passed on.
            while (c.moveToNext()) {
                ub = new UserDevice();
                ub.userId = c.getString(c.getColumnIndex("userId"));
                ub.deviceId = c.getString(c.getColumnIndex("deviceId"));
                ub.deviceName = c.getString(c.getColumnIndex("deviceName"));
                ub.deviceVersion = c.getString(c.getColumnIndex("deviceVersion"));
                ub.mobileModeDate = c.getString(c.getColumnIndex("mobileModeDate"));
                ub.deviceType = c.getInt(c.getColumnIndex("deviceType"));
                ub.isUsed = c.getInt(c.getColumnIndex("isUsed"));
            }
            c.close();
            callback.onResult(ub);
        }
    }

    protected UserDeviceDao(Context context) {
        super(context, DBHelper.getInstance(context, new DatabaseConfig()), userDeviceTable);
    }
}
