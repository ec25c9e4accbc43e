/*
 * Implements the NavView side of the navigation-app list: a dialog around an inflated layout whose
 * clicks are forwarded to a NavPresenter. bindPresenter has to come first, because it stores the
 * presenter and inflates and wires the views. show, checkRoute and applyNightMode then use those
 * without null checks. The root view is built once and reused, so show detaches it from any
 * previous parent before placing it in a freshly created dialog.
 */
package navlist;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.didi.map.nav.list.widget.NavListView;

import nav.apps.PreferredRoute;
import nav.apps.Route;

import app.support.AppLog;
import app.support.NetworkUtils;

import app.dialog3.MultiDialogHelper;
import app.ui2.VisibilityListener;

import contract.NavPresenter;
import contract.NavView;

import java.util.List;

class NavListDialog implements NavView {
    private final Context context;
    private boolean nightMode = false;
    private View rootView;
    private View loadingView;
    /**
     * Last highlight set by the presenter, kept so a theme change can redraw the toggle with the
     * matching on or off icon.
     */
    private boolean highlighted = false;
    private ImageView nightToggle;
    private ImageView closeButton;
    private TextView titleText;
    private TextView subtitleText;
    private View headerRow;
    private View middleRow;
    private View footerRow;
    private Dialog dialog;
    private NavListView listView;
    private NavPresenter presenter;

    public NavListDialog(@NonNull Context context) {
        this.context = context;
    }

    /**
     * Returns early when the theme is unchanged; since nightMode starts false, a day-mode start
     * leaves the inflated colours as they are. It ends by re-applying the stored highlight so the
     * toggle switches to the night or day variant of its icon.
     */
    private void applyNightMode(boolean nightMode) {
        if (this.nightMode == nightMode) {
            return;
        }
        this.nightMode = nightMode;
        if (listView != null) {
            listView.setNightMode(this.nightMode);
        }
        if (this.nightMode) {
            rootView.setBackgroundResource(R.drawable.widget_nav_list_bg_night);
            titleText.setTextColor(Color.WHITE);
            subtitleText.setTextColor(Color.LTGRAY);
            headerRow.setBackgroundResource(R.color.white2);
            middleRow.setBackgroundResource(R.color.white2);
            footerRow.setBackgroundResource(R.color.white2);
            closeButton.setImageResource(R.drawable.widget_nav_cancel_night);
        } else {
            rootView.setBackgroundResource(R.drawable.widget_nav_list_bg);
            headerRow.setBackgroundResource(R.color.nav_divider);
            middleRow.setBackgroundResource(R.color.nav_divider);
            footerRow.setBackgroundResource(R.color.nav_divider);
            titleText.setTextColor(0xFF333333);
            subtitleText.setTextColor(0xFF333333);
            closeButton.setImageResource(R.drawable.widget_nav_cancel);
        }
        setHighlighted(highlighted);
    }

    /**
     * The toggle changes nothing here directly; the presenter flips its own flag and calls back
     * setHighlighted.
     */
    private void onNightToggleClicked(View view) {
        if (presenter != null) {
            presenter.toggleNightMode();
        }
    }

    private void onItemClicked(Route route, int index) {
        if (presenter != null) {
            presenter.onRouteSelected(route, index);
        }
    }

    /**
     * The presenter is only told while the dialog field is still set; hide clears that field right
     * after dismissing.
     */
    private void onDialogDismissed(DialogInterface dialog) {
        if (presenter != null && this.dialog != null) {
            presenter.hide();
        }
    }

    /**
     * The layout is inflated without a parent so that show can attach it to whichever dialog it
     * creates; the initial theme comes from NetworkUtils.isNightMode.
     */
    private void initViews() {
        rootView = LayoutInflater.from(context).inflate(R.layout.widget_nav_list_layout, null);
        loadingView = rootView.findViewById(R.id.nav_body_loading);
        titleText = rootView.findViewById(R.id.nav_title);
        subtitleText = rootView.findViewById(R.id.nav_title_subtitle);
        headerRow = rootView.findViewById(R.id.nav_header_view);
        middleRow = rootView.findViewById(R.id.nav_middle_view);
        footerRow = rootView.findViewById(R.id.nav_footer_view);
        closeButton = rootView.findViewById(R.id.nav_close);
        closeButton.setOnClickListener(v -> onCloseClicked(v));
        nightToggle = rootView.findViewById(R.id.nav_night_btn);
        nightToggle.setOnClickListener(v -> onNightToggleClicked(v));
        listView = rootView.findViewById(R.id.nav_body);
        listView.setOnItemClickListener((item, position) -> onItemClicked(item, position));
        applyNightMode(NetworkUtils.isNightMode(context));
    }

    private void onCloseClicked(View v) {
        hide();
    }

    /**
     * A PreferredRoute returns false at once, leaving confirmation to the caller. Any other route
     * returns the result of MultiDialogHelper's save dialog. When that dialog shows, this route is
     * confirmed. When it hides, the preferred route is confirmed if one exists, otherwise this
     * route. The exception is style 3 without fromAuto: there, hiding confirms nothing.
     */
    @Override
    public boolean checkRoute(@NonNull Route route, boolean fromAuto) {
        if (route instanceof PreferredRoute) {
            return false;
        }
        NavListParams params = presenter.getParams();
        return MultiDialogHelper
                .showSaveDialog(fromAuto, params.getActivity(), route.getPackageName(),
                        new VisibilityListener() {
                            @Override
                            public void onHide() {
                                if (params.getStyle() != 3
                                        || fromAuto) {
                                    Route pr = presenter.findPreferredRoute();
                                    if (pr != null) {
                                        presenter.onRouteConfirmed(pr);
                                    } else {
                                        presenter.onRouteConfirmed(route);
                                    }
                                }
                            }

                            @Override
                            public void onShow() {
                                presenter.onRouteConfirmed(route);
                            }
                        });
    }

    @Override
    public void showRoutes(List<Route> items, String text) {
        if (listView != null) {
            listView.setItems(items, text, presenter.isAutoSelect());
        }
    }

    /**
     * The flag is stored even before views exist, so a later applyNightMode redraws with it.
     */
    @Override
    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
        if (nightToggle != null) {
            if (nightMode) {
                nightToggle.setImageResource(highlighted ? R.drawable.widget_nav_light_on_night
                        : R.drawable.widget_nav_light_off_night);
            } else {
                nightToggle.setImageResource(highlighted ? R.drawable.widget_nav_light_on
                        : R.drawable.widget_nav_light_off);
            }
        }
    }

    @Override
    public void hideLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Any exception from dismiss is caught and printed so the presenter's hide continues to notify
     * its listener.
     */
    @Override
    public void hide() {
        AppLog.logMapSetting("hideNewNavList Dialog = " + dialog);
        try {
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isShowing() {
        if (dialog != null) {
            return dialog.isShowing();
        }
        return false;
    }

    @Override
    public void bindPresenter(NavPresenter presenter) {
        this.presenter = presenter;
        initViews();
    }

    @Override
    public void show() {
        AppLog.logMapSetting("showNewNavList");
        // An earlier dialog is dismissed without notifying the presenter, and its reference is replaced.
        if (dialog != null) {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
        }
        Activity activity = presenter.getParams().getActivity();
        // Auto-select with a preferred route present is passed to createDialog as its second
        // argument.
        boolean hasPreferRoute = presenter.isAutoSelect()
                && presenter.findPreferredRoute() != null; // 找最优路线
        dialog = MultiDialogHelper.createDialog(activity, hasPreferRoute);
        dialog.setOnDismissListener(dialog -> onDialogDismissed(dialog));
        // A view can have only one parent, and rootView is reused across dialogs, so it is removed
        // from the old container before setContentView.
        if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        dialog.setContentView(rootView);
        dialog.show();
    }
}
