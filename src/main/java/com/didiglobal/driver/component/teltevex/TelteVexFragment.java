/*
 * Drives a settings screen for map overlays: two check boxes pick the heat-map and fence layers, a
 * list shows the selected fences, and a confirm button opens a dialog. Views are wired in
 * onViewCreated, and the screen talks to the rest of the app only through the default EventBus,
 * registered from onCreate to onDestroy: it posts FenceIndex, FenceMarker and FenceStub, and
 * receives FenceFlag, CityFenceShape, FenceHolder and SelectFenceResult. TelteVexManager supplies
 * the mode that decides whether both layers may be on together, the rules URL and the guide-shown
 * flag. A CityFenceShape event starts a chain of a rules dialog and two guide popups, each shown
 * when the previous one is dismissed.
 */
package com.didiglobal.driver.component.teltevex;

import fence.model.CityFenceShape;
import fence.model.FenceFlag;
import fence.model.FenceHolder;
import fence.model.FenceIndex;
import fence.model.FenceMarker;
import fence.model.FenceStub;
import fence.model.SelectFenceResult;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.R;
import androidx.fragment.app.Fragment;

import app.image.RtlUtils;
import app.ui.util.ScreenUtil;
import app.ui.util.ToastUtil;

import com.didiglobal.driver.component.teltevex.model.SelectFenceInfo;
import com.didiglobal.driver.core.support.util.WebUtils;
import com.didiglobal.driver.util.OmegaUtil;
import com.didiglobal.ui.popup.GlobalBottomPopupWindow;
import com.didiglobal.ui.text.GlobalTextView;
import com.didiglobal.ui.widget.GlobalButtonGroup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TelteVexFragment extends Fragment {

    private View rootView;
    private MaxFrameLayout scrollContainer;
    private ValueAnimator showResetAnimator;
    private ValueAnimator hideResetAnimator;
    private TextView titleText;
    private ViewGroup fenceListLayout;
    private View abnormalView;
    private Button confirmButton;
    private ImageView resetView;
    private CheckBox heatMapCheckBox;
    private CheckBox fenceCheckBox;
    /**
     * Set from SelectFenceResult.selectedIndex and compared with the number of listed fences to
     * enable the confirm button; it is also the number shown in the abnormal-state toast.
     */
    private int fenceCount;
    /**
     * These two flags mirror the check boxes and are what reportState reads; the listeners and
     * onMapRead keep them in step with the views.
     */
    private boolean heatMapChecked;
    private boolean fenceChecked;
    private View anchorView;
    /**
     * Outside heat-map mode the two layers exclude each other, so checking the heat map while
     * fences are on clears the fence box. The other box's listener is detached around setChecked
     * so it does not fire and report again; reportState then posts a single index for the change.
     */
    private CompoundButton.OnCheckedChangeListener heatMapListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
            heatMapChecked = checked;
            if (!TelteVexManager.getInstance().isHeatMapMode() && heatMapChecked && fenceChecked) {
                fenceCheckBox.setOnCheckedChangeListener(null);
                fenceChecked = false;
                fenceCheckBox.setChecked(false);
                fenceCheckBox.setOnCheckedChangeListener(fenceListener);
            }
            reportState();
        }
    };

    /**
     * Same exclusion rule as heatMapListener with the roles swapped: checking fences outside
     * heat-map mode silently clears the heat-map box.
     */
    private CompoundButton.OnCheckedChangeListener fenceListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
            fenceChecked = checked;
            if (!TelteVexManager.getInstance().isHeatMapMode() && heatMapChecked && fenceChecked) {
                heatMapCheckBox.setOnCheckedChangeListener(null);
                heatMapChecked = false;
                heatMapCheckBox.setChecked(false);
                heatMapCheckBox.setOnCheckedChangeListener(heatMapListener);
            }
            reportState();
        }
    };
    /**
     * Lets reportState skip click tracking on its first call, which publishes the initial state
     * from onViewCreated rather than a user tap.
     */
    private boolean firstLoad = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(2131493446, container, false);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; the @Subscribe methods below read view fields
        // that are assigned in onViewCreated.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;

        scrollContainer = view.findViewById(2131298073);
        // Posted so it runs after layout, when view.getHeight() is known. The list area is capped
        // at two fifths of the root height, e.g. 800 px for a 2000 px root, and onFenceChange
        // tests against the same fraction.
        scrollContainer.post(new Runnable() {
            @Override
            public void run() {
                scrollContainer.setMaxHeight(view.getHeight() * 2 / 5);
            }
        });
        Button backBtn = view.findViewById(2131296530);
        // In right-to-left layouts the back drawable is mirrored so it points the right way.
        if (RtlUtils.isRtl()) {
            backBtn.setBackground(RtlUtils.getMirroredDrawable(getContext(),
                    2131235219));
        } else {
            backBtn.setBackgroundResource(2131235219);
        }
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OmegaUtil.trackClickEvent("ibt_gd_teltevex_setting_page_return_top_ck", "return_top");
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        resetView = view.findViewById(2131300977);
        resetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset only notifies subscribers; the reset icon's own visibility follows the
                // FenceFlag events handled in setResetVisible.
                EventBus.getDefault().post(new FenceMarker());
            }
        });

        // The fade-in makes the icon visible at its start so the fade is seen; the fade-out below
        // sets it GONE only at its end so the fade completes first.
        showResetAnimator = ObjectAnimator.ofFloat(resetView, "alpha", 0, 1);
        showResetAnimator.setDuration(200);
        showResetAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                resetView.setVisibility(View.VISIBLE);
            }
        });

        hideResetAnimator = ObjectAnimator.ofFloat(resetView, "alpha", 1, 0);
        hideResetAnimator.setDuration(200);
        hideResetAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                resetView.setVisibility(View.GONE);
            }
        });

        view.findViewById(2131301603).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OmegaUtil.trackClickEventWithType("ibt_gd_teltevex_switch_page_use_interpretation_ck", "use_interpretation", 3);
                WebUtils.openWebView(getActivity(), TelteVexManager.getInstance().getRulesUrl(), false);
            }
        });

        titleText = view.findViewById(2131302889);
        fenceListLayout = view.findViewById(2131301599);

        confirmButton = view.findViewById(2131297234);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OmegaUtil.trackClickEventWithType("ibt_gd_teltevex_setting_page_start_btn_ck", "icon", 1);
                OmegaUtil.trackShowEvent("ibt_gd_teltevex_setting_page_manage_sw", "biz_card");
                // Confirmation dialog: the first button tracks the click and posts FenceStub
                // before dismissing, the second only tracks and dismisses, so FenceStub is posted
                // only when the user confirms.
                GlobalBottomPopupWindow popupWindow = new GlobalBottomPopupWindow(getActivity());
                popupWindow.setTitleText(true, getString(2131821420), false);
                GlobalTextView textView = new GlobalTextView(getActivity());
                textView.setText(getString(2131821433));
                textView.setTextColor(getResources().getColor(2131100364));
                textView.setTextSize(16);
                textView.setPadding(ScreenUtil.dpToPx(16), 0, ScreenUtil.dpToPx(16),
                        0);
                popupWindow.setContentView(textView);
                GlobalButtonGroup.Builder buttonGroupBuilder = new GlobalButtonGroup.Builder(getActivity());
                buttonGroupBuilder.setButton1Text(getString(2131821421));
                buttonGroupBuilder.setButton1Listener(buttonView -> {
                    OmegaUtil.trackClickEvent("ibt_gd_teltevex_setting_page_manage_confirm_ck", "confirm_icon");
                    EventBus.getDefault().post(new FenceStub());
                    popupWindow.dismiss();
                });
                buttonGroupBuilder.setButton2Text(getString(2131823006));
                buttonGroupBuilder.setButton2Listener(buttonView -> {
                    OmegaUtil.trackClickEvent("ibt_gd_teltevex_setting_page_manage_cancel_ck", "cancel_icon");
                    popupWindow.dismiss();
                });
                buttonGroupBuilder.setUnionStyle(2);
                buttonGroupBuilder.setTextButtonStyle(2);
                popupWindow.setButtonGroup(buttonGroupBuilder.build());
                popupWindow.setCancelable(false);
                popupWindow.show();
            }
        });
        abnormalView = view.findViewById(2131297238);
        abnormalView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OmegaUtil.trackClickEventWithType("ibt_gd_teltevex_setting_page_start_btn_ck", "icon", 2);
                OmegaUtil.trackShowEvent("ibt_gd_teltevex_setting_page_abnormal_toast_sw", "abnormal_toast");
                // fenceCount is formatted into the warning text.
                ToastUtil.showWarning(getString(2131821413, String.valueOf(fenceCount)));
            }
        });

        anchorView = view.findViewById(2131299420);
        heatMapCheckBox = view.findViewById(2131296998);
        heatMapCheckBox.setOnCheckedChangeListener(heatMapListener);
        fenceCheckBox = view.findViewById(2131296999);
        fenceCheckBox.setOnCheckedChangeListener(fenceListener);

        // The heat-map layer starts selected; because firstLoad is still true, this first report
        // publishes the index without tracking a click.
        heatMapChecked = true;
        reportState();
    }

    /**
     * Maps the two flags and the manager's mode to a layer index posted as FenceIndex, plus a
     * tracking type. In heat-map mode both checked gives 6 (type 3), heat only 4 (type 1), fences
     * only 2 (type 2); otherwise heat gives 1 (type 1) and fences 0 (type 2). With neither checked
     * the index stays -1 and the type 0; e.g. heat-map mode with only fences ticked posts
     * FenceIndex(2).
     */
    private void reportState() {
        int index = -1;
        int type = 0;
        if (TelteVexManager.getInstance().isHeatMapMode()) {
            if (heatMapChecked && fenceChecked) {
                index = 6;
                type = 3;
            } else {
                if (heatMapChecked) {
                    index = 4;
                    type = 1;
                } else if (fenceChecked) {
                    index = 2;
                    type = 2;
                }
            }
        } else {
            if (heatMapChecked) {
                index = 1;
                type = 1;
            } else if (fenceChecked) {
                index = 0;
                type = 2;
            }
        }
        if (firstLoad) {
            firstLoad = false;
        } else {
            OmegaUtil.trackClickEventWithType("ibt_gd_teltevex_setting_page_heat_map_btn_ck", "icon", type);
        }

        EventBus.getDefault().post(new FenceIndex(index));
    }

    /**
     * Fades the reset icon in or out. A running opposite animation is ended first so its listener
     * settles visibility: ending a fade-out sets GONE, so the fade-in that follows still passes
     * its visibility check. The visibility checks keep repeated events with the same flag from
     * restarting an animation.
     */
    @Subscribe
    public void setResetVisible(FenceFlag flag) {
        if (flag.enabled) {
            if (hideResetAnimator.isRunning()) {
                hideResetAnimator.end();
            }
            if (!showResetAnimator.isRunning() && resetView.getVisibility() != View.VISIBLE) {
                showResetAnimator.start();
            }
        } else {
            if (showResetAnimator.isRunning()) {
                showResetAnimator.end();
            }
            if (!hideResetAnimator.isRunning() && resetView.getVisibility() == View.VISIBLE) {
                hideResetAnimator.start();
            }
        }
    }

    @Subscribe
    public void showRulesGuide(CityFenceShape fenceShape) {
        // Without city-fence data neither the rules dialog nor the guide popups are shown.
        if (fenceShape.cityFence == null) {
            return;
        }
        OmegaUtil.trackShowEvent("ibt_gd_teltevex_setting_page_usagerules_banner_sw", "biz_card");
        GlobalBottomPopupWindow popupWindow = new GlobalBottomPopupWindow(getActivity());
        popupWindow.setTitleText(true, fenceShape.cityFence.title, false);
        LinearLayout linearLayout = new LinearLayout(getActivity());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // One inflated row per rule string, stacked vertically in the dialog content.
        for (String s : fenceShape.cityFence.rules) {
            View itemView = LayoutInflater.from(getActivity()).inflate(2131493742, linearLayout, false);
            TextView title = itemView.findViewById(R.id.title);
            title.setText(s);
            linearLayout.addView(itemView);
        }
        popupWindow.setContentView(linearLayout);
        GlobalButtonGroup.Builder buttonGroupBuilder = new GlobalButtonGroup.Builder(getActivity());
        buttonGroupBuilder.setButton1Text(fenceShape.cityFence.buttonTitle);
        buttonGroupBuilder.setButton1Listener(view -> {
            OmegaUtil.trackClickEvent("ibt_gd_teltevex_setting_page_usagerules_banner_ck", "icon");
            popupWindow.dismiss();
        });
        buttonGroupBuilder.setUnionStyle(0);
        buttonGroupBuilder.setTextButtonStyle(2);
        popupWindow.setButtonGroup(buttonGroupBuilder.build());
        popupWindow.setCancelable(false);
        // Dismissing the rules dialog continues the guide with showAnchorPopup on the same shape.
        popupWindow.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                showAnchorPopup(fenceShape);
            }
        });
        popupWindow.show();
    }

    /**
     * Shows two guide popups in sequence: the first above the fence point nearest a reference
     * spot, the second, once the first is dismissed, above anchorView; dismissing the second
     * records the guide as shown in TelteVexManager. Returns at once when the shape has no points.
     */
    public void showAnchorPopup(CityFenceShape fenceShape) {
        final PopupWindow popupWindow;
        if (fenceShape.points == null || fenceShape.points.isEmpty()) {
            return;
        }
        // Reference spot: the horizontal centre, and half of the height left after reserving 200
        // dp at the bottom. E.g. a 1080×2000 px root at 3× density gives (540, 700).
        PointF anchorPoint = new PointF(rootView.getWidth() / 2.0F,
                ((rootView.getHeight() - ScreenUtil.dpToPx(200))) / 2.0F);
        double minDistance = Float.MAX_VALUE;
        PointF shapeStartPoint = fenceShape.points.get(0);
        // Linear scan for the point closest to the reference spot; on ties the earlier point is
        // kept.
        for (PointF point : fenceShape.points) {
            float dx = Math.abs(point.x - anchorPoint.x);
            float dy = Math.abs(point.y - anchorPoint.y);
            double realDistance = Math.sqrt(dx * dx + dy * dy);
            if (realDistance < minDistance) {
                minDistance = realDistance;
                shapeStartPoint = point;
            }
        }

        final View view = LayoutInflater.from(getActivity()).inflate(2131493850, null);
        // The popup is sized from the layout's measured size because the view is not attached to
        // anything yet.
        measureView(view);
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        popupWindow = new PopupWindow(view, width, height, true);
        popupWindow.setContentView(view);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                int width, height, x, y;
                final View view = LayoutInflater.from(getActivity()).inflate(2131493849, null);
                measureView(view);
                width = view.getMeasuredWidth();
                height = view.getMeasuredHeight();
                final PopupWindow popupWindow = new PopupWindow(view, width, height, true);
                popupWindow.setContentView(view);
                popupWindow.setBackgroundDrawable(new ColorDrawable());
                popupWindow.setOutsideTouchable(true);
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        TelteVexManager.getInstance().markGuideShown();
                    }
                });
                int[] location = new int[2];
                anchorView.getLocationInWindow(location);
                // Places the guide so its right edge sits 6 dp right of anchorView's horizontal
                // centre and its bottom on the anchor's top. E.g. anchor at x=900 with width 100
                // and a 300 px popup at 3× density: 900 + 50 − 300 + 18 = 668.
                x = location[0] + anchorView.getWidth() / 2 - width + ScreenUtil.dpToPx(6);
                y = location[1] - height;
                popupWindow.showAtLocation(rootView, Gravity.START | Gravity.TOP, x, y);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();
                    }
                });
            }
        });
        // Centres the first popup horizontally on the chosen point and lifts it so its bottom is
        // 12 dp above that point.
        int x = (int) shapeStartPoint.x - width / 2,
                y = (int) shapeStartPoint.y - height - ScreenUtil.dpToPx(12);
        popupWindow.showAtLocation(rootView, Gravity.START | Gravity.TOP, x, y);
        // Tapping the popup dismisses it, which triggers the dismiss listener and so the second
        // guide.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Measures with AT_MOST and the largest size a MeasureSpec can carry in its 30 size bits, so
     * the view reports its wrap-content size without a real parent limit.
     */
    private void measureView(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec((1 << 30) - 1, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec((1 << 30) - 1, View.MeasureSpec.AT_MOST));
    }

    @Subscribe
    public void onMapRead(FenceHolder holder) {
        // A fresh map selects the heat map again and republishes the layer index; outside
        // heat-map mode the fence box is cleared, otherwise it keeps its last value.
        heatMapCheckBox.setOnCheckedChangeListener(null);
        heatMapChecked = true;
        heatMapCheckBox.setChecked(true);
        heatMapCheckBox.setOnCheckedChangeListener(heatMapListener);
        if (!TelteVexManager.getInstance().isHeatMapMode() && fenceChecked) {
            fenceCheckBox.setOnCheckedChangeListener(null);
            fenceChecked = false;
            fenceCheckBox.setChecked(false);
            fenceCheckBox.setOnCheckedChangeListener(fenceListener);
        }
        reportState();
    }

    @Subscribe
    public void onFenceChange(SelectFenceResult fenceResult) {
        fenceCount = fenceResult.selectedIndex;
        int orignSize = fenceListLayout.getChildCount();
        fenceListLayout.removeAllViews();
        // A null fence list is treated as an empty one by the count, the loop and the size checks.
        int fenceSize = fenceResult.fences == null ? 0 : fenceResult.fences.size();
        // The title holds the fence count in parentheses after the message; the width test below
        // decides whether the count goes on its own line.
        String title = "(" + getString(2131821437, fenceResult.fences == null ? "0" : String.valueOf(fenceResult.fences.size())) + ")";
        String message = getString(2131821426);
        int w = (int) titleText.getPaint().measureText(message);
        if (titleText.getWidth() >= w) {
            //一行可以显示下
            title = message + "\n" + title;
        } else {
            title = message + title;
        }
        titleText.setText(title);
        SelectFenceInfo item;
        for (int i = 0; i < fenceSize; i++) {
            item = fenceResult.fences.get(i);
            View itemView = LayoutInflater.from(getContext()).inflate(2131494464, fenceListLayout, false);
            TextView text = itemView.findViewById(2131302946);
            text.setText(item.fenceDesc);
            // The divider is shown on every row except the first.
            if (i != 0) {
                View selectLine = itemView.findViewById(2131297642);
                selectLine.setVisibility(View.VISIBLE);
            }
            fenceListLayout.addView(itemView);
        }
        // Posted so heights reflect the new rows. When the list container has reached the
        // two-fifths cap set in onViewCreated the extra view is shown, otherwise hidden; when rows
        // were added, the scroll view jumps to the bottom so the newest fence is visible.
        fenceListLayout.post(new Runnable() {
            @Override
            public void run() {
                if (scrollContainer.getHeight() >= rootView.getHeight() * 2 / 5) {
                    rootView.findViewById(2131299049).setVisibility(View.VISIBLE);
                } else {
                    rootView.findViewById(2131299049).setVisibility(View.GONE);
                }
                if (orignSize < fenceSize) {
                    ((ScrollView) fenceListLayout.getParent()).fullScroll(View.FOCUS_DOWN);
                }
            }
        });
        // Confirm requires at least fenceCount fences, and the abnormal view appears exactly when
        // it is disabled. E.g. 2 fences with fenceCount 3 disables confirm and shows the abnormal
        // view, whose tap warns with 3.
        confirmButton.setEnabled(!(fenceSize < fenceCount));
        abnormalView.setVisibility((fenceSize >= fenceCount) ? View.GONE : View.VISIBLE);
    }
}
