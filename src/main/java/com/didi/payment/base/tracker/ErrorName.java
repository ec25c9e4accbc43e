/*
 * Constant error-category names, where each value equals its field name, so the string sent in a
 * report reads the same as the constant used in code.
 */
package com.didi.payment.base.tracker;

public interface ErrorName {
    String  NETWORK_ERROR = "NETWORK_ERROR";
    String  PARAMS_ERROR = "PARAMS_ERROR";
    String  THIRD_PART_PAY_ERROR = "THIRD_PART_PAY_ERROR";
    String  RESPONSE_STATUS_ERROR = "RESPONSE_STATUS_ERROR";
    String  RESPONSE_DATA_ERROR = "RESPONSE_DATA_ERROR";
    String  CATCHED_EXCEPTION = "CATCHED_EXCEPTION";
    // context invalid
    String  CONTEXT_INVALID_ERROR = "CONTEXT_INVALID_ERROR";
}
