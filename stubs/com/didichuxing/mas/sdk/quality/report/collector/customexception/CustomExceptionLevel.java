/* Stand-in for the quality SDK's exception levels (see MASSDK). */
package com.didichuxing.mas.sdk.quality.report.collector.customexception;

public enum CustomExceptionLevel {
    WARNING,
    ERROR
}
