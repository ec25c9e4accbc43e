/*
 * Four button kinds with no attached codes; UNSET comes first, with ordinal zero.
 */
package com.didiglobal.biz.soltetix.vm;

public enum StriveOrderButtonType {
    UNSET, NORMAL, FIXED_BARGAIN, FREE_BARGAIN;
}
