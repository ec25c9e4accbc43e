/*
 * Asks the host, under the key "send_street_message", to send a street message for the given id,
 * and returns the host's boolean.
 */
package com.didi.beatles.im.plugin.street;

import com.didi.beatles.im.protocol.host.IMHostLoader;

public class IMStreetBridge {
    public static boolean sendStreetMessage(int streetId){
        return IMHostLoader.getHost().invoke("send_street_message", streetId);
    }
}
