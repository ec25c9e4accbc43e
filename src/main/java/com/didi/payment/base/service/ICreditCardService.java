package com.didi.payment.base.service;

/**
 * 信用卡模块服务
 */
public interface ICreditCardService extends IModuleService {
}
