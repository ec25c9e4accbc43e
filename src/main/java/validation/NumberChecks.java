/*
 * Tests whether an int equals exactly 1.
 */
package validation;

public class NumberChecks {
    public static boolean isOne(int number) {
        return (number == 1);
    }
}
