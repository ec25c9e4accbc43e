/*
 * Base callback that brackets each request: onStart runs at construction, and onComplete follows
 * either onSuccess or onFailure.
 */
package com.didi.payment.commonsdk.net;

import com.didichuxing.foundation.rpc.RpcCallbacks;

import java.io.IOException;

import org.jetbrains.annotations.Nullable;

public abstract class WNetCallback<T> implements RpcCallbacks.ResponseCallback<T>{

    /**
     * Because onStart runs inside this constructor, a subclass override executes before that
     * subclass's own field initializers.
     */
    public WNetCallback(){
    	onStart();
    }

    /**
     * Overrides must call super to keep onComplete firing on success.
     */
    @Override
    public void onSuccess(T t) {
        onComplete();
    }

    @Override
    public void onFailure(@Nullable IOException e) {
        onComplete();
    }
    
    
    public void onStart() {
    	
    }
    
    
    public void onComplete() {
    	
    }
}
