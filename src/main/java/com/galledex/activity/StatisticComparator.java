/*
 * Sorts StatisticData in ascending order of its data field, returning the difference of the two
 * values cast to int. For example, values 10 and 4 give 6, which places the second item first.
 */
package com.galledex.activity;

import com.galledex.bean.StatisticData;

import java.util.Comparator;

class StatisticComparator implements Comparator {
    final HBStatisticsActivity activity;

    StatisticComparator(HBStatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Object first, Object second) {
        return this.compareByData((StatisticData)first, (StatisticData)second);
    }

    public int compareByData(StatisticData first, StatisticData second) {
        return (int)(first.data - second.data);
    }
}
