/*
 * Slides a view vertically by animating its top margin between minus its measured height and 0.
 * Forward moves it into place, backward moves it out, and progress from 0 to 100 is mapped
 * linearly. At start the anchor view is brought to front and a forward view is made visible. At
 * finish a backward view is set to GONE, and cancel jumps straight to the end position.
 */
package mapcard.anim;

import android.view.View;
import android.view.ViewGroup;

import com.didichuxing.map.quarovan.sdk.util.MapUtils;

public class SlideStep implements AnimationStep {

    private View anchorView;
    private View slideView;
    private int startOffset;
    private int endOffset;
    private boolean forward;
    private float step = 0f;

    private int computeStartOffset() {
        if(forward){
            return -measureHeight(slideView);
        } else {
            return 0;
        }
    }

    private int computeEndOffset(){
        if(forward){
            return 0;
        } else {
            return -measureHeight(slideView);
        }
    }

    /**
     * Measured with UNSPECIFIED in both directions, so the result is the view's natural height
     * whatever its parent allows. A null view gives 0.
     */
    private int measureHeight(View view) {
        if(view == null)
            return 0;
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }

    public SlideStep(View anchorView, View slideView, boolean forward){
        this.anchorView = anchorView;
        this.slideView = slideView;
        this.forward = forward;

        startOffset = computeStartOffset();
        endOffset = computeEndOffset();
        MapUtils.logDebug("IView"," from=%d,to=%d,forward=%b",startOffset,endOffset,forward);
        // Margin change per percent: a forward view 120 px tall gives (0 - (-120)) / 100 = 1.2.
        step = (endOffset - startOffset) / 100.f;
    }


    @Override
    public boolean isValid() {
        // False when the view is null or measures zero height, because both offsets are then 0.
        return startOffset != endOffset;
    }

    @Override
    public void onCancel() {
       applyProgress(100.f);
    }

    @Override
    public void onFinish() {
        if(slideView != null && !forward)
            slideView.setVisibility(View.GONE);
    }

    @Override
    public void onStart() {
        if(anchorView != null){
            anchorView.bringToFront();
        }
        if(slideView != null && forward){
            slideView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void applyProgress(float pc) {
        // The layout params must be MarginLayoutParams. The int cast truncates toward zero: at 33
        // percent with height 120, -120 + 39.6 gives -80.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) slideView.getLayoutParams();
        int target = (int) (startOffset + pc * step);
        params.topMargin = target;
        slideView.setLayoutParams(params);
    }
}
