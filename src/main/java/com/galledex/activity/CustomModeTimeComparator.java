/*
 * Comparator that orders CustomModeType entries by insertTime with the latest first; compare only
 * delegates to compareByInsertTime.
 */
package com.galledex.activity;

import com.galledex.db.CustomModeType;

import java.util.Comparator;

class CustomModeTimeComparator implements Comparator<CustomModeType> {
    final CustomListActivity activity;

    CustomModeTimeComparator(CustomListActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(CustomModeType lhs, CustomModeType rhs) {
        return compareByInsertTime(lhs, rhs);
    }

    // Newest first; compared without subtraction so large time gaps cannot overflow
    public int compareByInsertTime(CustomModeType lhs, CustomModeType rhs) {
        // Example: lhs at 200 and rhs at 100 gives -1, so lhs sorts first; equal times give 0,
        // keeping a stable sort's order.
        if (rhs.getInsertTime() > lhs.getInsertTime()) {
            return 1;
        }
        if (rhs.getInsertTime() < lhs.getInsertTime()) {
            return -1;
        }
        return 0;
    }
}
