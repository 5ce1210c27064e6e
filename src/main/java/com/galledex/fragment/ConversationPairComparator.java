/*
 * Orders (timestamp, conversation) pairs so that larger timestamps sort first; only the Long in
 * first is read.
 */
package com.galledex.fragment;

import android.util.Pair;

import com.easemob.chat.EMConversation;

import java.util.Comparator;

class ConversationPairComparator implements Comparator {
    final HBChatMessageFragment fragment;

    ConversationPairComparator(HBChatMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int compare(Object object1, Object object2) {
        return comparePair((Pair) object1, (Pair) object2);
    }

    // newest timestamp first
    public int comparePair(Pair<Long, EMConversation> pair1, Pair<Long, EMConversation> pair2) {
        // Example: pair1 at 100 and pair2 at 200 gives 1, placing pair1 after pair2; equal values
        // give 0.
        return (pair1.first == pair2.first || pair1.first.longValue() == pair2.first.longValue()) ? 0 : (pair2.first > pair1.first ? 1 : -1);
    }
}
