package com.didi.beatles.im.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.didi.beatles.im.api.entity.IMComplainMsgInfo;
import com.didi.beatles.im.api.entity.IMComplainSubmitData;
import com.didi.beatles.im.api.entity.IMComplainTypeResponse.BodyBean.ComplaintInfoBean;
import com.didi.beatles.im.api.entity.IMComplainTypeResponse.BodyBean.ComplaintInfoBean.TypeListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import im2.IMUtils;
import melbeza.DriverPreferences;

/**
 * The chat's complaint page, opened with the picked messages and the offered types once the
 * signed-in driver's messaging engine has started: it shows the types as tags and lets the report
 * go only while a type is checked and the rules are accepted.
 */
@RunWith(RobolectricTestRunner.class)
public class IMComplainActivityTest {

    @Test
    public void theReportGoesOnlyWithATypeCheckedAndTheRulesAccepted() {
        DriverPreferences.getInstance2().commitDriverTicket("ticket-7");
        DriverPreferences.getInstance2().setUid("7001");
        IMUtils.initEngine();
        assertTrue(IMUtils.isEnabled());

        ComplaintInfoBean info = new ComplaintInfoBean();
        info.type_list = new ArrayList<>();
        for (String name : new String[] {"Rude", "Spam", "Other"}) {
            TypeListBean type = new TypeListBean();
            type.id = info.type_list.size() + 5;
            type.type = name;
            info.type_list.add(type);
        }
        ArrayList<IMComplainMsgInfo> messages = new ArrayList<>();
        for (String id : new String[] {"m1", "m2"}) {
            IMComplainMsgInfo message = new IMComplainMsgInfo();
            message.id = id;
            messages.add(message);
        }
        IMComplainSubmitData data = new IMComplainSubmitData();
        data.productId = 260;
        data.sid = 42L;
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        IMComplainActivity.Companion.start(chat, messages, info, data);
        Intent started = shadowOf(chat).getNextStartedActivity();
        assertNotNull(started.resolveActivityInfo(chat.getPackageManager(), 0));

        IMComplainActivity page = Robolectric.buildActivity(IMComplainActivity.class, started).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2 messages selected", ((TextView) page.findViewById(R.id.complain_type_msg_count_tv)).getText().toString());
        ViewGroup tags = page.findViewById(R.id.multiple_tag_layout);
        assertEquals(3, tags.getChildCount());
        assertEquals("Spam", ((TextView) tags.getChildAt(1).findViewById(R.id.tv_tag_title)).getText().toString());
        TextView submit = page.findViewById(R.id.complain_submit);
        assertFalse(submit.isEnabled());

        tags.getChildAt(1).performClick();
        assertFalse(submit.isEnabled());
        ((CheckBox) page.findViewById(R.id.complain_rule_ck)).setChecked(true);
        assertTrue(submit.isEnabled());
        tags.getChildAt(1).performClick();
        assertFalse(submit.isEnabled());
    }
}
