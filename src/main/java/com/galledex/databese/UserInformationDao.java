/*
 * Stores user profiles keyed by userId in the userInformation table. insert writes a
 * UserInformation, delete removes rows by sex and an age range, and query loads the profile for
 * one userId and passes it to the inherited callback. update does nothing. Each operation holds
 * lock while using the shared db field.
 */
package com.galledex.databese;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;

import com.galledex.bean.UserInformation;

public class UserInformationDao extends BaseDao {

    /**
     * 表名
     */
    public static String userInformationTable = "userInformation";

    /**
     * 表结构
     */
    public static String userInformationSchema = "(userId varchar(50),userName varchar(50),"
            + "userFace varchar(100),sex integer(1),age integer(3))";

    @Override
    protected void insert(Object... objs) {
        synchronized (lock) {
            // The record is read from objs[1], not objs[0], so callers must put it in the second
            // slot.
            UserInformation userInfo = (UserInformation) objs[1];
            db = dbHelper.getWritableDatabase();

            if (!db.isOpen()) {
                return;
            }

            if (null == userInfo) {
                return;
            }
            db.beginTransaction();
            try {
                ContentValues values = new ContentValues();
                // Null strings and a sex of -1 are left out. No age value is ever written here, so
                // inserted rows have a NULL age.
                if (null != userInfo.userId) {
                    values.put("userId", userInfo.userId);
                }
                if (null != userInfo.userName) {
                    values.put("userName", userInfo.userName);
                }
                if (null != userInfo.userFace) {
                    values.put("userFace", userInfo.userFace);
                }
                if (-1 != userInfo.sex) {
                    values.put("sex", userInfo.sex);
                }

                db.insert(userInformationTable, null, values);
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

        // objs holds three Integers: sex, minAge and maxAge. Both age bounds are inclusive, so
        // minAge 18 and maxAge 30 delete ages 18 through 30. A NULL age never matches.
        int sex = (Integer) objs[0];
        int minAge = (Integer) objs[1];
        int maxAge = (Integer) objs[2];
        synchronized (lock) {
            db = dbHelper.getWritableDatabase();

            try {
                // If the database is not open, no statement runs and the transaction calls that
                // follow still execute.
                if (db.isOpen()) {
                    db.beginTransaction();

                    String sql = "delete from " + table + " where sex = '" + sex + "'"
                            + "and age <= '" + maxAge + "' and age >= '" + minAge + "'";

                    db.execSQL(sql);
                }
                db.setTransactionSuccessful();
            } catch (SQLException e) {
                e.printStackTrace();
            } finally {
                db.endTransaction();
            }
        }
    }

    @Override
    protected void update(Object... objs) {

    }

    @Override
    protected void query(Object... objs) {
        synchronized (lock) {
            String userId = (String) objs[0];
            db = dbHelper.getReadableDatabase();

            if (!db.isOpen()) {
                return;
            }

            // The result, handed to the callback, always carries the given userId; the other fields
            // stay at their defaults when no row matches. With several rows the last one wins.
            UserInformation userInfo = new UserInformation();
            userInfo.userId = userId;
            String selectSql = "select * from " + table + " where userId = ?";
            // String.valueOf turns a null userId into the text "null", so only rows that stored
            // that text would match.
            Cursor c = db.rawQuery(selectSql, new String[] { String.valueOf(userId) });
            while (c.moveToNext()) {
                userInfo.userName = c.getString(c.getColumnIndex("userName"));
                userInfo.userFace = c.getString(c.getColumnIndex("userFace"));
                userInfo.sex = c.getInt(c.getColumnIndex("sex"));
            }
            c.close();
            callback.onResult(userInfo);
        }
    }

    protected UserInformationDao(Context context) {
        super(context, DBHelper.getInstance(context, new DatabaseConfig()), userInformationTable);
    }

}
