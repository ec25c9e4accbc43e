/*
 * Empty class with no fields or methods, so instances carry no data.
 */
package placeholder;

public class OrderStriveEvent {
}
