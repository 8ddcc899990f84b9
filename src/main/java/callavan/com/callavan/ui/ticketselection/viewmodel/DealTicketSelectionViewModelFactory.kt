/*
 * Gives the view model provider a deal ticket selection view model built from the application,
 * maximum buy count and ticket list handed to this factory.
 */
package callavan.com.callavan.ui.ticketselection.viewmodel

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import java.util.ArrayList

import callavan.com.callavan.data.model.DealTicket

class DealTicketSelectionViewModelFactory(val application: Application,val maxbuycount:Int,
val dealtickets:ArrayList<DealTicket>): ViewModelProvider.AndroidViewModelFactory(application) {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // The cast is unchecked, so whatever modelClass is requested, the factory returns a
        // DealTicketSelectionViewModel.
        @Suppress("UNCHECKED_CAST")
        return DealTicketSelectionViewModel(application, maxbuycount,dealtickets) as T
    }
}
