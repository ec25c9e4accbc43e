package com.didi.payment.commonsdk.net;

import java.io.Serializable;
import java.util.List;

/** The wallet server's answer to a Pix key: the accounts it names. */
public class PixKeyVerifyResp extends WBaseResp {

    public Data data;

    public static class Data implements Serializable {
        public String eventLinkId;
        public String atoDomain;
        public List<PixAccount> keyList;
    }

    /** One account a Pix key names. */
    public static class PixAccount implements Serializable {
        public String name;
        public String icon;
    }
}
