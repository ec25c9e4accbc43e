/*
 * Declares no drawable fields, and the private constructor prevents instances.
 */
package com.didichuxing.omegasdk.alpha;

/**
 * 这只是一个资源替身文件
 *  drawable*/
public final class R$drawable {

    private R$drawable() {
    }
}
