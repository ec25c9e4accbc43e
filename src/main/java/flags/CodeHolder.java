/*
 * Immutable wrapper carrying one int code, fixed at construction.
 */
package flags;

public class CodeHolder {
    public final int code;

    public CodeHolder(int code) {
        this.code = code;
    }
}
