package tripevents;

/**
 * Has no fields; asks the order list to drop its loading row.
 */
public class CloseBargainEvent {
}
