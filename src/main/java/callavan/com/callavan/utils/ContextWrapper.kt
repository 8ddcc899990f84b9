/*
 * Builds a context whose resources use a chosen locale, picks the mechanism by API level, and
 * returns it inside this wrapper.
 */
package callavan.com.callavan.utils

import android.content.Context
import android.content.res.Configuration
import android.os.LocaleList

import java.util.Locale

class ContextWrapper(val basecontext: Context) : android.content.ContextWrapper(basecontext) {
    companion object {
        fun wrap(context: Context, locale: Locale): ContextWrapper {
            var context = context
            val res = context.resources
            val configuration = res.configuration
            if (BuildUtils.isAtLeast24Api) {
                configuration.setLocale(locale)
                val localeList = LocaleList(locale)
                // On API 24 and up the process-wide default locale list is also replaced, so later
                // default-locale lookups change too, not only this context.
                LocaleList.setDefault(localeList)
                configuration.setLocales(localeList)
                context = context.createConfigurationContext(configuration)
            }else if (BuildUtils.isAtLeast17Api) {
                configuration.setLocale(locale)
                context = context.createConfigurationContext(configuration)
            } else {
                // Below API 17 no new context is made: the given context's resources are updated
                // in place and then wrapped.
                configuration.locale = locale
                res.updateConfiguration(configuration, res.displayMetrics)
            }
            return ContextWrapper(context)
        }
    }
}
