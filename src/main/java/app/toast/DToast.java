/*
 * Shows the view held by a DataEntity as a plain Toast, or as a positioned window when the
 * configured activity provider offers an Activity that is not finishing. In the second case its
 * layout parameters come from the entity's alignment, offset and animation. show() throttles rapid
 * calls, detaches any earlier attachment of the view, and queues a Handler message that removes
 * the view after a delay set by the Toast duration. It then displays the view through Toast.show()
 * on API 25 and newer, or by adding it to the WindowManager directly on older versions.
 */
package app.toast;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import com.didi.sdk.logging.LoggerFactory;
import com.didi.sdk.util.DataEntity;

import logging.Logger2;

import app.config.PickerConfig;
import app.config.UiConfig;

/**
 * 自定义弹框
 *
 *
 */
public class DToast extends Toast {




    WindowManager windowManager;
    private final int messageWhat = 100;
    private final int unusedDelay = 100;
    private final long minShowInterval = 100;
    private Logger2 logger = LoggerFactory.getLogger("DToast");
    private long lastShowTime = 0;
    private Context appContext;
    private boolean isShowing = false;

    WindowManager.LayoutParams layoutParams;
    private DataEntity dataEntity;
    /**
     * Bound to the Looper of the thread that constructs the toast; the callback takes the view
     * from slot 0 of the message's Object array and detaches it only if it is still attached.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == messageWhat) {
                logger.info("process DEFAULT_MESSAGE_WHAT");
                View view = (View) ((Object[]) message.obj)[0];
                isShowing = false;
                if (view.getParent() != null) {
                    windowManager.removeView(view);
                }
            }
            return false;
        }
    });


    public DToast(Context context, DataEntity dataEntity) {
        super(context);
        this.appContext = context.getApplicationContext();
        this.dataEntity = dataEntity;



    }

    /**
     * Resets the shared layout fields on each call to non-focusable, non-touchable, translucent,
     * wrap-content and top gravity, which buildLayoutParams then adjusts.
     */
    public void initWindowParams() {
        windowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;

        layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        layoutParams.format = PixelFormat.TRANSLUCENT;  //支持透明
        layoutParams.gravity = Gravity.TOP;

    }


    private void scheduleRemoval(View view)
    {
        logger.info("send Message DEFAULT_MESSAGE_WHAT");
        // Clearing pending removals first means a quick second show restarts the countdown instead
        // of removing the new view early.
        this.handler.removeMessages(messageWhat);
        Message message = this.handler.obtainMessage();
        message.obj = new Object[] { view };
        message.what = messageWhat;
        // 2000 ms for LENGTH_LONG, 1500 ms for any other duration.
        this.handler.sendMessageDelayed(message, getDuration() == Toast.LENGTH_LONG ? 2000L : 1500L);
    }

    private void showAnimated(final View view)
    {
        // Without a custom animation the fade style is used and gravity is forced to CENTER,
        // replacing the alignment computed earlier.
        if (dataEntity.getWindowAnimations() != 0) {
            layoutParams.windowAnimations = dataEntity.getWindowAnimations();
        } else {
            layoutParams.windowAnimations = R.style.AnimationFade;
            layoutParams.gravity = Gravity.CENTER;
        }

        //自定义动画时，延迟后再删除
        if (dataEntity.getWindowAnimations() != 0) {
            // With a custom animation, removal is queued only after a further 1000 ms for
            // LENGTH_LONG or 600 ms otherwise, so the view lasts about 3000 or 2100 ms.
            getContentView().postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    scheduleRemoval(getContentView());
                }
            }, getDuration() == Toast.LENGTH_LONG ? 1000L : 600L);
        } else {
            scheduleRemoval(view);
        }
    }

    private void notifyListener(View view)
    {
        PickerConfig pickerConfig = UiConfig.getInstance().getPickerConfig();
        if (pickerConfig != null) {
            pickerConfig.getListener();
        }
    }

    private WindowManager.LayoutParams buildLayoutParams()
    {
        initWindowParams();
        if (dataEntity != null) {
            if (dataEntity.getAlign() != null) {

                // The three FILL alignments take the full width and add LEFT and RIGHT to the TOP
                // gravity set by initWindowParams.
                if ((dataEntity.getAlign() == DataEntity.Align.FILL_BOTTOM_HORIZONTAL)||(dataEntity.getAlign() == DataEntity.Align.FILL_HORIZONTAL)||(dataEntity.getAlign() == DataEntity.Align.FILL_TOP_HORIZONTAL))
                {
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    layoutParams.gravity |= Gravity.RIGHT | Gravity.LEFT;
                } else {
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

                }

                // BOTTON and FILL_BOTTOM_HORIZONTAL replace the gravity outright, dropping any
                // horizontal bits added above; the top alignments add to it instead. Both take the
                // entity's vertical offset as y.
                if (dataEntity.getAlign() == DataEntity.Align.BOTTON||(dataEntity.getAlign() == DataEntity.Align.FILL_BOTTOM_HORIZONTAL))
                {
                    layoutParams.gravity = Gravity.BOTTOM;
                    layoutParams.y = dataEntity.getVerticalOffset();
                } else if ((dataEntity.getAlign() == DataEntity.Align.TOP)||(dataEntity.getAlign() == DataEntity.Align.FILL_TOP_HORIZONTAL)) {
                    layoutParams.gravity |= Gravity.TOP |Gravity.CENTER_HORIZONTAL;
                    layoutParams.y = dataEntity.getVerticalOffset();
                } else if (dataEntity.getAlign() == DataEntity.Align.CENTER) {
                    layoutParams.gravity |= Gravity.CENTER;
                }
            } else {
                layoutParams.gravity = Gravity.CENTER;
            }
        }
        return layoutParams;
    }


    @Override
    public void show() {

        // Throttle: with lastShowTime at 1000 and a call at 1050, the gap of 50 is under 100 and
        // the call returns without showing.
        if (System.currentTimeMillis() - this.lastShowTime < this.minShowInterval) {
            return;
        }
        try {
            this.lastShowTime = System.currentTimeMillis();

            UiConfig uiConfig = UiConfig.getInstance();
            int version = android.os.Build.VERSION.SDK_INT;
            if ((uiConfig.getActivityProvider() != null) && (uiConfig.getActivityProvider().getActivity() != null) &&
                    (!uiConfig.getActivityProvider().getActivity().isFinishing()))
            {
                uiConfig.getActivityProvider().getActivity();

                this.logger.info("show()");
                WindowManager.LayoutParams windowParams = buildLayoutParams();
                View view = getContentView();
                // A view still attached from an earlier show is removed first, since adding an
                // already attached view to a window manager throws.
                if (view.getParent() != null) {
                    windowManager.removeView(view);
                }

                //支持动画
                showAnimated(getContentView());

                notifyListener(view);

                // From API 25 the view is shown by the Toast itself with the computed gravity and
                // offsets; older versions add it to the WindowManager with the built parameters.
                if (version >= Build.VERSION_CODES.N_MR1) {
                    View contentView = getContentView();
                    contentView.setLayoutParams(layoutParams);
                    setGravity(layoutParams.gravity, layoutParams.x, layoutParams.y);
                    setView(contentView);
                    super.show();
                } else {
                    windowManager.addView(view, windowParams);
                }
            } else {
                //没有可用的Activity时，按普通Toast显示
                View contentView = getContentView();
                // Without a usable Activity the view is shown as an ordinary wrap-content Toast,
                // with no timed removal queued.
                contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                setView(contentView);
                super.show();
            }
        } catch (Exception e) {
            // Any failure is logged and not rethrown.
            this.logger.info("toast error:" + e.getMessage());
        }
    }

    private View getContentView() {
        return dataEntity.getView();
    }
}
