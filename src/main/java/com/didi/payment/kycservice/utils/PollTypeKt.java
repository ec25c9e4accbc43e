/*
 * Integer codes for four polling actions, numbered 0 to 3 and kept as plain int constants rather
 * than an enum.
 */
package com.didi.payment.kycservice.utils;

/**
 * 轮询行为目前有四种
 * 0：解除绑定
 * 1：创建验证
 * 2：迁移
 * 3：迁出
 */
public final class PollTypeKt {

    public static final int POLL_TYPE_UNBIND = 0;
    public static final int POLL_TYPE_CREATE_VERIFY = 1;
    public static final int POLL_TYPE_MIGRATE = 2;
    public static final int POLL_TYPE_MIGRATE_OUT = 3;
}
