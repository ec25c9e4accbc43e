/*
 * Shows a popup guide once, anchored below a balance pay-method view. The public entry point
 * checks the view, the item's frozen state, channel support, style 3 and a stored closed flag. It
 * then waits for the next global layout before showing the popup. Showing the popup writes that
 * flag, so later calls return early. The popup lives in a static field shared by all callers, and
 * dismissGuide clears it.
 */
package app.balance.payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

import app.payment.prefs.LocalPrefs;

import com.didi.payment.base.utils.UIUtil;
import com.didi.sdk.global.sign.model.local.PayMethodItemInfo;

public class BalanceSwitchGuide {
    /**
     * While non-null, this blocks showGuide from creating another popup until dismissGuide sets it
     * back to null.
     */
    static PopupWindow popupWindow;

    private static void showGuide(Context context, View contentView, int channelId) {
        if (popupWindow == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View root = inflater.inflate(2131494280, null);
            popupWindow = new PopupWindow(root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int offsetX = 0;
            // Channel 190 shifts the popup 106dp left and channel 120 shifts it 132dp left; any
            // other channel uses no shift. The vertical offset is always -84dp, which lifts the
            // popup up from the anchor's bottom edge.
            if (channelId == 190) {
                offsetX = UIUtil.dip2px(context, -106.0F);
            } else if (channelId == 120) {
                offsetX = UIUtil.dip2px(context, -132.0F);
            }
            popupWindow.showAsDropDown(contentView, offsetX, UIUtil.dip2px(context, -84.0F));
            // The flag is written when the guide is shown rather than when the user closes it, so
            // one display is enough to stop later attempts.
            LocalPrefs.putBoolean(context, "KEY_GLOBAL_BALANCE_SWITCH_GUIDE_CLOSED", true);
        }
    }

    public static void dismissGuide() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * Shows the balance switch guide once, after the next layout, when the item qualifies.
     */
    public static void showGuideIfEligible(View view, PayMethodItemInfo payMethodItemInfo) {
        if (view == null || view.getContext() == null) {
            return;
        }
        if (!view.isEnabled() || payMethodItemInfo.isFrozen) {
            return;
        }
        if (!PayUtils.Companion.isSupportedChannel(payMethodItemInfo.channelId)) {
            return;
        }
        // Only style 3 qualifies; calcPayStatus gives 3 to a balance method that has combine tags
        // and is not reported insufficient.
        if (payMethodItemInfo.style != 3) {
            return;
        }
        final Context context = view.getContext();
        boolean closed = LocalPrefs.getBoolean(context, "KEY_GLOBAL_BALANCE_SWITCH_GUIDE_CLOSED", false);
        if (closed) {
            return;
        }
        // Deferring to the next layout pass places the popup against the anchor's laid-out
        // position. The listener removes itself after its first call, so each registration tries
        // at most once.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                showGuide(context, view, payMethodItemInfo.channelId);
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }
}
