/*
 * String codes "1" through "9" that identify which entry led to the account identity guide page,
 * with one code per product flow.
 */
package com.didi.payment.kycservice.utils;

import org.jetbrains.annotations.NotNull;

/**
 * 账户身份引导页的来源类型
 */
public final class SourceTypeKt {
    /**
     * The codes are strings rather than ints, so callers must compare them with equals; each value
     * is distinct across the nine constants.
     */
    @NotNull
    public static final String ACCOUNT_IDENTITY_GUIDE_PAGE_PRIMARY_KYC = "1";
    @NotNull
    public static final String ACCOUNT_IDENTITY_GUIDE_PAGE_FULL_KYC = "2";
    @NotNull
    public static final String ACCOUNT_IDENTITY_GUIDE_PAGE_FULL_KYC_PIX = "3";
    @NotNull
    public static final String ACCOUNT_IDENTITY_GUIDE_PAGE_ANTI = "4";
    @NotNull
    public static final String ACCOUNT_IDENTITY_GUIDE_PAGE_PASSWORD = "5";
    @NotNull
    public static final String ACCOUNT_IDENTITY_GUIDE_PAGE_UNBLOCK = "6";
    @NotNull
    public static final String ACCOUNT_IDENTITY_GUIDE_PAGE_CRYPTO = "7";
    @NotNull
    public static final String ACCOUNT_IDENTITY_GUIDE_PAGE_PREPAID_CARD = "8";
    @NotNull
    public static final String ACCOUNT_IDENTITY_GUIDE_PAGE_CPF_OCCUPY = "9"; // CPF 占用入口
}
