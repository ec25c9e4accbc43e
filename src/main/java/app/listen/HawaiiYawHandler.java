package app.listen;

/**
 * The listen settings' reset, for the server's answer that the stored settings no longer hold
 * (errno 22222): the order settings go back to their starting values.
 */
final class HawaiiYawHandler {

    private HawaiiYawHandler() {
    }

    static void reset() {
        OrderSettings.getInstance().resetOrderSettings();
    }
}
