/*
 * Holds one int code in a public final field, fixed at construction.
 */
package app.appeal.events;

public class ResultCode2 {
    public final int code;

    public ResultCode2(int code) {
        this.code = code;
    }
}
