/*
 * Applies the user's saved language to each activity that extends this class, and holds dialogs
 * back until fragment transactions are allowed. attachBaseContext maps the stored language's
 * lowercased name through Constants.supportedLanguages to a locale code, then localizes the base
 * context with it. With no stored language it uses Constants.DEFAULT_LANGUAGE instead.
 * showDialogWhenAllowed and onStart share pendingDialog: a request made after state is saved is
 * kept and run at the next start.
 */
package callavan.com.callavan.ui.main.view

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.LocaleList
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import java.util.Locale
import callavan.com.callavan.data.repositories.UserRepository
import callavan.com.callavan.utils.Constants
import callavan.com.callavan.utils.isValidString

open class BaseActivity : AppCompatActivity() {
    override fun attachBaseContext(newBase: Context?) {
        var localizedBase: Context? = newBase
        newBase?.apply {
            val language = UserRepository().getUserLanguage(this)
            language?.let {
                // A name with no entry gives null, and a code that isValidString rejects is
                // skipped too. In both cases nothing changes, and the default branch below does
                // not run either, because language is not null.
                val newVal = Constants.supportedLanguages[it.name.toLowerCase(Locale.ROOT)]
                if (isValidString(newVal)) {
                    newVal?.let { lang ->
                        val locale: Locale
                        Log.d("Language", lang)
                        locale = Locale(lang)
                        val res: Resources = resources
                        val config: android.content.res.Configuration = res.configuration
                        // From API 24 the locale is set as a LocaleList, which also becomes the
                        // process default. Older versions set the single locale and update the
                        // resources in place.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            val localeList = LocaleList(locale)
                            LocaleList.setDefault(localeList)
                            config.setLocales(localeList)
                            config.setLayoutDirection(locale)
                        } else {
                            config.setLocale(locale)
                            config.setLayoutDirection(locale)
                            resources.updateConfiguration(
                                config,
                                resources.displayMetrics
                            )
                        }
                        // From API 25 a new context built from the changed configuration is what
                        // gets passed to super. Earlier versions keep newBase and rely on
                        // updateConfiguration instead.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                            localizedBase = createConfigurationContext(config)

                        } else {
                            resources.updateConfiguration(
                                config,
                                resources.displayMetrics
                            )

                        }
                    }
                }
            }

            // This branch is reached only when no language is stored. Unlike the branch above, it
            // leaves the layout direction unchanged.
            language ?: run {
                val locale: Locale
                locale = Locale(Constants.DEFAULT_LANGUAGE)
                val res: Resources = resources
                val config: android.content.res.Configuration = res.configuration
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    val localeList = LocaleList(locale)
                    LocaleList.setDefault(localeList)
                    config.setLocales(localeList)
                } else {
                    config.setLocale(locale)
                    resources.updateConfiguration(
                        config,
                        resources.displayMetrics
                    )
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                    localizedBase = createConfigurationContext(config)

                } else {
                    resources.updateConfiguration(
                        config,
                        resources.displayMetrics
                    )

                }
            }

        }
        // Called last so the context configured above is already in place when it is
        // attached.
        super.attachBaseContext(localizedBase)
    }

    // A dialog that was due while state was saved; it is shown at the next start.
    private var pendingDialog: (() -> Unit)? = null

    /**
     * Shows a dialog now, or at the next start when state is already saved, since no fragment
     * transaction can be committed then.
     */
    fun showDialogWhenAllowed(show: () -> Unit) {
        if (supportFragmentManager.isStateSaved) pendingDialog = show else show()
    }

    override fun onStart() {
        super.onStart()
        // The field is cleared before the call, so a dialog that calls showDialogWhenAllowed again
        // is not replayed twice.
        pendingDialog?.let {
            pendingDialog = null
            it()
        }
    }

    open fun cartChanged() {

    }
}
