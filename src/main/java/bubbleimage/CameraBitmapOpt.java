/*
 * Bubble bitmap option that adds a type to the base key and id; CameraBitmapLoader reads the type
 * to pick one asset or two.
 */
package bubbleimage;

import com.didi.map.base.bubble.BaseBubbleBitmapOpt;

public class CameraBitmapOpt extends BaseBubbleBitmapOpt {
    /**
     * CameraBitmap的资源路径类型
     */
    private final int type;

    public CameraBitmapOpt(long id, String resourcePaths, int type) {
        super(resourcePaths, id);
        this.type = type;
    }

    public int getType() {
        return type;
    }

    @Override
    public String getResourcePaths() {
        return super.toString() + "camera" + "|";
    }
}
