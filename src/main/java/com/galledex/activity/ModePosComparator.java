/*
 * Orders ModeTwelveType items by ascending posIndex, returning first minus second. For example,
 * indices 2 and 5 give -3, so the first item sorts earlier.
 */
package com.galledex.activity;

import com.galledex.db.ModeTwelveType;

import java.util.Comparator;

class ModePosComparator implements Comparator {
    final HBMainActivity activity;

    ModePosComparator(HBMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Object first, Object second) {
        return this.compareByPosIndex((ModeTwelveType)first, (ModeTwelveType)second);
    }

    public int compareByPosIndex(ModeTwelveType first, ModeTwelveType second) {
        return first.getPosIndex() - second.getPosIndex();
    }
}
