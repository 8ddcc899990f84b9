/*
 * Places a store order that was already paid online. It sends the same fields as the
 * cash-on-delivery call plus the caller's order id, under basic auth and the stored session.
 */
package callavan.com.callavan.data.repositories

import android.content.Context
import callavan.com.callavan.data.model.StoreNewOrderResponse
import callavan.com.callavan.data.network.RestResponse
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.utils.Constants
import callavan.com.callavan.utils.UserSession
import retrofit2.Response

suspend fun UserRepository.createOrderUsingPayOnlineRequest(
    context: Context,
    storeid: String,
    countryid: String,
    cityid: String,
    addressid: String,
    subtotal: String,
    shiptotal: String,
    taxtotal: String,
    disctotal: String,
    grandtotal: String,
    discountid: String,
    orderid: String,
    buynow: String
): Response<RestResponse<StoreNewOrderResponse>> {
    // This differs from cash on delivery in three ways: the payment type is online payment,
    // orderid fills the reference slot that cash on delivery leaves empty, and the status is sent
    // as paid. The server therefore records the order as settled.
    return RetrofitClient.restApi(context).createOrder(
        "Basic <BASIC_AUTH_CREDENTIALS>",
        UserSession.SESSION(context),
        storeid,
        countryid,
        cityid,
        addressid,
        subtotal,
        shiptotal,
        taxtotal,
        disctotal,
        grandtotal,
        discountid,
        Constants.PAYMENT_TYPE_ONLINE_PAYMENT.toString(),
        orderid,
        Constants.PAID,
        buynow
    )
}
