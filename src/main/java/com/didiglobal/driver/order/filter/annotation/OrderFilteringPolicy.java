/*
 * Three filtering policies, and declaration order fixes each constant's ordinal().
 */
package com.didiglobal.driver.order.filter.annotation;

public enum OrderFilteringPolicy {
    DISCARD,
    OPEN_RIDE,
    GOVERNMENT;
}
