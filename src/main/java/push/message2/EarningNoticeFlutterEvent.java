package push.message2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EarningNoticeFlutterEvent {

    private final boolean playCards;

    public EarningNoticeFlutterEvent(boolean playCards) {
        this.playCards = playCards;
    }

    public final boolean getPlayCards() {
        return playCards;
    }

    /**
     * Equality depends only on playCards, so two separately built events with the same flag are
     * equal.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EarningNoticeFlutterEvent)) {
            return false;
        }
        EarningNoticeFlutterEvent other = (EarningNoticeFlutterEvent) obj;
        return playCards == other.playCards;
    }

    /**
     * Matches equals by hashing the same single field; a field added to one must be added to both.
     */
    @Override
    public int hashCode() {
        return Boolean.hashCode(playCards);
    }

    @NotNull
    @Override
    public String toString() {
        return "EarningNoticeFlutterEvent(playCards=" + playCards + ")";
    }
}
