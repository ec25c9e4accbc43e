package com.didi.payment.commonsdk.net;

import com.didiglobal.pay.rcv.net.response.RCVAtoDomainResponse;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.List;

/**
 * The wallet server's answer to a Pix key: the accounts it names, or first the risk check to pass
 * (eventLinkId and atoDomain) before it answers.
 */
public class PixKeyVerifyResp extends WBaseRespTemplate<PixKeyVerifyResp.Data> {

    public static class Data implements IValidator, Serializable {
        public String eventLinkId;
        public RCVAtoDomainResponse atoDomain;
        public List<PixAccount> keyList;
        /** The server's text when the key names no account. */
        public String notExistLabel;

        /** An answer names an account only with at least one in its list. */
        @Override
        public boolean valid() {
            return keyList != null && !keyList.isEmpty();
        }
    }

    /** One account a Pix key names. */
    public static class PixAccount implements Serializable {
        public String name;
        public String icon;
        public String key;
        public String cpf;
        public Boolean isPersonal;
        public Boolean isSameCpf;
        public Psp psp;
        /** The label of this account's button when the key names several. */
        public String dialogBtn;

        /** The line under the payee's name: its institution. */
        public String transferDesc() {
            return psp == null || psp.name == null ? "" : psp.name;
        }

        /** The payee's fields of a transfer order. */
        public JSONObject toBizContent() {
            JSONObject json = new JSONObject();
            try {
                json.put("toKey", key);
                json.put("toName", name);
                json.put("toCpf", cpf);
                if (psp != null) {
                    json.put("toPspId", psp.pspId);
                    json.put("toPspName", psp.name);
                }
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            return json;
        }
    }

    /** The institution (payment service provider) that holds an account. */
    public static class Psp implements Serializable {
        public String pspId;
        public String name;
    }
}
