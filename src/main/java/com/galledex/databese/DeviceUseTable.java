/*
 * Persists device usage samples in the deviceUseData table through the DBHelper instance. Each
 * sample holds device and mode ids, gyrox/gyroy/gyroz/gyrosum, status, charge, date and modeType.
 * insert writes one DeviceUseData per call, and delete removes every row of one device. query
 * reads one device's rows, sorts them by ascending date with DeviceUseDateComparator and hands the
 * list to the callback. Each write holds the shared lock and runs in its own transaction, so a
 * failure rolls back only that call.
 */
package com.galledex.databese;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;

import com.galledex.bean.DeviceUseData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 设备使用数据表
 */
public class DeviceUseTable extends  BaseDao {
	
	/**
	 * Column list in parentheses; date is read back with getLong, and the other numeric columns
	 * with getInt.
	 */
	public static String deviceUseSchema = "(deviceId varchar(50),modeId varchar(50),gyrox integer(3),gyroy integer(3),"
			+ "gyroz integer(3),gyrosum integer(3),status integer(1),charge integer(1),date integer(15),modeType integer(1))";
	
	//设备使用数据表名
	public static String deviceUseTableName = "deviceUseData";

	protected DeviceUseTable(Context context) {
		super(context, DBHelper.getInstance(context, new DatabaseConfig()), deviceUseTableName);
	}

	@Override
	protected void insert(Object... formData) {
		 synchronized (lock) {
			// formData[0] must be a DeviceUseData or null; any other type throws
			// ClassCastException here, before the transaction starts.
			DeviceUseData data = (DeviceUseData)formData[0];
			db = dbHelper.getWritableDatabase();
			if (!db.isOpen() || data == null) {
				return;
			}
			db.beginTransaction();
			try {
				ContentValues insertValues = new ContentValues();
				if (data.deviceId != null) {
					insertValues.put("deviceId", data.deviceId);
				}
				if (data.modeId != null) {
					insertValues.put("modeId", data.modeId);
				}
				// A field equal to -1 is left out of the row, so that column gets no value from
				// this insert, while 0 is stored as 0.
				if (-1 != data.gyrox) {
					insertValues.put("gyrox", data.gyrox);
				}
				if (-1 != data.gyroy) {
					insertValues.put("gyroy", data.gyroy);
				}
				if (-1 != data.gyroz) {
					insertValues.put("gyroz", data.gyroz);
				}
				if (-1 != data.gyrosum) {
					insertValues.put("gyrosum", data.gyrosum);
				}
				if (-1 != data.status) {
					insertValues.put("status", data.status);
				}
				if (-1 != data.charge) {
					insertValues.put("charge", data.charge);
				}
				if (-1 != data.date) {
					insertValues.put("date", data.date);
				}
				if (-1 != data.modeType) {
					insertValues.put("modeType", data.modeType);
				}
				// If insert or a put throws, setTransactionSuccessful is skipped and
				// endTransaction in finally rolls the row back; the exception is only printed, so
				// callers are not told.
				db.insert(deviceUseTableName, null, insertValues);
				db.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
			}
			finally {
				db.endTransaction();
			}
		 }
	}

	/**
	 * *通过设备Id删除设备使用记录
	 * @see com.galledex.databese.BaseDao#delete(java.lang.Object[])
	 */
	@Override
	protected void delete(Object... formData) {
		synchronized (lock) {
			String deviceId = (String)formData[0];
			db = dbHelper.getWritableDatabase();
			if (!db.isOpen() || deviceId == null) {
				return;
			}
			try {
				db.beginTransaction();
				// deviceId is bound as a parameter, and every row with that id is removed in one
				// statement.
				String sql = "delete from " + deviceUseTableName  + " where deviceId = ?";
				db.execSQL(sql, new Object[] { deviceId });
				db.setTransactionSuccessful();
			} catch (SQLException e) {
				e.printStackTrace();
			}
			finally {
				db.endTransaction();
			}
		}
	}

	@Override
	protected void update(Object... formData) {
		
	}
	
	/**
	 * *删除modeType为2或3的记录
	 */
	private void deleteModeTypes() {
		synchronized (lock) {
			db = dbHelper.getWritableDatabase();
			if (!db.isOpen()) {
				return;
			}
			try {
				db.beginTransaction();
				// SQLite applies the column's integer affinity to the quoted '2' and '3', so they
				// match stored integers.
				String sql = "delete from " + deviceUseTableName  + " where modeType = '2' or modeType = '3'";
				db.execSQL(sql);
				db.setTransactionSuccessful();
			} catch (SQLException e) {
				e.printStackTrace();
			}
			finally {
				db.endTransaction();
			}
		}
	}
	/**
	 * *根据设备Id查询记录，按时间顺序排序后回调
	 */
	@Override
	protected void query(Object... formData) {
		synchronized (lock) {
			
			String deviceId = (String)formData[0];
			// A null or empty id returns without invoking the callback, so a caller waiting on it
			// gets nothing.
			if (null == deviceId || "".equals(deviceId)) {
				return;
			}
	
			List<DeviceUseData>  list = new ArrayList<DeviceUseData>();
			
			db = dbHelper.getReadableDatabase();
			String sql = "select * from " + deviceUseTableName  + " where deviceId = ?";
			Cursor mCursor = db.rawQuery(sql, new String[] { deviceId });
			while (mCursor.moveToNext()) {
				DeviceUseData data = new DeviceUseData();
				
				data.deviceId = mCursor.getString(mCursor.getColumnIndex("deviceId"));
				data.modeId = mCursor.getString(mCursor.getColumnIndex("modeId"));
				data.gyrox = mCursor.getInt(mCursor.getColumnIndex("gyrox"));
				data.gyroy = mCursor.getInt(mCursor.getColumnIndex("gyroy"));
				data.gyroz = mCursor.getInt(mCursor.getColumnIndex("gyroz"));
				data.gyrosum = mCursor.getInt(mCursor.getColumnIndex("gyrosum"));
				data.status = mCursor.getInt(mCursor.getColumnIndex("status"));
				data.charge = mCursor.getInt(mCursor.getColumnIndex("charge"));
				data.date = mCursor.getLong(mCursor.getColumnIndex("date"));
				data.modeType = mCursor.getInt(mCursor.getColumnIndex("modeType"));
				list.add(data);
			}
			mCursor.close();
			//按date比较大小
			DeviceUseDateComparator comparator = new DeviceUseDateComparator(this);
			// Sorting happens in memory after the cursor is closed; Collections.sort is stable, so
			// rows with the same date keep their cursor order.
			Collections.sort(list, comparator);
			// The sorted list is delivered only when a callback has been set.
			if (callback != null) {
				callback.onResult(list);
			}
		}
	}
}
