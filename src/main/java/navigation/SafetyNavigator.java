package navigation;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.didi.safetoolkit.business.contacts.model.SfContactsManageModel;
import com.didi.sdk.audiorecorder.utils.log.LogHelper;
import com.didiglobal.driver.core.sdk.hybrid.module.contacts.ContactsActivity;

/**
 * Opens the pages that the safety toolkit's screens lead to, each for a result that the screen
 * takes under its request code.
 */
public final class SafetyNavigator {

    private static final SafetyNavigator INSTANCE = new SafetyNavigator();

    private SafetyNavigator() {
    }

    public static SafetyNavigator getInstance() {
        return INSTANCE;
    }

    /**
     * The app's contacts picker, at most maxCount contacts, with no time limit. The toolkit's own
     * picker (with its manual entry) is not in the program, so manualAddEnabled and
     * fromAreaCode change nothing here.
     */
    public void openContactsPicker(Activity activity, int requestCode, int maxCount,
                                   boolean manualAddEnabled, boolean fromAreaCode) {
        ContactsActivity.start(activity, requestCode, maxCount, -1);
    }

    /** The app's page in the system settings, where the driver grants what sharing needs. */
    public void openSettingsForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The toolkit's page that asks an area code for the saved contacts that need one is not in the
     * program: nothing opens, and the contacts stay as the server saved them.
     */
    public void showAreaCodeContacts(Activity activity, int requestCode, SfContactsManageModel model) {
        LogHelper.getInstance().log("SafetyNavigator", "no area code page for "
                + model.datas.needAreaCodeContacts.size() + " contacts");
    }
}
