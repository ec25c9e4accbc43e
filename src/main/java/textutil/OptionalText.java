package textutil;

/**
 * Posted on the EventBus when the safety detail should be fetched again for one push (its id,
 * null for none): the safety bubble and toolkit presenters hear it and fetch by that id.
 */
public class OptionalText {

    private final String value;

    public OptionalText(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /** The same as {@link #getValue()}, under the name the Kotlin callers read. */
    public String getText() {
        return value;
    }
}
