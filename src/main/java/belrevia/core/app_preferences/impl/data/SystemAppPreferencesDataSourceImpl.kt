package belrevia.core.app_preferences.impl.data

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's default preferences file ("<package>_preferences"), which system-level settings
 * screens write to.
 */
class SystemAppPreferencesDataSourceImpl(context: Context) {

    val preferences: SharedPreferences = context.applicationContext.getSharedPreferences(
        context.packageName + "_preferences",
        Context.MODE_PRIVATE
    )
}
