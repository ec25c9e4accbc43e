package support;

/**
 * The encoded log texts of the order show page. Nothing is decoded here: a text is logged as the
 * code gives it.
 */
public final class TextCodec {

    private TextCodec() {
    }

    public static String decode(String text) {
        return text;
    }
}
