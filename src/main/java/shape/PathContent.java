/*
 * Supplies the outline of one animated shape as a cached Path. The shape's keyframe animation is
 * registered with the layer, and a change to it, or to a simultaneous trim taken in through
 * setContents, marks the cache stale and asks the drawable to redraw. The next getPath() copies
 * the animation's current value, sets even-odd fill and applies the trims. setContents must run
 * before trims or path modifiers have any effect.
 */
package shape;

import android.graphics.Path;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ShapeKeyframeAnimation;
import com.airbnb.lottie.model.content.ShapePath;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.ArrayList;
import java.util.List;

public class PathContent implements PathProvider, BaseKeyframeAnimation.AnimationListener {
    /**
     * One instance reused for every rebuild; callers get this same object, which the next rebuild
     * resets.
     */
    private final Path        path              = new Path();
    private final TrimPathHelper trimPathHelper    = new TrimPathHelper();
    private final LottieDrawable lottieDrawable;
    private final String         name;
    private final ShapeKeyframeAnimation pathAnimation;

    /**
     * False until getPath() builds the current shape; invalidate() clears it again.
     */
    private boolean pathValid;
    private final boolean hidden;

    public PathContent(LottieDrawable lottieDrawable, BaseLayer layer,
                       ShapePath style) {
        this.name = style.getName();
        this.hidden = style.isHidden();
        this.lottieDrawable = lottieDrawable;

        pathAnimation = style.getShapePath().createAnimation();
        layer.addAnimation(pathAnimation);
        pathAnimation.addUpdateListener(this);
    }

    /**
     * Marks the cached path stale and asks the drawable to redraw. onValueChanged() routes here.
     */
    private void invalidate() {
        pathValid = false;
        lottieDrawable.invalidateSelf();
    }

    @Override public void setContents(List<Content> contentsBefore,
                                      List<Content> contentsAfter) {
        List<PathModifierContent> pathModifierContents = null;

        // Only trims of type SIMULTANEOUSLY go to the helper; other PathModifierContent entries
        // before this shape become the animation's shape modifiers.
        for (int i = 0; i < contentsBefore.size(); i++) {
            Content content = contentsBefore.get(i);
            if (content instanceof TrimPathContent
                    && ((TrimPathContent) content).getType() == ShapeTrimPath.Type.SIMULTANEOUSLY) {
                TrimPathContent trimPath = (TrimPathContent) content;
                trimPathHelper.addTrimPath(trimPath);
                // The trim path's onValueChanged() then reaches this onValueChanged(), so a trim change forces a rebuild.
                trimPath.addListener(this);
            } else if (content instanceof PathModifierContent) {
                if (pathModifierContents == null) {
                    pathModifierContents = new ArrayList<>();
                }
                pathModifierContents.add((PathModifierContent) content);
            }
        }

        // Null is passed when no modifiers were found.
        pathAnimation.setShapeModifiers(pathModifierContents);
    }

    @Override public Path getPath() {
        if (pathValid) {
            return path;
        }
        path.reset();
        // A hidden shape caches an empty path.
        if (hidden) {
            pathValid = true;
            return path;
        }
        final Path path1 = pathAnimation.getValue();
        // No value yet: an empty path is returned but not marked valid, so the next call tries
        // again.
        if (path1 == null) {
            return path;
        }
        path.set(path1);
        // With even-odd fill, areas where two sub-paths overlap are left unfilled.
        path.setFillType(Path.FillType.EVEN_ODD);
        // The trim works on the copy, so the path returned by getValue() is left untouched.
        trimPathHelper.apply(path);
        pathValid = true;
        return path;
    }

    @Override public void onValueChanged() {
        invalidate();
    }
}
