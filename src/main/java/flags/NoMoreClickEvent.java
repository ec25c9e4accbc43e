/*
 * Field-less event type; receivers can tell it apart only by its class.
 */
package flags;

public class NoMoreClickEvent {
}
