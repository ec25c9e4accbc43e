/*
 * Shows a Flutter page inside a Material bottom sheet dialog, with height, shadow, outside-tap
 * behaviour and route taken from the static BottomSheetSettings. onAttach works out the top
 * padding and builds a NachoFlutterFragment bound either to an engine kept under this dialog's own
 * id or to Nacho's default engine. onCreateDialog makes the sheet start hidden and rest only
 * expanded or hidden, and onStart posts the expand. A sheet callback asks the engine's
 * LifecycleEventDispatcher whether dragging is allowed and undoes drags when it is not.
 * onDestroyView drops this dialog's engine id from FlutterEngineCache and removes the child
 * fragment.
 */
package com.didi.flutter.nacho.ui;

import elevation.TimeFormatter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.R;
import androidx.fragment.app.FragmentTransaction;

import com.didi.flutter.nacho.LifecycleEventDispatcher;
import com.didi.flutter.nacho.Nacho;
import com.didi.flutter.nacho.NachoFlutterFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;

import display.CameraHelper;

/**
 * 下半页弹窗
 *
 */
public class FlutterBottomSheetDialogFragment extends BottomSheetDialogFragment {

    /**
     * Static settings shared by every instance. Values read in onAttach, onCreate and
     * onCreateDialog apply only to dialogs created after a change. The outside-tap flags are read
     * again on each tap, so changing them also affects a dialog that is already open.
     */
    @SuppressWarnings("unused")
    public static class BottomSheetSettings {
        /**
         * 是否使用Nacho预先热启动创建的后的缓存引擎，而不是动态创建
         */
        private static boolean useCachedEngine = false;
        /**
         * 用于控制 bottomSheetDialog 的最顶部占弹窗的原始高度比例（0～1之间）
         */
        private static float topRatio = 0;
        /**
         * 用于控制 bottomSheetDialog 的高度，优先级高于 topRatio（注意，不能大于 HostHeight ）
         */
        private static int topMargin = 0;

        /**
         * 是否打开 展示 阴影
         */
        private static boolean shadowEnabled = false;

        /**
         * 点击弹窗外部的行为，false 为什么都不做， true 为直接关闭Dialog
         */
        private static boolean dismissOnOutsideTap = false;

        /**
         * 是否允许 touch Outside，当此字段为 false 时，dismissOnOutsideTap 失效，点击什么都不做
         */
        private static boolean cancelableOnTouchOutside = true;

        /**
         * 路由名称
         */
        private static String initialRoute = null;

        public static boolean isUseCachedEngine() {
            return useCachedEngine;
        }

        /**
         * @param useCachedEngine  是否使用Nacho预先热启动创建的后的缓存引擎，而不是动态创建
         */
        public static void setUseCachedEngine(boolean useCachedEngine) {
            BottomSheetSettings.useCachedEngine = useCachedEngine;
        }

        public static float getTopRatio() {
            return topRatio;
        }

        /**
         * 用于控制 bottomSheetDialog 的最顶部占弹窗的原始高度比例（0～1之间）
         * @param topRatio （0～1之间）
         */
        public static void setTopRatio(float topRatio) {
            // No range check is made here; onAttach uses the ratio only when it lies strictly
            // between 0 and 1 and topMargin is not positive.
            BottomSheetSettings.topRatio = topRatio;
        }

        public static int getTopMargin() {
            return topMargin;
        }

        /**
         * 用于控制 bottomSheetDialog 的高度，优先级高于 topRatio（注意，不能大于 HostHeight ）
         * @param topMargin （注意，不能大于 HostHeight ）
         */
        public static void setTopMargin(int topMargin) {
            // onAttach uses this value only when it is positive, and then it wins over topRatio.
            BottomSheetSettings.topMargin = topMargin;
        }

        public static boolean isShadowEnabled() {
            return shadowEnabled;
        }

        public static void setShadowEnabled(boolean shadowEnabled) {
            BottomSheetSettings.shadowEnabled = shadowEnabled;
        }

        public static boolean isCancelableOnTouchOutside() {
            return cancelableOnTouchOutside;
        }

        /**
         * 是否允许 touch Outside，当此字段为 false 时，dismissOnOutsideTap 失效，点击什么都不做
         * 默认是 true
         * @param cancelableOnTouchOutside boolean
         */
        public static void setCancelableOnTouchOutside(boolean cancelableOnTouchOutside) {
            BottomSheetSettings.cancelableOnTouchOutside = cancelableOnTouchOutside;
        }

        public static boolean isDismissOnOutsideTap() {
            return dismissOnOutsideTap;
        }

        /**
         * 点击控件外部，直接关闭Dialog
         * @param dismissOnOutsideTap  boolean
         */
        public static void setDismissOnOutsideTap(boolean dismissOnOutsideTap) {
            BottomSheetSettings.dismissOnOutsideTap = dismissOnOutsideTap;
        }

        public static String getInitialRoute() {
            return initialRoute;
        }

        /**
         * Passed as is to the fragment builder when the next dialog attaches; the default is null.
         */
        public static void setInitialRoute(String initialRoute) {
            BottomSheetSettings.initialRoute = initialRoute;
        }
    }

    /**
     * Set only when super.onCreateDialog returns a BottomSheetDialog; onStart and the sheet
     * callback use it without a null check.
     */
    private BottomSheetBehavior<FrameLayout> behavior;
    private NachoFlutterFragment flutterFragment;
    /**
     * Top padding for the root view; stays 0 when the screen height is not positive.
     */
    private int topPadding = 0;
    /**
     * Created in onCreate only when shadows are enabled; every other use checks it for null.
     */
    private TimeFormatter elevationHelper;
    // 本弹窗拥有独立的引擎id
    private final String engineId = SystemClock.uptimeMillis() + "@" + Integer.toHexString(hashCode());
    /**
     * Non-null only in cached-engine mode; createNachoBinding falls back to the default engine
     * when it is null.
     */
    private FlutterEngine engine;

    /**
     * Last resting sheet state, never DRAGGING or SETTLING, restored when a drag is not allowed.
     */
    private int lastState;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // 获取最大尺寸
        int height = CameraHelper.getScreenHeight(context) ;
        // Example with a height of 2000: topMargin 1500 gives padding 500; otherwise topRatio 0.25
        // gives 2000 * 0.75 = 1500; otherwise the padding is 20.
        if (height > 0) {
            if (BottomSheetSettings.getTopMargin() > 0) {
                topPadding = height - BottomSheetSettings.getTopMargin();
            } else if (BottomSheetSettings.getTopRatio() > 0 && BottomSheetSettings.getTopRatio() < 1) {
                topPadding = (int) (height * (1 - BottomSheetSettings.getTopRatio()));
            } else {
                topPadding = 20;
            }
        }

        // 创建flutterFragment
        if (BottomSheetSettings.isUseCachedEngine()) {
            // The fragment is built with the same engineId, so both refer to the engine obtained
            // here.
            engine = Nacho.getInstance().obtainEngine(engineId);
            flutterFragment = (NachoFlutterFragment) NachoFlutterFragment
                    .builder(NachoFlutterFragment.class)
                    .engineId(engineId)
                    .initialRoute(BottomSheetSettings.getInitialRoute())
                    .build();
        } else {
            // The default engine is shared, and engine stays null.
            flutterFragment = (NachoFlutterFragment) NachoFlutterFragment
                    .builder(NachoFlutterFragment.class)
                    .engineId(Nacho.getInstance().getDefaultEngineId())
                    .initialRoute(BottomSheetSettings.getInitialRoute())
                    .build();
        }

        if (elevationHelper != null) {
            elevationHelper.attach(getOwnerActivity());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Configured once per fragment; onStart, onStop and onDestroy later drive the helper
        // through its own lifecycle calls.
        if (BottomSheetSettings.isShadowEnabled()) {
            elevationHelper = new TimeFormatter(getOwnerActivity());
            elevationHelper.setCornerRadius(8);
            elevationHelper.setElevation(8f);
            elevationHelper.setShadowVisible(true);
            elevationHelper.setFullScreen(false);
            elevationHelper.setAnimated(false);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            if (BottomSheetSettings.isShadowEnabled()) {
                // With the shadow helper on, the window's dim behind the dialog is removed.
                window.setDimAmount(0);
            }
            // Transparent window background, so only the inflated content is drawn.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setWindowAnimations(-1);
        }
        if (dialog instanceof BottomSheetDialog) {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
            bottomSheetDialog.setCanceledOnTouchOutside(BottomSheetSettings.isCancelableOnTouchOutside());
            behavior = bottomSheetDialog.getBehavior();
            // With fitToContents off, a half-expanded state exists; the near-zero ratio puts it
            // almost at the bottom, and the callback below hides the sheet whenever it rests
            // there.
            behavior.setHalfExpandedRatio(0.0000001f);
            behavior.setSkipCollapsed(true);
            // -1 is BottomSheetBehavior.PEEK_HEIGHT_AUTO.
            behavior.setPeekHeight(-1);
            behavior.setFitToContents(false);
            // Starts hidden; onStart posts the change to EXPANDED, so the sheet moves up from
            // hidden.
            behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                // Built once, when the callback is created. onAttach has already run by then, so
                // the engine field decides which engine's dispatcher is used.
                final LifecycleEventDispatcher dispatcher = createNachoBinding();

                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    // When Flutter reports the sheet as not draggable, a drag is undone by
                    // returning to the last resting state.
                    if (!dispatcher.isDraggable() && newState == BottomSheetBehavior.STATE_DRAGGING) {
                        // Any exception from setState is swallowed, so a rejected restore simply
                        // leaves the drag in place.
                        try {
                            behavior.setState(lastState);
                        } catch (Exception ignored) {
                        }
                    }

                    // 折叠或半展开时直接隐藏
                    int state = behavior.getState();
                    if (state == BottomSheetBehavior.STATE_HALF_EXPANDED || state == BottomSheetBehavior.STATE_COLLAPSED) {
                        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                    }
                    // Skipping the transient states keeps lastState a value setState accepts. For
                    // example, going from hidden to expanded, SETTLING is skipped and EXPANDED is
                    // stored.
                    if((state != BottomSheetBehavior.STATE_DRAGGING) && (state != BottomSheetBehavior.STATE_SETTLING)) {
                        lastState = state; // 记录最终状态
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                }
            });
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout resource must contain a view with R.id.content, because the Flutter fragment
        // is added into it below.
        View view = inflater.inflate(2131493246, container, false);
        // The top padding shrinks the area left for the Flutter content to the screen height minus
        // topPadding.
        view.setPadding(0, topPadding, 0, 0);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses only when both flags are true; with cancelableOnTouchOutside false,
                // the tap does nothing.
                if (BottomSheetSettings.isDismissOnOutsideTap()) {
                    if (BottomSheetSettings.isCancelableOnTouchOutside()) {
                        // Allowing state loss avoids an exception if the tap comes after the state
                        // has been saved.
                        FlutterBottomSheetDialogFragment.this.dismissAllowingStateLoss();
                    }
                }
            }
        });
        // The child fragment manager ties the Flutter fragment's lifecycle to this dialog
        // fragment; commit runs later, after the view has been returned.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.content, flutterFragment).commit();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (elevationHelper != null) {
            elevationHelper.destroy();
        }
    }

    @Override
    public void onDestroyView() {
        // In default-engine mode the fragment never used this id.
        FlutterEngineCache.getInstance().remove(engineId);
        // Allows state loss because the view can be torn down after the state has been saved.
        getChildFragmentManager().beginTransaction().remove(flutterFragment).commitAllowingStateLoss();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onStart() {
        super.onStart();

        if (elevationHelper != null) {
            elevationHelper.start(false);
        }

        // Seeds lastState before expanding; on the first start this is HIDDEN, as set in
        // onCreateDialog.
        lastState = behavior.getState();

        // The root view's parent is the sheet container; its background and the background of its
        // own parent are cleared so that only the inflated content shows.
        View bottomSheetDialog = (View) getView().getParent();
        Drawable drawable = new ColorDrawable(Color.TRANSPARENT);
        bottomSheetDialog.setBackground(drawable);
        // Posting defers the expand until the view's message queue runs, after this lifecycle call
        // returns.
        bottomSheetDialog.post(new Runnable() {
            @Override
            public void run() {
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        ((View) bottomSheetDialog.getParent()).setBackground(drawable);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (elevationHelper != null) {
            elevationHelper.stop();
        }
    }

    private LifecycleEventDispatcher createNachoBinding() {
        Nacho nacho = Nacho.getInstance();
        // Cached-engine mode uses this dialog's engine; otherwise the default engine.
        FlutterEngine flutterEngine = engine == null ? Nacho.getInstance().getDefaultEngine() : engine;
        return nacho.getDispatcher(flutterEngine);
    }

    private Activity getOwnerActivity() {
        // Falls back to Nacho's top activity when the fragment has no activity.
        return (getActivity() != null ? getActivity() : Nacho.getInstance().getTopActivity());
    }
}
