/*
 * Groups anchor times by strength level: sn names the level and times holds its start and end
 * seconds, all read-only here.
 */
package com.galledex.beans;

import java.util.List;

/**
 * The anchor times of one strength level (sn "1" to "5") in a voice message.
 */
public class Points {
    private String sn;
    private List<PointTime> times;

    public String getSn() {
        return sn;
    }

    public List<PointTime> getTimes() {
        return times;
    }

    /**
     * One anchor: start and end second.
     */
    public static class PointTime {
        /**
         * start and end are whole seconds, so an anchor from 12 to 15 spans 3 seconds.
         */
        private int start;
        private int end;

        public int getStart() {
            return start;
        }

        public int getEnd() {
            return end;
        }
    }
}
