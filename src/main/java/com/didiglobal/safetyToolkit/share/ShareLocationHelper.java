/*
 * Holds one static step that runs after a successful location share. It records the returned share
 * status and, for channel 2, hands the response's third-party share entries to the share service
 * on whatever activity is current. The singleton instance has no fields and is never needed to
 * call the static method.
 */
package com.didiglobal.safetyToolkit.share;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.didiglobal.api.share.ShareModel;
import com.didiglobal.safetyToolkit.model.DShareLocationData;

import app.driver.proxy.ActivityRouter;
import app.share2.ShareServiceProxy;
import safetyalert.SafetyToolKitDataStore;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ShareLocationHelper {

    @NotNull
    public static final ShareLocationHelper instance = new ShareLocationHelper();

    private ShareLocationHelper() {
    }

    /**
     * A null model or a non-zero errno returns before the bubble type is updated, so failed
     * responses leave the stored status unchanged.
     */
    public static final void showThirdPartyShare(@Nullable DShareLocationData model) {
        if (model == null) {
            return;
        }

        if (model.getErrno() != 0) {
            return;
        }

        SafetyToolKitDataStore.updateBubbleType(model.shareStatus);
        // For any other channel, only the share status is recorded.
        if (model.shareChannel == 2) {
            // Open the third-party share panel on the current screen
            if (model.thirdShares == null || model.thirdShares.isEmpty()) {
                return;
            }

            ShareModel shareModel = new ShareModel();
            shareModel.channelModels = model.thirdShares;
            Activity activity = ActivityRouter.getInstance().getCurrentActivity();
            // The share service needs a FragmentActivity, so it is skipped when there is no
            // current activity, it is finishing, or it is of another type.
            if (activity != null && !activity.isFinishing() && activity instanceof FragmentActivity) {
                ShareServiceProxy.getInstance().share((FragmentActivity) activity, shareModel);
            }
        }
    }
}
