package com.didi.sdk.ms.common.type;

/**
 * Marks a mobile-services implementation (Google's "GMS", Huawei's "HMS"...); each one is
 * registered with the alias of the services that it runs on, and ServiceUtil picks one by it.
 */
public interface IMSType {
}
