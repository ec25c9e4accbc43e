/*
 * Decides whether two strings match; what counts as a match is left to the implementation.
 */
package pay;

public interface PairChecker {
    boolean matches(String str, String str2);
}
