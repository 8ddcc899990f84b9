// Stand-in for com.google.android.libraries.places:places (Places): no fitting version is served (only 6.x,
// built with Kotlin 2 and Compose) and the real one answers only through Google's servers. Written from the
// app's calls; it is not the library's code.
package com.google.android.libraries.places.api

import android.content.Context
import java.util.Locale

/** Keeps the API key and locale the app initialises Places with; the stand-in needs neither. */
object Places {
    private var apiKey: String? = null
    private var locale: Locale? = null

    @JvmStatic
    @JvmOverloads
    fun initialize(context: Context, apiKey: String, locale: Locale? = null) {
        this.apiKey = apiKey
        this.locale = locale
    }

    @JvmStatic
    fun isInitialized(): Boolean = apiKey != null
}
