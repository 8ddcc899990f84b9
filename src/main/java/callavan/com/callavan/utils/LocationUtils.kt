/*
 * Answers location questions for booking: it turns coordinates into an address string with the
 * platform geocoder, and tests a point against region polygons built from each region's
 * coordinates using PolyUtil. The region checks read the user's saved city, or a nearby city, from
 * UserRepository. They return a Triple of city information, an in-area flag and an optional load
 * error.
 */
package callavan.com.callavan.utils

import android.content.Context
import android.location.Geocoder

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolygonOptions
import com.google.maps.android.PolyUtil

import java.util.Locale

import callavan.com.callavan.data.dataloadstatus.DataLoadError
import callavan.com.callavan.data.dataloadstatus.DataLoadErrorEnum
import callavan.com.callavan.data.model.City
import callavan.com.callavan.data.model.Region
import callavan.com.callavan.data.repositories.UserRepository

import kotlin.Triple

class LocationUtils {
    companion object {
        /**
         * Asks for up to ten addresses but uses only the first, joining its lines with no
         * separator. No results, or any exception from the geocoder, give an empty string.
         */
        fun getLocationInTextFormat(context: Context, latLng: LatLng): String {
            return try {
                val stringBuilder = StringBuilder()
                val geoCoder = Geocoder(context, Locale.getDefault())
                val addresses = geoCoder.getFromLocation(latLng.latitude, latLng.longitude, 10)
                if (!addresses.isNullOrEmpty()) {
                    val address = addresses[0]
                    for (index in 0..address.maxAddressLineIndex) {
                        stringBuilder.append(address.getAddressLine(index))
                    }
                }
                stringBuilder.toString()
            } catch (e: Exception) {
                ""
            }
        }

        /**
         * With no saved user city the result is (null, false, USER_NOT_SELECTED_CITY error). A
         * null or empty region list gives (cityName, false, null).
         */
        fun checkSelectedLocationInServicableRegion(context: Context, latlng: LatLng, regionlist : ArrayList<Region>?): Triple<String?, Boolean, DataLoadError?> {
            val city = UserRepository().getUserCity(context)
            if (city == null) {
                return Triple(null, false, DataLoadError(DataLoadErrorEnum.USER_NOT_SELECTED_CITY, ""))
            } else {
                if (regionlist.isNullOrEmpty()) {
                    return Triple(city.cityName, false, null)
                } else {
                    // The return inside this inline forEach exits the whole function, so the scan
                    // stops at the first region of the user's city whose polygon holds the point.
                    // Region city ids are compared against the city id converted with toInt.
                    regionlist.forEach {
                        if (it.getCityId() == city.cityId.toInt()) {
                            if (!it.polygoncoordinatesapp.isNullOrEmpty()) {
                                val polygonOptions = PolygonOptions()
                                it.polygoncoordinatesapp.forEach {
                                    polygonOptions.add(
                                        LatLng(
                                            it.lat, it.lng
                                        )
                                    )
                                }
                                // Regions with null or empty coordinates are skipped. The false
                                // argument tells PolyUtil not to treat polygon edges as geodesic.
                                if (PolyUtil.containsLocation(
                                        latlng,
                                        polygonOptions.points,
                                        false
                                    )
                                ) {
                                    return Triple(city.cityName, true, null)
                                }
                            }
                        }
                    }
                    return Triple(city.cityName, false, null)
                }
            }
        }

        /**
         * Scans every city and its regions in list order and returns the first city whose region
         * polygon holds the point. With no match, or a null list, it falls back to the
         * repository's nearby city, still flagged true and with no error.
         */
        fun checkSelectedLocationInExistingCities(context: Context, latlng: LatLng, citylist : ArrayList<City>?) : Triple<City?, Boolean, DataLoadError?>{
            citylist?.forEach {city ->
                city.region?.forEach { region ->
                    if (!region.polygoncoordinatesapp.isNullOrEmpty()) {
                        val polygonOptions = PolygonOptions()
                        region.polygoncoordinatesapp.forEach {
                            polygonOptions.add(
                                LatLng(
                                    it.lat, it.lng
                                )
                            )
                        }
                        if (PolyUtil.containsLocation(latlng, polygonOptions.points, false)) {
                            return Triple(city, true, null)
                        }
                    }
                }
            }
            return Triple(UserRepository().getNearbyCity(context), true, null)
        }
    }
}
