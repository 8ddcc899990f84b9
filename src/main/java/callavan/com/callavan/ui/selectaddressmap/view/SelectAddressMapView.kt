/*
 * Contract for a map screen where the user picks a location by moving the map, by searching for a
 * place or from the current location, then finishes the selection. Both check methods return a
 * Triple of the match, a Boolean flag and an optional DataLoadError.
 */
package callavan.com.callavan.ui.selectaddressmap.view

import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place

import java.util.ArrayList

import callavan.com.callavan.data.dataloadstatus.DataLoadError
import callavan.com.callavan.data.model.City
import callavan.com.callavan.data.model.ServiceDetails

import kotlin.Triple

interface SelectAddressMapView
{
    fun userFinishedSelectingLocation()

    fun fetchCurrentLocation()

    fun userSelectedNewLocationByMovingMap(place: LatLng)

    fun userSelectedNewLocationBySearching(place: Place)

    // Unlike the view model's version, this takes ServiceDetails rather than a region list.
    fun checkSelectedLocationInServicableRegion(latlng: LatLng, details: ServiceDetails?): Triple<String?, Boolean, DataLoadError?>

    // The city list may be null; the result carries the matched City, if any, in the first slot.
    fun checkSelectedLocationInExistingCities(latLng: LatLng, cities: ArrayList<City>?): Triple<City?, Boolean, DataLoadError?>
}
