package com.didiglobal.driver.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.didi.flutter.nacho.Nacho;
import com.didi.flutter.nacho.StringListBuilder;
import com.didiglobal.biz_flutter.profile.ProfileFlutterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.router.RouterFacade;
import profile.route.ProfileRoute;

/** The "unidriver://personalPage" link opens the driver's profile page in the Flutter container. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PersonalActivityRouterHandlerTest {

    @Test
    public void personalPageLinkOpensTheProfilePage() {
        Application app = RuntimeEnvironment.getApplication();
        Nacho.builder(app).addEngine(new StringListBuilder("_NACHO_ENGINE")).start();
        Nacho.router().register(new ProfileRoute());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        RouterFacade.build("unidriver://personalPage").start(activity);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProfileFlutterActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("/new_profile_page", intent.getStringExtra("_nacho_routerName"));
    }
}
