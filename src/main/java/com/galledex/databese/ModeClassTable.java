/*
 * Declares the column list (classId, className) and the name of the modeClass table, and binds the
 * table to the DBHelper instance through the BaseDao constructor.
 */
package com.galledex.databese;

import android.content.Context;

public class ModeClassTable extends BaseDao {
	
	/**模式分类表结构*/
	public static String modeClassSchema = "(classId integer(3),className varchar(50))"; 
	
	public static String modeClassTableName = "modeClass";
	protected ModeClassTable(Context context) {
		super(context, DBHelper.getInstance(context, new DatabaseConfig()), modeClassTableName);
	}

	@Override
	protected void insert(Object... formData) {
		
	}

	@Override
	protected void delete(Object... formData) {
		
	}

	@Override
	protected void update(Object... formData) {
		
	}
	
	@Override
	protected void query(Object... formData) {
		
	}
}
