/*
 * Callbacks a city selection screen implements for each list-loading state and for the user's
 * chosen city.
 */
package callavan.com.callavan.ui.cityselection.view

import callavan.com.callavan.data.model.City

interface CitySelectionView {

    fun showCityList(citylist : ArrayList<City>)

    fun userSelectedCity(city: City)

    fun pageIdle()

    fun startedLoadingCityList()

    fun cityListLoaded(cities : ArrayList<City>)

    fun cityListLoadFailed(message : String?)
}
