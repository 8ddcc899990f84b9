// Stand-in for com.google.android.libraries.places:places (AutocompleteActivity): no fitting version is served (only 6.x,
// built with Kotlin 2 and Compose) and the real one answers only through Google's servers. Written from the
// app's calls; it is not the library's code.
package com.google.android.libraries.places.widget

import android.app.Activity
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.google.android.libraries.places.api.model.Place
import java.util.Locale

/**
 * The place search screen: a text field and a search button. Searching answers RESULT_OK with a
 * place built from the query: its name is the query, and Android's Geocoder (limited to the
 * country given to the IntentBuilder, if any) gives its address and coordinates when it knows
 * the query; otherwise the address is the query and there are no coordinates. Back answers
 * RESULT_CANCELED. Declare it in the manifest as
 * `com.google.android.libraries.places.widget.AutocompleteActivity`.
 */
class AutocompleteActivity : Activity() {

    private lateinit var queryField: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val padding = (16 * resources.displayMetrics.density).toInt()
        val root = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        queryField = EditText(this).apply {
            hint = "Search"
            isSingleLine = true
            imeOptions = EditorInfo.IME_ACTION_SEARCH
            setOnEditorActionListener { _, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                    (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP)) {
                    search()
                    true
                } else false
            }
        }
        val searchButton = Button(this).apply {
            text = "Search"
            setOnClickListener { search() }
        }
        root.addView(queryField, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        root.addView(searchButton, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        setContentView(root)
        setResult(RESULT_CANCELED)
    }

    private fun search() {
        val query = queryField.text?.toString()?.trim().orEmpty()
        if (query.isEmpty()) return
        val fields = intent.getStringArrayExtra(Autocomplete.EXTRA_FIELDS)?.toSet()
            ?: Place.Field.values().map { it.name }.toSet()
        val address = geocode(query, intent.getStringExtra(Autocomplete.EXTRA_COUNTRY))
        val data = Intent()
        if (Place.Field.ID.name in fields) data.putExtra(Autocomplete.EXTRA_ID, "query:" + query.lowercase(Locale.ROOT))
        if (Place.Field.NAME.name in fields) data.putExtra(Autocomplete.EXTRA_NAME, query)
        if (Place.Field.ADDRESS.name in fields) {
            data.putExtra(Autocomplete.EXTRA_ADDRESS, address?.getAddressLine(0)?.takeIf { it.isNotBlank() } ?: query)
        }
        if (Place.Field.LAT_LNG.name in fields && address != null && address.hasLatitude() && address.hasLongitude()) {
            data.putExtra(Autocomplete.EXTRA_LATITUDE, address.latitude)
            data.putExtra(Autocomplete.EXTRA_LONGITUDE, address.longitude)
        }
        setResult(RESULT_OK, data)
        finish()
    }

    @Suppress("DEPRECATION")
    private fun geocode(query: String, country: String?): Address? {
        if (!Geocoder.isPresent()) return null
        val found = try {
            Geocoder(this, Locale.getDefault()).getFromLocationName(query, 5)
        } catch (e: Exception) {
            null
        } ?: return null
        return found.firstOrNull { country.isNullOrBlank() || it.countryCode.equals(country, ignoreCase = true) }
    }
}
