package com.didi.gsui.orderflow.common;

import android.os.Bundle;

public abstract class OrderFlowBase {

    /** Starts the flow; a flow started otherwise keeps this default, which does nothing. */
    public void startFinishFlow(Bundle extra) {
    }
}
