package line;

/**
 * How a line component draws: the colour of the parts with no traffic, and how long and whether
 * the drawing repeats.
 */
public class LineOptions {
    private long duration;
    private boolean loop;
    private int color;

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
