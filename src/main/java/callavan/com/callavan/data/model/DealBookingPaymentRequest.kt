/*
 * Bundles one deal booking's chosen coupons, date, time, prices, currency and promo code, plus
 * extra deal fields, for passing in a Parcel.
 */
package callavan.com.callavan.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Counts and amounts are strings, so parse them before doing arithmetic.
 */
@Parcelize
data class DealBookingPaymentRequest(val dealid:String,val dealname:String,
                                     val noofcoupons: String,val dateselectedasstring:String,
                                     val timeselectedasstring:String,val subtotal:String,
                                     val discount:String,val total:String,val currency:String,
                                     val promocode:String,val dealdata:HashMap<String,String>):
    Parcelable
