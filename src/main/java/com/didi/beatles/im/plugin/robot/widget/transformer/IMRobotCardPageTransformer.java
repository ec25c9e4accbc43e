/*
 * Scales and fades each ViewPager page according to its distance from the centered slot. The
 * distance is measured from layout positions with the pager's horizontal padding removed, not
 * taken from the position argument. A page at offset 0 is full size and opaque; both values fall
 * linearly to 0.8 scale and 0.3 alpha at one width away. Pages farther out stay at those minimums,
 * and the pager given to the constructor must be the one this transformer is attached to.
 */
package com.didi.beatles.im.plugin.robot.widget.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * info: 页切换动画效果
 */
public class IMRobotCardPageTransformer implements ViewPager.PageTransformer{

    private static final float MAX_SCALE = 1.0f;
    private static final float MIN_SCALE = 0.8f;
    private static final float MIN_ALPHA = 0.3f;
    private static final float MAX_ALPHA = 1.0f;

    private ViewPager viewPager;

    public IMRobotCardPageTransformer(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    /**
     * Offset is measured in content widths. For example, width 1000 with 100 padding on each side
     * gives 800; a page with left 900 and scroll 0 gives (900-0-100)/800 = 1.0.
     */
    private float getPositionConsiderPadding(ViewPager pager, View page){
        int width = pager.getMeasuredWidth() - pager.getPaddingLeft() - pager.getPaddingRight();
        int offset = page.getLeft() - pager.getScrollX() - pager.getPaddingLeft();
        return (float) offset / width;
    }

    @Override
    public void transformPage(View page, float position) {

        float correctPositionOffset = getPositionConsiderPadding(viewPager,page);

        if(Math.abs(correctPositionOffset) <= 1) {
            // 存在滑动
            float scaleFactor = 1;
            float alphaFactor = 1;
            // Both branches equal 1 - |offset|. For offset 0.5, alpha is 0.7*0.5+0.3 = 0.65 and
            // scale is 0.2*0.5+0.8 = 0.9.
            if (correctPositionOffset >= 0) {
                // 向右过渡
                alphaFactor = (MAX_ALPHA - MIN_ALPHA) * (1 - correctPositionOffset) + MIN_ALPHA;
                scaleFactor = (MAX_SCALE - MIN_SCALE) * (1 - correctPositionOffset) + MIN_SCALE;
            }else {
                // 向左过渡
                alphaFactor = (MAX_ALPHA - MIN_ALPHA) * (1 + correctPositionOffset) + MIN_ALPHA;
                scaleFactor = (MAX_SCALE - MIN_SCALE) * (1 + correctPositionOffset) + MIN_SCALE;
            }

            //设置缩放和透明度
            page.setAlpha(alphaFactor);
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
        } else {
            // 不存在滑动
            page.setAlpha(MIN_ALPHA);
            page.setScaleX(MIN_SCALE);
            page.setScaleY(MIN_SCALE);
        }
    }
}
