// Stand-in for com.google.android.libraries.places:places (AutocompleteActivityMode): no fitting version is served (only 6.x,
// built with Kotlin 2 and Compose) and the real one answers only through Google's servers. Written from the
// app's calls; it is not the library's code.
package com.google.android.libraries.places.widget.model

enum class AutocompleteActivityMode { FULLSCREEN, OVERLAY }
