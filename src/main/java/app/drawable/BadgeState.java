/*
 * A badge needs updating when its count is positive or it is forced.
 */
package app.drawable;

public class BadgeState {
    public int count;
    public boolean forced;

    public boolean needsUpdate() {
        return count > 0 || forced;
    }
}
