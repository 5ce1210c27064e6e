/*
 * Stores mode definitions in the ModeIVType table: owner user and device, mode id and name,
 * classId, modeType, an isDefaultMode flag and a modeCommand string. Construction seeds the table
 * from a JSON string resource when no row is flagged as default. update and query read an
 * operation code from formData[0] and, under the shared lock, dispatch to private helpers that use
 * the db field the dispatcher just fetched. For most codes the query helpers deliver a list
 * through the callback, but QUERY_BY_MODE_ID delivers one ModeType per matching row.
 */
package com.galledex.databese;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;

import com.galledex.beans.ModeType;
import com.galledex.hackbuteer.R;
import com.galledex.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class ModeTypeTable extends BaseDao {
	
	/**内容修改操作*/
	public static final int UPDATE_MODE_COMMAND = 0;
	/**
	 * These codes go in formData[0] for update; any other value makes update do nothing.
	 */
	public static final int UPDATE_DEFAULT_MODE = 1;
	
	/**查询类型*/
	public static final int QUERY_BY_MODE_ID = 0;
	/**
	 * These codes go in formData[0] for query; an unknown code leaves the callback uncalled.
	 */
	public static final int QUERY_BY_USER = 1;
	public static final int QUERY_BY_USER_AND_TYPE = 2;
	public static final int QUERY_ALL = 3;
	public static final int QUERY_BY_CLASS_ID = 4;
	
	/**模式的变量*/
	public static String modeTypeSchema = "(userId varchar(50),deviceId varchar(50),modeId varchar(50),modeName varchar(50),"
											+ "classId integer(3),modeType integer(1),isDefaultMode integer(1),modeCommand varchar(300))"; 
	
	public static String modeTableName = "ModeIVType";
	protected ModeTypeTable(Context context) {
		super(context, DBHelper.getInstance(context, new DatabaseConfig()), modeTableName);
		// Rows with isDefaultMode 1 are read only to learn whether any exist; if none do, the
		// entries parsed from R.string.default_mode_iv_list are inserted one by one.
		List<ModeType> list = new ArrayList<ModeType>();
		 db = dbHelper.getReadableDatabase();
		 String sql = "select * from " + modeTableName + " where isDefaultMode = '1'";
		 Cursor mCursor = db.rawQuery(sql, null);
		 while (mCursor.moveToNext()) {
			ModeType data = new ModeType();
			
			data.userId =  mCursor.getString(mCursor.getColumnIndex("userId"));
			data.deviceId =  mCursor.getString(mCursor.getColumnIndex("deviceId"));
			data.modeId =  mCursor.getString(mCursor.getColumnIndex("modeId"));
			data.modeName =  mCursor.getString(mCursor.getColumnIndex("modeName"));
			data.classId =  mCursor.getInt(mCursor.getColumnIndex("classId"));
			data.modeType =  mCursor.getInt(mCursor.getColumnIndex("modeType"));
			data.isDefaultMode =  mCursor.getInt(mCursor.getColumnIndex("isDefaultMode"));
			data.modeCommand =  mCursor.getString(mCursor.getColumnIndex("modeCommand"));
			list.add(data);
		}
		mCursor.close();
		 if (list.size()<1) {
			 String defaultModesJson = context.getResources().getString(R.string.default_mode_iv_list);
			 List<ModeType> modes = JsonUtils.parseList(defaultModesJson, ModeType.class);
			 for (ModeType modeType : modes) {
				// Each seed row goes through insert, so the -1 and null skipping rules apply and
				// each row gets its own transaction.
				insert(modeType);
			}
		}
	}

	@Override
	protected void insert(Object... formData) {
		synchronized (lock) {
			// formData[0] must be a ModeType or null; a null returns before anything is written.
			ModeType data = (ModeType)formData[0];
			db = dbHelper.getWritableDatabase();
			if (!db.isOpen() || data == null) {
				return;
			}
			db.beginTransaction();
			try {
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
				// Numeric fields equal to -1 are omitted from the row, as are null strings, and
				// the omitted columns get no value from this insert.
				if (-1 != data.classId) {
					insertValues.put("classId", data.classId);
				}
				if (-1 != data.modeType) {
					insertValues.put("modeType", data.modeType);
				}
				if (-1 != data.isDefaultMode) {
					insertValues.put("isDefaultMode", data.isDefaultMode);
				}
				if (data.modeCommand != null) {
					insertValues.put("modeCommand", data.modeCommand);
				}
				// An exception skips setTransactionSuccessful, so endTransaction rolls back; the
				// exception is printed, not rethrown.
				db.insert(modeTableName, null, insertValues);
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
	 * *通过模式Id删除模式级表ModeType中一条记录 
	 * @param formData 模式Id
	 * @see com.galledex.databese.BaseDao#delete(java.lang.Object[])
	 */
	@Override
	protected void delete(Object... formData) {
		synchronized (lock) {
			String modeId = (String)formData[0];
			db = dbHelper.getWritableDatabase();
			if (!db.isOpen() || modeId == null) {
				return;
			}
			try {
				db.beginTransaction();
				// modeId is bound as a parameter; every row carrying that id is removed, across
				// all users and devices.
				String sql = "delete from " + modeTableName  + " where modeId = ?";
				db.execSQL(sql, new Object[] { modeId });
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
	 * 根据不同的更新类型进行数据的更新
	 */
	@Override
	protected void update(Object... formData) {
		synchronized (lock) {
			 // db is set before dispatch because updateModeCommand and updateDefaultMode use this
			 // field and do not fetch it themselves; calling them from elsewhere needs the same
			 // step.
			 db = dbHelper.getWritableDatabase();
			int updateType = (Integer)formData[0];
			if (updateType == UPDATE_MODE_COMMAND) {
				updateModeCommand(formData);
			}
			else if (updateType == UPDATE_DEFAULT_MODE) {
				updateDefaultMode(formData);
			}
		}
	}
	
	/**
	 * * 更新模式指令和模式名称
	 * @param formData Object列表
	 */
	private void updateModeCommand(Object... formData) {
		// Layout is [UPDATE_MODE_COMMAND, modeId, modeName, modeCommand]; a null modeName is still
		// written, while a null modeId or modeCommand stops the update.
		String modeId = (String)formData[1];
		String modeName = (String)formData[2];
		String modeCommand = (String)formData[3];
		if (!db.isOpen() || modeId == null || modeCommand == null) {
			return;
		}
		try {
			db.beginTransaction();
			String sql = "update " + modeTableName  + " set modeCommand = ?,modeName = ?"
					+ " where modeId = ?";
			// Every row with this modeId gets the new command and name, whatever its user or
			// device.
			db.execSQL(sql, new Object[] { modeCommand, modeName, modeId });
			db.setTransactionSuccessful();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		finally {
			db.endTransaction();
		}
	}
	
	/**
	 * * 默认模式
	 * @param formData Object列表
	 */
	private void updateDefaultMode(Object... formData) {
		String modeId = (String)formData[1];
		// formData[2] must be a non-null Boolean; true is stored as 1 and false as 0, so true
		// gives set isDefaultMode = '1'.
		int isDefaultMode = ((boolean)formData[2])? 1 : 0;
		if (!db.isOpen() || modeId == null) {
			return;
		}
		try {
			db.beginTransaction();
			// SQLite's integer affinity turns the quoted '1' or '0' into an integer when it is
			// stored.
			String sql = "update " + modeTableName  + " set isDefaultMode = '"+isDefaultMode+"' " +
					"where modeId = ?";
			db.execSQL(sql, new Object[] { modeId });
			db.setTransactionSuccessful();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		finally {
			db.endTransaction();
		}
	}
	
	/**
	 * 根据不同的查询类型,调用不同的查询方法,保存查询结果和回调方法
	 */
	@Override
	protected void query(Object... formData) {
		synchronized (lock) {
			 // The readable database fetched here is what every query helper reads through db.
			 db = dbHelper.getReadableDatabase();
			if (!db.isOpen()) {
				return;
			}
			int queryType = (Integer)formData[0];
			if (queryType == QUERY_BY_MODE_ID) {
				queryByModeId((String) formData[1]);
			}
			else if (queryType == QUERY_BY_USER ) {
				// QUERY_BY_USER passes -1, which queryByUserAndType treats like any type other
				// than 1 or 2.
				queryByUserAndType((String) formData[1], -1);
			}
			else if (queryType == QUERY_BY_USER_AND_TYPE ) {
				queryByUserAndType((String) formData[1], (Integer) formData[2]);
			}
			else if (queryType == QUERY_ALL) {
				queryAllModes();
			}
			else if(queryType == QUERY_BY_CLASS_ID) {
				queryByClassId();
			}
		}
	}

	/**
	 * *根据模式Id查询返回列表
	 * @param modeId 模式级Id
	 */
	private void queryByModeId(String modeId) {
		if (null == modeId || "".equals(modeId)) {
			// A null or empty modeId reports null once to the callback instead of returning
			// without a call.
			callback.onResult(null);
			return;
		}
		String sql = "select * from " + modeTableName  + " where modeId = ?";
		Cursor mCursor = db.rawQuery(sql, new String[] { modeId });
		// The callback fires once per matching row with a single ModeType, and not at all when
		// nothing matches.
		while (mCursor.moveToNext()) {
			this.callback.onResult(readModeType(mCursor));
		}
		mCursor.close();
	}
	
	/**
	 * *根据类型和用户Id查询返回列表
	 * @param userId 用户Id
	 * @param modeType 查询类型
	 */
	private void queryByUserAndType(String userId, int modeType) {
		if (null == userId || "".equals(userId)) {
			callback.onResult(null);
			return;
		}
		List<ModeType> modeIds = new ArrayList<ModeType>();
		String sql = null;
		// For modeType 1 or 2, only that user's rows of that type are returned. For any other
		// value, such as -1 from QUERY_BY_USER, the result starts with every modeType 1 row of all
		// users and then appends all of this user's rows.
		if (modeType != 1 && modeType != 2) {
			sql = "select * from " + modeTableName  + " where userId = ?";
			List<ModeType> list = queryPrimaryModes();
			modeIds.addAll(list);
		}
		else {
			sql = "select * from " + modeTableName  + " where userId = ?"
					+ " and modeType = '" + modeType + "'";
		}
		Cursor mCursor = db.rawQuery(sql, new String[] { userId });
		while (mCursor.moveToNext()) {
			modeIds.add(readModeType(mCursor));
		}
		mCursor.close();
		callback.onResult(modeIds);
	}
	
	/**
	 * *查询modeType为1的所有记录
	 * @return 模式列表
	 */
	private List<ModeType> queryPrimaryModes() {
		List<ModeType> list = new ArrayList<ModeType>();
		// modeType 1 rows are fetched for every user; the quoted '1' matches stored integers
		// through the column's integer affinity.
		String sql = "select * from " + modeTableName  + " where modeType = '" + 1 + "'";
		Cursor mCursor = db.rawQuery(sql, null);
		while (mCursor.moveToNext()) {
			list.add(readModeType(mCursor));
		}
		mCursor.close();
		return list;
	}
	
	/**
	 * *查询所有记录
	 */
	private void queryAllModes() {
		List<ModeType> list = new ArrayList<ModeType>();
		String sql = "select * from " + modeTableName;
		Cursor mCursor = db.rawQuery(sql, null);
		while (mCursor.moveToNext()) {
			list.add(readModeType(mCursor));
		}
		mCursor.close();
		callback.onResult(list);
	}
	
	/**
	 * *查询分类级为1的所有记录
	 */
	private void queryByClassId() {
		List<ModeType> list = new ArrayList<ModeType>();
		// The filter is fixed on classId 1, and the quoted literal matches the integer column
		// through affinity.
		String sql = "select * from " + modeTableName  + " where classId = '1'";
		Cursor mCursor = db.rawQuery(sql, null);
		while (mCursor.moveToNext()) {
			list.add(readModeType(mCursor));
		}
		mCursor.close();
		callback.onResult(list);
	}
	
	/**
	 * *从查询游标中读取模式对象
	 * @param mCursor 查询游标
	 * @return 模式对象
	 */
	private ModeType readModeType(Cursor mCursor) {
		ModeType data = new ModeType();
		
		// Columns are located by name, so the mapping does not depend on the column order in
		// modeTypeSchema; every private query helper builds its ModeType objects here.
		data.userId =  mCursor.getString(mCursor.getColumnIndex("userId"));
		data.deviceId =  mCursor.getString(mCursor.getColumnIndex("deviceId"));
		data.modeId =  mCursor.getString(mCursor.getColumnIndex("modeId"));
		data.modeName =  mCursor.getString(mCursor.getColumnIndex("modeName"));
		data.classId =  mCursor.getInt(mCursor.getColumnIndex("classId"));
		data.modeType =  mCursor.getInt(mCursor.getColumnIndex("modeType"));
		data.isDefaultMode =  mCursor.getInt(mCursor.getColumnIndex("isDefaultMode"));
		data.modeCommand =  mCursor.getString(mCursor.getColumnIndex("modeCommand"));
		return data;
	}
}
