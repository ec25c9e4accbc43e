/*
 * Holds one session's connection settings: server, region, TURN server and credentials, and ICE
 * policy.
 */
package com.didichuxing.mlcp.drtc.models;

import android.util.Base64;

import java.io.Serializable;

public class SessionConnInfo implements Serializable {
    private String connSvr;
    private String region;
    private String turnPwd;
    private String turnSvr;
    private String turnUsr;
    private String icePolicy;
    private String sessionID;

    public String getConnSvr() {
        return this.connSvr;
    }

    public String getRegion() {
        return this.region;
    }

    public String getTurnPwd() {
        // The TURN password and user are kept Base64 encoded and decoded on every call with
        // DEFAULT flags into a String of the platform charset.
        byte[] bytes = Base64.decode(this.turnPwd, 0);
        return new String(bytes);
    }

    public String getTurnSvr() {
        return this.turnSvr;
    }

    public String getTurnUsr() {
        byte[] bytes = Base64.decode(this.turnUsr, 0);
        return new String(bytes);
    }
}
