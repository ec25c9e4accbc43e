package com.didiglobal.privacy.disclosure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.privacy.disclosure.PrivacyDisclosureStyle;

/**
 * The privacy disclosure before a permission request: the registered driver style's dialog is shown
 * for a type, agreeing is remembered so the next request passes straight through, declining is not.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyDisclosureInitTest {

    private final List<String> answers = new ArrayList<>();

    private FragmentActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PrivacyDisclosureRegistrar.register(new PrivacyDisclosureStyle() {
            @Override
            public int getBackRes() {
                return 0;
            }

            @Override
            public int getArrowRes() {
                return 0;
            }

            @Override
            public int getCloseRes() {
                return 0;
            }

            @Override
            public int getLogoRes() {
                return 0;
            }

            @Override
            public int getThemeColor() {
                return -1;
            }

            @Override
            public String getAppId() {
                return "1";
            }

            @Override
            public Map<String, String> getShortDescriptions() {
                return Collections.singletonMap(PrivacyTypeEnum.CAMERA.getTypeId(), "Camera");
            }

            @Override
            public Map<String, String> getDetailDescriptions() {
                return Collections.singletonMap(PrivacyTypeEnum.CAMERA.getTypeId(), "To photograph your documents");
            }
        });
    }

    @After
    public void tearDown() {
        PrivacyDisclosureRegistrar.register(null);
    }

    private final PrivacyDisclosureBaseDialog.DisclosureCallback callback = new PrivacyDisclosureBaseDialog.DisclosureCallback() {
        @Override
        public void onAgree(PositiveResultReason reason) {
            answers.add(reason.name());
        }

        @Override
        public void onDisagree() {
            answers.add("disagree");
        }
    };

    private PrivacyDisclosureDriverDialog request(PrivacyTypeEnum type) {
        PrivacyDisclosureInit.getInstance().showDisclosure(activity, type, callback);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        Fragment shown = activity.getSupportFragmentManager().findFragmentByTag("privacy_disclosure_" + type.getTypeId());
        return shown == null || !shown.isAdded() ? null : (PrivacyDisclosureDriverDialog) shown;
    }

    private void click(PrivacyDisclosureDriverDialog dialog, int id) {
        dialog.getView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    @Test
    public void agreeingIsRememberedSoTheNextRequestPassesStraightThrough() {
        PrivacyDisclosureDriverDialog dialog = request(PrivacyTypeEnum.CAMERA);
        assertNotNull(dialog);
        assertEquals("To photograph your documents", ((TextView) dialog.getView().findViewById(R.id.desc)).getText().toString());
        assertEquals("Camera", ((TextView) dialog.getView().findViewById(R.id.privacy_disclosure_perm_name)).getText().toString());
        assertTrue(answers.isEmpty());

        click(dialog, R.id.ok);
        assertEquals(Collections.singletonList("USER_CLICK_AGREE_BTN"), answers);
        assertTrue(!dialog.isAdded());

        assertNull(request(PrivacyTypeEnum.CAMERA));
        assertEquals("ALREADY_AGREED", answers.get(1));
    }

    @Test
    public void decliningCallsOnDisagreeAndTheNextRequestAsksAgain() {
        click(request(PrivacyTypeEnum.CAMERA), R.id.cancel);
        assertEquals(Collections.singletonList("disagree"), answers);
        assertNotNull(request(PrivacyTypeEnum.CAMERA));
    }

    @Test
    public void aTypeWithoutDescriptionOrWithoutStyleIsAnsweredAtOnce() {
        assertNull(request(PrivacyTypeEnum.ALBUM));
        PrivacyDisclosureRegistrar.register(null);
        assertNull(request(PrivacyTypeEnum.CAMERA));
        assertEquals(List.of("ERROR_DESC_TXT_EMPTY", "ERROR_NO_INIT_PARAM"), answers);
    }
}
