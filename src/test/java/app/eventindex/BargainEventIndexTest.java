package app.eventindex;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.didi.gsui.economy.brarinor.model.NGetBargainingPriceResponse;
import com.didi.gsui.economy.brarinor.view.TripPickBargainDialog;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import app.init.EventBusInit;
import app.services.ServiceLocator;
import app.talvonex.OrderListPresenter;
import economy.bargain.BargainManager;
import event.Close2BargainDialogEvent;
import pay.EventBusIndexProvider;

/**
 * The registry's economy index goes into the default bus that the start's EventBus job installs;
 * the trip picker's bargain popup, opened by the fare answer, closes on the strive answer's
 * Close2BargainDialogEvent through it.
 */
@RunWith(RobolectricTestRunner.class)
public class BargainEventIndexTest {

    private Object oldBus;
    private Object oldInitialized;
    private ActivityController<Activity> host;

    private static Object swap(Class<?> holder, String name, Object value) throws Exception {
        Field field = holder.getDeclaredField(name);
        field.setAccessible(true);
        Object old = field.get(null);
        field.set(null, value);
        return old;
    }

    @Before
    public void setUp() throws Exception {
        // The job installs the default bus once per process; earlier tests may have made it.
        oldBus = swap(EventBus.class, "defaultInstance", null);
        oldInitialized = swap(EventBusInit.class, "initialized", false);
    }

    @After
    public void tearDown() throws Exception {
        if (host != null) {
            host.pause().stop().destroy();
        }
        swap(EventBus.class, "defaultInstance", oldBus);
        swap(EventBusInit.class, "initialized", oldInitialized);
    }

    @Test
    public void theBargainPopupClosesThroughTheIndex() {
        boolean indexed = false;
        for (EventBusIndexProvider provider : ServiceLocator.load(EventBusIndexProvider.class)) {
            indexed |= provider.getSubscriberIndex().getSubscriberInfo(TripPickBargainDialog.class) != null
                    && provider.getSubscriberIndex().getSubscriberInfo(OrderListPresenter.class) != null;
        }
        assertTrue(indexed);
        EventBusInit.init();

        host = Robolectric.buildActivity(Activity.class).setup();
        new BargainManager.BargainRequestCallback(host.get(), "o1", null)
                .onSuccess(null, new Gson().fromJson("{\"errno\":0,\"title\":\"Offer a fare\"}",
                        NGetBargainingPriceResponse.class));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());

        EventBus.getDefault().post(new Close2BargainDialogEvent());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(popup.isShowing());
    }
}
