/*
 * Wraps one Gson-parsed InterceptConfig and decides interception from it. No call is intercepted
 * when is_intercept is false, every call is intercepted when the method list is missing or empty,
 * and otherwise only calls whose method name matches an entry are intercepted.
 */
package app.intercept

import com.google.gson.annotations.SerializedName

class InterceptComponent(private val model: InterceptConfig) : InterceptableComponent {

    override val errorMessage: String
        get() = model.interceptMessage

    override fun shouldIntercept(methodName: String, paramName: String, paramValue: Any?): Boolean {
        if (!model.isIntercept) {
            return false
        }
        val methods = model.interceptMethods
        if (methods == null) {
            return true
        }
        if (methods.isEmpty()) {
            return true
        }
        // The first entry with a matching name decides. With no param filter it intercepts;
        // otherwise both the name and the value must be equal. For example, entry (submit, city,
        // "JP") matches ("submit", "city", "JP") but not ("submit", "city", null).
        for (interceptMethod in methods) {
            if (interceptMethod.methodName == methodName) {
                return if (interceptMethod.paramName.isNotEmpty() && interceptMethod.paramValue != null) {
                    paramName == interceptMethod.paramName && paramValue != null && paramValue == interceptMethod.paramValue
                } else {
                    true
                }
            }
        }
        return false
    }

    class InterceptConfig {
        @SerializedName("comp_alias")
        val alias: String = ""

        @SerializedName("is_intercept")
        val isIntercept: Boolean = false

        @SerializedName("intercept_message")
        val interceptMessage: String = ""

        @SerializedName("intercept_methods")
        val interceptMethods: List<InterceptMethod>? = null
    }

    class InterceptMethod {
        @SerializedName("name")
        val methodName: String = ""

        @SerializedName("param_name")
        val paramName: String = ""

        @SerializedName("param_value")
        val paramValue: Any? = null
    }
}
