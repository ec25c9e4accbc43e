package json;

/** Json helpers of the dialog manager: the serializer that binds a dialog's arguments. */
public final class JsonUtils {

    private JsonUtils() {
    }

    /** Writes a dialog's arguments; the dialog manager that binds them calls it. */
    public interface Serializer {
    }
}
