package callavan.com.callavan

import android.location.Address
import android.location.Geocoder
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Locale

/**
 * The host's part: the device's geocoder as a phone with network has it (Robolectric's own answers
 * nothing). A coordinate gets a one-line street address; a place name gets an address near Kochi's
 * centre. Registered for every test and the start in src/test/resources/robolectric.properties.
 */
@Implements(Geocoder::class)
class DeviceGeocoder {
    companion object {
        @JvmStatic @Implementation fun isPresent(): Boolean = true

        private fun address(lat: Double, lng: Double, line: String) = Address(Locale.US).apply {
            latitude = lat; longitude = lng; countryCode = "IN"; setAddressLine(0, line)
        }
    }

    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        listOf(address(latitude, longitude, String.format(Locale.US, "Street at %.4f, %.4f", latitude, longitude)))

    @Implementation
    fun getFromLocationName(locationName: String, maxResults: Int): List<Address> =
        listOf(address(9.9350, 76.2600, "$locationName, Kochi, Kerala, India"))
}
