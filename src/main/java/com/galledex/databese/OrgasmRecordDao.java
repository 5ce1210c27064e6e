/*
 * Stores timestamped event records per user and device, each with a count of times, and answers
 * statistics requests through the insert, update and query entry points of BaseDao. query picks a
 * branch from the Integer in params[0] and delivers through callback.onResult one of four results:
 * raw rows in a date range, a per-day series built by stepping back one day at a time, an overall
 * total with an average, or the rows whose flag is 0. update sets flag to 1 on each given record,
 * which removes it from the unflagged query. The daily series keeps shared state in
 * cachedStatistics and lastOrgasmDate, which are reset at the start of each daily request while
 * the lock is held.
 */
package com.galledex.databese;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;

import com.galledex.bean.OrgasmRecord;
import com.galledex.bean.StatisticData;
import com.galledex.bean.StatisticTotalData;

import java.util.ArrayList;
import java.util.List;

/**
 * 性高潮记录dao
 */
public class OrgasmRecordDao extends BaseDao
{
    
    public static String tableName = "orgasmRecord";
    
    /**
     * Dates are integer columns. The daily statistics step through them in 86400-unit days and
     * multiply by 1000 for output, so orgasmDate is handled as seconds.
     */
    public static String createSql = "(userId varchar(50),deviceId varchar(50),"
        + "changeDate integer(15),modeType integer(2),modeId varchar(50),"
        + "orgasmDate integer(15),orgasmTimes integer(3),"
        + "flag integer(1))";
    
    /**0,按照日期范围查询，1，按天统计，2，按总数统计，3，查询未标记数据*/
    public static int QUERY_RANGE = 0;
    /**
     * Values for params[0] of query, dispatched by value in the query method.
     */
    public static int QUERY_DAILY = 1;
    public static int QUERY_TOTAL = 2;
    public static int QUERY_UNFLAGGED = 3;
    
    /**缓存日期记录*/
    private List<StatisticData> cachedStatistics = new ArrayList<>();
    /**最早一条记录的日期*/
    private long lastOrgasmDate = 0;

    protected OrgasmRecordDao(Context context)
    {
        super(context, DBHelper.getInstance(context, new DatabaseConfig()), tableName);
    }

    /**
     * Expects an OrgasmRecord in params[0]; null text fields and -1 integers are left out of the
     * row. Whenever the record's flag is not -1, the flag column is written as 0 whatever that
     * flag holds, so new rows start out unflagged.
     */
    @Override
    protected void insert(Object... params)
    {
        synchronized(lock)
        {
            OrgasmRecord orgasmRecord = (OrgasmRecord) params[0];
            
            db = dbHelper.getWritableDatabase();

            if (!db.isOpen() || orgasmRecord == null)
            {
                return;
            }
            // The transaction commits only if every step before setTransactionSuccessful succeeds;
            // an exception is printed and the insert is rolled back in finally.
            db.beginTransaction();
            try
            {
               ContentValues values = new ContentValues();

                if (orgasmRecord.userId != null)
                {
                    values.put("userId", orgasmRecord.userId);
                }
                if (orgasmRecord.deviceId != null)
                {
                    values.put("deviceId", orgasmRecord.deviceId);
                }
                if (orgasmRecord.modeId != null)
                {
                    values.put("modeId", orgasmRecord.modeId);
                }
                if (-1 != orgasmRecord.changeDate)
                {
                    values.put("changeDate", orgasmRecord.changeDate);
                }
                if (-1 != orgasmRecord.modeType)
                {
                    values.put("modeType", orgasmRecord.modeType);
                }
                if (-1 != orgasmRecord.orgasmDate)
                {
                    values.put("orgasmDate", orgasmRecord.orgasmDate);
                }
                if (-1 != orgasmRecord.orgasmTimes)
                {
                    values.put("orgasmTimes", orgasmRecord.orgasmTimes);
                }
                if (-1 != orgasmRecord.flag)
                {
                    values.put("flag", 0);
                }

                db.insert(tableName, null, values);
                db.setTransactionSuccessful();
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
            finally
            {
                db.endTransaction();
            }
        }
    }

    /**
     * Delete requests have no effect on this table.
     */
    @Override
    protected void delete(Object... params)
    {
    }

    /**
     * params[0] is cast unchecked to a List of records; a null or empty list returns at once. Each
     * record is flagged under its own lock and transaction, so an error on one record leaves the
     * earlier records committed.
     */
    @Override
    protected void update(Object... params)
    {
        List<OrgasmRecord> recorders = (List<OrgasmRecord>) params[0];
        if( recorders == null || recorders.size() < 1 ){
            return;
        }
        for( OrgasmRecord ordr : recorders ){
            markRecordFlagged( ordr );
        }
    }

	/**
	 * 将该记录的flag置为1
	 *
     * @param record 记录
	 */
    private void markRecordFlagged(OrgasmRecord record) {
        // Matches on user, device and exact orgasmDate, so every row of that pair with the same
        // timestamp is flagged, not only one.
        synchronized(lock)
        {
            
            db = dbHelper.getWritableDatabase();
            
            // A closed database returns silently and leaves this record unflagged.
            if( !db.isOpen() ){
                return;
            }
            
            try {
                db.beginTransaction();
                
                String update = "update " + table + " set flag = '1' "
                                    + "where userId = ? "
                                    + "and deviceId = ? "
                                    + "and orgasmDate = '" + record.orgasmDate + "'";
                db.execSQL( update, new Object[] { String.valueOf(record.userId), String.valueOf(record.deviceId) } );
                
                db.setTransactionSuccessful();
            } catch (SQLException e) {
                e.printStackTrace();
            }finally{
                db.endTransaction();
            }
        }
    }
    
    /**通过参数获取结果*/
    @Override
    protected void query(Object... params)
    {
      // Only the QUERY_DAILY branch resets and fills the shared fields. Holding the lock keeps one
      // daily series from mixing with another request's.
      synchronized(lock)
        {
            int type = ((Integer) params[0]).intValue();
            if (type == QUERY_RANGE)
            {
                /**范围查询：用户id，设备id，起始日期，结束日期*/
                queryByDateRange( params );
            }
            else if (type == QUERY_DAILY)
            {
            	String userId = (String) params[1];
            	String deviceId = (String) params[2];
            	// params[3] must be a boxed Long; an Integer there fails the cast with
            	// ClassCastException.
            	long startTime = (Long) params[3];
            	
            	Cursor daoCur = null;
            	
                db = dbHelper.getReadableDatabase();
                // The Min subquery looks only at this user and device; lastOrgasmDate stays 0 when
                // the pair has no records.
                lastOrgasmDate = 0;
                String query = "select * from " + tableName + " where userId = ?"
                        + " and deviceId = ?"
                        + " and orgasmDate = (Select Min(orgasmDate) From '" + tableName + "'"
                        + " where userId = ? and deviceId = ?)";
                daoCur = db.rawQuery(query, new String[] { String.valueOf(userId), String.valueOf(deviceId),
                        String.valueOf(userId), String.valueOf(deviceId) });
                // Every matching row carries the same minimum date, so keeping the last one read
                // is enough.
                while (daoCur.moveToNext())
                {
                    lastOrgasmDate = daoCur.getLong(daoCur
                            .getColumnIndex("orgasmDate"));
                }
                daoCur.close(); 
                
                /**
                 * 按天统计，从起始日起逐日向前递归查询，
                 * 缓存满30条或日期早于最早记录时返回缓存结果
                 */
                cachedStatistics = new ArrayList<>();
                // Starts the backward walk at startTime; the result reaches the callback from
                // inside that recursion rather than here.
                queryDailyStatistics(userId, deviceId, startTime);
            }
            else if (type == QUERY_TOTAL)
            {
                String userId = (String) params[1];
                String deviceId = (String) params[2];
                
                /**总计查询，用户id和设备id*/
                queryTotal(userId, deviceId);
            }else if( type == QUERY_UNFLAGGED ){
                String userId = (String) params[1];
                String deviceId = (String) params[2];
                queryUnflagged( userId, deviceId );
            }
        }
      
    }

    /**按照日期范围查询*/
    private void queryByDateRange(Object ... params) {
        // Both bounds are inclusive: startDate 100 and endDate 199 match rows dated 100 through
        // 199. A null or empty user returns with no callback at all.
        String userId = (String) params[1];
        String deviceId = (String) params[2];
        long startDate = (Long) params[3];
        long endDate = (Long) params[4];
        if (userId == null || "".equals(userId)) {
            return;
        }
        List<OrgasmRecord> recorders = new ArrayList<OrgasmRecord>();
        db = dbHelper.getReadableDatabase();
        String query = "select * from " + tableName + " where userId = ?"
                + " and deviceId = ?"
                + " and orgasmDate >= '" + startDate + "' and orgasmDate <= '"
                + endDate + "'";
        Cursor cursor = db.rawQuery(query, new String[] { userId, String.valueOf(deviceId) });
        while (cursor.moveToNext()) {
            OrgasmRecord recorder = new OrgasmRecord();
            recorder.userId = cursor.getString(cursor.getColumnIndex("userId"));
            recorder.deviceId = cursor.getString(cursor.getColumnIndex("deviceId"));
            recorder.modeId = cursor.getString(cursor.getColumnIndex("modeId"));
            recorder.changeDate = cursor.getLong(cursor.getColumnIndex("changeDate"));
            recorder.modeType = cursor.getInt(cursor.getColumnIndex("modeType"));
            recorder.orgasmDate = cursor.getLong(cursor.getColumnIndex("orgasmDate"));
            recorder.orgasmTimes = cursor.getInt(cursor.getColumnIndex("orgasmTimes"));
            recorder.flag = cursor.getInt(cursor.getColumnIndex("flag"));
            recorders.add(recorder);
        }
        cursor.close();
        callback.onResult( recorders );
    }

    /**
     * Sums orgasmTimes over every row of the user and device. When there are no rows, nothing is
     * sent to the callback, so the caller receives no result rather than zeros.
     */
    private void queryTotal(Object... params) {
        
        String userId = (String)params[0];
        String deviceId = (String)params[1];

        if (userId == null || "".equals(userId)) {
            return;
        }
        List<OrgasmRecord> recorders = new ArrayList<OrgasmRecord>();
        db = dbHelper.getReadableDatabase();
        String query = "select * from " + tableName + " where userId = ?"
                + " and deviceId = ?";
        Cursor cursor = db.rawQuery(query, new String[] { userId, String.valueOf(deviceId) });
        while (cursor.moveToNext()) {
            OrgasmRecord recorder = new OrgasmRecord();
            recorder.userId = cursor.getString(cursor.getColumnIndex("userId"));
            recorder.deviceId = cursor.getString(cursor
                    .getColumnIndex("deviceId"));
            recorder.modeId = cursor.getString(cursor.getColumnIndex("modeId"));
            recorder.changeDate = cursor.getLong(cursor
                    .getColumnIndex("changeDate"));
            recorder.modeType = cursor.getInt(cursor.getColumnIndex("modeType"));
            recorder.orgasmDate = cursor.getLong(cursor
                    .getColumnIndex("orgasmDate"));
            recorder.orgasmTimes = cursor.getInt(cursor
                    .getColumnIndex("orgasmTimes"));
            recorder.flag = cursor.getInt(cursor.getColumnIndex("flag"));
            recorders.add(recorder);
        }
        cursor.close();
        if( recorders.size() > 0 ){
            StatisticTotalData totalData = new StatisticTotalData();
            int overall = 0;
            int average = 0;
            for (OrgasmRecord orr : recorders) {
                overall += orr.orgasmTimes;
                // Integer division, for example 7 times over 3 records gives 2, and avrgOrgasmNum
                // below is assigned this value.
                average = overall / recorders.size();
            } 
            totalData.orgasmNum = overall;
            totalData.avrgOrgasmNum = average;
            
            callback.onResult( totalData );
        }
        
    }

    /**
     * Each call covers the day window from startDate to startDate + 86399; for example, startDate
     * 172800 covers 172800 to 259199. A day with rows adds one StatisticData holding the day start
     * in milliseconds and the day's summed count, while an empty day adds nothing. The method then
     * recurses one day earlier, using one stack frame per day walked, empty days included.
     */
    private void queryDailyStatistics(Object... params) {
    	String userId = (String) params[0];
    	String deviceId = (String) params[1];
        long startDate = (Long) params[2];
        long endDate = startDate + 86400L - 1;
        // The walk stops when the window ends before the earliest record, and the cache gathered
        // so far is sent. With lastOrgasmDate at 0 (no records), the first call sends an empty
        // list at once.
        if( lastOrgasmDate > 0 && endDate >= lastOrgasmDate ){
            // A null or empty user ends the walk with no callback at all, even partway through the
            // days.
            if (userId == null || "".equals(userId))
            {
                return;
            }
            List<OrgasmRecord> recorders = new ArrayList<OrgasmRecord>();
            db = dbHelper.getReadableDatabase();
            String query = "select * from " + tableName + " where userId = ?"
                    + " and deviceId = ?"
                    + " and orgasmDate >= '" + startDate + "' and orgasmDate <= '"
                    + endDate + "'";
            Cursor cursor = db.rawQuery(query, new String[] { userId, String.valueOf(deviceId) });
            while (cursor.moveToNext())
            {
                OrgasmRecord recorder = new OrgasmRecord();
                recorder.userId = cursor.getString(cursor
                        .getColumnIndex("userId"));
                recorder.deviceId = cursor.getString(cursor
                        .getColumnIndex("deviceId"));
                recorder.modeId = cursor.getString(cursor
                        .getColumnIndex("modeId"));
                recorder.changeDate = cursor.getLong(cursor
                        .getColumnIndex("changeDate"));
                recorder.modeType = cursor.getInt(cursor
                        .getColumnIndex("modeType"));
                recorder.orgasmDate = cursor.getLong(cursor
                        .getColumnIndex("orgasmDate"));
                recorder.orgasmTimes = cursor.getInt(cursor
                        .getColumnIndex("orgasmTimes"));
                recorder.flag = cursor.getInt(cursor.getColumnIndex("flag"));
                recorders.add(recorder);
            }
            cursor.close();
            if( recorders.size() > 0 ){
                int overall = 0;
                
                for( OrgasmRecord orr : recorders ){
                    overall += orr.orgasmTimes;
                }
                StatisticData data = new StatisticData();
                // The day start is converted to milliseconds for the result, for example 172800
                // becomes 172800000.
                data.data = startDate * 1000;
                data.orgasmNum = overall;
                cachedStatistics.add(data);
            }
            // The limit of 30 counts days that had data, not calendar days, so empty days do not
            // use it up.
            if( cachedStatistics.size() >= 30 )
            {
                callback.onResult(cachedStatistics);
                return;
            }
            else
            {
                /**递归查询前一天*/
                queryDailyStatistics(userId, deviceId, startDate - 86400L);
            }
        }else{
            callback.onResult(cachedStatistics);
            return;
        }
    }
    
    /**查询未被标记的数据*/
    private void queryUnflagged( String userId, String deviceId ){
        // Returns rows whose flag is 0, the value insert writes. A row inserted with flag -1 has
        // no flag value stored and never matches. A null or empty user returns with no callback,
        // and an empty match still delivers an empty list.
        if (userId == null || "".equals(userId)) {
            return;
        }
        List<OrgasmRecord> recorders = new ArrayList<OrgasmRecord>();
        db = dbHelper.getReadableDatabase();
        String query = "select * from " + tableName + " where userId = ?"
                + " and deviceId = ?"
                + " and flag = '0'";
        Cursor cursor = db.rawQuery(query, new String[] { userId, String.valueOf(deviceId) });
        while (cursor.moveToNext()) {
            OrgasmRecord recorder = new OrgasmRecord();
            recorder.userId = cursor.getString(cursor.getColumnIndex("userId"));
            recorder.deviceId = cursor.getString(cursor
                    .getColumnIndex("deviceId"));
            recorder.modeId = cursor.getString(cursor.getColumnIndex("modeId"));
            recorder.changeDate = cursor.getLong(cursor
                    .getColumnIndex("changeDate"));
            recorder.modeType = cursor.getInt(cursor.getColumnIndex("modeType"));
            recorder.orgasmDate = cursor.getLong(cursor
                    .getColumnIndex("orgasmDate"));
            recorder.orgasmTimes = cursor.getInt(cursor
                    .getColumnIndex("orgasmTimes"));
            recorder.flag = cursor.getInt(cursor.getColumnIndex("flag"));
            recorders.add(recorder);
        }
        cursor.close();
        callback.onResult( recorders );
    }
}
