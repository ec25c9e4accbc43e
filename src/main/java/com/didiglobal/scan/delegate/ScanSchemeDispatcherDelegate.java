package com.didiglobal.scan.delegate;

import com.google.gson.JsonObject;

/**
 * Handles a scheme that a scan resolved to; the first delegate that returns true consumes it.
 */
public interface ScanSchemeDispatcherDelegate {

    boolean handleScheme(String scheme, ActionType actionType, JsonObject jsonObject);

    enum ActionType {
        PIX("pixcode"),
        PIXRECEIVE("pixreceivecode");

        private final String type;

        ActionType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }
}
