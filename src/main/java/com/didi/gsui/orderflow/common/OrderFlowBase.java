package com.didi.gsui.orderflow.common;

public abstract class OrderFlowBase {
}
