package fence.model;

/**
 * Mutable holder for a fence index.
 */
public class FenceIndex {
    public int value;

    public FenceIndex(int value) {
        this.value = value;
    }
}
