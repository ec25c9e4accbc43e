package com.didi.payment.kycservice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.didi.payment.kycservice.kyc.ContactPermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import app.router.RouterFacade;

/** The contact permission page (route /pix_contact) asks for the contacts and closes with the answer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ContactPermissionActivityTest {

    private ContactPermissionActivity openFromRoute() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RouterFacade.getRouter("globalonetravel://one/pix_contact").start(host);
        Intent next = shadowOf(host.getApplication()).getNextStartedActivity();
        assertEquals(ContactPermissionActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ContactPermissionActivity.class, next).setup().get();
    }

    @Test
    public void allowWithTheContactsHeldClosesThePage() {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_CONTACTS);
        ContactPermissionActivity page = openFromRoute();

        page.findViewById(R.id.tv_top).performClick();

        assertTrue(page.isFinishing());
    }

    @Test
    public void allowAsksForTheContactsAndClosesOnTheAnswer() {
        ContactPermissionActivity page = openFromRoute();

        page.findViewById(R.id.tv_top).performClick();

        ShadowActivity.PermissionsRequest asked = shadowOf(page).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.READ_CONTACTS}, asked.requestedPermissions);
        assertFalse(page.isFinishing());
        Fragment request = page.getSupportFragmentManager().findFragmentByTag("commoninterfacelib.permission");
        request.onRequestPermissionsResult(1, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(page.isFinishing());
    }

    @Test
    public void notNowClosesThePageWithoutAsking() {
        ContactPermissionActivity page = openFromRoute();

        page.findViewById(R.id.tv_bottom).performClick();

        assertTrue(page.isFinishing());
        assertEquals(null, shadowOf(page).getLastRequestedPermission());
    }
}
