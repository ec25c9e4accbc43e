package com.didiglobal.driver.core.support.manager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.didichuxing.driver.sdk.push.protobuf.CommonMsgReq;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.net.multicloud.PushMessageParser;

/** A scheme push (type 6001) opens the page that its link names, as the link would. */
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
}
