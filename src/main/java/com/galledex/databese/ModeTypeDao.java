/*
 * Stores mode records in a local SQL table and serves them through the insert, delete, update and
 * query entry points of BaseDao. Each entry point takes an untyped parameter array, and for update
 * and query the Integer in params[0] picks the operation. Building the DAO reads the rows marked
 * as default and, when there are none, seeds the table from a JSON list held in a string resource.
 * The four entry points run inside synchronized(lock) and assign the shared db field first, and
 * the private helpers rely on that field already being set. Query results are not returned but are
 * passed to callback.onResult as a single ModeType, a list or null.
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

/**
 * 模式控制Dao类
 */
public class ModeTypeDao extends BaseDao {

    /**
     * Values for params[0] of update: UPDATE_COMMAND goes to updateModeCommand and UPDATE_DEFAULT
     * to updateDefaultMode; any other value leaves the table unchanged.
     */
    public static final int UPDATE_COMMAND = 0;
    public static final int UPDATE_DEFAULT = 1;
    
    /**
     * Values for params[0] of query. QUERY_BY_USER_ID is run as a user lookup with modeType -1, so
     * it takes the unfiltered branch of queryByUserAndType.
     */
    public static final int QUERY_BY_MODE_ID = 0;
    public static final int QUERY_BY_USER_ID = 1;
    public static final int QUERY_BY_USER_AND_TYPE = 2;
    public static final int QUERY_ALL = 3;
    public static final int QUERY_BY_CLASS = 4;
	
	public static String tableName = "ModeType";
	/**
	 * Column definitions for the mode table; rows read back are mapped column by column to
	 * ModeType fields, both in the constructor and in readModeType.
	 */
	public static String createSql = "(userId varchar(50),deviceId varchar(50),"
			+ "modeId varchar(50),modeName varchar(50),classId integer(3),modeType integer(1),"
			+ "isDefaultMode integer(1),modeCommand varchar(300))";

    /**
     * Seeds the default modes once. It reads every row whose isDefaultMode is 1, and only if none
     * are found does it parse the default_mode_list string as a JSON array of ModeType and insert
     * each entry. A later construction finds those defaults and adds nothing more.
     */
    protected ModeTypeDao(Context context) {
        super(context, DBHelper.getInstance(context, new DatabaseConfig()), tableName);
        List<ModeType> all = new ArrayList<ModeType>();
        db = dbHelper.getReadableDatabase();
        String query = "select * from " + tableName
                + " where isDefaultMode = '1'";
        Cursor cursor = db.rawQuery(query, null);
        while (cursor.moveToNext()) {
            ModeType modeType = new ModeType();
            modeType.userId = cursor.getString(cursor.getColumnIndex("userId"));
            modeType.deviceId = cursor.getString(cursor
                    .getColumnIndex("deviceId"));
            modeType.modeId = cursor.getString(cursor.getColumnIndex("modeId"));
            modeType.modeName = cursor.getString(cursor
                    .getColumnIndex("modeName"));
            modeType.classId = cursor.getInt(cursor.getColumnIndex("classId"));
            modeType.modeType = cursor
                    .getInt(cursor.getColumnIndex("modeType"));
            modeType.isDefaultMode = cursor.getInt(cursor
                    .getColumnIndex("isDefaultMode"));
            modeType.modeCommand = cursor.getString(cursor
                    .getColumnIndex("modeCommand"));
            all.add(modeType);
        }
        cursor.close();
        if (all.size() < 1) { //若无默认模式，则插入默认
        	String strJson = context.getResources().getString(R.string.default_mode_list);
        	// Only seeded entries whose isDefaultMode is 1 count toward the check above; other
        	// entries are inserted but do not stop a later seeding.
        	List<ModeType> defMT = JsonUtils.parseList(strJson, ModeType.class);
            for (ModeType mt : defMT) {
                insert(mt);
            }
        }
    }
    
    /**
     * Expects a ModeType in params[0]; if it is null or the database is closed, the method returns
     * without writing. Null text fields and integer fields equal to -1 are left out of the row, so
     * those columns stay empty rather than holding -1.
     */
    @Override
    protected void insert(Object... params) {
    	synchronized(lock){
            ModeType modeType = (ModeType) params[0];
            
            db = dbHelper.getWritableDatabase();

            if (!db.isOpen() || modeType == null) {
                return;
            }
            // The transaction is marked successful only after the insert call returns, so an
            // exception is printed and endTransaction rolls the write back. db.insert reports a
            // rejected row by returning -1 rather than by throwing.
            db.beginTransaction();
            try {
                ContentValues values = new ContentValues();

                if (modeType.userId != null) {
                    values.put("userId", modeType.userId);
                }
                if (modeType.deviceId != null) {
                    values.put("deviceId", modeType.deviceId);
                }
                if (modeType.modeId != null) {
                    values.put("modeId", modeType.modeId);
                }
                if (modeType.modeName != null) {
                    values.put("modeName", modeType.modeName);
                }
                // -1 is the marker for an unset integer here, so an actual value of -1 cannot be
                // stored through this method.
                if (-1 != modeType.classId) {
                    values.put("classId", modeType.classId);
                }
                if (-1 != modeType.modeType) {
                    values.put("modeType", modeType.modeType);
                }
                if (-1 != modeType.isDefaultMode) {
                    values.put("isDefaultMode", modeType.isDefaultMode);
                }
                if (modeType.modeCommand != null) {
                    values.put("modeCommand", modeType.modeCommand);
                }
                
                db.insert(tableName, null, values);
                db.setTransactionSuccessful();
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
            finally {
                db.endTransaction();
            }
    	}
    }

    /**
     * Removes every row whose modeId equals params[0]; rows that share an id are removed together.
     * A null id or a closed database returns with nothing removed.
     */
    @Override
    protected void delete(Object... params) {
        synchronized(lock){
            String modeId = (String) params[0];
            
            db = dbHelper.getWritableDatabase();
            
            if( !db.isOpen() || modeId == null ){
                return;
            }
            
            try {
                db.beginTransaction();
                
                String delete = "delete from " + tableName + " where modeId = ?";
                db.execSQL(delete, new Object[] { modeId });
                
                db.setTransactionSuccessful();
            } catch (SQLException e) {
                e.printStackTrace();
            }finally{
                db.endTransaction();
            }
    
        }
    }
    
    /**
     * Dispatches on the Integer in params[0]. db is assigned here, under the lock, because the two
     * helpers only check db.isOpen() and never fetch a database themselves.
     */
    @Override
    protected void update(Object... params) {
        synchronized(lock){
            
            db = dbHelper.getWritableDatabase();
            
            int type = ((Integer) params[0]).intValue();
            
            if( type == UPDATE_COMMAND ){
                
                updateModeCommand( params );
                
            }else if( type == UPDATE_DEFAULT ){
                
                updateDefaultMode( params );
                
            }
        }
    }
    
    /**
     * 更新模式命令
     * @param params 参数列表
     */
    private void updateModeCommand( Object ... params ){
        
        // Parameter layout: params[1] is modeId, params[2] is modeName and params[3] is
        // modeCommand. Only modeId and modeCommand are required to be non-null.
        String modeId = (String) params[1];
        String modeName = (String) params[2];
        String modeCommand = (String) params[3];
        if( !db.isOpen() || modeId == null || modeCommand == null ){
            return;
        }
        
        try {
            db.beginTransaction();
            
            // Every row sharing the modeId gets the new command and name in one statement.
            String update = "update " + tableName + " set modeCommand = ?,"
                    + "modeName = ?" + " where modeId = ?";
            db.execSQL(update, new Object[] { modeCommand, String.valueOf(modeName), modeId });
            
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        }finally{
            db.endTransaction();
        }
    }
    
    /**
     * 设置默认模式命令
     * @param params
     */
    private void updateDefaultMode( Object ... params ){
        // params[1] is the modeId and params[2] a Boolean. Unboxing a null Boolean throws
        // NullPointerException before the database check is reached.
        String modeId = (String) params[1];
        boolean isJoin = (Boolean) params[2]; 
        int intjoin =isJoin ? 1 : 0;
        if( !db.isOpen() || modeId == null){
            return;
        }
          
        try {
            db.beginTransaction();
            
            // The flag is concatenated into the SQL as a quoted literal instead of being bound;
            // intjoin can only be 0 or 1. For example, true produces set isDefaultMode = '1'.
            String update = "update " + tableName + " set isDefaultMode = '"
                    + intjoin
                    + "' where modeId = ?";
            db.execSQL(update, new Object[] { modeId });
            
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        }finally{
            db.endTransaction();
        }
    }

    /**
     * Refreshes db to the readable database, then dispatches on params[0]. A closed database or an
     * unknown type returns without any callback, so callers waiting for a result get none.
     */
    @Override
    protected void query(Object... params) {
        synchronized(lock)
        {
            db = dbHelper.getReadableDatabase();
            
            if( !db.isOpen() ){
                return;
            }
            
            int type = ((Integer) params[0]).intValue();
            if (type == QUERY_BY_MODE_ID) {
                String modeId = (String) params[1];
                queryByModeId(modeId);
            } else if (type == QUERY_BY_USER_ID) {
                String userId = (String) params[1];
                // -1 is not a filterable type, so queryByUserAndType returns the user's rows
                // together with the modeType 1 rows.
                queryByUserAndType( userId, -1 );
            } else if (type == QUERY_BY_USER_AND_TYPE) {
                String userId = (String) params[1];
                int modeType = ((Integer) params[2]).intValue();
                queryByUserAndType( userId, modeType );
            }else if( type == QUERY_ALL ){
                queryAll();
            }else if( type == QUERY_BY_CLASS ){
                queryByClassOne();
            }
        }
    }

    /**
     * 以模式id查询
     * @param modeId 模式Id
     */
    private void queryByModeId(String modeId) {
        
        // A null or empty id is answered with a single null result.
        if (modeId == null || "".equals(modeId)) {
            callback.onResult( null );
            return;
        }
        String query = "select * from " + tableName + " where modeId = ?";
        Cursor cursor = db.rawQuery(query, new String[] { modeId });
        // No match gives one null callback. Otherwise each matching row gets its own callback, so
        // duplicate modeIds produce several results in turn.
        if (cursor.getCount() == 0) {
            callback.onResult( null );
        }
        while (cursor.moveToNext()) {
            ModeType modeType = readModeType(cursor);
            callback.onResult( modeType );
        }
        cursor.close();
    }

    /**
     * 以用户id查找
     * @param  userId 用户id
     * @param  modeType 模式类型
     */
    private void queryByUserAndType( String userId, int modeType ) {
        // A null or empty user id is answered with a single null result instead of an empty list.
        if (userId == null || "".equals(userId)) {
            callback.onResult( null );
            return;
        }
        
        List<ModeType> all = new ArrayList<ModeType>();
        String query = "select * from " + tableName;
        
        // Only modeType 1 or 2 adds a type filter. Any other value, such as -1, returns all of the
        // user's rows, preceded by the modeType 1 rows of every user gathered by
        // queryByModeTypeOne.
        if( modeType == 1 || modeType == 2 ){
            // modeType is an int already checked to be 1 or 2, so the concatenated literal can
            // only be '1' or '2'.
            query += " where userId = ?" + " and modeType = '"
                        + modeType + "'";
        }else{
            query += " where userId = ?";
            all.addAll( queryByModeTypeOne() );
        }
        
        Cursor cursor = db.rawQuery(query, new String[] { userId });
        while (cursor.moveToNext()) {
            ModeType recorder = readModeType(cursor);
            all.add(recorder);
        }
        cursor.close();
        callback.onResult( all );
    }
    
    /**
     * 查询modeType = 1的数据
     * @return
     */
    private List<ModeType> queryByModeTypeOne(){
        // Matches modeType 1 across every user and device, with no user filter. It returns an
        // empty list when none exist and reuses the db set by query.
        List<ModeType> all = new ArrayList<ModeType>();
        String query = "select * from " + tableName + " where modeType = '1'";
        Cursor cursor = db.rawQuery(query, null);
        while (cursor.moveToNext()) {
            ModeType recorder = readModeType(cursor);
            all.add(recorder);
        }
        cursor.close();
        return all;
    }
    
    /**
     * 查询所有
     */
    private void queryAll(){
        
        // Delivers the whole table as one list in the order the database returns it; an empty
        // table gives an empty list, not null.
        List<ModeType> all = new ArrayList<ModeType>();
        String query = "select * from " + tableName;
        
        Cursor cursor = db.rawQuery(query, null);
        while (cursor.moveToNext()) {
            ModeType recorder = readModeType(cursor);
            all.add(recorder);
        }
        cursor.close();
        callback.onResult( all );
    }
    
    /**
     * 查询ClassId = 1的数据
     */
    private void queryByClassOne(){
        // Returns the rows with classId 1 for every user, as one list that may be empty.
        List<ModeType> all = new ArrayList<ModeType>();
        String query = "select * from " + tableName + " where classId = '1'";
        
        Cursor cursor = db.rawQuery(query, null);
        while (cursor.moveToNext()) {
            ModeType recorder = readModeType(cursor);
            all.add(recorder);
        }
        cursor.close();
        callback.onResult( all );
    }     
    
    /**
     * 通过游标读取ModeType对象
     * @param cursor 游标
     * @return ModeType
     */
    private ModeType readModeType( Cursor cursor ){
        // Reads columns by name, so their order in the table does not matter. The cursor must
        // already be positioned on a row, which the callers' moveToNext loops ensure.
        ModeType modeType = new ModeType();
        modeType.userId = cursor.getString(cursor.getColumnIndex("userId"));
        modeType.deviceId = cursor.getString(cursor.getColumnIndex("deviceId"));
        modeType.modeId = cursor.getString(cursor.getColumnIndex("modeId"));
        modeType.modeName = cursor.getString(cursor.getColumnIndex("modeName"));
        modeType.classId = cursor.getInt(cursor.getColumnIndex("classId"));
        modeType.modeType = cursor.getInt(cursor.getColumnIndex("modeType"));
        modeType.isDefaultMode = cursor.getInt(cursor.getColumnIndex("isDefaultMode"));
        modeType.modeCommand = cursor.getString(cursor
                .getColumnIndex("modeCommand"));
        return modeType;
    }

	
}
