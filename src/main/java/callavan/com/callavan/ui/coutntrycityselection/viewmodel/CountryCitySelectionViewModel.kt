/*
 * Runs a two-step country-then-city picker. It loads the country list as soon as it is created.
 * Once a country is chosen, it fetches that country's configuration, its cities and a fresh
 * country list to update the chosen country's languages, and publishes each load state through
 * DataLoadStatus LiveData. A page LiveData holds a small step machine for the screen to observe.
 * Choosing a city saves the country, configuration, city and a default language through
 * UserRepository, then clears offline data. selectedcountry and countryConfiguration are shared
 * between loadCityList and userSelectedCity, so the configuration that gets saved is whatever the
 * last city load stored.
 */
package callavan.com.callavan.ui.coutntrycityselection.viewmodel

import android.app.Application
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import callavan.com.callavan.data.dataloadstatus.DataLoadStatus
import callavan.com.callavan.data.model.City
import callavan.com.callavan.data.model.Country
import callavan.com.callavan.data.model.CountryConfiguration
import callavan.com.callavan.data.network.FeatureNotFoundException
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.data.repositories.CallavanRepository
import callavan.com.callavan.data.repositories.UserRepository
import callavan.com.callavan.utils.CityUtils
import callavan.com.callavan.utils.Coroutines

import kotlinx.coroutines.launch

class CountryCitySelectionViewModel(application: Application, val errormsg: String,val countrynotselectedmsg:String) : AndroidViewModel(application),
    CountryCitySelectionViewModelPresenter {
    /**
     * Steps held in current_page, in order 1 to 5. showNext moves only from an opened step (2 or
     * 4) to the step after it.
     */
    companion object {
        val PAGE_OPEN_COUNTRY_SELECTION = 1
        val PAGE_COUNTRY_SELECTION_OPENED = 2
        val PAGE_OPEN_CITY_SELECTION = 3
        val PAGE_CITY_SELECTION_OPENED = 4
        val PAGE_COUNTRY_CITY_SELECTION_COMPLETED = 5
    }
    /**
     * Set by userSelectedCountry. loadCityList reads it to spot a new selection during a load, and
     * userSelectedCity reads it when saving.
     */
    private var selectedcountry:Country?=null
    fun getSelectedCountry():Country?{
        return selectedcountry
    }
    /**
     * Set only by a successful configuration fetch in loadCityList, and saved unchanged by
     * userSelectedCity, so it may be null or belong to the last loaded country.
     */
    private var countryConfiguration: CountryConfiguration?=null
    private val countrylistlivedata = MutableLiveData<DataLoadStatus<ArrayList<Country>>>(DataLoadStatus.idle())
    private val citylistlivedata = MutableLiveData<DataLoadStatus<ArrayList<City>>>(DataLoadStatus.idle())
    private val current_page = MutableLiveData<Int>(PAGE_OPEN_COUNTRY_SELECTION)

    override fun getCurrentPage(): LiveData<Int> {
        return current_page
    }

    /**
     * Loading starts at construction, so observers of sendCountryList may first see the started
     * state.
     */
    init {
        loadCountryList()
    }

    override fun sendCountryList(): LiveData<DataLoadStatus<ArrayList<Country>>> {
        return countrylistlivedata
    }

    override fun sendCityList(): LiveData<DataLoadStatus<ArrayList<City>>> {
        return citylistlivedata
    }

    fun moveToInitialState(){
        current_page.value= PAGE_OPEN_COUNTRY_SELECTION
    }

    fun countryPageOpened(){
        current_page.value= PAGE_COUNTRY_SELECTION_OPENED
    }

    fun cityPageOpened(){
        current_page.value= PAGE_CITY_SELECTION_OPENED
    }

    /**
     * Step 2 becomes 3 and step 4 becomes 5. Any other value is left as it is, so
     * countryPageOpened or cityPageOpened must run before this.
     */
    override fun showNext() {
        when(current_page.value){
            PAGE_COUNTRY_SELECTION_OPENED-> current_page.value= PAGE_OPEN_CITY_SELECTION
            PAGE_CITY_SELECTION_OPENED-> current_page.value= PAGE_COUNTRY_CITY_SELECTION_COMPLETED
        }
    }

    /**
     * Publishes started, then success with the fetched countries. It publishes a failure with
     * errormsg when the status is not SUCCESS or the call throws.
     */
    override fun loadCountryList() {
        Coroutines.main {
            try {
                countrylistlivedata.value = DataLoadStatus.started()
                val response = CallavanRepository().loadCountries(this.getApplication())
                if (response.status == RetrofitClient.SUCCESS) {
                    countrylistlivedata.value = DataLoadStatus.success(response.data)
                } else {
                    countrylistlivedata.value = DataLoadStatus.fail(errormsg)
                }
            } catch (e: Exception) {
                countrylistlivedata.value = DataLoadStatus.fail(errormsg)
            }
        }
    }

    override fun loadCityList() {
        // With no chosen country, no request is made and a separate failure kind carrying
        // countrynotselectedmsg is published.
        if (selectedcountry==null){
            citylistlivedata.value = DataLoadStatus.failUserNotSelectedCountry(countrynotselectedmsg)
            return
        }
        // Snapshot of the selection. After each await, a different selectedcountry reference means
        // the user picked again, so this run drops its result rather than overwrite the newer
        // load.
        val country = selectedcountry!!
        viewModelScope.launch {
            try {
                citylistlivedata.value = DataLoadStatus.started()
                val response = CallavanRepository().getCountryConfiguration(this@CountryCitySelectionViewModel.getApplication(),countryid = selectedcountry!!.country_id,baseurl = selectedcountry!!.url)
                if (country !== selectedcountry) return@launch
                if (response.status==RetrofitClient.SUCCESS) {
                    // Kept here and saved only if the user later picks a city.
                    countryConfiguration = response.data
                } else {
                    citylistlivedata.value = DataLoadStatus.fail(errormsg)
                    return@launch
                }
                val cityresponse = CallavanRepository().loadCities(this@CountryCitySelectionViewModel.getApplication(),selectedcountry!!.country_id.toString(),selectedcountry!!.url)
                if (country !== selectedcountry) return@launch
                if (cityresponse.status != RetrofitClient.SUCCESS) {
                    citylistlivedata.value = DataLoadStatus.fail(errormsg)
                    return@launch
                }
                // refresh the selected country's languages from the country list
                val countryresponse = CallavanRepository().loadCountries(this@CountryCitySelectionViewModel.getApplication(),selectedcountry!!.url)
                if (country !== selectedcountry) return@launch
                if (countryresponse.status == RetrofitClient.SUCCESS) {
                    // The last index whose country_id matches wins, and with no match the
                    // languages stay unchanged. For example, ids [4,7,9] with 7 selected give
                    // index 1.
                    var selectedcountryindex=-1
                    countryresponse.data.forEachIndexed { index, country ->
                        if (selectedcountry!!.country_id==country.country_id){
                            selectedcountryindex=index
                        }
                    }
                    if (selectedcountryindex!=-1){
                        selectedcountry!!.languages=countryresponse.data[selectedcountryindex].languages
                    }
                    // Success is published only after all three fetches succeed, with the cities
                    // passed through CityUtils.getFilteredCityList.
                    citylistlivedata.value = DataLoadStatus.success(CityUtils.getFilteredCityList(this@CountryCitySelectionViewModel.getApplication(),cityresponse.data))
            } else {
                    // Shows the failing response's own message when present, otherwise errormsg.
                    citylistlivedata.value = DataLoadStatus.fail(countryresponse.message ?: errormsg)
                }

            } catch (e: Exception) {
                // Errors from a replaced load are ignored too. FeatureNotFoundException gets its
                // own failure kind.
                if (country !== selectedcountry) return@launch
                if (e is FeatureNotFoundException){
                    citylistlivedata.value = DataLoadStatus.failFeatureNotFound(errormsg)
                }else
                citylistlivedata.value = DataLoadStatus.fail(errormsg)
            }
        }
    }

    /**
     * Resetting to idle keeps the previous country's cities from showing before loadCityList runs
     * again.
     */
    override fun userSelectedCountry(country: Country) {
        selectedcountry=country
        citylistlivedata.value=DataLoadStatus.idle()
        }

    /**
     * Does nothing when no country is chosen.
     */
    override fun userSelectedCity(city: City) {
        if (selectedcountry!=null) {
            UserRepository().saveUserCountry(this.getApplication(), selectedcountry!!)
            UserRepository().saveUserCountryConfiguration(this.getApplication(),countryConfiguration)
            UserRepository().saveUserCity(this.getApplication(), city)
            // Takes the last language whose default_language trims to "1", otherwise the first
            // one. For example, flags ["0"," 1 "] pick index 1 and ["0","0"] pick index 0.
            var picked = -1
            selectedcountry!!.languages.forEachIndexed { index, language ->
                if (language.default_language.trim().toString() == "1") {
                    picked = index
                }
            }
            if (picked==-1){
                picked = 0
            }
            if (selectedcountry!!.languages?.isNotEmpty() == true) {
                selectedcountry!!.languages[picked].let {
                    UserRepository().saveUserLanguage(this.getApplication(), it)
                    Log.d("Language", it.name)
                }
            } else {
                // With no languages, any previously saved language is cleared instead.
                UserRepository().clearUserLanguage(this.getApplication())
            }
            CallavanRepository().clearOfflineData(this.getApplication())
        }
    }
}
