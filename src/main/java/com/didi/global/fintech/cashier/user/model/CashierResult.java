package com.didi.global.fintech.cashier.user.model;

import java.io.Serializable;
import java.util.HashMap;

/**
 * How the cashier ended for its caller: [status] 1 paid, 2 left by the user, 3 failed (a Pix
 * result passes its own code), with extras such as the toast to show ("result_toast").
 */
public class CashierResult implements Serializable {

    private int status;

    private final HashMap<String, String> extras = new HashMap<>();

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void putExtra(String key, String value) {
        extras.put(key, value);
    }

    public String getExtra(String key) {
        return extras.get(key);
    }
}
