package com.didi.map.sug.business.data;

/**
 * The address server's reply status, which every sug reply carries: errno 0 is success.
 */
public class HttpResultBase {
    public int errno;
    public String errmsg;

    @Override
    public String toString() {
        return "errno=" + errno + ", errmsg=" + errmsg;
    }
}
