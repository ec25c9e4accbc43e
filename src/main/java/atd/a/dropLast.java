/*
 * Holds two int and two char fields and declares a native method z, bound from the aa867d library
 * that loads when the class initialises.
 */
package atd.a;

public class dropLast {
    public int firstInt;
    public char firstChar;
    public int secondInt;
    public char secondChar;

    static {
        System.loadLibrary("aa867d");
    }

    public static native int z(Object obj);
}
