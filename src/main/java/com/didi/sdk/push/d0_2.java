package com.didi.sdk.push;

/**
 * The push connection's result event: a() is the code the connection ended its connect with (0
 * connected, any other value the server's or the socket's failure code).
 */
public class d0_2 {

    private final int code;

    public d0_2(int code) {
        this.code = code;
    }

    public int a() {
        return code;
    }
}
