package com.didiglobal.driver.gsui.valmerex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import app.services.ServiceRegistry;
import login.sdk.CertCallback;
import login.sdk.CertVerifier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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
}
