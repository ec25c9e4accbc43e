package shape;

import android.graphics.Path;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.ArrayList;
import java.util.List;

/**
 * Caches the built path in pathValid; it is rebuilt only after invalidate() clears the flag.
 */
public class PathContent implements PathProvider, v.a_2.b_2 {
    private final Path        path              = new Path();
    private final TrimPathHelper trimPathHelper    = new TrimPathHelper();
    private final LottieDrawable lottieDrawable;
    private final String         name;
    private final v.m_2 pathAnimation;

    private boolean pathValid;
    private final boolean hidden;

    public PathContent(LottieDrawable lottieDrawable, com.airbnb.lottie.model.layer.a_2 layer,
                       z.l_2 style) {
        this.name = style.b();
        this.hidden = style.d();
        this.lottieDrawable = lottieDrawable;

        pathAnimation = style.c().a();
        layer.i(pathAnimation);
        pathAnimation.a(this);
    }

    /**
     * Marks the cached path stale and asks the drawable to redraw. f() routes here.
     */
    private void invalidate() {
        pathValid = false;
        lottieDrawable.invalidateSelf();
    }

    /**
     * Only SIMULTANEOUSLY trim paths go to the trim helper. Other path modifiers are gathered in
     * order, and the list stays null when there are none.
     */
    @Override public void setContents(List<Content> contentsBefore,
                                      List<Content> contentsAfter) {
        List<PathModifierContent> pathModifierContents = null;

        for (int i = 0; i < contentsBefore.size(); i++) {
            Content content = contentsBefore.get(i);
            if (content instanceof TrimPathContent
                    && ((TrimPathContent) content).getType() == ShapeTrimPath.Type.SIMULTANEOUSLY) {
                TrimPathContent trimPath = (TrimPathContent) content;
                trimPathHelper.addTrimPath(trimPath);
                // The trim path's f() then reaches this f(), so a trim change forces a rebuild.
                trimPath.addListener(this);
            } else if (content instanceof PathModifierContent) {
                if (pathModifierContents == null) {
                    pathModifierContents = new ArrayList<>();
                }
                pathModifierContents.add((PathModifierContent) content);
            }
        }

        pathAnimation.q(pathModifierContents);
    }

    @Override public Path getPath() {
        if (pathValid) {
            return path;
        }
        path.reset();
        // A hidden path is cached as empty.
        if (hidden) {
            pathValid = true;
            return path;
        }
        final Path path1 = pathAnimation.h();
        // Not marked valid, so the next call tries again.
        if (path1 == null) {
            return path;
        }
        path.set(path1);
        // set() replaces the whole path, so the fill type is applied after it.
        path.setFillType(Path.FillType.EVEN_ODD);
        // The trim works on the copy, so the path returned by h() is left untouched.
        trimPathHelper.apply(path);
        pathValid = true;
        return path;
    }

    @Override public void f() {
        invalidate();
    }
}
