/*
 * Loads service details for the booking option screen and exposes the load state as LiveData. When
 * checkofflinedata is set it first tries the locally stored details; otherwise it clears them and
 * goes to the network. Data from either source is filtered so only options with at least one
 * active category remain, each keeping only its active categories. A successful network result is
 * posted, then saved locally for later offline loads.
 */
package callavan.com.callavan.ui.servicebooking.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import java.util.ArrayList

import callavan.com.callavan.data.dataloadstatus.DataLoadStatus
import callavan.com.callavan.data.model.ServiceDetails
import callavan.com.callavan.data.model.ServiceOption
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.data.repositories.CallavanRepository

import kotlinx.coroutines.launch

/**
 * failedstring is the message posted when the network load fails without a message or throws.
 * checkofflinedata chooses between reading and clearing the local copy.
 */
class ServiceBookingOptionViewModel(
    application: Application,
    private var serviceid: String,
    val failedstring: String,
    val checkofflinedata: Boolean
) : AndroidViewModel((application)) {

    /**
     * Starts as idle. Only this class posts values, and observers get the read-only view below.
     */
    private val servicedetailloadstatuslivedata: MutableLiveData<DataLoadStatus<ServiceDetails>> =
        MutableLiveData(DataLoadStatus.idle())

    val servicedetailsloadstatus: LiveData<DataLoadStatus<ServiceDetails>>
        get() = servicedetailloadstatuslivedata

    /**
     * Loading begins as soon as the view model is created, so the factory's arguments decide what
     * is loaded.
     */
    init {
        loadServiceDetails()
    }

    fun loadServiceDetails() {
        // A non-null stored response is filtered, posted as success, and the method returns
        // without a network call. A null response, or an exception while filtering, falls through
        // to the network load.
        if (checkofflinedata) {
            val repo =
                CallavanRepository()
            val response = repo.getServiceDetails(getApplication())
            try {
                // The stored details' id replaces serviceid, so a network reload uses that id.
                response?.details?.id?.let { serviceid = it.toString() }

                response?.run {
                    val serviceoptionslist = ArrayList<ServiceOption>()

                    // keep only options that still have at least one active category
                    this.serviceoptions?.forEach {
                        val servicecategorieslist = ArrayList<ServiceOption.Servicecategory>()
                        it.servicecategories?.forEach {
                            // Null and inactive categories are dropped. For example, categories
                            // [active, inactive, null] keep one entry, and an option with no
                            // active category is left out entirely.
                            if (it?.isActive == true)
                                servicecategorieslist.add(it)
                        }
                        if (servicecategorieslist.isNotEmpty()) {
                            it?.servicecategories = servicecategorieslist
                            serviceoptionslist.add(it)
                        }
                    }

                    this.serviceoptions = serviceoptionslist

                    servicedetailloadstatuslivedata.postValue(DataLoadStatus.success(response))
                    return
                }
            } catch (ex: Exception) {
            }
        } else{
            // Without offline checking, the stored copy is cleared before a fresh network load.
            CallavanRepository().clearServiceDetails(getApplication())
        }

        // Values are posted rather than set, so they can also be delivered from inside the
        // coroutine below.
        servicedetailloadstatuslivedata.postValue(DataLoadStatus.started())

        // The request runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch {
            try {
                val repo =CallavanRepository()
                val response =
                    repo.getServiceDetails(getApplication(), serviceid)
                // Any status other than SUCCESS posts the response message, or failedstring when
                // that message is null.
                if (response.status == RetrofitClient.SUCCESS) {
                    response.data?.details?.id?.let { serviceid = it.toString() }

                    val serviceoptionslist = ArrayList<ServiceOption>()

                    response.data?.serviceoptions?.forEach {
                        val servicecategorieslist = ArrayList<ServiceOption.Servicecategory>()
                        it.servicecategories?.forEach {
                            if (it?.isActive == true)
                                servicecategorieslist.add(it)
                        }
                        if (servicecategorieslist.isNotEmpty()) {
                            it?.servicecategories = servicecategorieslist
                            serviceoptionslist.add(it)
                        }
                    }

                    // Same filtering as the offline path, applied to the network data before it is
                    // posted or saved.
                    response.data?.serviceoptions = serviceoptionslist

                    servicedetailloadstatuslivedata.postValue(
                        DataLoadStatus.success(
                            response.data!!
                        )
                    )
                    // Saving follows posting, so the stored copy is the filtered data that the
                    // next offline load reads.
                    CallavanRepository().saveServiceDetails(getApplication(),response.data!!)
                }else
                    servicedetailloadstatuslivedata.postValue(DataLoadStatus.fail(response.message?:failedstring))
            } catch (ex: Exception) {
                // Any exception in the request, filtering or saving ends in a fail state with
                // failedstring. This includes a save error that occurs after success was already
                // posted.
                servicedetailloadstatuslivedata.postValue(DataLoadStatus.fail(failedstring))

            }
        }
    }
}
