/*
 * Provides the driver variant of the privacy disclosure dialog on top of BasePrivacyStyle. It
 * supplies icons keyed by privacy type id, a gray color, the dialog layout, localized title and
 * description, the dialog class to create and a fixed style type. Each getter is independent and
 * builds its value on every call. The class is abstract, so only a concrete subclass can be used.
 */
package app.privacy.disclosure;

import android.content.Context;

import com.didiglobal.privacy.disclosure.PrivacyDisclosureBaseDialog;
import com.didiglobal.privacy.disclosure.PrivacyDisclosureDriverDialog;
import com.didiglobal.privacy.disclosure.PrivacyTypeEnum;

import java.util.HashMap;
import java.util.Map;

import app.privacy.style.BasePrivacyStyle;

public abstract class PrivacyDisclosureStyle extends BasePrivacyStyle {

    @Override
    public Map<String, Integer> getIconMap() {
        // A new map is built on every call, so a caller can change it without affecting later
        // calls. Privacy types not listed here have no icon entry.
        Map<String, Integer> iconMap = new HashMap<>();
        iconMap.put(PrivacyTypeEnum.LOCATION.getTypeId(), R.drawable.icon_location);
        iconMap.put(PrivacyTypeEnum.READ_CONTACTS.getTypeId(), R.drawable.icon_read_contacts);
        iconMap.put(PrivacyTypeEnum.ALBUM.getTypeId(), R.drawable.icon_album);
        iconMap.put(PrivacyTypeEnum.CAMERA.getTypeId(), R.drawable.icon_camera);
        iconMap.put(PrivacyTypeEnum.RECORD_AUDIO.getTypeId(), R.drawable.icon_record_audio);
        iconMap.put(PrivacyTypeEnum.BLUETOOTH.getTypeId(), R.drawable.icon_bluetooth);
        iconMap.put(PrivacyTypeEnum.CALENDER.getTypeId(), R.drawable.icon_calender);
        return iconMap;
    }

    @Override
    public int getColor() {
        // A fully opaque ARGB gray.
        return 0xFF666666;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_privacy_disclosure_driver;
    }

    @Override
    public String getTitle(Context context) {
        // A null context returns an empty string instead of reading resources.
        if (context == null) {
            return "";
        }
        return context.getResources().getString(R.string.title_privacy_disclosure_driver);
    }

    @Override
    public String getDescription(Context context) {
        // Same null handling as getTitle.
        if (context == null) {
            return "";
        }
        return context.getResources().getString(R.string.description_privacy_disclosure_driver);
    }

    @Override
    public PrivacyDisclosureBaseDialog createDialog() {
        // Each call creates a new dialog instance.
        return new PrivacyDisclosureDriverDialog();
    }

    @Override
    public int getStyleType() {
        return 4;
    }
}
