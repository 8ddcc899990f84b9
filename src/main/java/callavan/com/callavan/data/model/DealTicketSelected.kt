package callavan.com.callavan.data.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 *  Class to maintain the User Selected Tickets
 *
 */

@Parcelize
data class DealTicketSelected(
        val id: String,
        val name: String,
        val description:String,
        val price: String,
        val totalavailable: Int,
        val ticketalreadysold: Int,

        val currentcount: Int = 0,
        val iscommonticket: Boolean,
        val subtotal: String



): Parcelable
