package com.didi.payment.base.service;

/**
 * 公共业务模块服务
 */
public interface IUtilitiesService extends IModuleService {
}
