/*
 * Drives a guide screen. attach looks up every view from the layout and sets this class as click
 * listener on each clickable one, and a single onClick maps view ids to GuideActions callbacks.
 * The overridden setters toggle visibility, text, images and colors for the caller. The view
 * fields are all assigned in attach, so it must run before any other method. applyViewColor stores
 * the colors that setPrimarySelected and setActionSelected later read, and both toggle visibility
 * setters share one Placeholder that decides where the action toggle sits. startScanLine and
 * stopScanLine share animatorSet, whose non-null value marks a running scan animation.
 */
package app.guide;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.opengl.GLSurfaceView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Placeholder;
import androidx.fragment.app.FragmentActivity;

import com.didi.safety.onesdk.business.model.GuideResponseResult;
import com.didi.safety.onesdk.ui.HollowEffectView;

import image.ImageLoader;
import app.util2.DrawableUtils;
import util.TextFormatter;

public class GuideFragment extends GuideViewBase implements View.OnClickListener {
    private GLSurfaceView cameraSurface;
    private ImageView previewImage;
    private View headerPanel;
    private ImageView closeButton;
    private View readyPanel;
    private View resultPanel;
    private TextView hintView;
    /**
     * Mirror of the text shown in hintView, seeded from the layout in attach, so setInputText can
     * skip setText when the text has not changed.
     */
    private String hintText;
    private ImageView avatarImage;

    private TextView confirmText;
    private TextView actionText;
    /**
     * Null until applyViewColor runs; setPrimarySelected and setActionSelected read its themeColor
     * when they select a toggle.
     */
    private GuideResponseResult.ViewColor viewColor;
    private ImageView draggableImage;
    private View infoPanel;
    private TextView titleView;
    private TextView subtitleView;
    private ImageView logoImageA;
    private ImageView logoImageB;

    private ImageView iconImage;
    private ImageView footerIcon;
    private View bottomBar;
    private ImageView primaryToggle;
    /**
     * Shared by setPrimaryButtonVisible and setActionVisible: when its content id is
     * primaryToggle's id, ConstraintLayout moves that toggle into the placeholder's position.
     */
    private Placeholder contentPlaceholder;
    private ImageView secondaryToggle;
    private TextView tipText;
    private View infoCloseButton;
    private View touchArea;
    private View targetView;

    private HollowEffectView hintView2;

    private ImageView pointerView;

    /**
     * Non-null only between startScanLine and stopScanLine, which lets startScanLine avoid
     * starting a second animation.
     */
    private AnimatorSet animatorSet;

    @Override
    public void attach(FragmentActivity activity, GuideActions actions) {
        super.attach(activity, actions);
        cameraSurface = findView(R.id.gl_surface_view);
        bottomBar = findView(R.id.container_bottom_bar);
        findView(R.id.iv_next).setOnClickListener(this);
        previewImage = findView(R.id.iv_icon_top);
        headerPanel = findView(R.id.cl_header);
        // Detail view inside the header; its clicks reach actions.onDetailClicked through onClick.
        View headerAvatar = headerPanel.findViewById(R.id.tv_detail);
        headerAvatar.setOnClickListener(this);
        avatarImage = headerPanel.findViewById(R.id.iv_face);
        readyPanel = findView(R.id.rl_ready);
        closeButton = findView(R.id.iv_left);
        closeButton.setOnClickListener(this);
        resultPanel = findView(R.id.rl_result);
        hintView = findView(R.id.tv_input);
        // Seeding from the layout text means a first setInputText with the same text skips
        // setText.
        hintText = hintView.getText() != null ? hintView.getText().toString() : null;
        confirmText = resultPanel.findViewById(R.id.tv_confirm);
        confirmText.setOnClickListener(this);
        actionText = resultPanel.findViewById(R.id.tv_cancel);
        actionText.setOnClickListener(this);
        // 可拖动的相关
        draggableImage = findView(R.id.iv_target);
        infoPanel = findView(R.id.cl_info);
        tipText = findView(R.id.tv_info_tip);
        logoImageA = findView(R.id.iv_logo_msg);
        logoImageB = findView(R.id.iv_logo);
        iconImage = findView(R.id.iv_icon);
        footerIcon = findView(R.id.iv_icon_bottom);
        titleView = infoPanel.findViewById(R.id.tv_section_desc);
        subtitleView = infoPanel.findViewById(R.id.tv_section_title);
        infoCloseButton = infoPanel.findViewById(R.id.cv_view_indicator);
        infoCloseButton.setOnClickListener(this);
        touchArea = findView(R.id.tv_info_btn);
        touchArea.setOnClickListener(this);
        // On ACTION_DOWN the draggable image is shifted by translation so its center lands under
        // the finger. Example: an image at left 100, top 200, size 80x60, touched at x 150, y 240
        // gives an ideal corner of 110,210 and offsets of 10,10.
        touchArea.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        int left = draggableImage.getLeft();
                        int top = draggableImage.getTop();
                        int width = draggableImage.getWidth();
                        int height = draggableImage.getHeight();

                        // 计算理想中的左上角坐标（保持手指在中心）
                        float idealLeft = event.getX() - width / 2f;
                        float idealTop = event.getY() - height / 2f;

                        touchOffsetX = idealLeft - left;
                        touchOffsetY = idealTop - top;

                        draggableImage.setTranslationX(touchOffsetX);
                        draggableImage.setTranslationY(touchOffsetY);

                        break;
                }
                // Returning false leaves the event unconsumed, so the click listener set above
                // still fires for the same tap.
                return false;
            }
        });
        findView(R.id.tv_help).setOnClickListener(this);
        findView(R.id.tv_skip_btn).setOnClickListener(this);
        secondaryToggle = findView(R.id.iv_close);
        secondaryToggle.setOnClickListener(this);
        contentPlaceholder = findView(R.id.placeholder_id);
        primaryToggle = findView(R.id.iv_contract);
        primaryToggle.setOnClickListener(this);
        hintView2 = findView(R.id.holeView);
        // Looked up by the same id as touchArea, so the hollow view, the scan line height and the
        // target size and location getters all refer to the button being touched.
        targetView = findView(R.id.tv_info_btn);
        pointerView = findView(R.id.iv_highlight);
        hintView2.setTargetView(targetView, false);
    }

    @Override
    public int getLayout() {
        return R.layout.layout_guide_view;
    }

    @Override
    public int getViewId() {
        return R.id.layout_guide;
    }

    @Override
    public void setPrimaryButtonVisible(boolean visible) {
        // Shows or hides secondaryToggle. Showing it empties the placeholder. Hiding it moves
        // primaryToggle into the placeholder only if that toggle is already visible.
        if (visible) {
            contentPlaceholder.setContentId(-1);
        } else {
            if (primaryToggle.getVisibility() == View.VISIBLE) {
                contentPlaceholder.setContentId(primaryToggle.getId());
            }
        }
        secondaryToggle.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setActionVisible(boolean visible) {
        // Shows or hides primaryToggle. The toggle is placed in the placeholder only when it
        // becomes visible while secondaryToggle is not visible; in every other case the
        // placeholder is emptied, since -1 names no view.
        if (visible) {
            if (secondaryToggle.getVisibility() == View.VISIBLE) {
                contentPlaceholder.setContentId(-1);
            } else {
                contentPlaceholder.setContentId(primaryToggle.getId());
            }
        } else {
            contentPlaceholder.setContentId(-1);
        }
        primaryToggle.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPreviewVisible(boolean visible) {
        headerPanel.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setBackButtonVisible(boolean visible) {
        closeButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setAvatarBitmap(Bitmap bitmap) {
        previewImage.setImageBitmap(bitmap);
    }

    @Override
    public void setPreviewBitmap(Bitmap bitmap) {
        avatarImage.setImageBitmap(bitmap);
    }

    @Override
    public void setResultVisible(boolean visible) {
        if (visible) {
            // Ready and result panels are kept mutually exclusive.
            readyPanel.setVisibility(View.GONE);
            resultPanel.setVisibility(View.VISIBLE);
        } else {
            readyPanel.setVisibility(View.VISIBLE);
            resultPanel.setVisibility(View.GONE);
        }
        // INVISIBLE rather than GONE keeps the bottom bar's space in the layout while it is
        // hidden.
        bottomBar.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public GLSurfaceView getGLSurfaceView() {
        return cameraSurface;
    }

    @Override
    public int getPreviewWidth() {
        // The measured size is 0 until the surface has gone through a measure pass.
        return cameraSurface.getMeasuredWidth();
    }

    @Override
    public int getPreviewHeight() {
        return cameraSurface.getMeasuredHeight();
    }

    @Override
    public boolean isGuideIdle() {
        // Idle means neither the result panel nor the info panel is visible.
        return !isResultShown() && !isInfoPanelVisible();
    }

    @Override
    public boolean isResultShown() {
        return resultPanel.getVisibility() == View.VISIBLE;
    }

    @Override
    public void applyViewColor(GuideResponseResult.ViewColor viewColor) {
        this.viewColor = viewColor;
        confirmText.setBackground(DrawableUtils.gradientFromColors(viewColor.gradientStartColor, viewColor.gradientEndColor));
        actionText.setBackground(DrawableUtils.roundedDrawableFromString(viewColor.themeColor));
        actionText.setTextColor(DrawableUtils.colorFromString(viewColor.themeColor));
    }

    @Override
    public void setInputText(String text) {
        String current = hintText;
        // True when the texts differ, with null against non-null counted as a change; two nulls
        // count as unchanged. Example: a cached "abc" and a new null give changed, and a cached
        // null and a new "" also give changed.
        boolean changed = current != null ? !current.equals(text) : text != null && !text.equals(hintText);
        if (changed) {
            TextView holder = hintView;
            hintText = text;
            holder.setText(text);
        }
        // Visibility follows the new text on every call, whether or not it changed: null or empty
        // hides the view.
        if (!TextUtils.isEmpty(text)) {
            hintView.setVisibility(View.VISIBLE);

        } else {
            hintView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setCardVisible(boolean visible) {
        footerIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPanelVisible(boolean visible) {
        infoPanel.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public void setTip(String url) {
        subtitleView.setText(TextFormatter.format(url));
    }

    @Override
    public void setGuideImageVisible(boolean visible) {
        draggableImage.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setIconUrl(String url) {
        // A null or empty URL leaves whatever image is already shown; the other URL setters use
        // the same guard.
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.with(this.activity).load(url).into(logoImageB);
        }
    }

    @Override
    public void setHintText(String text) {
        tipText.setText(text);
    }

    public boolean isInfoPanelVisible() {
        return infoPanel.getVisibility() == View.VISIBLE;
    }

    @Override
    public void setLogoUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.with(this.activity).load(url).into(logoImageA);
        }
    }

    @Override
    public void setFaceUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.with(this.activity).load(url).into(iconImage);
        }
    }

    @Override
    public void setCardUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.with(this.activity).load(url).into(footerIcon);
        }
    }

    @Override
    public void onClick(View v) {
        // The back arrow (iv_left) is checked on its own. The chain below maps the remaining ids,
        // for example iv_close to onPrimaryActionClicked and iv_contract to onBackClicked, and
        // unknown ids are ignored.
        int id = v.getId();
        if (R.id.iv_left == id) {
            actions.onBackButtonClicked();
        }
        if (R.id.tv_help == id) {
            actions.onHelpClicked();
        } else if (R.id.tv_skip_btn == id) {
            actions.onSkipClicked();
        } else if (R.id.iv_contract == id) {
            actions.onBackClicked();
        } else if (R.id.iv_close == id) {
            actions.onPrimaryActionClicked();
        } else if (R.id.tv_info_btn == id) {
            actions.onTargetClicked();
        } else if (R.id.cv_view_indicator == id) {
            actions.onDismissClicked();
        } else if (R.id.iv_next == id) {
            actions.onNextClicked();
        } else if (R.id.tv_detail == id) {
            actions.onDetailClicked();
        } else if (R.id.tv_confirm == id) {
            actions.onGuideClicked();
        } else if (R.id.tv_cancel == id) {
            actions.onCancelClicked();
        }
    }

    @Override
    public void setPrimarySelected(boolean selected) {
        // Does nothing before attach. Selecting uses viewColor, so applyViewColor has to run
        // first; unselecting uses a white circle.
        if (secondaryToggle == null) return;
        if (selected) {
            secondaryToggle.setBackground(DrawableUtils.circleDrawableFromString(viewColor.themeColor));
            secondaryToggle.setImageResource(R.drawable.ic_btn_send_b);
        } else {
            secondaryToggle.setBackground(DrawableUtils.circleDrawable(Color.WHITE));
            secondaryToggle.setImageResource(R.drawable.ic_btn_send);
        }
    }

    @Override
    public void setActionSelected(boolean selected) {
        // Same scheme as setPrimarySelected, applied to primaryToggle with the safekeeping icons.
        if (primaryToggle == null) return;
        if (selected) {
            primaryToggle.setBackground(DrawableUtils.circleDrawableFromString(viewColor.themeColor));
            primaryToggle.setImageResource(R.drawable.ic_btn_safekeeping_b);
        } else {
            primaryToggle.setBackground(DrawableUtils.circleDrawable(Color.WHITE));
            primaryToggle.setImageResource(R.drawable.ic_btn_safekeeping);
        }
    }

    @Override
    public View getTargetView() {
        return targetView;
    }

    @Override
    public int getTargetWidth() {
        return targetView.getMeasuredWidth();
    }

    @Override
    public int getTargetHeight() {
        return targetView.getMeasuredHeight();
    }

    @Override
    public void getPreviewLocation(int[] loc) {
        cameraSurface.getLocationInWindow(loc);
    }

    @Override
    public void getTargetLocation(int[] loc) {
        targetView.getLocationInWindow(loc);
    }

    @Override
    public void startScanLine(int duration) {
        pointerView.setVisibility(View.VISIBLE);

        // The pointer slides once from h pixels above its layout position down to it. With a
        // target 300 px tall it starts at translationY -300 and ends at 0 after duration
        // milliseconds.
        int h = targetView.getMeasuredHeight();
        ObjectAnimator animator = ObjectAnimator
                .ofFloat(pointerView, "translationY", -h, 0)
                .setDuration(duration);
        // A call while a set already exists leaves the running animation untouched.
        if (animatorSet == null) {
            animatorSet = new AnimatorSet();
            animatorSet.setInterpolator(new LinearInterpolator());
            animatorSet.play(animator);
            animatorSet.start();
        }
    }

    @Override
    public void stopScanLine() {
        if (animatorSet != null) {
            // Cancelling and nulling lets the next startScanLine build a fresh set.
            pointerView.setVisibility(View.INVISIBLE);
            animatorSet.cancel();
            animatorSet = null;
        }
    }

    /**
     * Offsets last applied to draggableImage on ACTION_DOWN, in pixels.
     */
    private float touchOffsetX, touchOffsetY; // 保存拖动的偏移量

}
