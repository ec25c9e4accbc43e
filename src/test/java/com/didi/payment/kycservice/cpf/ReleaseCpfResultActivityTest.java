package com.didi.payment.kycservice.cpf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.didi.payment.base.exts.ApplicationContextProvider;
import com.didi.payment.base.service.kyc.IKycServiceBase;
import com.didi.payment.base.service.kyc.KycSignListener;
import com.didi.payment.kycservice.R;
import com.didi.payment.stubserver.WalletServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.function.Supplier;

import app.router.RouterFacade;
import app.services.ServiceRegistry;

/**
 * The CPF release's identity check page, opened through its route (/ddw_occupy_result) as the
 * release page opens it, against the wallet server's replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class ReleaseCpfResultActivityTest {

    /** A KYC center whose check the driver passes. */
    public static class PassingKycCenter implements IKycServiceBase {
        static String taskId;

        @Override
        public void goKycCenter(Activity activity, Bundle bundle, KycSignListener listener) {
            taskId = bundle.getString("task_id");
            Bundle result = new Bundle();
            result.putInt("kyc_callback_errno", 0);
            listener.finish(result);
        }
    }

    private WalletServer server;
    private Application app;
    private final List<ActivityController<?>> pages = new ArrayList<>();

    @Before
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ApplicationContextProvider.class, "com.didiglobal.driver.wallet.contextprovider");
        server = new WalletServer(app.getString(com.didi.payment.wallet.R.string.wallet_server_url)).start();
        server.offerCpfRelease("r1", "Verify your identity", "We check that the CPF is yours", "Verify");
    }

    @After
    public void stop() throws Exception {
        server.stop();
        for (ActivityController<?> page : pages) {
            page.pause().stop().destroy();
        }
        registry().remove(IKycServiceBase.class);
    }

    private static Map<?, ?> registry() throws Exception {
        Field byService = ServiceRegistry.class.getDeclaredField("implementationsByService");
        byService.setAccessible(true);
        return (Map<?, ?>) byService.get(null);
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

    private String request(String path) {
        return server.requests().stream().filter(r -> r.startsWith(path)).findFirst().orElse(null);
    }

    private ReleaseCpfResultActivity openGuide() throws InterruptedException {
        FragmentActivity host = open(FragmentActivity.class, null);
        RouterFacade.getRouter("GuaranaOneTravel://one/ddw_occupy_result")
                .putExtra("releaseId", "r1")
                .putExtra("p_param_page_from_do_verify_guide", true)
                .putExtra("p_from_wallet_setting", false)
                .putExtra("param_cpf_identify_type", 1)
                .start(host);
        Intent intent = waitFor(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(ReleaseCpfResultActivity.class.getName(), intent.getComponent().getClassName());
        ReleaseCpfResultActivity page = open(ReleaseCpfResultActivity.class, intent);
        TextView title = waitFor(() -> {
            TextView view = page.findViewById(R.id.tv_main_title);
            return view.getVisibility() == View.VISIBLE ? view : null;
        });
        assertNotNull(title);
        assertEquals("Verify your identity", title.getText().toString());
        return page;
    }

    @Test
    public void routeShowsTheGuideAndACheckThatDoesNotPassKeepsIt() throws Exception {
        ReleaseCpfResultActivity page = openGuide();
        TextView verify = page.findViewById(R.id.btn_first);
        assertEquals("Verify", verify.getText().toString());

        verify.performClick();
        String create = waitFor(() -> request("/api/v0/kyc/task/create"));
        assertNotNull(create);
        assertTrue(create, create.contains("\"releaseId\":\"r1\"") && create.contains("\"source\":\"9\"")
                && create.contains("\"kyc_resource_id\":\"73\""));
        // The KYC center here does not pass the check: the guide stays and no result is asked for.
        assertNotNull(waitFor(() -> Boolean.FALSE.equals(page.vm.isLoading().getValue()) ? true : null));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_main_title).getVisibility());
        assertEquals(null, request("/api/v0/account/release/result"));
        assertEquals(null, request("/api/v0/kyc/task/check"));
    }

    @Test
    public void aPassedCheckShowsTheReleasesResultAndChecksTheTask() throws Exception {
        Method register = ServiceRegistry.class.getDeclaredMethod("register", Class.class, Class.class, Callable.class);
        register.setAccessible(true);
        register.invoke(null, IKycServiceBase.class, PassingKycCenter.class, (Callable<PassingKycCenter>) PassingKycCenter::new);
        ReleaseCpfResultActivity page = openGuide();

        page.findViewById(R.id.btn_first).performClick();
        TextView title = waitFor(() -> {
            TextView view = page.findViewById(R.id.tv_main_title);
            return view.getVisibility() == View.VISIBLE && !"Verify your identity".contentEquals(view.getText()) ? view : null;
        });
        assertNotNull(title);
        assertEquals("We are checking your identity", title.getText().toString());
        assertEquals("OK", ((TextView) page.findViewById(R.id.btn_first)).getText().toString());
        String check = waitFor(() -> request("/api/v0/kyc/task/check"));
        assertNotNull(check);
        assertTrue(check, check.contains("\"task_id\":\"" + PassingKycCenter.taskId + "\"") && check.contains("\"releaseId\":\"r1\""));
        assertFalse(page.isFinishing());
    }
}
