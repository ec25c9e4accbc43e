package com.didichuxing.diface.biz.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.didichuxing.diface.data.PreGuideContent;
import com.didiglobal.driver.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The face check's agreement page: opened with the guide's content, it shows its title and text. */
@RunWith(RobolectricTestRunner.class)
public class DFUserAgreementActTest {

    @Test
    public void showsTheAgreementItIsOpenedWith() {
        PreGuideContent content = new PreGuideContent();
        content.agreementTitle = "Terms";
        content.agreementContent = "You agree to the face check.";
        Activity guide = Robolectric.buildActivity(Activity.class).setup().get();
        DFUserAgreementAct.start(guide, content);
        Intent started = Shadows.shadowOf(guide).getNextStartedActivity();
        assertNotNull(started.resolveActivityInfo(guide.getPackageManager(), 0));

        Activity act = Robolectric.buildActivity(DFUserAgreementAct.class, started).setup().get();

        assertEquals(act.getString(R.string.df_face_title), act.getTitle().toString());
        assertEquals("Terms", ((TextView) act.findViewById(R.id.df_agreement_title)).getText().toString());
        assertEquals("You agree to the face check.",
                ((TextView) act.findViewById(R.id.df_agreement_content)).getText().toString());
    }
}
