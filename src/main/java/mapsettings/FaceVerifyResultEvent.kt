package mapsettings

/** Event posted on the EventBus: the face check that the home page's index info asked for ended. */
class FaceVerifyResultEvent(val sessionId: String?, val verified: Boolean)
