/*
 * Filters a city list for display and stores two results through UserRepository along the way. The
 * non-hidden cities are saved as the available cities. The first city flagged near-me becomes the
 * nearby city, or the nearby city is cleared when none is flagged. The caller gets a new list of
 * the non-hidden cities.
 */
package callavan.com.callavan.utils

import android.content.Context

import callavan.com.callavan.data.model.City
import callavan.com.callavan.data.repositories.UserRepository

object CityUtils {
    fun getFilteredCityList(
        context: Context,
        cities: ArrayList<City>
    ): ArrayList<City> {
        val citylist = ArrayList<City>()

        var nonhiddencities :List<City> = cities.filter { city -> city.isHidden == false }
        var filterOutnearme :List<City> = cities.filter { city -> city.isNearMe == true }
        val userRepository = UserRepository()
        // This is saved before the nearby check, and it is saved even when the list is empty.
        userRepository.saveAvailableCities(context, ArrayList<City>(nonhiddencities))

            if(nonhiddencities.isNotEmpty())
            {
                citylist.addAll(nonhiddencities)
            }
            if(filterOutnearme.isNotEmpty())
            {

                // Near-me cities come from the full input list, not the non-hidden one, so a
                // hidden city can still be saved as the nearby city.
                userRepository.saveNearbyCity(context, filterOutnearme[0])
            }
            else{
                userRepository.clearNearbyCity(context)
            }

        return citylist;
    }
}
