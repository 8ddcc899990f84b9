/*
 * Holds the state of a deal filter screen: lists of deal types, categories, modes and day types,
 * plus one optional selection for each. The constructor fills the lists and restores an earlier
 * selection from dealfilterselecteddata by id. A restored type also starts a category load.
 * Categories depend on the selected type and are fetched asynchronously by loadDealCategories,
 * which applies a result only to the type that is still selected. The userSelected methods toggle
 * selections, and getSelectedFilterItems copies the current choices out.
 */
package callavan.com.callavan.ui.dealfilter.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import callavan.com.callavan.data.model.DealCategory
import callavan.com.callavan.data.model.DealDayType
import callavan.com.callavan.data.model.DealFilterSelectedData
import callavan.com.callavan.data.model.DealMode
import callavan.com.callavan.data.model.DealType
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.data.repositories.CallavanRepository
import callavan.com.callavan.utils.Constants

import kotlinx.coroutines.launch

/**
 * dealtypes and dealmodes are shown as passed in; a null dealfilterselecteddata means every
 * section starts unselected.
 */
class DealFilterViewModel(application: Application, dealtypes: ArrayList<DealType>, dealmodes: ArrayList<DealMode>, public val dealfilterselecteddata:DealFilterSelectedData?) : AndroidViewModel(application) {


    private val dealtypeslivedata: MutableLiveData<ArrayList<DealType>> = MutableLiveData(ArrayList())
    /**
     * Stays an empty list until a category load for the selected type succeeds.
     */
    private val dealcategorieslivedata: MutableLiveData<ArrayList<DealCategory>> = MutableLiveData(ArrayList())
    private val dealmodeslivedata: MutableLiveData<ArrayList<DealMode>> = MutableLiveData(ArrayList())
    private val dealdayslivedata: MutableLiveData<ArrayList<DealDayType>> = MutableLiveData(ArrayList())

    /**
     * Selections start with no value, which the getters report as null, meaning no filter for that
     * section.
     */
    var selecteddealtypelivedata = MutableLiveData<DealType>()
    var selecteddealcategorylivedata = MutableLiveData<DealCategory>()
    var selecteddealmodelivedata = MutableLiveData<DealMode>()
    val selecteddealdayslivedata = MutableLiveData<DealDayType>()

    init {
        dealtypeslivedata.value = dealtypes
        for (type in dealtypes) {
            val dealtype = dealfilterselecteddata?.dealtype
            // The saved dealtype object is selected, not the list element; only its id must appear
            // in dealtypes, so a saved type missing from the list leaves both type and category
            // unselected.
            if (dealtype != null && type.id == dealtype.id) {
                selecteddealtypelivedata.value = dealtype
                // isfirstload true makes the load restore the saved category once the list
                // arrives.
                loadDealCategories(dealtype.id, true)
            }
        }

        dealmodeslivedata.value = dealmodes
        for (type in dealmodes) {
            val dealmode = dealfilterselecteddata?.dealmode
            if (dealmode != null && type.id == dealmode.id) {
                selecteddealmodelivedata.value = dealmode
            }
        }

        //load deal days
        val dealfilterdaytypes = Constants.dealfilterdaytypes(getApplication<Application>())
        dealdayslivedata.value = dealfilterdaytypes
        // Day types come from Constants rather than the constructor but are matched against the
        // saved day type by id in the same way.
        for (type in dealfilterdaytypes) {
            val dealdaytype = dealfilterselecteddata?.dealdaytype
            if (dealdaytype != null && dealdaytype.id == type.id) {
                selecteddealdayslivedata.value = dealdaytype
            }
        }
    }

    /**
     * The lists are exposed as read-only LiveData, so only this class changes them.
     */
    fun getDealtypes(): LiveData<ArrayList<DealType>> {
        return dealtypeslivedata
    }

    fun getDealcategories(): LiveData<ArrayList<DealCategory>> {
        return dealcategorieslivedata
    }

    fun getDealmodes(): LiveData<ArrayList<DealMode>> {
        return dealmodeslivedata
    }

    fun getDealdays(): LiveData<ArrayList<DealDayType>> {
        return dealdayslivedata
    }

    //load the deal categories of the type passed in
    fun loadDealCategories(typeid: String, isfirstload: Boolean) {
        // Several loads can be in flight at once; if type A is tapped and then B, a late answer
        // for A is discarded by the id check below.
        viewModelScope.launch {
            try {
                val response = CallavanRepository().getDealCategories(getApplication<Application>(), typeid)
                // On any other status, or when the selected type has changed since, the list and the
                // selection are left as they were; an exception for the still selected type clears them.
                if (response.status == RetrofitClient.SUCCESS && selecteddealtypelivedata.value?.id == typeid) {
                    dealcategorieslivedata.value = response.data

                    // On first load the saved category is restored if its id is in the fetched
                    // list; for example, saved id 7 with fetched ids 3 and 7 selects the saved
                    // object. Otherwise the category selection is cleared.
                    if (isfirstload) {
                        var isdealcategoryfound = false
                        for (category in response.data) {
                            val dealcategory = dealfilterselecteddata?.dealcategory
                            if (dealcategory != null && category.id == dealcategory.id) {
                                selecteddealcategorylivedata.value = dealcategory
                                isdealcategoryfound = true
                            }
                        }

                        if (!isdealcategoryfound) {
                            selecteddealcategorylivedata.value = null
                        }
                    } else {
                        // After a type change, the current category survives only if the new list
                        // contains its id, so no category stays selected under a type that lacks
                        // it.
                        var isselecteddealcategoryfound = false
                        for (category in response.data) {
                            if (selecteddealcategorylivedata.value != null && category.id == selecteddealcategorylivedata.value!!.id) {
                                isselecteddealcategoryfound = true
                            }
                        }

                        if (!isselecteddealcategoryfound) {
                            selecteddealcategorylivedata.value = null
                        }
                    }


                }
            } catch (e: Exception) {
                if (selecteddealtypelivedata.value?.id == typeid) {
                    dealcategorieslivedata.value = ArrayList()
                    selecteddealcategorylivedata.value = null
                }
            }

        }
    }

    /**
     * These return the current value of each selection, null when none is chosen.
     */
    fun getSelectedDealType():DealType?{
        return selecteddealtypelivedata.value
    }

    fun getSelectedDealCategory():DealCategory?{
        return selecteddealcategorylivedata.value
    }

    fun getSelectedDealMode():DealMode?{
        return selecteddealmodelivedata.value
    }

    fun getSelectedDealDayType():DealDayType?{
        return selecteddealdayslivedata.value
    }

    /**
     * Tapping the selected type again deselects it and clears the category choice; category
     * observers then receive null, not an empty list. Any other type is selected and its
     * categories loaded, and the old category stays until that load checks it.
     */
    fun userSelectedDealType(data: DealType) {
        if (selecteddealtypelivedata.value != null) {
            if (selecteddealtypelivedata.value!!.id == data.id) {
                selecteddealtypelivedata.value = null
                selecteddealcategorylivedata.value = null
                dealcategorieslivedata.value = null
            } else {
                selecteddealtypelivedata.value = data
                //load dealcategories for selected type
                loadDealCategories(data.id, false)
            }
        } else {
            selecteddealtypelivedata.value = data
            //load dealcategories for selected type
            loadDealCategories(data.id,false)
        }
    }

    /**
     * Toggles by id: with id 4 selected, tapping 4 gives null and tapping 5 selects 5.
     */
    fun userSelectedDealCategory(data: DealCategory) {
        if (selecteddealcategorylivedata.value != null) {
            if (selecteddealcategorylivedata.value!!.id == data.id) {
                selecteddealcategorylivedata.value = null
            } else {
                selecteddealcategorylivedata.value = data
            }
        } else {
            selecteddealcategorylivedata.value = data
        }
    }

    /**
     * Uses the same toggle rule for modes.
     */
    fun userSelectedDealMode(data: DealMode) {
        if (selecteddealmodelivedata.value != null) {
            if (selecteddealmodelivedata.value!!.id == data.id) {
                selecteddealmodelivedata.value = null
            } else {
                selecteddealmodelivedata.value = data
            }
        } else {
            selecteddealmodelivedata.value = data
        }
    }

    /**
     * Uses the same toggle rule for day types.
     */
    fun userSelectedDealDayType(data: DealDayType) {
        if (selecteddealdayslivedata.value != null) {
            if (selecteddealdayslivedata.value!!.id == data.id) {
                selecteddealdayslivedata.value = null
            } else {
                selecteddealdayslivedata.value = data
            }
        } else {
            selecteddealdayslivedata.value = data
        }
    }


    /**
     * Returns a new object each call, with each field null where its section has no selection;
     * later taps replace LiveData values and leave an earlier result unchanged.
     */
    fun getSelectedFilterItems(): DealFilterSelectedData {
        val selecteditems = DealFilterSelectedData()
        selecteditems.dealtype = selecteddealtypelivedata.value
        selecteditems.dealcategory = selecteddealcategorylivedata.value
        selecteditems.dealmode = selecteddealmodelivedata.value
        selecteditems.dealdaytype = selecteddealdayslivedata.value
        return selecteditems
    }


}
