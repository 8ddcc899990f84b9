/*
 * Loads the city list for the user's saved country and tracks which stage the city-selection
 * screen has reached. Construction calls loadCityList at once, so citylistlivedata goes from idle
 * to either a country-not-selected failure, or to started and then success or fail. The screen
 * observes getCurrentPage and calls cityPageOpened once it is shown. userSelectedCity stores the
 * choice, clears offline data and then moves the page to completed.
 */
package callavan.com.callavan.ui.cityselection.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import callavan.com.callavan.data.dataloadstatus.DataLoadStatus
import callavan.com.callavan.data.model.City
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.data.repositories.CallavanRepository
import callavan.com.callavan.data.repositories.UserRepository
import callavan.com.callavan.utils.CityUtils
import kotlinx.coroutines.launch

class CitySelectionViewModel(application: Application, val errormsg:String, val countrynotselectedmsg:String) : AndroidViewModel(application){

    /**
     * Starts idle and is overwritten on each load, so observers see only the latest state.
     */
    private val citylistlivedata:MutableLiveData<DataLoadStatus<ArrayList<City>>> = MutableLiveData(DataLoadStatus.idle())
    private val current_page:MutableLiveData<Int> = MutableLiveData(PAGE_OPEN_CITY_SELECTION)

    /**
     * Loading starts before any observer attaches, and LiveData keeps the last value, so a late
     * observer still receives it.
     */
    init { loadCityList() }

    fun getCurrentPage():LiveData<Int> = current_page
    fun sendCityList():LiveData<DataLoadStatus<ArrayList<City>>> = citylistlivedata

    fun cityPageOpened(){
        current_page.value = PAGE_CITY_SELECTION_OPENED
    }

    fun loadCityList(){
        // With no saved country the method sets the failure and returns without launching a
        // coroutine, so started is never posted on this path.
        val country = UserRepository().getUserCountry(getApplication<Application>()) ?: run{
            citylistlivedata.value = DataLoadStatus.failUserNotSelectedCountry(countrynotselectedmsg)
            return
        }

        // viewModelScope runs on the main thread, so assigning value directly is allowed, and it
        // cancels the load when the model is cleared.
        viewModelScope.launch {
            try {
                citylistlivedata.value = DataLoadStatus.started()
                val response = CallavanRepository().loadCities(getApplication<Application>(), country.country_id.toString())
                // Any status other than SUCCESS gets the same fail(errormsg) as an exception
                // thrown by the call or the cast below.
                if(response.status == RetrofitClient.SUCCESS){
                    // The list is passed through CityUtils before it is published, so observers
                    // never see the raw server list.
                    citylistlivedata.value = DataLoadStatus.success(CityUtils.getFilteredCityList(getApplication<Application>(),response.data as ArrayList<City>))
                }else{
                    citylistlivedata.value = DataLoadStatus.fail(errormsg)
                }

            }catch (ex:Exception){
                citylistlivedata.value = DataLoadStatus.fail(errormsg)
            }
        }
    }

    fun userSelectedCity(city:City){
        UserRepository().saveUserCity(getApplication<Application>(), city)
        // Offline data is cleared only after the new city has been saved.
        CallavanRepository().clearOfflineData(getApplication<Application>())
        // Completed is set only after both repository calls return.
        current_page.value = PAGE_CITY_SELECTION_COMPLETED
    }

    /**
     * Page values in order: 1 at creation, 2 after cityPageOpened, 3 after userSelectedCity.
     */
    companion object{
        val PAGE_OPEN_CITY_SELECTION = 1
        val PAGE_CITY_SELECTION_OPENED = 2
        val PAGE_CITY_SELECTION_COMPLETED = 3
    }
}
