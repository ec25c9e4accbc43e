package com.didi.payment.base.service;

/**
 * 支付模块服务
 */
public interface IPaymentService extends IModuleService {
}
