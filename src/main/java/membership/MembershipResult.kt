package membership

/**
 * Both fields are nullable, so callers must handle a missing result as well as false.
 */
data class MembershipResult(
        /**
         * API request result
         */
        val result: Boolean?,
        /**
         * API error message
         */
        val errorMessage: String?
)
