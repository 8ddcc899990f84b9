/*
 * Holds the maximum buy count and deal ticket list given at construction and publishes them once,
 * as a single pair, through read-only LiveData for the screen to observe.
 */
package callavan.com.callavan.ui.ticketselection.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import java.util.ArrayList

import callavan.com.callavan.data.model.DealTicket

class DealTicketSelectionViewModel(application: Application,val maxbuycount: Int,
        val dealtickets: ArrayList<DealTicket>) : AndroidViewModel(application) {

    private val dealticketslivedata = MutableLiveData<Pair<Int,ArrayList<DealTicket>>>()
    val dealticketsdata:LiveData<Pair<Int,ArrayList<DealTicket>>>
    get() = dealticketslivedata

    init {
        // postValue sets the pair on a later main-thread pass, and observers that register
        // afterwards still receive it as the latest value.
        dealticketslivedata.postValue(Pair(maxbuycount,dealtickets))
    }
}
