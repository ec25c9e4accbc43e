package homeroot;

import androidx.fragment.app.FragmentActivity;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * Test helper: opens resumed pages for a test and destroys them after it, so the presenters that
 * a home tree registers on the bus leave with them.
 */
public class OpenPages extends ExternalResource {
    private final List<ActivityController<FragmentActivity>> pages = new ArrayList<>();

    public FragmentActivity open() {
        ActivityController<FragmentActivity> page = Robolectric.buildActivity(FragmentActivity.class).setup();
        pages.add(page);
        return page.get();
    }

    @Override
    protected void after() {
        for (ActivityController<FragmentActivity> page : pages) {
            page.pause().stop().destroy();
        }
    }
}
