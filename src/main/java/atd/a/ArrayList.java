/*
 * Loads a native library when the class initialises and offers two static helpers: an in-place int
 * array reversal and a mixing function that combines four table lookups, one for each byte of an
 * int.
 */
package atd.a;

public class ArrayList {
    static {
        System.loadLibrary("aa867d");
    }
    public static native char b(int i);
    public int second;
    public int first;
    public int third;


    public static void reverse(int[] values) {
        // Swaps pairs from both ends toward the middle, and an odd middle element stays put, e.g.
        // {1,2,3} becomes {3,2,1}.
        for (int i = 0; i < values.length / 2; i++) {
            int tmp = values[i];
            values[i] = values[(values.length - i) - 1];
            values[(values.length - i) - 1] = tmp;
        }
    }

    // Feistel round function over four substitution boxes.
    public static int roundFunction(int value) {
        // Each table needs at least 256 entries, because every index is one byte.
        int[][] boxes = BoxTables.instance.boxes;
        // Addition binds tighter than XOR, so this is ((b0 + b1) ^ b2) + b3.
        return (boxes[0][(value >>> 24) & 255] + boxes[1][(value >>> 16) & 255] ^ boxes[2][(value >>> 8) & 255]) + boxes[3][value & 255];
    }
}
