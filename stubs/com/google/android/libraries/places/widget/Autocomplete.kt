// Stand-in for com.google.android.libraries.places:places (Autocomplete): no fitting version is served (only 6.x,
// built with Kotlin 2 and Compose) and the real one answers only through Google's servers. Written from the
// app's calls; it is not the library's code.
package com.google.android.libraries.places.widget

import android.content.Context
import android.content.Intent
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode

/**
 * Builds the intent of the place search screen (AutocompleteActivity, which the manifest must
 * declare) and reads the chosen Place back from its result intent.
 */
object Autocomplete {

    internal const val EXTRA_MODE = "places_stub.mode"
    internal const val EXTRA_FIELDS = "places_stub.fields"
    internal const val EXTRA_COUNTRY = "places_stub.country"
    internal const val EXTRA_ID = "places_stub.place_id"
    internal const val EXTRA_NAME = "places_stub.place_name"
    internal const val EXTRA_ADDRESS = "places_stub.place_address"
    internal const val EXTRA_LATITUDE = "places_stub.place_latitude"
    internal const val EXTRA_LONGITUDE = "places_stub.place_longitude"

    /** The place in an AutocompleteActivity result intent; only the fields that were asked for are set. */
    @JvmStatic
    fun getPlaceFromIntent(intent: Intent): Place {
        val latLng = if (intent.hasExtra(EXTRA_LATITUDE) && intent.hasExtra(EXTRA_LONGITUDE)) {
            LatLng(intent.getDoubleExtra(EXTRA_LATITUDE, 0.0), intent.getDoubleExtra(EXTRA_LONGITUDE, 0.0))
        } else null
        return Place(
            intent.getStringExtra(EXTRA_ID),
            intent.getStringExtra(EXTRA_NAME),
            latLng,
            intent.getStringExtra(EXTRA_ADDRESS)
        )
    }

    class IntentBuilder(private val mode: AutocompleteActivityMode, private val fields: List<Place.Field>) {
        private var country: String? = null

        /** Limits the search to one country (ISO 3166-1 alpha-2 code); null means anywhere. */
        fun setCountry(country: String?): IntentBuilder {
            this.country = country
            return this
        }

        fun build(context: Context): Intent = Intent(context, AutocompleteActivity::class.java)
            .putExtra(EXTRA_MODE, mode.name)
            .putExtra(EXTRA_FIELDS, fields.map { it.name }.toTypedArray())
            .putExtra(EXTRA_COUNTRY, country)
    }
}
