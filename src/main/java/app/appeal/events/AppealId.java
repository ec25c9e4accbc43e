/*
 * Holds one string value in a public final field, fixed by the constructor.
 */
package app.appeal.events;

public class AppealId {
    public final String value;

    public AppealId(String value) {
        this.value = value;
    }
}
