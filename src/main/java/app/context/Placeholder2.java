/*
 * Declares an empty final class with no fields or methods.
 */
package app.context;

public final class Placeholder2 {

}
