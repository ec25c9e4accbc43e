package adjustconfig

import android.content.Context
import com.adjust.sdk.AdjustConfig

/**
 * Makes the attribution SDK's settings for the app's token and environment ("production" or
 * "sandbox").
 */
object AdjustConfigFactory {

    fun create(context: Context, appToken: String, environment: String): AdjustConfig {
        return AdjustConfig(context, appToken, environment)
    }
}
