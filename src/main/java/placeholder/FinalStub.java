/*
 * Empty final class with no members; it cannot be subclassed.
 */
package placeholder;

public final class FinalStub {
}
