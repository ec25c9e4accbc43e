/*
 * Mutable box for an int code, so that it can be shared and updated by reference.
 */
package app.holder;

public class CodeHolder {

   public int code;

    public CodeHolder(int code) {
        this.code = code;
    }
}
