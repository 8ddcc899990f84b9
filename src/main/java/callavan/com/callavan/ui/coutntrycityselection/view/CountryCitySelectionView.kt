/*
 * Page-navigation callbacks that the country and city selection activity implements.
 */
package callavan.com.callavan.ui.coutntrycityselection.view

interface CountryCitySelectionView {

    fun countryCityListLoadsInViewModel()

    fun openCountrySelectionPage()

    fun openCitySelectionPage()
}
