/*
 * Stores per-user, per-device usage records in the useRecord table and hands every query result to
 * the callback inherited from BaseDao rather than returning it. insert writes one record, update
 * marks a list of records as uploaded one row at a time, and query reads an operation code and
 * dispatches to range listing, daily statistics, all-time totals or the rows not yet uploaded. The
 * daily statistics path keeps its state in two fields, statisticList and earliestStartDate. query
 * resets both before queryLastDays walks backwards one day per call. Every database access runs
 * while holding lock, and each one reassigns the shared db field.
 */
package com.galledex.databese;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;

import com.galledex.bean.StatisticData;
import com.galledex.bean.StatisticTotalData;
import com.galledex.bean.UseRecord;

import java.util.ArrayList;
import java.util.List;

public class UseRecordDao extends BaseDao {

    /**
     * 表名
     */
    public static String useRecordTable = "useRecord";

    /**
     * 表结构
     */
    public static String useRecordSchema = "(userId varchar(50),deviceId varchar(50),"
            + "changeDate integer(15),modeType integer(2),modeId varchar(50),startDate integer(15),"
            + "endDate integer(15),useTimes integer(3),flag integer(1))";

    /**
     * 插入
     * 
     * @param objs
     */
    @Override
    protected void insert(Object... objs) {
        synchronized (lock) {
            // The cast runs before the null check, so a null objs[0] gets through the cast and is
            // rejected below, while an object of any other type throws ClassCastException.
            UseRecord useRecord = (UseRecord) objs[0];
            db = dbHelper.getWritableDatabase();
            if (!db.isOpen()) {
                return;
            }

            if (null == useRecord) {
                return;
            }
            // Only setTransactionSuccessful commits. If the insert throws, the exception is
            // printed and endTransaction rolls the transaction back.
            db.beginTransaction();
            try {
                ContentValues values = new ContentValues();
                // A null string or a -1 number means the value is not set. The column is then left
                // out of values, and since the schema declares no defaults the row stores NULL for
                // it.
                if (null != useRecord.userId) {
                    values.put("userId", useRecord.userId);
                }
                if (null != useRecord.deviceId) {
                    values.put("deviceId", useRecord.deviceId);
                }
                if (null != useRecord.modeId) {
                    values.put("modeId", useRecord.modeId);
                }
                if (-1 != useRecord.changeDate) {
                    values.put("changeDate", useRecord.changeDate);
                }
                if (-1 != useRecord.modeType) {
                    values.put("modeType", useRecord.modeType);
                }
                if (-1 != useRecord.startDate) {
                    values.put("startDate", useRecord.startDate);
                }
                if (-1 != useRecord.endDate) {
                    values.put("endDate", useRecord.endDate);
                }
                if (-1 != useRecord.useTimes) {
                    values.put("useTimes", useRecord.useTimes);
                }
                // Any flag other than -1 is written as 0, so a newly inserted record counts as not
                // uploaded and queryUnflagged returns it. A record with flag -1 gets a NULL flag,
                // and flag = '0' never matches it.
                if (-1 != useRecord.flag) {
                    values.put("flag", 0);
                }
                db.insert(useRecordTable, null, values);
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

    @Override
    protected void update(Object... objs) {
        // objs[0] must be a List of UseRecord. A null or empty list does nothing, and each element
        // is marked in its own transaction.
        List<UseRecord> list = (List<UseRecord>) objs[0];
        if (null == list || list.size() < 1) {
            return;
        }
        for (UseRecord rcd : list) {
            markUploaded(rcd);
        }
    }

    /**
     * 用来标记已经上传的记录，对已经上传过的使用记录标识为已上传 flag=1已上传 0 未上传
     * 
     * @param useRecords
     */
    private void markUploaded(UseRecord useRecords) {
        UseRecord useRecord = useRecords;
        synchronized (lock) {
            db = dbHelper.getWritableDatabase();
            if (!db.isOpen()) {
                return;
            }
            try {
                db.beginTransaction();
                // Rows are matched on userId, deviceId and changeDate together, so every row that
                // shares all three values gets flag 1.
                String sql = "update " + table + " set flag = '1' where userId = ?"
                        + " and deviceId = ? and changeDate = ?";
                // String.valueOf turns a null id into the text "null", which matches only rows
                // that stored that text.
                db.execSQL(sql, new Object[] { String.valueOf(useRecord.userId),
                        String.valueOf(useRecord.deviceId), String.valueOf(useRecord.changeDate) });
                db.setTransactionSuccessful();
            } catch (SQLException e) {
                e.printStackTrace();
            } finally {
                db.endTransaction();
            }
        }
    }

    /**
     * These codes are the values query accepts in objs[0], and each one picks the branch of the
     * same order in query.
     */
    public static int OP_QUERY_RANGE = 0;

    public static int OP_STATISTICS = 1;

    public static int OP_TOTALS = 2;

    public static int OP_UNFLAGGED = 3;

    /**
     * 查询
     * 
     * @param objs
     *            : objs[0]操作类型 0：表示表示指定时间段内的使用记录, 1 :表示统计记录 2：统计总数, 3 :查询没标记过的使用记录
     * 
     */
    @Override
    protected void query(Object... objs) {
        synchronized (lock) {
            // objs[0] must be an Integer. A code outside 0 to 3 matches no branch and the callback
            // is never called.
            int type = (Integer) objs[0];

            if (type == OP_QUERY_RANGE) {
                queryRange(objs);
            } else if (type == OP_STATISTICS) {
                // For statistics, objs[3] must be a Long holding the start of the newest day in
                // seconds. queryLastDays counts back from that day.
                String userId = (String) objs[1];
                String deviceId = (String) objs[2];
                long date = (Long) objs[3];
                // A fresh list is made on each statistics request, so days gathered by an earlier
                // request are not mixed into this one.
                statisticList = new ArrayList<StatisticData>();

                db = dbHelper.getReadableDatabase();
                // The inner Min(startDate) is taken over this user and device only. With no
                // matching row earliestStartDate stays 0.
                earliestStartDate = 0;
                String selectSql2 = "select * from " + useRecordTable + " where userId = ?"
                        + " and deviceId = ?"
                        + " and startDate = (Select Min(startDate) From '" + useRecordTable + "'"
                        + " where userId = ? and deviceId = ?)";
                Cursor cursor2 = db.rawQuery(selectSql2,
                        new String[] { String.valueOf(userId), String.valueOf(deviceId),
                                String.valueOf(userId), String.valueOf(deviceId) });
                while (cursor2.moveToNext()) {
                    earliestStartDate = cursor2.getLong(cursor2.getColumnIndex("startDate"));
                }
                cursor2.close();

                // With no earliest date the empty list is reported here, once.
                if (0 == earliestStartDate) {
                    callback.onResult(statisticList);
                } else {
                    // queryLastDays fills statisticList and calls the callback itself, either once
                    // 30 days have entries or once it passes earliestStartDate.
                    queryLastDays(userId, deviceId, date);
                }

            } else if (type == OP_TOTALS) {
                queryTotals((String) objs[1], (String) objs[2]);
            } else if (type == OP_UNFLAGGED) {
                queryUnflagged((String) objs[1], (String) objs[2]);
            }
        }
    }

    /**
     * 查询指定时间段内的使用记录
     * 
     * @param objs
     *            : objs[1] userId, objs[2] deviceId, objs[3]开始时间, objs[4]结束时间
     */
    private void queryRange(Object... objs) {
        String userId = (String) objs[1];
        String deviceId = (String) objs[2];
        // from and to are inclusive Long bounds on startDate. For example, from=100 and to=200
        // return rows whose startDate is 100, 200 or anything in between.
        long from = (Long) objs[3];
        long to = (Long) objs[4];
        // A null or empty userId returns with no callback, so the caller gets no result at all. A
        // null deviceId is sent as the text "null".
        if (null == userId || "".equals(userId)) {
            return;
        }
        List<UseRecord> list = new ArrayList<UseRecord>();
        db = dbHelper.getReadableDatabase();
        String selectSql = "select * from " + useRecordTable + " where userId = ?"
                + " and deviceId = ? and startDate >= ?"
                + " and startDate <= ?";
        Cursor c = db.rawQuery(selectSql, new String[] { userId, String.valueOf(deviceId),
                String.valueOf(from), String.valueOf(to) });
        while (c.moveToNext()) {
            UseRecord ub = new UseRecord();
            ub.userId = c.getString(c.getColumnIndex("userId"));
            ub.deviceId = c.getString(c.getColumnIndex("deviceId"));
            ub.modeId = c.getString(c.getColumnIndex("modeId"));
            ub.changeDate = c.getLong(c.getColumnIndex("changeDate"));
            ub.modeType = c.getInt(c.getColumnIndex("modeType"));
            ub.startDate = c.getLong(c.getColumnIndex("startDate"));
            ub.endDate = c.getLong(c.getColumnIndex("endDate"));
            ub.useTimes = c.getInt(c.getColumnIndex("useTimes"));
            ub.flag = c.getInt(c.getColumnIndex("flag"));
            list.add(ub);
        }
        c.close();
        callback.onResult(list);
    }

    /**
     * 查询所有使用总时长和总次数
     * 
     * @param objs
     *            : objs[0] userId, objs[1] deviceId
     */
    private void queryTotals(Object... objs) {
        // Both sums count only rows whose modeId is neither "2" nor "3". The callback is called
        // only when the user and device have at least one row.
        int sumNum = 0; // useTimes和
        int sumTime = 0; // useTimeLength和
        String userId = (String) objs[0];
        String deviceId = (String) objs[1];
        if (null == userId || "".equals(userId)) {
            return;
        }
        List<UseRecord> list = new ArrayList<UseRecord>();
        db = dbHelper.getReadableDatabase();
        String selectSql = "select * from " + useRecordTable + " where userId = ?"
                + " and deviceId = ?";
        Cursor c = db.rawQuery(selectSql, new String[] { userId, String.valueOf(deviceId) });
        while (c.moveToNext()) {
            UseRecord ub = new UseRecord();
            ub.userId = c.getString(c.getColumnIndex("userId"));
            ub.deviceId = c.getString(c.getColumnIndex("deviceId"));
            ub.modeId = c.getString(c.getColumnIndex("modeId"));
            ub.changeDate = c.getLong(c.getColumnIndex("changeDate"));
            ub.modeType = c.getInt(c.getColumnIndex("modeType"));
            ub.startDate = c.getLong(c.getColumnIndex("startDate"));
            ub.endDate = c.getLong(c.getColumnIndex("endDate"));
            ub.useTimes = c.getInt(c.getColumnIndex("useTimes"));
            ub.flag = c.getInt(c.getColumnIndex("flag"));
            list.add(ub);
        }
        c.close();

        if (list.size() > 0) {
            StatisticTotalData data = new StatisticTotalData();
            for (UseRecord u : list) {
                if (!"2".equals(u.modeId) && !"3".equals(u.modeId)) {
                    sumNum += u.useTimes;
                    // Each record adds its duration endDate - startDate. For example, start 1000
                    // and end 1600 add 600. The compound assignment narrows the long difference
                    // into the int sum.
                    sumTime += u.endDate - u.startDate;
                }
            }
            data.useTimes = sumTime;
            data.timesNum = sumNum;
            data.avrgUseTimes = sumTime;
            data.avrgTimesNum = data.timesNum;
            callback.onResult(data);
        }
    }

    /**
     * Filled only by queryLastDays, with one entry for each day that has records, newest day
     * first.
     */
    private List<StatisticData> statisticList = null; // 用来存储最近30天统计数据

    /**
     * Set by the OP_STATISTICS branch of query. queryLastDays stops once a day ends before this
     * value.
     */
    private long earliestStartDate = 0; // 表中的最早开始使用时间

    /**
     * 从指定日期起逐日向前查询每天的统计记录，直到凑满30天或早于最早记录
     * 
     * @param objs
     *            : objs[0] userId, objs[1] deviceId, objs[2] 开始日期的0点时间
     */
    private void queryLastDays(Object... objs) {
        String userId = (String) objs[0];
        String deviceId = (String) objs[1];
        long date = (Long) objs[2];
        // Dates are in seconds, so a day spans date through date + 86399. For example, date=86400
        // queries startDate 86400 to 172799.
        long endTime = date + 24 * 60 * 60 - 1; // 结束时间

        // Each call checks one day. The walk goes on while that day ends at or after the earliest
        // record, so a day wholly before the first use ends it and sends the list gathered so far.
        if (earliestStartDate > 0 && endTime >= earliestStartDate) {
            if (null == userId || "".equals(userId)) {
                return;
            }
            List<UseRecord> list = new ArrayList<UseRecord>();
            db = dbHelper.getReadableDatabase();
            String selectSql = "select * from " + useRecordTable + " where userId = ?"
                    + " and deviceId = ? and startDate >= ?"
                    + " and startDate <= ?";
            Cursor c = db.rawQuery(selectSql, new String[] { userId, String.valueOf(deviceId),
                    String.valueOf(date), String.valueOf(endTime) });

            while (c.moveToNext()) {
                UseRecord ub = new UseRecord();
                ub.userId = c.getString(c.getColumnIndex("userId"));
                ub.deviceId = c.getString(c.getColumnIndex("deviceId"));
                ub.modeId = c.getString(c.getColumnIndex("modeId"));
                ub.changeDate = c.getLong(c.getColumnIndex("changeDate"));
                ub.modeType = c.getInt(c.getColumnIndex("modeType"));
                ub.startDate = c.getLong(c.getColumnIndex("startDate"));
                ub.endDate = c.getLong(c.getColumnIndex("endDate"));
                ub.useTimes = c.getInt(c.getColumnIndex("useTimes"));
                ub.flag = c.getInt(c.getColumnIndex("flag"));
                list.add(ub);
            }
            c.close();
            // A day with no records adds no entry, so the limit of 30 counts days that have data,
            // not calendar days.
            if (list.size() > 0) {
                StatisticData sd = new StatisticData();
                int sumNum = 0; // useTimes和
                int sumTime = 0; // useTimeLength和
                for (UseRecord u : list) {
                    sumNum += u.useTimes;
                    sumTime += u.endDate - u.startDate;
                }
                // The day start is kept in milliseconds. For example, date 86400 becomes 86400000.
                sd.data = date * 1000; // 秒转换为毫秒
                sd.useNum = sumNum;
                sd.useTotalTimeLength = sumTime;
                statisticList.add(sd);
            }

            if (statisticList.size() >= 30) {
                callback.onResult(statisticList);
            } else {
                // Each call steps back exactly one day, and each day walked adds one stack frame
                // until a stop condition is met.
                queryLastDays(userId, deviceId, date - 24 * 60 * 60);
            }
        } else {
            callback.onResult(statisticList);
        }
    }

    /**
     * 查询所有未上传的使用记录
     * 
     * @param userId
     * @param deviceId
     */
    private void queryUnflagged(String userId, String deviceId) {
        // As in queryRange, a null or empty userId ends the call before any callback.
        if (null == userId || "".equals(userId)) {
            return;
        }
        List<UseRecord> list = new ArrayList<UseRecord>();
        db = dbHelper.getReadableDatabase();
        // Only rows with flag 0 come back. Rows marked by markUploaded have flag 1 and rows stored
        // with a NULL flag do not match.
        String selectSql = "select * from " + useRecordTable + " where userId = ?"
                + " and deviceId = ? and flag = '0'";
        Cursor c = db.rawQuery(selectSql, new String[] { userId, String.valueOf(deviceId) });
        while (c.moveToNext()) {
            UseRecord ub = new UseRecord();
            ub.userId = c.getString(c.getColumnIndex("userId"));
            ub.deviceId = c.getString(c.getColumnIndex("deviceId"));
            ub.modeId = c.getString(c.getColumnIndex("modeId"));
            ub.changeDate = c.getLong(c.getColumnIndex("changeDate"));
            ub.modeType = c.getInt(c.getColumnIndex("modeType"));
            ub.startDate = c.getLong(c.getColumnIndex("startDate"));
            ub.endDate = c.getLong(c.getColumnIndex("endDate"));
            ub.useTimes = c.getInt(c.getColumnIndex("useTimes"));
            ub.flag = c.getInt(c.getColumnIndex("flag"));
            list.add(ub);
        }
        c.close();
        callback.onResult(list);
    }

    protected UseRecordDao(Context context) {
        // The table name passed to the superclass is the one the inherited table field refers to
        // in this DAO's SQL.
        super(context, DBHelper.getInstance(context, new DatabaseConfig()), useRecordTable);
    }

}
