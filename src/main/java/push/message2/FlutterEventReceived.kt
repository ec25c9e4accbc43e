package push.message2

/** Event posted on the EventBus when a Flutter page over the home page is pushed (visible) or popped. */
class FlutterEventReceived(val isVisible: Boolean)
