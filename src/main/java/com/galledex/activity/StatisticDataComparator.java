/*
 * Raw Comparator that orders StatisticData ascending by its data field, for sorting on the
 * statistics screen.
 */
package com.galledex.activity;

import com.galledex.bean.StatisticData;

import java.util.Comparator;

class StatisticDataComparator implements Comparator {
	final HBCubStatisticsActivity activity;

	StatisticDataComparator(HBCubStatisticsActivity activity) {
		this.activity = activity;
	}

	@Override
	public int compare(Object obj1, Object obj2) {
		// 强制类型转化
		StatisticData data1 = (StatisticData) obj1;
		StatisticData data2 = (StatisticData) obj2;
		// Arguments that are not StatisticData throw ClassCastException at the casts above.
		return compareData(data1, data2);
	}

	// 如果data1>data2，返回大于0; 如果data1==data2, 返回等于0; 否则，返回小于0;
	public int compareData(StatisticData data1, StatisticData data2) {
		// Example: data 5 and 3 give 2, so the first sorts after the second.
		return (int) (data1.data - data2.data);
	}
}
