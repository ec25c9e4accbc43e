package im2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * The messaging engine's setup: it stays off without a login, and the chats' quick messages and
 * quick replies come from the experiments that their scene or product names.
 */
@RunWith(RobolectricTestRunner.class)
public class IMManager2Test {

    private SharedPreferences experiments;

    @Before
    public void setUp() {
        experiments = RuntimeEnvironment.getApplication()
                .getSharedPreferences("experiment_results", Context.MODE_PRIVATE);
        experiments.edit().clear().commit();
    }

    private void toggle(String name, String params) {
        experiments.edit().putString(name, "{\"allow\":true,\"params\":" + params + "}").commit();
    }

    @Test
    public void withoutALoginTheEngineStaysOff() {
        IMUtils.initEngine();
        assertFalse(IMUtils.isEnabled());
    }

    @Test
    public void aScenesQuickMessagesComeFromItsExperimentAndVersion() {
        // "ab3": the experiment IM_common_expressionsab, version 3, else its default list.
        toggle("IM_common_expressionsab", "{\"3\":\"[\\\"On my way\\\",\\\"Arrived\\\"]\",\"default\":\"[\\\"Hi\\\"]\"}");
        assertEquals(Arrays.asList("On my way", "Arrived"), quickMessages("ab3"));
        assertEquals(Arrays.asList("Hi"), quickMessages("ab4"));

        // A scene without its own experiment falls back to the common one; an empty list is none.
        toggle("IM_common_expressions_defaults", "{\"default\":\"[]\"}");
        assertNull(quickMessages("cd1"));
    }

    private Object quickMessages(String sceneId) {
        return IMManager2.createSessionConfig().getConfigListener().onQuickMessageLoaded(sceneId);
    }

    @Test
    public void quickRepliesFollowTheProduct() {
        toggle("FastCar_Driver_IM_Config", "{\"quickReplyList\":\"[\\\"fast\\\"]\"}");
        toggle("SpecialCar_Driver_IM_Config", "{\"quickReplyLists\":\"[\\\"special\\\"]\",\"quickReplyList\":\"[\\\"x\\\"]\"}");
        DriverImContext context = new DriverImContext() {
        };
        assertEquals(Arrays.asList("fast"), context.getQuickReplyList(260));
        assertEquals(Arrays.asList("special"), context.getQuickReplyList(1));
    }
}
