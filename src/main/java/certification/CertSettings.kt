package certification

/** The verification SDK's settings as the host starts it: the defaults, as no caller sets one. */
object CertSettings
