/*
 * Gson model holding a list of time segments, each a start string and an end string. Segments
 * compare and hash by value, so equal segments from different responses behave alike in hash-based
 * collections.
 */
package com.didiglobal.driver.nmodel.bffdata;

import com.google.gson.annotations.SerializedName;
import com.garvidor.didi.tnet.NBaseResponse;

import java.util.ArrayList;

public class DZeroTakeRateTime extends NBaseResponse {
    public static class TimeSegment {

        @SerializedName("start")
        public String start;

        @SerializedName("end")
        public String end;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }

            if (obj == null) {
                return false;
            }

            if (!(obj instanceof TimeSegment)) {
                return false;
            }

            TimeSegment info = (TimeSegment) obj;
            // A null start or end makes the segment unequal to every other object, even one with
            // the same nulls, so only the identity check above can match it. Strings compare
            // exactly, so "A" and "a" differ.
            if (start == null || !start.equals(info.start)) {
                return false;
            }

            if (end == null || !end.equals(info.end)) {
                return false;
            }

            return true;
        }

        /**
         * Hash built from start and end, so segments that are equal under equals hash alike in
         * hash-based collections.
         */
        @Override
        public int hashCode() {
            int result = start != null ? start.hashCode() : 0;
            result = 31 * result + (end != null ? end.hashCode() : 0);
            return result;
        }
    }

    @SerializedName("timesegs")
    public ArrayList<TimeSegment> timesegs;
}
