/*
 * Declares no xml fields, and the private constructor prevents instances.
 */
package com.didichuxing.omegasdk.alpha;

/**
 * 这只是一个资源替身文件
 * xml*/
public final class R$xml {

    private R$xml() {
    }
}
