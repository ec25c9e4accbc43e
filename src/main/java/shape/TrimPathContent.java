/*
 * A trim of a shape's path, described by animated start, end and offset values. All three
 * animations are registered with the layer and report changes here, and each change is passed to
 * the listeners, such as a PathContent that must then rebuild its trimmed path.
 */
package shape;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the start, end and offset of one trim. onValueChanged() forwards to every listener in the order they
 * were added.
 */
public class TrimPathContent implements Content, BaseKeyframeAnimation.AnimationListener {
    private final String name;
    private final boolean hidden;
    private final ShapeTrimPath.Type type;
    /**
     * Filled by addListener; PathContent adds itself when it takes this trim in setContents.
     */
    private final List<BaseKeyframeAnimation.AnimationListener> listeners = new ArrayList<>();
    private final BaseKeyframeAnimation<?, Float> startAnimation;
    private final BaseKeyframeAnimation<?, Float> endAnimation;
    private final BaseKeyframeAnimation<?, Float> offsetAnimation;

    public TrimPathContent(BaseLayer layer, ShapeTrimPath trimPath) {
        name = trimPath.getName();
        hidden = trimPath.isHidden();
        type = trimPath.getType();
        startAnimation = trimPath.getStart().createAnimation();
        endAnimation = trimPath.getEnd().createAnimation();
        offsetAnimation = trimPath.getOffset().createAnimation();
        // Added to the layer so they advance with it; this object then listens to each.
        layer.addAnimation(startAnimation);
        layer.addAnimation(endAnimation);
        layer.addAnimation(offsetAnimation);
        startAnimation.addUpdateListener(this);
        endAnimation.addUpdateListener(this);
        offsetAnimation.addUpdateListener(this);
    }

    /**
     * A trim reads no sibling contents, so this is empty.
     */
    @Override public void setContents(List<Content> contentsBefore,
                                      List<Content> contentsAfter) {}

    @Override public void onValueChanged() {
        // The size is read on each pass, so a listener added during a callback is also called in
        // this round.
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    public boolean isHidden() {
        return hidden;
    }

    /**
     * Package-private; PathContent compares it with SIMULTANEOUSLY to choose which trims it
     * applies.
     */
    ShapeTrimPath.Type getType() {
        return type;
    }

    public BaseKeyframeAnimation<?, Float> getStart() {
        return startAnimation;
    }

    public BaseKeyframeAnimation<?, Float> getEnd() {
        return endAnimation;
    }

    public BaseKeyframeAnimation<?, Float> getOffset() {
        return offsetAnimation;
    }

    /**
     * Duplicates are not filtered, so a listener added twice gets onValueChanged() twice.
     */
    void addListener(BaseKeyframeAnimation.AnimationListener listener) {
        listeners.add(listener);
    }
}
