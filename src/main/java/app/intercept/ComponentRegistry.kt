/*
 * Keeps a map of interceptable components keyed by alias, which loadConfig fills from the JSON
 * array in the config param of the "global_driver_component_config" experiment toggle. Callers
 * then ask by alias whether a method or a method parameter is intercepted, and can show that
 * component's error message as an alert. An empty or unknown alias means no interception and no
 * alert, so every query answers false until loadConfig has added the alias.
 */
package app.intercept

import com.google.gson.Gson
import app.services.ServiceLocator
import experiment.ExperimentManager
import app.ui.util.ToastUtil
import org.json.JSONArray
import org.json.JSONException

object ComponentRegistry {
    private val components = hashMapOf<String, InterceptableComponent>()

    private fun findComponent(componentAlias: String): InterceptableComponent? {
        if (componentAlias.isEmpty()) {
            return null
        }
        return components[componentAlias]
    }

    /**
     * A config param that is not a valid JSON array makes JSONArray throw here.
     */
    @Throws(JSONException::class)
    fun loadConfig() {
        val result = ExperimentManager.getToggle("global_driver_component_config")
        // With the toggle off or an empty param, the map keeps whatever it already held.
        if (result.isAllowed()) {
            val res = result.getExperiment()
            val str = res.getParam("config", "")!!
            if (str.isNotEmpty()) {
                val jsonArray = JSONArray(str)
                val size = jsonArray.length()
                for (i in 0 until size) {
                    val model = Gson().fromJson(jsonArray.optJSONObject(i).toString(), InterceptComponent.InterceptConfig::class.java)
                    // For duplicate aliases, the later element overwrites the earlier one.
                    components[model.alias] = InterceptComponent(model)
                }
            }
        }
    }

    fun showComponentError(componentAlias: String) {
        val component = findComponent(componentAlias) ?: return
        val message = component.errorMessage
        if (!message.isNullOrEmpty()) {
            ToastUtil.showAlert(message)
        }
    }

    fun <S> getService(clazz: Class<S>): S? {
        return ServiceLocator.load(clazz).get()
    }

    fun shouldInterceptMethod(componentAlias: String, interceptMethodName: String): Boolean {
        val component = findComponent(componentAlias) ?: return false
        return component.shouldIntercept(interceptMethodName)
    }

    fun shouldInterceptParam(componentAlias: String, interceptMethodName: String, interceptParamName: String, interceptParamValue: Any?): Boolean {
        val component = findComponent(componentAlias) ?: return false
        return component.shouldIntercept(interceptMethodName, interceptParamName, interceptParamValue)
    }
}
