package com.didiglobal.driver.nmodel.bffdata;

import com.google.gson.annotations.SerializedName;
import com.garvidor.didi.tnet.NBaseResponse;

import java.util.ArrayList;

/**
 * Zero-take-rate periods as start and end strings.
 */
public class DZeroTakeRateTime extends NBaseResponse {
    public static class TimeSegment {

        @SerializedName("start")
        public String start;

        @SerializedName("end")
        public String end;

        /**
         * Two segments are equal only when both have non-null, exactly matching start and end
         * strings.
         */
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
            if (start == null || !start.equals(info.start)) {
                return false;
            }

            if (end == null || !end.equals(info.end)) {
                return false;
            }

            return true;
        }

        /**
         * Identity hash, so segments that are equal under equals can hash differently in
         * hash-based collections.
         */
        @Override
        public int hashCode() {
            return super.hashCode();
        }
    }

    @SerializedName("timesegs")
    public ArrayList<TimeSegment> timesegs;
}
