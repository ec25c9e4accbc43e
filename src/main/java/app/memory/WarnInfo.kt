package app.memory

/**
 * message may be null; warnType is always set.
 */
class WarnInfo(
    val warnType: String,  //warning类型
    val message: String?    //warning message
) {

}
