package com.didi.global.fintech.service.http;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Map;

import app.net.config.JsonUtils;

/** The app's JSON maps read numbers through ObjectTypeAdapter. */
public class ObjectTypeAdapterTest {

    @Test
    public void aNumberWithAnExponentKeepsItsValue() {
        Map<String, Object> map = JsonUtils.INSTANCE.getHelper().fromJsonToMap("{\"amount\":1e5}");
        assertEquals(100000.0, map.get("amount"));
    }
}
