package com.didichuxing.diface.biz.guide;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.didichuxing.diface.R;
import com.didichuxing.diface.biz.guide.M.GuideResult;
import com.didichuxing.diface.biz.guide.br.BRDiFaceGuideActivity;
import com.didichuxing.diface.data.PreGuideContent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.util7.DiFaceNavigator;

/**
 * The face check's guide, opened through DiFaceNavigator.showGuide: its agreement opens the
 * agreement page (its start is in DiFaceSelfLivenessV2ActivityTest); the brand "BR" opens Brazil's.
 */
@RunWith(RobolectricTestRunner.class)
public class DiFaceGuideActivityTest {

    @After
    public void tearDown() {
        DiFaceNavigator.setBrand(null);
    }

    @Test
    public void theGuideShowsTheAgreement() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PreGuideContent content = new PreGuideContent();
        content.agreementTitle = "Face data terms";
        content.agreementContent = "We keep the pictures for the check only.";
        DiFaceNavigator.showGuide(host, new GuideResult(), content);
        ShadowActivity.IntentForResult opened = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(DiFaceGuideActivity.class.getName(), opened.intent.getComponent().getClassName());

        DiFaceGuideActivity guide = Robolectric.buildActivity(DiFaceGuideActivity.class, opened.intent).setup().get();
        TextView agreement = guide.findViewById(R.id.df_guide_agreement);
        assertEquals("Face data terms", agreement.getText().toString());
        agreement.performClick();
        Intent page = shadowOf(guide).getNextStartedActivity();
        assertEquals(DFUserAgreementAct.class.getName(), page.getComponent().getClassName());
        assertEquals("We keep the pictures for the check only.",
                ((PreGuideContent) page.getSerializableExtra("pre_guide_result")).agreementContent);

    }

    @Test
    public void theBrandBrOpensBrazilsGuide() {
        DiFaceNavigator.setBrand("BR");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DiFaceNavigator.showGuide(host, new GuideResult(), new PreGuideContent());
        Intent opened = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(BRDiFaceGuideActivity.class.getName(), opened.getComponent().getClassName());
        // with no agreement there is nothing to open
        BRDiFaceGuideActivity guide = Robolectric.buildActivity(BRDiFaceGuideActivity.class, opened).setup().get();
        assertEquals(View.GONE, guide.findViewById(R.id.df_guide_agreement).getVisibility());
    }
}
