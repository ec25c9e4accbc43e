package app.stub

/**
 * Event posted on the EventBus when the reward dispatch card has nothing to show, so the bottom
 * sheet drops its dispatch item.
 */
class EmptyHolder
