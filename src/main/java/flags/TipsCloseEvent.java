package flags;

/**
 * Has no fields; posted when the order list's top tips are closed.
 */
public class TipsCloseEvent {
}
