package com.didi.payment.kycservice.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.didi.payment.base.event.KycFinishEvent;
import com.didi.payment.base.exts.ApplicationContextProvider;
import com.didi.payment.kycservice.R;
import com.didi.payment.kycservice.net.PixNetModel;
import com.didi.payment.kycservice.platform.response.PushDetail;
import com.didi.payment.kycservice.platform.response.ResultEntryFormat;
import com.didi.payment.kycservice.platform.response.TaskResp;
import com.didi.payment.stubserver.WalletServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;

import app.router.RouterFacade;

/** The KYC result page, opened through its route (/kyc_platform_result) for a task of the wallet server's replacement. */
@RunWith(RobolectricTestRunner.class)
public class KycPlatformResultActivityTest {

    public static class Finished {
        final List<Integer> statuses = new ArrayList<>();

        @Subscribe
        public void onEvent(KycFinishEvent event) {
            statuses.add(event.getKycStatus());
        }
    }

    private WalletServer server;
    private Application app;
    private final Finished finished = new Finished();
    private final List<ActivityController<?>> pages = new ArrayList<>();

    @Before
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ApplicationContextProvider.class, "com.didiglobal.driver.wallet.contextprovider");
        server = new WalletServer(app.getString(com.didi.payment.wallet.R.string.wallet_server_url)).start();
        EventBus.getDefault().register(finished);
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(finished);
        server.stop();
        for (ActivityController<?> page : pages) {
            page.pause().stop().destroy();
        }
    }

    private <A extends Activity> A open(Class<A> type, Intent intent) {
        ActivityController<A> page = Robolectric.buildActivity(type, intent);
        pages.add(0, page);
        return page.setup().visible().get();
    }

    private static <T> T waitFor(Supplier<T> what) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = what.get();
            if (value != null) {
                return value;
            }
            Thread.sleep(20);
        }
        return null;
    }

    private KycPlatformResultActivity openTaskResult() throws Exception {
        TaskResp task = CompletableFuture.supplyAsync(() -> new PixNetModel(app).createTask("2", "73")).get();
        FragmentActivity host = open(FragmentActivity.class, null);
        RouterFacade.getRouter("GuaranaOneTravel://one/kyc_platform_result?source=2&task_id=" + task.getData().getTaskId()).start(host);
        Intent intent = waitFor(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(KycPlatformResultActivity.class.getName(), intent.getComponent().getClassName());
        return open(KycPlatformResultActivity.class, intent);
    }

    private static TextView shown(Activity page, int id) throws InterruptedException {
        return waitFor(() -> {
            TextView view = page.findViewById(id);
            return view != null && view.getText().length() > 0 ? view : null;
        });
    }

    @Test
    public void aPassedTaskShowsTheSuccessPageAndItsButtonClosesIt() throws Exception {
        server.passKycTasks();
        KycPlatformResultActivity page = openTaskResult();

        TextView title = shown(page, R.id.kyc_success_tv_title);
        assertNotNull(title);
        assertEquals("Identity verified", title.getText().toString());
        TextView done = shown(page, R.id.btn_known);
        assertEquals("Done", done.getText().toString());

        done.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
        assertEquals(List.of(1), finished.statuses);
    }

    @Test
    public void aFailedTaskShowsTheFailurePageWhoseRetryMakesANewTask() throws Exception {
        KycPlatformResultActivity page = openTaskResult();

        TextView title = shown(page, R.id.tv_title);
        assertNotNull(title);
        assertEquals("We could not verify your identity", title.getText().toString());
        TextView retry = shown(page, R.id.btn_known);
        assertEquals("Try again", retry.getText().toString());

        retry.performClick();
        assertNotNull(waitFor(() -> server.requests().stream().filter(r -> r.startsWith("/api/v0/kyc/task/create")).count() == 2 ? true : null));
        assertNotNull(waitFor(() -> page.isFinishing() ? true : null));
        assertEquals(List.of(2), finished.statuses);
    }

    @Test
    public void aFailureWithAQuestionnaireShowsItsChoices() throws Exception {
        PushDetail email = new PushDetail();
        email.setPushText("Send the result to my email");
        email.setType(1);
        ResultEntryFormat failure = new ResultEntryFormat();
        failure.setType(2);
        failure.setTitle("We could not verify your identity");
        failure.setPushDetail(new ArrayList<>(List.of(email)));
        KycPlatformResultActivity page = open(KycPlatformResultActivity.class,
                new Intent(app, KycPlatformResultActivity.class).putExtra("data", failure));

        RadioGroup choices = waitFor(() -> {
            RadioGroup group = page.findViewById(R.id.rg_button);
            return group != null && group.getChildCount() > 0 ? group : null;
        });
        assertNotNull(choices);
        assertEquals("Send the result to my email", ((TextView) choices.getChildAt(0)).getText().toString());
    }
}
