package com.didi.payment.wallet.global.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.didi.drouter.router.Result;
import com.didi.payment.base.exts.ApplicationContextProvider;
import com.didi.payment.wallet.global.hubMigration.MigrationResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.atomic.AtomicReference;

import app.router.RouterFacade;
import face.FaceVerifyLauncher;

/**
 * The face check route answers its caller with the check's result and session; a failed check opens
 * nothing, a passed one of the hub move opens the move's page to open the account.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceVerifyHandlerTest {

    @Test
    public void theCallerHearsTheResultOfTheFaceCheck() {
        Robolectric.setupContentProvider(ApplicationContextProvider.class, "com.didiglobal.driver.wallet.contextprovider");
        ActivityController<Activity> host = Robolectric.buildActivity(Activity.class).setup();
        AtomicReference<Result> answer = new AtomicReference<>();

        RouterFacade.getRouter("globalonetravel://one/face_verify")
                .putExtra("bizCode", 5).putExtra("sessionId", "s-1").putExtra("scene", "accountToTransfer")
                .start(host.get(), answer::set);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(FaceVerifyLauncher.CODE_UNAVAILABLE, answer.get().getInt("result"));
        assertEquals("s-1", answer.get().getString("session_id"));
        assertNull(shadowOf(host.get()).getNextStartedActivity());

        FaceVerifyLauncher.setNextResult(new FaceVerifyLauncher.VerifyResult(1, "ok"));
        RouterFacade.getRouter("globalonetravel://one/face_verify").putExtra("sessionId", "s-2")
                .putExtra("scene", "accountToTransfer").putExtra("faceSessionId", "hub-s-2").start(host.get(), answer::set);
        shadowOf(Looper.getMainLooper()).idle();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(1, answer.get().getInt("result"));
        assertEquals(MigrationResultActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("accountToTransfer", page.getStringExtra("scene"));
        assertEquals("hub-s-2", page.getStringExtra("faceSessionId"));
        host.pause().stop().destroy();
    }
}
