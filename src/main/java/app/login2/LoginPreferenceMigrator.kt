/*
 * Copies the "fragment_unify_login" SharedPreferences into an MMKV store with the same id, once,
 * guarded by a flag kept in that store. The flag check runs on the caller's thread and the import
 * runs on the background executor. The flag is written only after the import, so calls made before
 * the import finishes can schedule it again.
 */
package app.login2

import android.content.Context
import com.tencent.mmkv.MMKV
import app.concurrent.BackgroundExecutor
import prefs.OriginalPreferences

object LoginPreferenceMigrator {
    fun openMmkv(withId: String): MMKV {
        return MMKV.mmkvWithID(withId)
    }

    private fun migrateLoginPreferences(context: Context) {
        val loginPreferencesKV = openMmkv("fragment_unify_login")
        // One-time import of the old SharedPreferences into MMKV
        if (!loginPreferencesKV.decodeBool("has_import_fragment_unify_login")) {
            BackgroundExecutor.getInstance().execute { importLegacyPreferences(context, loginPreferencesKV) }
        }
    }

    private fun importLegacyPreferences(context: Context, loginPreferencesKV: MMKV) {
        loginPreferencesKV.importFromSharedPreferences(OriginalPreferences.getSharedPreferences(context, "fragment_unify_login", Context.MODE_PRIVATE))
        loginPreferencesKV.encode("has_import_fragment_unify_login", true)
    }

    fun migrateIfNeeded(context: Context) {
        migrateLoginPreferences(context)
    }
}
