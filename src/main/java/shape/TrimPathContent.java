package shape;

import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the start, end and offset of one trim. f() forwards to every listener in the order they
 * were added.
 */
public class TrimPathContent implements Content, v.a_2.b_2 {
    private final String name;
    private final boolean hidden;
    private final ShapeTrimPath.Type type;
    private final List<v.a_2.b_2> listeners = new ArrayList<>();
    private final v.a_2<?, Float> startAnimation;
    private final v.a_2<?, Float> endAnimation;
    private final v.a_2<?, Float> offsetAnimation;

    public TrimPathContent(com.airbnb.lottie.model.layer.a_2 layer, ShapeTrimPath trimPath) {
        name = trimPath.c();
        hidden = trimPath.g();
        type = trimPath.f();
        startAnimation = trimPath.e().a();
        endAnimation = trimPath.b().a();
        offsetAnimation = trimPath.d().a();
        layer.i(startAnimation);
        layer.i(endAnimation);
        layer.i(offsetAnimation);
        startAnimation.a(this);
        endAnimation.a(this);
        offsetAnimation.a(this);
    }

    /**
     * Left empty because a trim takes nothing from its sibling contents.
     */
    @Override public void setContents(List<Content> contentsBefore,
                                      List<Content> contentsAfter) {}

    @Override public void f() {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).f();
        }
    }

    public boolean isHidden() {
        return hidden;
    }

    /**
     * PathContent uses this to send only SIMULTANEOUSLY trims to its helper.
     */
    ShapeTrimPath.Type getType() {
        return type;
    }

    public v.a_2<?, Float> getStart() {
        return startAnimation;
    }

    public v.a_2<?, Float> getEnd() {
        return endAnimation;
    }

    public v.a_2<?, Float> getOffset() {
        return offsetAnimation;
    }

    /**
     * Duplicates are not filtered, so a listener added twice gets f() twice.
     */
    void addListener(v.a_2.b_2 listener) {
        listeners.add(listener);
    }
}
