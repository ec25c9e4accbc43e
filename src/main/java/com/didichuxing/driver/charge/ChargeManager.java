/*
 * Process-wide entry point that forwards each call to one ChargeImpl; creating the singleton also
 * builds ChargeReceiverManager, which registers the fee push listeners.
 */
package com.didichuxing.driver.charge;

/**
 *  1.管理离在线统一上传策略
 */
public final class ChargeManager {

    private final ChargeController impl;
    private final ChargeReceiverManager receiver;

    /**
     * Holder idiom: the instance, and with it the push registrations, is created on the first
     * getInstance call.
     */
    private static final class Holder {
        static final ChargeManager INSTANCE = new ChargeManager();
    }

    private ChargeManager(){
        this.impl = new ChargeImpl();
        this.receiver = new ChargeReceiverManager();
    }

    public static final ChargeManager getInstance(){
        return Holder.INSTANCE;
    }

    public void flush() {
        impl.flush();
    }

    public void  cancelOrder(String id){
        impl.cancelOrder(id);
    }

    public void stop(){
        impl.stop();
    }

    public void startCharge(boolean isOffline){
        impl.startCharge(isOffline);
    }

    public void uploadManual(){
        impl.uploadManual();
    }
}
