/*
 * Loads deals for the user's saved city and publishes each load's progress and result through one
 * LiveData of DataLoadStatus. With no usable filter it fetches deal types, modes and the
 * categorized deal list together. With a filter it fetches a flat filtered list. The last
 * successful result is kept in dealListResponse or filtereddata, and searchDeal filters that kept
 * data locally instead of refetching. Only the newest load runs, because each call cancels the
 * previous loadJob.
 */
package callavan.com.callavan.ui.deal.viewmodel

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import callavan.com.callavan.data.dataloadstatus.DataLoadStatus
import callavan.com.callavan.data.model.City
import callavan.com.callavan.data.model.Deal
import callavan.com.callavan.data.model.DealCategory
import callavan.com.callavan.data.model.DealDayType
import callavan.com.callavan.data.model.DealFilterSelectedData
import callavan.com.callavan.data.model.DealListResponse
import callavan.com.callavan.data.model.DealMode
import callavan.com.callavan.data.model.DealType
import callavan.com.callavan.data.network.RestResponse
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.data.preferences.SharedPreferenceManager
import callavan.com.callavan.data.repositories.CallavanRepository
import callavan.com.callavan.data.repositories.UserRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class DealViewModel(application: Application) : AndroidViewModel(application),
    DealViewModelPresenter {

    /**
     * Triple holds the categorized response, a filter marker and a flat list. An unfiltered load
     * fills only the first element. Filtered loads and searches fill the last two, using an empty
     * DealFilterSelectedData as the marker.
     */
    private val deallistlivedata: MutableLiveData<DataLoadStatus<Triple<DealListResponse?, DealFilterSelectedData?, ArrayList<Deal>>>> =
        MutableLiveData(DataLoadStatus.idle())

    /**
     * Both lists are replaced only by an unfiltered load whose matching response succeeds.
     * Filtered loads leave them as they were.
     */
    private val dealtypes: ArrayList<DealType> = arrayListOf()
    private val dealmodes: ArrayList<DealMode> = arrayListOf()

    private val dealfilterdataselectedLiveData: MutableLiveData<DealFilterSelectedData?> =
        MutableLiveData(null)

    /**
     * Exactly one of these two is the search source. An unfiltered success sets dealListResponse
     * and empties filtereddata, and a filtered success nulls dealListResponse and sets
     * filtereddata.
     */
    var dealListResponse:DealListResponse? = null
    var filtereddata = arrayListOf<Deal>()

    /**
     * Holds the running load so the next call can cancel it before starting another.
     */
    private var loadJob: Job? = null


    init {
        // An empty search text means the first load never runs a search afterwards.
        loadDealsAndEvents("")
    }


    val deallist: LiveData<DataLoadStatus<Triple<DealListResponse?, DealFilterSelectedData?, ArrayList<Deal>>>> get() = deallistlivedata

    val dealTypes: ArrayList<DealType> get() = dealtypes
    val dealModes: ArrayList<DealMode> get() = dealmodes

    val dealFilterSelectedData: LiveData<DealFilterSelectedData?> get() = dealfilterdataselectedLiveData

    override fun loadDealsAndEvents(searchtext:String) {
        // Set only on the two success paths, and checked at the end to decide whether the search
        // text is applied.
        var isloadsuccess = false
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            try {
                deallistlivedata.postValue(DataLoadStatus.started())
                val userRepo = UserRepository()
                // Without a saved city the load posts a dedicated failure status and ends before
                // any repository call.
                val usercity: City = userRepo.getUserCity(getApplication<Application>()) ?:
                    run {
                        deallistlivedata.postValue(DataLoadStatus.failUserNotSelectedCity(""))
                        return@launch
                    }

                // The unfiltered path is used when no filter is set or the filter reports its
                // content as null.
                if (dealfilterdataselectedLiveData.value == null || dealfilterdataselectedLiveData.value!!.isContentIsNull()) {
                    val ct = System.currentTimeMillis()
                    val joboyrepo = CallavanRepository()
                    // res.first requests a background refresh of the cached data. res.second
                    // carries the type, mode and list responses in that order.
                    val res: Pair<Boolean, Triple<RestResponse<ArrayList<DealType>>?,
                            RestResponse<ArrayList<DealMode>>?,
                            RestResponse<DealListResponse>?>> = joboyrepo.getDealDataFromAvailableSource(getApplication<Application>(), usercity.cityId)

                    // The checks are nested, so the first failing response posts its message.
                    // Types are replaced before modes are checked, so a failed modes response
                    // leaves new types beside old modes.
                    if (res.second.first!!.status == RetrofitClient.SUCCESS) {
                        dealtypes.clear()
                        dealtypes.addAll(res.second.first!!.data!!)
                        if (res.second.second!!.status == RetrofitClient.SUCCESS) {
                            dealmodes.clear()
                            dealmodes.addAll(res.second.second!!.data!!)
                            if(res.second.third!!.status == RetrofitClient.SUCCESS) {
                                // The success is posted with a null marker and an empty list, so
                                // observers read the categorized response.
                                deallistlivedata.postValue(DataLoadStatus.success(Triple(res.second.third!!.data,
                                    null, ArrayList())))
                                dealListResponse = res.second.third!!.data
                                filtereddata = arrayListOf()
                                isloadsuccess = true

                                //refresh data in shared pref
                                if(res.first) {
                                    // Runs in its own coroutine outside loadJob, so a newer load
                                    // does not cancel it.
                                    refreshDealData(getApplication<Application>())
                                }
                            }
                            else {
                                // Unlike the other failures this one does not return, so the
                                // timing log still runs. isloadsuccess stays false, so no search
                                // follows.
                                deallistlivedata.postValue(DataLoadStatus.fail(res.second.third!!.message ?: ""))
                            }
                        }
                        else {
                            deallistlivedata.postValue(DataLoadStatus.fail(res.second.second!!.message ?: ""))
                            return@launch
                        }
                    }
                    else {
                        deallistlivedata.postValue(DataLoadStatus.fail(res.second.first!!.message ?: ""))
                        return@launch
                    }
                    val tt = System.currentTimeMillis() - ct
                    Log.d("TIMED_D",""+tt)
                }
                else {
                    val joboyrepo = CallavanRepository()
                    // Missing filter parts fall back to "0" for type and category and to an empty
                    // string for mode and day type.
                    val dealtypeid = dealfilterdataselectedLiveData.value!!.dealtype?.id ?: "0"
                    val dealcategory = dealfilterdataselectedLiveData.value!!.dealcategory?.id ?: "0"
                    val dealmode = dealfilterdataselectedLiveData.value!!.dealmode?.id ?: ""
                    val dealdaytype = dealfilterdataselectedLiveData.value!!.dealdaytype?.id ?: ""

                    val res:RestResponse<ArrayList<Deal>> = joboyrepo.getDealListByFilter(getApplication<Application>(),
                            usercity.cityId,dealtypeid,dealcategory,dealmode,dealdaytype)

                    if(res.status == RetrofitClient.SUCCESS) {
                        deallistlivedata.postValue(DataLoadStatus.success(Triple(null, DealFilterSelectedData(), res.data!!)))
                        dealListResponse = null
                        filtereddata = res.data!!
                        isloadsuccess = true
                    }
                    else {
                        deallistlivedata.postValue(DataLoadStatus.fail(res.message ?: ""))
                    }
                }

                // searchDeal posts again right after the success. If both posts arrive before the
                // main thread handles them, observers see only the searched result.
                if (isloadsuccess == true && !searchtext.isNullOrBlank()) {
                    searchDeal(searchtext.trim())
                }
            }
            catch (e:Exception) {
                // A load replaced by a newer one is cancelled and posts nothing.
                if (!isActive) return@launch
                // Any other exception from an active load ends as a failure with an empty message.
                deallistlivedata.postValue(DataLoadStatus.fail(""))
            }
        }
    }



    /**
     * Fetches all three data sets again and saves them to shared preferences only when every
     * response succeeds, so the cache is never partly updated. Exceptions are swallowed. If no
     * city is saved, nothing is launched.
     */
    private fun refreshDealData(applicationContext: Context) {

        val userRepo = UserRepository()
        val usercity: City = userRepo.getUserCity(getApplication<Application>()) ?: return

        viewModelScope.launch {
            try {

                val ct = System.currentTimeMillis()

                val resdealtypes: RestResponse<ArrayList<DealType>> = CallavanRepository().getDealTypes(applicationContext)
                val resdealmodes: RestResponse<ArrayList<DealMode>> = CallavanRepository().getDealModes(applicationContext)
                val resdeallist: RestResponse<DealListResponse> = CallavanRepository().getDealList(applicationContext,usercity.cityId)

                if (resdealtypes.status == RetrofitClient.SUCCESS && resdealmodes.status == RetrofitClient.SUCCESS
                    && resdeallist.status == RetrofitClient.SUCCESS) {

                    SharedPreferenceManager.saveDealTypes(applicationContext,resdealtypes.data!!)
                    SharedPreferenceManager.saveDealModes(applicationContext,resdealmodes.data!!)
                    SharedPreferenceManager.saveDealListData(applicationContext, resdeallist.data!!)
                }
                val tt = System.currentTimeMillis() - ct
                Log.d("TIMED_D_R",""+tt)
            }
            catch (e:Exception) {
                return@launch
            }

        }
    }

    fun userSelectedFilter(searchtext:String, dealFilterSelectedData: DealFilterSelectedData) {
        // The filter is set synchronously, so the load started next already reads it. Setting
        // value requires the main thread.
        dealfilterdataselectedLiveData.value = dealFilterSelectedData
        loadDealsAndEvents(searchtext)
    }

    fun clearFilter(searchtext:String) {
        // A null filter sends the next load down the unfiltered path.
        dealfilterdataselectedLiveData.value = null
        loadDealsAndEvents(searchtext)
    }

    /**
     * A blank search republishes the kept data in the shape it was loaded in. A non-blank search
     * flattens the kept data and keeps deals whose name, merchant name or category contains the
     * text, ignoring case. For example "piz" matches a deal named "Pizza Night". Each deal is
     * added at most once, and the result is always posted in the filtered shape.
     */
    override fun searchDeal(search: String) {
        if (search.isNullOrBlank()) {
            if (dealListResponse != null) {
                deallistlivedata.postValue(DataLoadStatus.success(Triple(dealListResponse, null, ArrayList())))
            }
            else {
                deallistlivedata.postValue(DataLoadStatus.success(Triple(null, DealFilterSelectedData(), filtereddata)))
            }
        }
        else {
            val alldeallist = arrayListOf<Deal>()
            if (dealListResponse != null) {
                alldeallist.addAll(getAllDealsFromDealListResponse(dealListResponse!!))
            }
            else {
                alldeallist.addAll(filtereddata)
            }
            val filteredAddonList = arrayListOf<Deal>()
            for (deal in alldeallist) {
                if (search.isNullOrBlank()) {
                    filteredAddonList.add(deal)
                    continue
                } else if (deal.name.lowercase().contains(search.lowercase())) {
                    filteredAddonList.add(deal)
                    continue
                } else if (deal.merchantName.lowercase().contains(search.lowercase())) {
                    filteredAddonList.add(deal)
                    continue
                } else if (deal.category.lowercase().contains(search.lowercase())) {
                    filteredAddonList.add(deal)
                }
            }
            // Even when the source was the categorized response, the result is posted with a null
            // response and an empty marker.
            deallistlivedata.postValue(DataLoadStatus.success(Triple(null, DealFilterSelectedData(), filteredAddonList)))
        }
    }


    /**
     * Concatenates each category's deals in category order and skips categories whose deals are
     * null. A response without categories gives an empty list.
     */
    fun getAllDealsFromDealListResponse(response: DealListResponse) : ArrayList<Deal> {
        val finaldeals = arrayListOf<Deal>()
        for (dealcat in response.categories) {
            if (dealcat.deals != null) {
                finaldeals.addAll(dealcat.deals)
            }
        }
        return finaldeals
    }


}
