package resources

import android.content.Context

/**
 * The splash's resource preload, run off the main thread. The resources to preload are the card
 * layouts that the server names (app.io.XmlRepository.preloadXmlList), and XmlRepository is not in
 * the build yet (part economy-ui), so load has nothing to load for now.
 */
class ResourceLoader private constructor(private val context: Context) {

    fun load() {
    }

    companion object {
        @Volatile
        private var instance: ResourceLoader? = null

        fun getInstance(context: Context): ResourceLoader =
            instance ?: synchronized(this) {
                instance ?: ResourceLoader(context.applicationContext).also { instance = it }
            }
    }
}
