/*
 * Public, mutable tuning values with fixed defaults; create returns a fresh instance each time, so
 * editing one config never alters another. maxPacketSize is 100 * 1024 = 102400 and timeoutSeconds
 * is 60 * 2 = 120.
 */
package com.didi.sdk.push;

class PushConfig {
    public static PushConfig create() {
        return new PushConfig();
    }

    public int readBufferSize = 1024;
    public int writeBufferSize = 1024;
    public int connectRetries = 5;
    public int sendRetries = 5;
    public int heartbeatSeconds = 30;
    public int maxFailures = 3;
    public int ackRetries = 5;
    public int maxPacketSize = 100 * 1024;
    public int chunkSize = 1024;
    public int threadCount = 1;
    public int reconnectRetries = 5;
    public int pingRetries = 5;
    public int idleMinutes = 15;
    public int keyLength = 16;
    public int timeoutSeconds = 60 * 2;
    public int pollSeconds = 30;
    public int blockSize = 16;
    public int maxCacheSize = 128;
}
