package com.didiglobal.privacy.disclosure;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.Map;

import app.privacy.style.BasePrivacyStyle;
import privacyconfig.DisclosureTextConfig;
import privacykit.GenericNaviController;
import privacykit.PrivacyDialogBuilder;

/**
 * Shows the registered style's disclosure dialog before a permission is asked for, or answers at
 * once when no dialog is due: the callback hears the user's choice or the reason it was skipped.
 */
public abstract class PrivacyDisclosureRegistrar {

    private static volatile BasePrivacyStyle style;

    protected PrivacyDisclosureRegistrar() {
    }

    public static void register(BasePrivacyStyle privacyStyle) {
        style = privacyStyle;
    }

    public static BasePrivacyStyle currentStyle() {
        return style;
    }

    protected abstract int getThemeRes(Context context);

    protected abstract boolean shouldShowDisclosure(Context context, GenericNaviController genericNaviController);

    protected abstract PrivacyDisclosureBaseDialog createDialog();

    public void showDisclosure(FragmentActivity activity, PrivacyTypeEnum type,
                               PrivacyDisclosureBaseDialog.DisclosureCallback callback) {
        showDisclosure(activity, type, null, callback, false);
    }

    public void showDisclosure(FragmentActivity activity, PrivacyTypeEnum type,
                               PrivacyDisclosureBaseDialog.DisclosureCallback callback, boolean dark) {
        showDisclosure(activity, type, null, callback, dark);
    }

    public void showDisclosure(FragmentActivity activity, PrivacyTypeEnum type, String[] permissions,
                               PrivacyDisclosureBaseDialog.DisclosureCallback callback) {
        showDisclosure(activity, type, permissions, callback, false);
    }

    /**
     * @param permissions the permissions the caller asks for after a positive answer; when all are
     *                    granted no dialog is shown
     * @param dark        whether the dialog takes the dark theme
     */
    public void showDisclosure(FragmentActivity activity, PrivacyTypeEnum type, String[] permissions,
                               PrivacyDisclosureBaseDialog.DisclosureCallback callback, boolean dark) {
        BasePrivacyStyle privacyStyle = style;
        if (privacyStyle == null) {
            agree(callback, PositiveResultReason.ERROR_NO_INIT_PARAM);
            return;
        }
        String typeId = type.getTypeId();
        if (PrivacyDisclosureManager.hasAgreed(activity, typeId)
                || !shouldShowDisclosure(activity, new GenericNaviController(permissions))) {
            agree(callback, PositiveResultReason.ALREADY_AGREED);
            return;
        }
        String desc = type.getDialogDesc();
        if (TextUtils.isEmpty(desc)) {
            agree(callback, PositiveResultReason.ERROR_DESC_TXT_EMPTY);
            return;
        }
        Map<String, Integer> icons = privacyStyle.getIconMap();
        Integer icon = icons.get(typeId);
        DisclosureTextConfig textConfig = new DisclosureTextConfig(typeId, privacyStyle.getTitle(activity), desc,
                privacyStyle.getShortDescriptions().get(typeId), icon == null ? 0 : icon);
        PrivacyDialogBuilder trackData = new PrivacyDialogBuilder()
                .setTimestamp(System.currentTimeMillis() / 1000)
                .setAppId(privacyStyle.getAppId())
                .setDesc(desc)
                .setPermissionState(allGranted(activity, permissions) ? 1 : 2)
                .setTypeId(typeId);
        createDialog().showDialog(activity.getSupportFragmentManager(), "privacy_disclosure_" + typeId,
                new PrivacyDisclosureBaseDialog.Builder()
                        .setCallback(callback)
                        .setTextConfig(textConfig)
                        .setTrackData(trackData)
                        .setUseTheme(dark));
    }

    static boolean allGranted(Context context, String[] permissions) {
        if (permissions == null || permissions.length == 0) {
            return false;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private static void agree(PrivacyDisclosureBaseDialog.DisclosureCallback callback, PositiveResultReason reason) {
        if (callback != null) {
            callback.onAgree(reason);
        }
    }
}
