package com.didiglobal.driver.core.support.manager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.didi.map.sdk.homepage.util.DriverHeatMapPrefs;
import com.didichuxing.driver.sdk.push.protobuf.CommonMsgReq;
import com.didiglobal.driver.nmodel.bffdata.DIndexInfoData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import app.net.multicloud.PushMessageParser;
import melbeza.DriverPreferences;

/**
 * A scheme push (type 6001) opens the page that its link names, as the link would; the heat map's
 * link turns on the order heat map (the registry's state detector) when the driver's config
 * offers it.
 */
@RunWith(RobolectricTestRunner.class)
public class SchemeHandlerTest {

    @Test
    public void aSchemePushOpensThePageItsLinkNames() {
        Application app = RuntimeEnvironment.getApplication();

        PushMessageParser.parse(new CommonMsgReq(6001, "unidriver://home/setting").toByteArray());

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("unidriver://com.garvidor.didi.gsui.more.settings.SettingsActivity", started.getDataString());
    }

    @Test
    public void theHeatMapsLinkTurnsOnTheOrderHeatMapWhenOffered() {
        DIndexInfoData.HeatMapInfo config = new DIndexInfoData.HeatMapInfo();
        config.defaultMap = 2;
        config.supportMapList = Arrays.asList(1, 2);
        DriverPreferences.getInstance2().saveDIndexHeatMapConfig(config);
        try {
            PushMessageParser.parse(new CommonMsgReq(6001, "unidriver://home/orderheatmap").toByteArray());

            assertEquals(1, DriverHeatMapPrefs.obtain().getReqType());
        } finally {
            DriverHeatMapPrefs.obtain().setReqType(0);
        }
    }
}
