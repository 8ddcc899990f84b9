/*
 * Contract between the selection screen and its view model. It exposes LiveData for the country
 * list, the city list and the page step, plus actions to choose a country or city, advance steps
 * and load the lists.
 */
package callavan.com.callavan.ui.coutntrycityselection.viewmodel

import androidx.lifecycle.LiveData

import callavan.com.callavan.data.dataloadstatus.DataLoadStatus
import callavan.com.callavan.data.model.City
import callavan.com.callavan.data.model.Country

interface CountryCitySelectionViewModelPresenter {
    fun sendCountryList(): LiveData<DataLoadStatus<ArrayList<Country>>>
    fun sendCityList(): LiveData<DataLoadStatus<ArrayList<City>>>
    fun getCurrentPage(): LiveData<Int>
    fun userSelectedCountry(country: Country)
    fun userSelectedCity(city:City)
    fun showNext()
    fun loadCountryList()
    fun loadCityList()
}
