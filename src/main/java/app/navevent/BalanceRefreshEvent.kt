package app.navevent

/**
 * Posted on the default EventBus when the driver leaves the inner navigation (the status bar's
 * navigation view, the balance action); the serving controllers pause the map's business on it.
 */
class BalanceRefreshEvent
