package shape;

/**
 * PathContent.setContents collects these in order and hands the list to its pathAnimation.
 */
public interface PathModifierContent extends Content {
    z.i_2 processPath(z.i_2 inputPath);
}
