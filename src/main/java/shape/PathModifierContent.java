package shape;

import com.airbnb.lottie.model.content.ShapeData;

/**
 * PathContent.setContents collects these in order and hands the list to its pathAnimation.
 */
public interface PathModifierContent extends Content {
    ShapeData processPath(ShapeData inputPath);
}
