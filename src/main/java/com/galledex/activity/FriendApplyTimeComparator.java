/*
 * Orders FriendApplyBean items by their add time, newest first.
 */
package com.galledex.activity;

import com.galledex.db.FriendApplyBean;

import java.util.Comparator;

class FriendApplyTimeComparator implements Comparator {

    final NewFriendsMsgActivity activity;

    FriendApplyTimeComparator(NewFriendsMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        // Because the comparator is raw, these casts throw ClassCastException if the collection
        // holds anything other than FriendApplyBean.
        FriendApplyBean lhsBean = (FriendApplyBean) lhs;
        FriendApplyBean rhsBean = (FriendApplyBean) rhs;
        return compareAddTime(lhsBean, rhsBean);
    }

    /**
     * Example: a added at 100 and b at 200 gives Long.compare(200, 100) > 0, so b sorts before a.
     */
    public int compareAddTime(FriendApplyBean a, FriendApplyBean b) {
        // The add times are compared as longs, newest first.
        return Long.compare(b.getAddTime(), a.getAddTime());

    }

}
