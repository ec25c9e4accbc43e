package com.didi.payment.commonsdk.net;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/** The wallet server's reading of a Pix QR code: whom it pays, which key and how much. */
public class PixQrCodeQueryResp extends WBaseResp {

    private QRCodeData data;

    public QRCodeData getData() {
        return data;
    }

    /** A Pix QR code's payment: the receiver's name and key, and the amount in cents (if fixed). */
    public static class QRCodeData implements Serializable {
        public String key;
        public String name;
        public String amount;

        /** The payee's fields of a transfer order paid through this code. */
        public JSONObject toBizContent() {
            JSONObject json = new JSONObject();
            try {
                json.put("toKey", key);
                json.put("toName", name);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            return json;
        }
    }
}
