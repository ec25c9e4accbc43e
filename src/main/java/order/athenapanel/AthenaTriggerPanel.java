/*
 * Shows a slide-out prompt panel over an order screen when the backend asks for it. trigger reads
 * the current order and sends its order id, passenger id and the current time through BffClient; a
 * success with errno 0 and the trigger flag set leads showPanel to inflate the panel into the
 * given container, fill its texts and image, and wire tap, slide and timed expand and collapse.
 * Where the chat setting is enabled it also sizes the container for the orientation and follows
 * orientation changes. release removes the panel views and the orientation listener.
 */
package order.athenapanel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import athena.AthenaFragmentProvider;

import app.image.ImageLoadHelper;
import app.net.BffClient;
import app.ui.util.ScreenUtil;

import com.didi.nmodel.NAthenaTriggerResponse;
import com.didi.sdk.util.HandlerUtils;
import com.didi.ui.SlidingLayout;
import com.didiglobal.driver.core.support.config.ImConfigPreferences;
import com.didiglobal.driver.order.model.NOrderInfo;
import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.ResponseCallback;

import driver.support.TimeUtils;

import landscape.ChatSettings;
import landscape.TabletLandscapeListeners;

import order.serving2.OrderRepository;

import app.orientation.TabletLandscapeManager;

/**
 * 小哇神兽主动弹窗
 */
public class AthenaTriggerPanel {
    /**
     * Set by showPanel once the layout is inflated; every expand and collapse goes through it, so
     * none of them can run before a panel has been shown.
     */
    private SlidingLayout slidingLayout;
    private FrameLayout container;
    /**
     * Created in the constructor; trigger does nothing while it is null, and its detached state
     * gates every tap and timed action.
     */
    private Fragment fragment;
    /**
     * Assigned in showPanel; the shake animation reads it, and the slide listener that starts that
     * animation is installed only after it is set.
     */
    private ImageView iconView;
    private Context context;
    /**
     * Kept so a repeated showPanel or release can unregister the previous listener from
     * ChatSettings.
     */
    private TabletLandscapeListeners.OrientationListener orientationListener;

    public AthenaTriggerPanel(Context context, FrameLayout container) {
        this.context = context;
        this.container = container;
        // The context is cast to FragmentActivity, so constructing with any other Context throws
        // ClassCastException.
        fragment = AthenaFragmentProvider.getInstance().createFragment((FragmentActivity) context);
    }

    private void collapseIfAttached(Fragment fragment) {
        // Used as the auto-collapse runnable; a detached fragment skips the collapse.
        if (!fragment.isDetached()) {
            //折叠
            slidingLayout.collapse();
        }
    }

    /**
     * removeCallbacks only matches the same Runnable instance that showPanel posted for
     * auto-collapse, which is why that instance is passed in here.
     */
    private void handleSlide(Runnable runnable, boolean offset) {
        if (offset) {
            // 进入展开状态，播放神兽图标抖动动画
            playShockAnimation();
        } else {
            // 从展开状态回到折叠状态，取消折叠自动操作
            HandlerUtils.removeCallbacks(runnable);
        }
    }

    private void expandIfAttached(Fragment fragment) {
        if (!fragment.isDetached()) {
            slidingLayout.expand();
        }
    }

    // 神兽图标抖动动画
    private void playShockAnimation() {
        // The persisted preference flag is written before the animation starts, so once it is
        // positive later calls return at once and the shake never replays across panels.
        if (ImConfigPreferences.getInstance().getInt("field_shock_animation", 0) > 0) {
            return;
        }
        ImConfigPreferences.getInstance().putInt("field_shock_animation",1);
        // 只展示一次
        ValueAnimator bobAnim = ValueAnimator.ofFloat(1.0f, 0.0f, 0.0f, 1.0f);
        // Alpha runs 1 → 0 → 0 → 1 over one second and is scaled to 0–255 image alpha, e.g. 0.5
        // becomes 127.
        bobAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // 只做透明度变化
                iconView.setImageAlpha((int) ((float) valueAnimator.getAnimatedValue() * 255));
            }
        });
        // The icon moves up 30 px, then down past its rest point to 30 px below, then back, over
        // the same 1000 ms as the fade.
        ObjectAnimator trannsAnimator = ObjectAnimator.ofFloat(iconView, "translationY",
                0, -30, 30, 0);
        bobAnim.setDuration(1000);
        trannsAnimator.setDuration(1000);
        bobAnim.start();
        trannsAnimator.start();
        // 位移动画再重复两次
        trannsAnimator.addListener(new AnimatorListenerAdapter() {
            // The counter lives in the listener, so after two restarts it stops: the pair runs
            // three times, starting at 0, 1500 and 3000 ms, each restart waiting 500 ms and both
            // animators restarted from the translation's end.
            private int repeatCount = 0;

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                int times = 2;
                if (repeatCount < times) {
                    repeatCount++;
                    bobAnim.setStartDelay(500);
                    trannsAnimator.setStartDelay(500);
                    bobAnim.start();
                    trannsAnimator.start();
                }
            }
        });
    }

    private void fillContent(SlidingLayout container, NAthenaTriggerResponse response) {
        // All views are looked up inside the inflated sliding layout; the fourth content line
        // shows the contact phone.
        ImageView imgBackground = (ImageView) container.findViewById(R.id.image_trigger_panel_head);
        TextView tvTitle1 = (TextView) container.findViewById(R.id.tv_trigger_panel_title1);
        TextView tvTitle2 = (TextView) container.findViewById(R.id.tv_trigger_panel_title2);
        TextView tvContent1 = (TextView) container.findViewById(R.id.tv_trigger_panel_content1);
        TextView tvContent2 = (TextView) container.findViewById(R.id.tv_trigger_panel_content2);
        TextView tvContent3 = (TextView) container.findViewById(R.id.tv_trigger_panel_content3);
        TextView tvContent4 = (TextView) container.findViewById(R.id.tv_trigger_panel_content4);

        ImageLoadHelper.loadNoAnimation(context, imgBackground, response.backgroundPicture);
        tvTitle1.setText(response.title1);
        tvTitle2.setText(response.title2);
        tvContent1.setText(response.content1);
        tvContent2.setText(response.content2);
        tvContent3.setText(response.content3);
        tvContent4.setText(response.contactPhone);
    }

    /**
     * 显示神兽主动弹出的面板
     */
    private void showPanel(NAthenaTriggerResponse response, final Fragment panelFragment) {
        try {
            // attachToRoot is true, so the panel is added straight into container; an exception is
            // only printed, and the null check below then ends the method if no sliding layout was
            // found.
            LayoutInflater.from(context).inflate(R.layout.athena_trigger_panel_layout, container, true);
            slidingLayout = (SlidingLayout) container.findViewById(R.id.sliding_layout);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (slidingLayout == null) {
            return;
        }
        fillContent(slidingLayout, response);
        iconView = (ImageView) slidingLayout.findViewById(R.id.iv_atena_icon);
        iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps toggle between expanded and collapsed, but only while the fragment is still
                // attached.
                if (!panelFragment.isDetached()) {
                    if (slidingLayout.expanded) {
                        //折叠
                        slidingLayout.collapse();
                    } else {
                        //展开
                        slidingLayout.expand();
                    }
                }
            }
        });
        //滑动时执行的操作
        final Runnable runnable = () -> collapseIfAttached(panelFragment);
        // Slide events go through handleSlide with the same runnable posted for auto-collapse
        // below, so sliding the panel shut cancels the pending collapse.
        slidingLayout.setSlideListener(offset -> handleSlide(runnable, offset));
        // 延迟1秒之后展开
        HandlerUtils.postDelayed(() -> expandIfAttached(panelFragment), 1000);
        // With autoPull on, the panel stays open about 10 s: it expands at 1000 ms and the
        // runnable collapses it at 11000 ms, unless sliding shut removes that callback first.
        if (response.autoPull){// 后台控制开关，是否自动回缩
            // 11秒之后折叠
            HandlerUtils.postDelayed(runnable, 11000);
        }
        // The shouldHide result is passed as the landscape flag for the first layout.
        if (ChatSettings.getInstance().isEnabled(context)) {
            updateLayout(ChatSettings.getInstance().shouldHide(context));
            // Any listener from an earlier showPanel is removed first so orientation changes are
            // not handled twice.
            if (orientationListener != null) {
                ChatSettings.getInstance().removeListener(orientationListener);
            }
            orientationListener = new TabletLandscapeListeners.OrientationListener(context) {
                @Override
                public void onOrientationChanged(final boolean isLandscape) {
                    // Each orientation change is applied to the layout after a 300 ms delay.
                    HandlerUtils.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            updateLayout(isLandscape);
                        }
                    }, 300);
                }
            };
            ChatSettings.getInstance().addListener(orientationListener);
        }
    }

    private void updateLayout(boolean isLandscape) {
        if (isLandscape) {
            // Landscape: the container is 36 dp narrower than the right pane, pinned top-left with
            // 8 dp side and 48 dp top margins; height is left as it was. The cast requires the
            // container's layout params to be FrameLayout.LayoutParams.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
            params.width = TabletLandscapeManager.getRightPaneWidth(context) - ScreenUtil.dpToPx(36);
            params.gravity = Gravity.LEFT | Gravity.TOP;;
            params.setMargins(ScreenUtil.dpToPx(8), ScreenUtil.dpToPx(48), ScreenUtil.dpToPx(8), 0);
            container.setLayoutParams(params);
        } else {
            // Portrait: full width, height wrapping content, centred horizontally with only the 48
            // dp top gap.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.CENTER_HORIZONTAL;
            params.setMargins(0, ScreenUtil.dpToPx(48), 0, 0);
            container.setLayoutParams(params);
        }
    }

    public void trigger() {
        NOrderInfo info = null;
        // Lookup errors are printed and treated like having no order; without an order or a
        // fragment no request is sent.
        try {
            info = OrderRepository.getCurrentOrder();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (info == null) {
            return;
        }
        if (fragment == null) {
            return;
        }
        ResponseCallback<NAthenaTriggerResponse> callback =
                new ResponseCallback<NAthenaTriggerResponse>() {
                    @Override
                    public void onSuccess(final String url, final NAthenaTriggerResponse response) {
                        // A null response maps to errno -1, so response.trigger is read only for a
                        // non-null response with errno 0; a detached fragment skips the panel
                        // either way.
                        int errNo = response == null ? -1 : response.getErrno();
                        if (fragment.isDetached()) {
                            return;
                        }
                        if (errNo == 0 && response.trigger) {
                            showPanel(response, fragment);
                        }
                    }

                    // Failures are ignored: no panel is shown and nothing is retried.
                    @Override
                    public void onFailure(final String url, final NBaseResponse response) {
                    }
                };
        BffClient.getInstance()
                .callVarargs("driver/dAthenaTrigger", callback,
                        new BffClient.BffParam("orderId", info.mOrderId),
                        new BffClient.BffParam("passengerId", info.passenger_id),
                        new BffClient.BffParam("triggerTime", TimeUtils.now()));
    }

    public void release() {
        // Clears everything in container, including the inflated panel, then unregisters the
        // orientation listener from ChatSettings.
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }
        if (orientationListener != null) {
            ChatSettings.getInstance().removeListener(orientationListener);
        }
    }
}
