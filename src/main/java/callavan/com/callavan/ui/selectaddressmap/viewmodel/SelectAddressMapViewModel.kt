/*
 * Holds the user's country for the map selection screen and passes location checks to
 * LocationUtils with the application as context.
 */
package callavan.com.callavan.ui.selectaddressmap.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.google.android.gms.maps.model.LatLng

import java.util.ArrayList

import callavan.com.callavan.data.dataloadstatus.DataLoadError
import callavan.com.callavan.data.model.City
import callavan.com.callavan.data.model.Country
import callavan.com.callavan.data.model.Region
import callavan.com.callavan.data.repositories.UserRepository
import callavan.com.callavan.utils.LocationUtils

import kotlin.Triple

class SelectAddressMapViewModel(application: Application): AndroidViewModel(application)
{
    /**
     * Assigned once during construction and read-only from outside; it stays null if the
     * repository yields no country.
     */
    var usercountry: Country? = null
    private set

    init {
        loadUserCountry()
    }

    private fun loadUserCountry()
    {
        val userrepository = UserRepository()

        // Runs synchronously on the thread that constructs the view model, so usercountry is set
        // before any caller can read it.
        usercountry = userrepository.getUserCountry(getApplication())
    }

    /**
     * The region list may be null and is handed through unchanged; getApplication() supplies the
     * Context that LocationUtils needs.
     */
    fun checkSelectedLocationInServicableRegion(latlng: LatLng, regionlist: ArrayList<Region>?): Triple<String?, Boolean, DataLoadError?> = LocationUtils.checkSelectedLocationInServicableRegion(getApplication(), latlng, regionlist)

    fun checkSelectedLocationInExistingCities(latlng: LatLng, cities: ArrayList<City>?): Triple<City?, Boolean, DataLoadError?> = LocationUtils.checkSelectedLocationInExistingCities(getApplication(), latlng, cities)
}
