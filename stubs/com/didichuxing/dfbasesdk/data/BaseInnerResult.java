/*
 * Stand-in for the collection SDK's base of a server answer's result (dfbasesdk, not served by
 * any registry). Its callers read no member of it: the results that extend it carry their own
 * fields.
 */
package com.didichuxing.dfbasesdk.data;

public class BaseInnerResult {
}
