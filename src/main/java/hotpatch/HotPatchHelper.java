package hotpatch;

import android.content.Context;

import com.didi.dynamic.manager.DynamicManager;
import com.didi.sdk.onehotpatch.ONEPatchFacade;
import com.didichuxing.driver.sdk.ApplicationHost;
import com.didichuxing.driver.sdk.DriverApplication;

import java.io.File;

/**
 * Whether a downloaded hot patch is installed (a file under files/hotpatch) and, when one is,
 * hands the application's start to the patch engine, which then runs the patched lifecycle.
 */
public final class HotPatchHelper {

    private static final HotPatchHelper INSTANCE = new HotPatchHelper();

    private HotPatchHelper() {
    }

    public static HotPatchHelper getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        Context context = DriverApplication.getInstance();
        String[] patches = context != null ? new File(context.getFilesDir(), "hotpatch").list() : null;
        return patches != null && patches.length > 0;
    }

    /** At attach: the engine loads the patch's classes. */
    public void attach(ApplicationHost host) {
        ONEPatchFacade.launch(host.getApplication());
    }

    /** At create: the engine applies the patch. */
    public void load() {
        DynamicManager.getInstance(DriverApplication.getInstance()).applyHotfix();
    }
}
