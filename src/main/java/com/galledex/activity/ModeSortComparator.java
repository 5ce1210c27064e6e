/*
 * Comparator that ModeListHandler uses to sort modes by ascending posIndex. The result is first
 * minus second, so indices 7 and 3 give 4 and the second item comes first.
 */
package com.galledex.activity;

import com.galledex.db.ModeTwelveType;

import java.util.Comparator;

class ModeSortComparator implements Comparator {
    final ModeListHandler handler;

    ModeSortComparator(ModeListHandler handler) {
        this.handler = handler;
    }

    @Override
    public int compare(Object first, Object second) {
        return this.compareByPosIndex((ModeTwelveType)first, (ModeTwelveType)second);
    }

    public int compareByPosIndex(ModeTwelveType first, ModeTwelveType second) {
        return first.getPosIndex() - second.getPosIndex();
    }
}
