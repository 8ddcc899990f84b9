/*
 * Books a deal by unpacking a DealBookingData into the separate arguments of the API's bookDeal
 * call, alongside a Basic header and the session token.
 */
package callavan.com.callavan.data.repositories

import android.content.Context

import callavan.com.callavan.data.model.DealBookingData
import callavan.com.callavan.data.network.RestResponse
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.utils.UserSession

import retrofit2.Response

suspend fun UserRepository.bookDealRequest(context: Context, dealBookingData: DealBookingData): Response<RestResponse<String>> {
    val api = RetrofitClient.restApi(context)
    // with() lets the fields be named bare; the return inside exits bookDealRequest itself,
    // because with is inline.
    with(dealBookingData)
    {
        return api.bookDeal("Basic <BASIC_AUTH_CREDENTIALS>", UserSession.SESSION.invoke(context), userid, cityid, dealid, noofcouponsrequired, transactionid,
                dateselectedstring, timeselectedstring, subtotal, discount, total, promocode, dealdata)
    }

}
