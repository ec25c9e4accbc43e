package com.didiglobal.driver.comp.velvebex.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.FragmentActivity;

import com.didiglobal.safetyToolkit.share.SFShareChannelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.router.RouterFacade;

/**
 * The toolkit's contact page link, started through the route table from a page: it opens the
 * share channel and trusted contacts page over it; from a finishing page it opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class SFContactPageHandlerTest {

    @Test
    public void theContactPageLinkOpensTheTrustedContactsPage() {
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RouterFacade.build("unidriver://velveBex/contactPage").start(page);
        assertEquals(SFShareChannelActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        ActivityController<FragmentActivity> closing = Robolectric.buildActivity(FragmentActivity.class).setup();
        closing.get().finish();
        RouterFacade.build("unidriver://velveBex/contactPage").start(closing.get());
        assertNull(shadowOf(closing.get()).getNextStartedActivity());
    }
}
