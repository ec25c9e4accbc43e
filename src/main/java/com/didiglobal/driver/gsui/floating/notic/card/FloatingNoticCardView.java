/*
 * Floating notice card that shows a title, a subtitle, an icon picked from a numeric type and a
 * countdown in seconds. Tapping its action button hides it through the float view manager.
 * bindCard must run before the view is attached, because onAttachedToWindow reads the stored
 * duration to size the countdown animation. The scale animation's listener steps the shared
 * remainingSeconds field down once per repeat.
 */
package com.didiglobal.driver.gsui.floating.notic.card;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.R;

import com.didichuxing.driver.app.BaseApplication;
import com.didiglobal.driver.util.OmegaUtil;

import floatwindow.DriverFloatViewManager;

public class FloatingNoticCardView extends FrameLayout {

  /**
   * The next value to show. It starts at durationMs / 1000 and drops by one after each display.
   */
  private long remainingSeconds;
  private long durationMs;
  private TextView countdownView;
  private TextView titleView;
  private TextView subtitleView;
  private ImageView iconView;
  private View actionButton;
  private String jumpUrl;

  public FloatingNoticCardView(Context context) {
    super(context);
    initViews();
  }

  /**
   * Inflates with the application context rather than the view's own context. The click handler
   * reads jumpUrl at click time, so a later bindCard changes what is tracked.
   */
  private void initViews() {
    inflate(BaseApplication.getApplication(), 2131493792, this);
    titleView = findViewById(R.id.title);
    subtitleView = findViewById(2131297491);
    iconView = findViewById(R.id.icon);
    actionButton = findViewById(2131296743);
    countdownView = findViewById(2131297309);

    actionButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        DriverFloatViewManager.getInstance(BaseApplication.getApplication()).hideCustomView2();
        OmegaUtil.trackSuspendWinNotiCardClick(jumpUrl);
      }
    });
  }

  public void bindCard(String title, String subtitle,
                       int icon, long durationMs, String url) {
    this.durationMs = durationMs;
    // Integer division drops any partial second, so 5500 ms gives 5.
    this.remainingSeconds = durationMs / 1000;
    this.jumpUrl = url;
    titleView.setText(title);
    subtitleView.setText(subtitle);
    // Types 10001 and 10002 share one image and 10003 uses another. Any other value leaves the
    // icon unchanged.
    switch (icon) {
      case 10001:
      case 10002:
        iconView.setImageResource(2131233085);
        break;
      case 10003:
        iconView.setImageResource(2131233086);
        break;

      default:break;
    }
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // 数字变化
    AnimationSet alphaAnimationSet = new AnimationSet(true);
    AlphaAnimation alphaChange = new AlphaAnimation(0.0f, 1.0f);
    ScaleAnimation scaleAnimation = new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f,
        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    // The children repeat once per whole second, so with 5000 ms they repeat 5 times after their
    // first run.
    alphaChange.setRepeatCount((int) (durationMs / 1000));
    alphaChange.setFillBefore(false);
    alphaChange.setFillEnabled(true);
    scaleAnimation.setRepeatCount((int) (durationMs / 1000));
    scaleAnimation.setFillBefore(false);
    scaleAnimation.setFillEnabled(true);

    // Each cycle lasts 500 ms after a 500 ms delay, fading in from transparent and growing from
    // 80% about the centre.
    alphaAnimationSet.setStartOffset(500);
    alphaAnimationSet.setDuration(500);
    alphaAnimationSet.setRepeatMode(AnimationSet.RESTART);
    alphaAnimationSet.addAnimation(alphaChange);
    alphaAnimationSet.addAnimation(scaleAnimation);

    scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {
        countdownView.setText(remainingSeconds + "s");
        remainingSeconds--;
      }

      @Override
      public void onAnimationEnd(Animation animation) {

      }

      @Override
      public void onAnimationRepeat(Animation animation) {
        // Traced for 5000 ms: 5s shows at the start, then 4s, 3s, 2s and 1s each show 500 ms after
        // a repeat. At 0 nothing more is posted, so 1s is the last value.
        if (remainingSeconds > 0) {
          countdownView.postDelayed(new Runnable() {
            @Override
            public void run() {
              countdownView.setText(remainingSeconds + "s");
              remainingSeconds--;
            }
          }, 500);

        }

      }
    });

    countdownView.startAnimation(alphaAnimationSet);
    alphaAnimationSet.startNow();
  }
}
