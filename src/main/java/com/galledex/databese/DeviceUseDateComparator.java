/*
 * Orders DeviceUseData records by ascending date; DeviceUseTable.query passes an instance to
 * Collections.sort after loading one device's rows.
 */
package com.galledex.databese;

import com.galledex.bean.DeviceUseData;

import java.util.Comparator;

@SuppressWarnings("rawtypes")
class DeviceUseDateComparator implements Comparator {
	
	final DeviceUseTable owner;

	DeviceUseDateComparator(DeviceUseTable owner) {
		this.owner = owner;
	}

	@Override
	public int compare(Object lhs, Object rhs) {
		DeviceUseData left = (DeviceUseData) lhs;
		DeviceUseData right = (DeviceUseData) rhs;
		return compareDate(left, right);
	}
	
	/**
	 * *比较Date的大小
	 * @param left DeviceUseData
	 * @param right DeviceUseData
	 * @return 比较结果
	 */
	public int compareDate(DeviceUseData left, DeviceUseData right) {
		// The values are compared directly instead of subtracted, so a long difference is never
		// narrowed to int; for example, dates 5 and 9 give -1.
		return left.date < right.date ? -1 : (left.date == right.date ? 0 : 1);
	}

}
