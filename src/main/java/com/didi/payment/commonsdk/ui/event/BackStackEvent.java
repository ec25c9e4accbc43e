package com.didi.payment.commonsdk.ui.event;

/**
 * 履历后退监听
 */
public class BackStackEvent {
}
