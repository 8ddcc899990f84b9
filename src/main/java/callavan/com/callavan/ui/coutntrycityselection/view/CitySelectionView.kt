/*
 * Callbacks a city selection screen implements to render each load state and to receive the user's
 * chosen city.
 */
package callavan.com.callavan.ui.coutntrycityselection.view

import callavan.com.callavan.data.model.City

interface CitySelectionView {
    fun showCityList(citylist: ArrayList<City>)
    fun userSelectedCity(city: City)
    fun pageIdle()
    fun startedLoadingCityList()
    fun cityListLoaded(cities: ArrayList<City>)
    fun cityListLoadFailed(message: String?)
}
