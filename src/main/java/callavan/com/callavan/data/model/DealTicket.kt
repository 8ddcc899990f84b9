package callavan.com.callavan.data.model

import android.os.Parcelable

import callavan.com.callavan.utils.Constants
import callavan.com.callavan.utils.toDoubleOrZero

import kotlinx.parcelize.Parcelize

/**
 * One ticket type offered on the ticket selection page, with the count the user has picked.
 * Built from the deal's own payment (the common ticket) or from one of its rates.
 *
 * totalavailable and ticketalreadysold are the stock and the number sold, so
 * totalavailable - ticketalreadysold can still be booked.
 */
@Parcelize
data class DealTicket(
    val id: String,
    val name: String,
    val description: String,
    val price: String,
    val orgprice: String,
    val totalavailable: Int,
    val ticketalreadysold: Int,
    var currentcount: Int = 0
) : Parcelable {

    /**
     * The form DealDetailsActivity builds tickets with: noofticketsleft is the stock
     * (coupons_available, or the rate's availability), noofticketstobuy the number already sold
     * (ticket_count).
     */
    constructor(
        ticketid: String,
        ticketname: String,
        ticketdescription: String,
        ticketpayamount: String,
        noofticketsleft: Int,
        noofticketstobuy: Int,
        originalpayamount: String
    ) : this(
        ticketid,
        ticketname,
        ticketdescription,
        ticketpayamount,
        originalpayamount,
        noofticketsleft,
        noofticketstobuy
    )

    /** The single ticket of a deal without multiple rates. */
    val isCommonTicket: Boolean
        get() = id == Constants.COMMON_TICKET_ID

    /** price × currentcount, e.g. "40" × 3 gives "120.0". */
    val subtotal: String
        get() = (price.toDoubleOrZero() * currentcount).toString()
}
