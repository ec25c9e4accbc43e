package app.model4;

/**
 * A box found in a frame: its corners (x1, y1) and (x2, y2), in a frame of the given width and
 * height.
 */
public class FaceBox {
    public float x1;
    public float y1;
    public float x2;
    public float y2;
    public float width;
    public float height;
}
