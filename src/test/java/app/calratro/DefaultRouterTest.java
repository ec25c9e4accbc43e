package app.calratro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.didi.flutter.nacho.NachoPageRoute;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

/** The Flutter page router opens a registered path with the url's query values as params. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DefaultRouterTest {

    @Test
    public void aQueryValueThatIsNoEscapeIsPassedAsItIs() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Map<String, Object> opened = new HashMap<>();
        DefaultRouter router = new DefaultRouter();
        router.register(new NachoPageRoute("/income/goal") {
            @Override
            public void open(Context context, String routerName, String url, HashMap<String, Object> params) {
                opened.putAll(params);
            }
        });

        assertTrue(router.open(activity, "/income/goal?progress=80%&title=Week%20goal"));
        assertEquals("80%", opened.get("progress"));
        assertEquals("Week goal", opened.get("title"));
    }
}
