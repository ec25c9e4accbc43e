package com.didi.payment.base.service;

/**
 * 转账模块服务
 */
public interface ITransferService extends IModuleService {
}
