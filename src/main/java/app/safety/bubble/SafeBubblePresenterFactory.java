/*
 * Builds the safety bubble's MVP pair: a SafeBubblePresenter, and a SafeBubbleServingView that
 * carries the bubble type given at construction. Both factory methods return null when the context
 * is null. bindView adds no wiring of its own.
 */
package app.safety.bubble;

import android.content.Context;
import android.view.ViewGroup;

import com.didichuxing.driver.sdk.mvp.MvpView;
import com.didiglobal.driver.comp.velvebex.bubble.serving.SafeBubbleServingView;

public class SafeBubblePresenterFactory extends MvpView<SafeBubbleServingView, SafeBubblePresenter>  {

    // 传给 SafeBubbleServingView 的气泡类型
    private int bubbleType;

    public SafeBubblePresenterFactory(int type) {
        this.bubbleType = type;
    }

    @Override
    protected void bindView(SafeBubbleServingView view, SafeBubblePresenter iPresenter) {

    }

    @Override
    protected SafeBubblePresenter createPresenter(Context context, String name) {
        return context == null ? null : new SafeBubblePresenter(context);
    }

    @Override
    protected SafeBubbleServingView createView(Context context, ViewGroup viewGroup, String name) {
        return context == null ? null : new SafeBubbleServingView(context, bubbleType);
    }
}
