package imutil;

/**
 * The id of the chat session between the driver and a passenger within one business: the business
 * id in the top 16 bits, the passenger's uid in the other 48.
 */
public final class ImSessionUtils {

    private ImSessionUtils() {
    }

    public static long buildSessionId(int businessId, long peerUid) {
        return ((long) businessId << 48) | (peerUid & 0xFFFFFFFFFFFFL);
    }
}
