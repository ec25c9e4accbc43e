/*
 * Holds an int code and its text label, both set only by the constructor.
 */
package model;

public class CodeLabel {
    private int code;
    private String label;
    public CodeLabel(int code, String label) {
        this.code = code;
        this.label = label;
    }
}
