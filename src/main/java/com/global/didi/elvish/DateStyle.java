package com.global.didi.elvish;

/**
 * How a date is written: not at all, day and short month name, or day, month and year.
 */
public enum DateStyle {
    NONE,
    DATE_DD_MTH,
    DATE_DD_MM_YYYY
}
