/*
 * Keeps display mode entries per user and device in the displayModeList table, each with a mode
 * id, name, position index and isDeviceMode flag. insert takes a whole List of DisplayModeList and
 * writes each item through insertItem in its own transaction. delete empties the table, and update
 * remaps one mode id and name. query returns a user's entries for one device through the callback.
 */
package com.galledex.databese;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;

import com.galledex.bean.DisplayModeList;

import java.util.ArrayList;
import java.util.List;

public class DisplayModeTable extends BaseDao {
	
	/**显示列表的表结构*/
	public static String displayModeSchema = "(userId varchar(50),deviceId varchar(50),modeId varchar(50),posIndex integer(3),isDeviceMode integer(1),modeName varchar(50))"; 
	
	/**显示列表*/
	public static String displayModeTableName = "displayModeList";

	protected DisplayModeTable(Context context) {
		super(context, DBHelper.getInstance(context, new DatabaseConfig()), displayModeTableName);
	}

	@Override
	protected void insert(Object... formData) {
		synchronized (lock) {
			// formData[0] must be a List of DisplayModeList; items are written one by one, so if
			// one item fails, the earlier ones stay stored.
			for (DisplayModeList data : (List<DisplayModeList>)formData[0]) {
				insertItem(data);
			}
		}
	}
	
	/**
	 *  *将更新数据插入表中
	 * @param data	DisplayModeList
	 */
	private void insertItem(DisplayModeList data) {
		 // Java monitors are reentrant, so taking lock again here does not block when called from
		 // insert, which already holds it.
		 synchronized (lock) {
			db = dbHelper.getWritableDatabase();
			if (!db.isOpen()) {
				return;
			}
			
			try {
				db.beginTransaction();
				ContentValues insertValues = new ContentValues();
				if (data.userId != null) {
					insertValues.put("userId", data.userId);
				}
				if (data.deviceId != null) {
					insertValues.put("deviceId", data.deviceId);
				}
				if (data.modeId != null) {
					insertValues.put("modeId", data.modeId);
				}
				if (data.modeName != null) {
					insertValues.put("modeName", data.modeName);
				}
				// A posIndex or isDeviceMode of -1 means not set, and that column is omitted from
				// the row.
				if (-1 != data.posIndex) {
					insertValues.put("posIndex", data.posIndex);
				}
				if (-1 != data.isDeviceMode) {
					insertValues.put("isDeviceMode", data.isDeviceMode);
				}
				db.insert(table, null, insertValues);
				db.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
			}
			finally {
				db.endTransaction();
			}
		 }
	}

	@Override
	protected void delete(Object... formData) {
		synchronized (lock) {
			db = dbHelper.getWritableDatabase();
			if (!db.isOpen()) {
				return;
			}
			try {
				db.beginTransaction();
				// There is no where clause, so every row of the table is deleted whatever formData
				// holds.
				String sql = "delete from " + table  + ";";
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

	@Override
	protected void update(Object... formData) {
		synchronized (lock) {
			String userId = (String)formData[0];
			String deviceId = (String)formData[1];
			String modeId = (String)formData[2];
			String modeName = (String)formData[3];
			// formData order is userId, deviceId, old modeId, new modeName, new modeId; rows
			// matching all three old keys get the new id and name.
			String level2ModeId = (String)formData[4];
			db = dbHelper.getWritableDatabase();
			if (!db.isOpen()) {
				return;
			}
			try {
				db.beginTransaction();
				String sql= "update " + table  + " set modeId = ? , modeName = ? where userId = ?"
						+ " and deviceId = ? and modeId = ?";
				db.execSQL(sql, new Object[] { level2ModeId, modeName, userId, deviceId, modeId });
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
	 * *根据用户Id、设备Id查询类型列表
	 */
	@Override
	protected void query(Object... formData) {
		String userId = (String)formData[0];
		String deviceId = (String)formData[1];
		// Only userId is checked; a null or empty one returns without invoking the callback.
		if (null == userId || "".equals(userId)) {
			return;
		}
		
		List<DisplayModeList>  list = new ArrayList<DisplayModeList>();
		
		db = dbHelper.getReadableDatabase();
		String sql = "select * from " + displayModeTableName  + " where userId = ? and deviceId = ?";
		// String.valueOf turns a null deviceId into the text "null", so the query then only
		// matches rows storing that text.
		Cursor mCursor = db.rawQuery(sql, new String[] { userId, String.valueOf(deviceId) });
		while (mCursor.moveToNext()) {
			DisplayModeList data = new DisplayModeList();
			
			data.userId = mCursor.getString(mCursor.getColumnIndex("userId"));
			data.deviceId = mCursor.getString(mCursor.getColumnIndex("deviceId"));
			data.modeId = mCursor.getString(mCursor.getColumnIndex("modeId"));
			data.modeName = mCursor.getString(mCursor.getColumnIndex("modeName"));
			data.posIndex = mCursor.getInt(mCursor.getColumnIndex("posIndex"));
			data.isDeviceMode = mCursor.getInt(mCursor.getColumnIndex("isDeviceMode"));
			list.add(data);
		}
		mCursor.close();
		// Rows are passed on in cursor order; this method does not sort by posIndex.
		callback.onResult(list);
	}
}
