/*
 * Second field-less type; instances carry no data beyond their class.
 */
package flags;

public class EmptyModelB {
}
