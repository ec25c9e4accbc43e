package slide;

/**
 * Hears the end of a swipe on a slide-to-confirm bar: pushed to the end (confirm) or let go
 * before it (cancel).
 */
public interface SlideConfirmListener {

    void onConfirm();

    void onCancel();
}
