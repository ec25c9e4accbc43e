package com.didiglobal.driver.gsui.valmerex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import activity.ActivityManager2;
import app.services.ServiceLocator;
import app.services.ServiceRegistry;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import login.sdk.CertCallback;
import login.sdk.CertVerifier;
import pay.ReportSender;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DriverOpenCertificationListenerTest {

  @Test
  public void registeredAsCertVerifierAndRefusesOtherCheckTypes() {
    assertTrue(ServiceRegistry.getImplementations(CertVerifier.class)
        .contains(DriverOpenCertificationListener.class));

    ActivityController<Activity> page = Robolectric.buildActivity(Activity.class).setup();
    final String[] failure = new String[1];
    try {
      new DriverOpenCertificationListener().openCert(page.get(), "SMS_VERIFY", "{}", 1, "scene",
          new CertCallback() {
            @Override public void onSuccess(String result) {}
            @Override public void onFailure(String code, String msg) { failure[0] = code; }
            @Override public void onCancel() {}
          });
    } finally {
      page.pause().stop().destroy();
    }
    assertEquals("gatekeeper_check_type_not_unsupported", failure[0]);
  }

  /** A web page's request to turn on paying without the password, as the registry's sender takes it. */
  @Test
  public void aPagesNoPasswordRequestRunsOnTheDriversVerifierAndAnswersRefused() throws Exception {
    Field registered = ActivityManager2.class.getDeclaredField("registered");
    registered.setAccessible(true);
    registered.setBoolean(null, false);
    ActivityManager2.getInstance().register((Application) RuntimeEnvironment.getApplication());
    ActivityController<Activity> page = Robolectric.buildActivity(Activity.class).setup();
    List<Object> answers = new ArrayList<>();
    try {
      ServiceLocator.getProvider(ReportSender.class).get()
          .send(1, "SETTING", null, null, "p1", values -> answers.add(values[0]));
    } finally {
      page.pause().stop().destroy();
    }
    // The verifier takes face checks only: the flow ends refused, result code 5.
    assertEquals(5, ((JSONObject) answers.get(0)).getInt("result_code"));
  }
}
