/*
 * Capture-screen view that looks up its widgets in initView, forwards clicks to the presenter and
 * lets the presenter fill in titles, hints, card images, the flash icon and the confirm button. It
 * also runs a four-step guide pager: showGuidePager(true) builds a ViewPager2 of step images, and
 * currentPage is shared between the arrow buttons and the page-change callback. goToPage ends the
 * guide only when an arrow moves the index past the last page: it hides the container and calls
 * presenter.onGuideFinished. initView must run before the other methods, and setViewColor before
 * updateFlashIcon, which reads viewColor.
 */
package com.didichuxing.security.globalOcr.ui;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.didi.safety.onesdk.business.model.GuideResponseResult;

import detect2.OneSdkManager;

import util.HawaiiYawHandler;
import app.util2.DrawableUtils;

import imageloader.ImageLoader;

import java.util.Arrays;
import java.util.List;

import capture.CapturePresenterBase;
import capture.CaptureView;

public class GlobalOcrGuideViewImpl extends CaptureView implements View.OnClickListener {

    /**
     * Stays null until showGuidePager(true); goToPage reads its size, so arrow clicks before that
     * would fail.
     */
    private List<Integer> imageIds;
    /**
     * Written by arrow clicks and by onPageSelected; a right click on the last page can raise it
     * to imageIds.size(), which goToPage treats as the end of the guide.
     */
    private int currentPage = 0;
    private ViewPager2 viewPager;
    private ImageAdapter imageAdapter;

    // UI控件
    private View headerView;
    private TextView pageTitle; //界面的标题
    private ImageView guideImage;
    private ImageView cardImage;
    private ImageView flashIcon;
    private TextView subtitleView;
    private TextView titleView;
    private TextView hintView;
    private View backButton;
    private View nextButton;
    private View pagerContainer;
    private View closeButton;//pager页面的跳过按钮
    private View pagerCloseButton;//pager页面的关闭按钮
    private View gradientView;
    private Button confirmButton;
    /**
     * Assigned only in setViewColor and dereferenced without a check in updateFlashIcon.
     */
    GuideResponseResult.ViewColor viewColor;

    /**
     * Example with 4 images: at page 3 a right click makes currentPage 4, which is not below 4;
     * changTitle is true, so the container hides and onGuideFinished runs. The page callback
     * passes false, so swiping alone never closes the guide. When setCurrentItem changes the item
     * it fires onPageSelected, which calls back here with the same index and false and repeats the
     * arrow and title updates.
     */
    private void goToPage(boolean changTitle) {
        if (currentPage < imageIds.size()) {
            viewPager.setCurrentItem(currentPage, true);
            // The back arrow shows from page 1 on; INVISIBLE keeps its space on page 0 so the
            // layout does not shift.
            if (currentPage >= 1) {
                backButton.setVisibility(View.VISIBLE);//左键需要展示
            } else {
                backButton.setVisibility(View.INVISIBLE);//左键不需要展示
            }
            // Titles are set for pages 0 to 3. Page 0 shows the header title also set in
            // showGuidePager.
            if (currentPage == 0) {
                if (pageTitle != null) {
                    pageTitle.setText(OneSdkManager.getLocalizedString(R.string.global_ocr_step_head_title));
                }
            } else if (currentPage == 1) {
                if (pageTitle != null) {
                    pageTitle.setText(OneSdkManager.getLocalizedString(R.string.idcard_tips_good));

                }

            } else if (currentPage == 2) {
                if (pageTitle != null) {
                    pageTitle.setText(OneSdkManager.getLocalizedString(R.string.global_ocr_tip_two));
                }
            } else if (currentPage == 3) {
                if (pageTitle != null) {
                    pageTitle.setText(OneSdkManager.getLocalizedString(R.string.idcard_tips_bad));

                }
            }


        }
        else if(changTitle){//翻过最后一页，关闭引导页
            pagerContainer.setVisibility(View.GONE);
            // Control returns to the presenter once the guide is gone; the pager-close button and
            // showGuidePager(false) take the same step.
            presenter.onGuideFinished();

        }
    }

    //背景渐变色
    @Override
    public void setViewColor(GuideResponseResult.ViewColor viewColor) {
        this.viewColor = viewColor;
        // Throws if viewColor is null, and gradientView must already exist from initView.
        gradientView.setBackground(DrawableUtils.gradientFromColors(viewColor.gradientStartColor, viewColor.gradientEndColor));

    }

    @Override
    public int getLayout() {
        return R.layout.global_ocr_fragment_guide;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // The top close button and the pager skip text both lead to presenter.onClose, whereas the
        // pager close button only ends the guide.
        if (R.id.globalocr_button_close == id) {
            presenter.onClose();
        } else if (R.id.globalocr_btn_start_flash == id) {//开闭光灯
            presenter.onFlashClick();
        } else if (R.id.globalocr_gradient_view == id) {
            presenter.onHeaderClick();
        } else if (R.id.globalocr_pager_button_close == id) {//关闭引导页
            if (pagerContainer != null) {
                pagerContainer.setVisibility(View.GONE);
                presenter.onGuideFinished();
            }
        } else if (R.id.globalocr_pager_tv_skip == id) {
            presenter.onClose();//退出
        } else if (R.id.globalocr_pager_button_right == id) {//右按钮
            // There is no upper bound here; goToPage handles an index past the last page by
            // closing the guide.
            currentPage++;
            goToPage(true);
        } else if (R.id.globalocr_pager_button_left == id) {//左按钮
            // Clamped at 0, so clicking back on the first page does nothing.
            if (currentPage > 0) {
                currentPage--;
                goToPage(true);
            }
        }
        else if(R.id.globalocr_confirm_btn == id){//确认按钮
            // activity is the one handed to initView through the base class.
            presenter.onConfirm(activity);
        }
    }

    @Override
    public void setSubtitle(String text) {
        subtitleView.setText(text);
    }

    @Override
    public void setTitleText(String text) {
        titleView.setText(text);
    }

    @Override
    public void setHint(String text) {
        // The hint passes through HawaiiYawHandler.unescapeLineBreaks before display.
        text = HawaiiYawHandler.unescapeLineBreaks(text);
        hintView.setText(text);
    }


    @Override
    public void setButtonText(String text) {
    }

    @Override
    public void onPhotoSelected(Uri uri, int sideType) {
        presenter.onPhotoSelected(uri, sideType);
    }


    @Override
    public void loadCardImage(String url) {
        // A null or empty URL skips loading and leaves whatever image was there before.
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.with(activity).load(url).into(cardImage);
        }
    }


    @Override
    public void loadGuideImage(String url) {
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.with(activity).load(url).into(guideImage);
        }
    }

    @Override
    public void setFlashVisible(boolean isShow) {
        if (flashIcon != null) {
            flashIcon.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public boolean isFlashVisible() {
        return flashIcon != null && flashIcon.getVisibility() == View.VISIBLE;
    }

    @Override
    public void updateFlashIcon(boolean isFlashOpen) {
        if (flashIcon != null) {
            // If themeColor cannot be parsed, the flash-on icon is tinted with opaque 0xFFFF7E33
            // instead.
            int color = DrawableUtils.parseColorOrDefault(viewColor.themeColor, 0xFFFF7E33);
            Drawable originalFlashOn = activity.getResources().getDrawable(R.drawable.global_ocr_flash_on);
            originalFlashOn.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            Drawable flashOn = originalFlashOn;
            Drawable flashOff = activity.getResources().getDrawable(R.drawable.global_ocr_flash_off);
            // Only the flash-on drawable is tinted; the off icon keeps its own colors.
            flashIcon.setImageDrawable(!isFlashOpen ? flashOff : flashOn);

        }
    }

    @Override
    public void initView(Activity activity, CapturePresenterBase presenter) {
        // Runs the base setup before any findView lookups below.
        super.initView(activity, presenter);
        View closeBtn = findView(R.id.globalocr_button_close);
        closeBtn.setOnClickListener(this);

        gradientView = findView(R.id.globalocr_gradient_view);
        gradientView.setOnClickListener(this);
        gradientView.setVisibility(View.VISIBLE);
        headerView = findView(R.id.globalocr_view_header);
        headerView.setVisibility(View.VISIBLE);
        flashIcon = (ImageView) findView(R.id.globalocr_btn_start_flash);
        flashIcon.setOnClickListener(this);

        subtitleView = (TextView) findView(R.id.globalocr_tv_upload_title);
        titleView = (TextView) findView(R.id.globalocr_title_view);
        hintView = (TextView) findView(R.id.globalocr_hint_view);
        cardImage = (ImageView) findView(R.id.globalocr_fragment_profile_iv_id_card);
        guideImage = (ImageView) findView(R.id.globalocr_fragment_profile_iv_id_guide_card);

        pagerContainer = findView(R.id.globalocr_pager_container);
        closeButton = findView(R.id.globalocr_pager_tv_skip);
        closeButton.setOnClickListener(this);
        pagerCloseButton = findView(R.id.globalocr_pager_button_close);
        pagerCloseButton.setOnClickListener(this);

        nextButton = findView(R.id.globalocr_pager_button_right);
        nextButton.setOnClickListener(this);

        backButton = findView(R.id.globalocr_pager_button_left);
        backButton.setOnClickListener(this);
        // Hidden at first because the guide opens on page 0.
        backButton.setVisibility(View.INVISIBLE);

        confirmButton = (Button) findView(R.id.globalocr_confirm_btn);
        confirmButton.setOnClickListener(this);
        // The guide stays hidden until showGuidePager(true) shows it.
        pagerContainer.setVisibility(View.GONE);
    }

    /**
     * With needRestart true, each call builds a new adapter and registers another page callback;
     * with false the guide is skipped and finished at once.
     */
    @Override
    public void showGuidePager(boolean needRestart) {
        if (needRestart) {
            viewPager = (ViewPager2) findView(R.id.globalocr_pager);
            pagerContainer.setVisibility(View.VISIBLE);
            // Four steps, matching the titles goToPage sets for indices 0 to 3.
            imageIds = Arrays.asList(R.drawable.global_ocr_tips_guide_one, R.drawable.global_ocr_tips_guide_two, R.drawable.global_ocr_tips_guide_three, R.drawable.global_ocr_tips_guide_four);


            imageAdapter = new ImageAdapter(imageIds);
            viewPager.setAdapter(imageAdapter);
            pageTitle = (TextView) findView(R.id.globalocr_tv_page_title);
            // Sets the page-0 title right away instead of waiting for a page event.
            pageTitle.setText(OneSdkManager.getLocalizedString(R.string.global_ocr_step_head_title));
            viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // Keeps currentPage in step with swipes, so the arrows carry on from the page
                    // the user swiped to.
                    currentPage = position;
                    goToPage(false);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    // When a scroll settles on the last page (index 3 of 4), goToPage(true) gets
                    // an in-range index and only refreshes the arrow and title; it does not close
                    // the guide.
                    super.onPageScrollStateChanged(state);
                    // 页面滚动状态变化处理
                    if (state == ViewPager2.SCROLL_STATE_IDLE && currentPage == imageIds.size() - 1) {
                    // 在滚动状态变为空闲且当前页面为最后一个页面时执行跳转
                        goToPage(true);
                    }
                }
            });
        } else {
            // Skips the guide: hides the container and hands control straight back to the
            // presenter.
            pagerContainer.setVisibility(View.GONE);
            presenter.onGuideFinished();
        }

    }

    @Override
    public void setConfirmVisible(boolean isShow) {
        // GONE, not INVISIBLE, so the hidden button takes no layout space.
        confirmButton.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }
}
