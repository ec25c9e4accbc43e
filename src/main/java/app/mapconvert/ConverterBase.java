/*
 * Declares an empty class with no members or behavior.
 */
package app.mapconvert;

public class ConverterBase {
}
