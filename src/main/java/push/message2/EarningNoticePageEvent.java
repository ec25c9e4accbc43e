package push.message2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EarningNoticePageEvent {

    private final boolean pushed;

    public EarningNoticePageEvent(boolean pushed) {
        this.pushed = pushed;
    }

    public final boolean getPushed() {
        return pushed;
    }

    /**
     * Equality depends only on pushed, so two separately built events with the same flag are
     * equal.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EarningNoticePageEvent)) {
            return false;
        }
        EarningNoticePageEvent other = (EarningNoticePageEvent) obj;
        return pushed == other.pushed;
    }

    /**
     * Matches equals by hashing the same single field; a field added to one must be added to both.
     */
    @Override
    public int hashCode() {
        return Boolean.hashCode(pushed);
    }

    @NotNull
    @Override
    public String toString() {
        return "EarningNoticePageEvent(pushed=" + pushed + ")";
    }
}
