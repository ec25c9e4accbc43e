/*
 * Defines a fixed ladder of level steps, each with an index and a terminal flag, advanced with
 * next() and ordered with precedes(); the private constructor means the twelve constants are the
 * only instances.
 */
package app.level;

public class LevelState {

    public static final LevelState STEP_0 = new LevelState(0, false);
    public static final LevelState STEP_1 = new LevelState(1, true);
    public static final LevelState STEP_2 = new LevelState(2, false);
    public static final LevelState STEP_3 = new LevelState(3, true);
    public static final LevelState STEP_4 = new LevelState(4, false);
    public static final LevelState STEP_5 = new LevelState(5, true);
    public static final LevelState STEP_6 = new LevelState(6, false);
    public static final LevelState STEP_7 = new LevelState(7, true);
    public static final LevelState STEP_8 = new LevelState(8, false);
    public static final LevelState STEP_9 = new LevelState(9, true);
    public static final LevelState STEP_10A = new LevelState(10, false);
    public static final LevelState STEP_10B = new LevelState(10, true);

    /**
     * Array position equals index up to STEP_10A; STEP_10B sits at position 11, so STEP_10A.next()
     * yields STEP_10B, while terminal steps such as STEP_1 return themselves.
     */
    public static final LevelState[] STEPS = new LevelState[]{
            STEP_0, STEP_1, STEP_2, STEP_3,
            STEP_4, STEP_5, STEP_6, STEP_7,
            STEP_8, STEP_9, STEP_10A, STEP_10B};

    public final int index;
    public final boolean terminal;

    private LevelState(int index, boolean terminal) {
        this.index = index;
        this.terminal = terminal;
    }

    public LevelState next() {
        if (!terminal) {
            return STEPS[index + 1];
        }
        return this;
    }

    /**
     * True when this index is lower, or when indices match and this step is non-terminal or
     * STEP_9: STEP_10A precedes STEP_10B, but STEP_10B does not precede STEP_10A.
     */
    public boolean precedes(LevelState a) {
        return index < a.index
                || (!terminal || STEP_9 == this) && index == a.index;
    }
}
