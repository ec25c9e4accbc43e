/*
 * Shows a message in a bottom sheet that closes itself after five seconds. The constructor
 * inflates the layout, applies the theme, builds a BottomSheetDialog and registers itself as its
 * show and dismiss listener. show sets the text and opens the dialog; onShow then starts a
 * countdown ring behind the icon whose end dismisses the dialog, and onDismiss stops the ring.
 * Tapping the action button or the icon also dismisses.
 */
package app.nav.overlay;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.Unit;

import com.didi.map.sdk.trafficreport.view.CountdownRingDrawable;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.map.feedback.MapUiUtils;

/**
 * Bottom sheet tip with a countdown ring that dismisses it when the countdown ends.
 */
public class MultiRouteChangeTipsView implements DialogInterface.OnShowListener, DialogInterface.OnDismissListener {

    /**
     * The activity owns the dialog window; appContext serves inflation and resources.
     */
    private final Activity activity;
    protected final Context appContext;
    protected View contentView;
    protected BottomSheetDialog dialog;
    private ImageView icon;
    private TextView messageView;
    private TextView actionView;

    private CountdownRingDrawable progressDrawable;

    public MultiRouteChangeTipsView(Activity activity, boolean isDark) {
        this.appContext = activity.getApplicationContext();
        this.activity = activity;
        initView(isDark);
    }

    private void initView(boolean isDark) {
        // Inflated with no parent because the dialog attaches it later through setContentView.
        this.contentView = LayoutInflater.from(this.appContext).inflate(R.layout.layout_multi_route_tips_view, null);
        this.icon = this.contentView.findViewById(R.id.multi_route_progress_icon_d);
        this.messageView = this.contentView.findViewById(R.id.multi_route_tips_message_tv);
        this.actionView = this.contentView.findViewById(R.id.multi_route_ok_btn);
        this.actionView.setOnClickListener(view -> onActionClick(view));
        this.icon.setOnClickListener(view -> onIconClick(view));
        applyTheme(isDark);
        this.dialog = new BottomSheetDialog(this.activity, R.style.share_dialog);
        this.dialog.setContentView(this.contentView);
        // The sheet opens fully rather than at its peek height.
        this.dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        ((View) this.contentView.getParent()).setBackgroundColor(this.appContext.getResources().getColor(android.R.color.transparent));
        this.dialog.setOnShowListener(this);
        this.dialog.setOnDismissListener(this);
    }

    private void onActionClick(View view) {
        dismiss();
    }

    private void onIconClick(View view) {
        dismiss();
    }

    /**
     * Builds a fresh ring each time the dialog shows and sets it as the icon background; when durationMs
     * milliseconds pass, the ring's callback dismisses the dialog.
     */
    private void startProgress(long durationMs) {
        if (this.appContext == null) {
            return;
        }
        // Both ring sizes are 3.5 dp, converted to pixels for this device.
        this.progressDrawable = new CountdownRingDrawable(MapUiUtils.dpToPx(this.appContext, 3.5f), MapUiUtils.dpToPx(this.appContext, 3.5f));
        // Colours are set only when resources are available; otherwise the drawable keeps its
        // defaults.
        if (this.appContext.getResources() != null) {
            this.progressDrawable.setRingColor(this.appContext.getResources().getColor(R.color.global_transparent));
            this.progressDrawable.setTrackColor(this.appContext.getResources().getColor(R.color.white_a15));
        }
        this.icon.setBackground(this.progressDrawable);
        // The duration is 5000 ms from onShow, so the sheet closes five seconds after it appears.
        this.progressDrawable.startCountdown(durationMs, () -> onCountdownEnd());
    }

    /**
     * Returns Unit because the countdown callback is a Kotlin function type; clearing the icon
     * background removes the finished ring.
     */
    private Unit onCountdownEnd() {
        dismiss();
        this.icon.setBackground(null);
        return null;
    }

    /**
     * A ring that already finished is not running, so it is left in place until the next
     * startProgress replaces it.
     */
    private void stopProgress() {
        CountdownRingDrawable countdownRingDrawable = this.progressDrawable;
        if (countdownRingDrawable != null && countdownRingDrawable.isRunning()) {
            this.progressDrawable.stop();
            this.progressDrawable = null;
        }
    }

    public void dismiss() {
        // Any failure while dismissing is caught and printed so callers never see it.
        try {
            if (this.dialog != null) {
                this.dialog.dismiss();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * An already visible sheet is closed first, so its countdown stops and a fresh five-second one
     * starts on the next onShow.
     */
    public void show(String message) {
        if (this.dialog.isShowing()) {
            dismiss();
        }
        this.messageView.setText(message);
        this.dialog.show();
    }

    /**
     * Sets backgrounds, icon and text colour for the dark or light variant; may be called again to
     * switch themes.
     */
    public void applyTheme(boolean isDark) {
        if (isDark) {
            this.contentView.setBackgroundResource(R.drawable.bg_floating_view_bottom_dark);
            this.icon.setImageResource(R.drawable.ic_multi_route_progress_dark);
            this.messageView.setTextColor(this.appContext.getResources().getColor(R.color.white_a80));
            this.actionView.setBackgroundResource(R.drawable.bg_floating_view_ok_dark);
            return;
        }
        this.contentView.setBackgroundResource(R.drawable.bg_floating_view_bottom_light);
        this.icon.setImageResource(R.drawable.ic_multi_route_progress_light);
        this.messageView.setTextColor(this.appContext.getResources().getColor(R.color.black_a90));
        this.actionView.setBackgroundResource(R.drawable.bg_floating_view_ok_light);
    }

    @Override // android.content.DialogInterface.OnShowListener
    public void onShow(DialogInterface dialogInterface) {
        startProgress(5000L);
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public void onDismiss(DialogInterface dialogInterface) {
        stopProgress();
    }
}
