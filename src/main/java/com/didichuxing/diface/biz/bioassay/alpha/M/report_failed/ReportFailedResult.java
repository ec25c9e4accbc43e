/*
 * Response to a failure report. Its data envelope holds a numeric code, a message and a nested
 * result that carries a session_id.
 */
package com.didichuxing.diface.biz.bioassay.alpha.M.report_failed;

import com.didichuxing.diface.data.BaseResult;

import java.io.Serializable;

public class ReportFailedResult extends BaseResult {

    public Data data;

    public static class Data implements Serializable {

        public int code;

        public String message;

        public Result result;

        public static class Result implements Serializable {
            public String session_id;
        }
    }
}
