/*
 * Callbacks the country selection fragment implements, one for each load state, plus rendering the
 * list and handling a picked country.
 */
package callavan.com.callavan.ui.coutntrycityselection.view

import java.util.ArrayList
import callavan.com.callavan.data.model.Country

interface CountrySelectionView {
    fun pageIdle()
    fun startedLoadingCountryList()
    fun countryListLoaded(countries: ArrayList<Country>)
    fun countryListLoadFailed(message: String)
    fun showCountryList(countries: ArrayList<Country>)
    fun userSelectedCountry(country: Country)
}
