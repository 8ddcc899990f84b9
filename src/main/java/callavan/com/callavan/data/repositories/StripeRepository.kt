/*
 * Sends Stripe payment data for three kinds of purchase (service orders, deals and store items) to
 * the backend through one REST client. For each kind, a get method asks the server for
 * StripeSecretData, and a post method sends back a payment outcome for an order. Every call runs
 * inside the inherited apirequest block. Each call builds the API client and reads the session
 * from the Context anew, and sends a fixed Basic authorization header, so nothing is kept between
 * calls.
 */
package callavan.com.callavan.data.repositories

import android.content.Context
import callavan.com.callavan.data.model.DealBookingPaymentResultStripe
import callavan.com.callavan.data.model.ServiceBookingPaymentResultStripe
import callavan.com.callavan.data.model.StorePurchasePaymentResultStripe
import callavan.com.callavan.data.model.StripePaymentStatus
import callavan.com.callavan.data.model.StripePaymentStatusEnum
import callavan.com.callavan.data.model.StripeSecretData
import callavan.com.callavan.data.network.ApiException
import callavan.com.callavan.data.network.RestResponse
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.data.network.SafeApiRequest
import callavan.com.callavan.utils.Constants
import callavan.com.callavan.utils.UserSession

class StripeRepository : SafeApiRequest(){
    @Throws(ApiException::class)
    suspend fun getStripeSecretForService(context: Context,orderid: String): RestResponse<StripeSecretData> {
        return apirequest{
            // Client and session are fetched inside the block on every call, so whatever
            // UserSession holds at request time is what gets sent.
            val api = RetrofitClient.restApi(context)
            val session = UserSession.SESSION.invoke(context)
            // The same header literal appears in all six methods, so changing the credentials
            // means editing each one.
            val basicauth = "Basic <BASIC_AUTH_CREDENTIALS>"
            return@apirequest api.getStripeSecretForService(basicauth, session,orderid)
        }
    }

    @Throws(ApiException::class)
    suspend fun postStripeResultForService(context: Context, serviceBookingPaymentResultStripe: ServiceBookingPaymentResultStripe): RestResponse<StripePaymentStatus> {
        // Only SUCCESS maps to the success constant; FAILED and CANCELLED both send
        // STRIPE_PAYMENT_FAIL, so the server cannot tell them apart from this field. The when is
        // an expression with no else, so adding a constant to StripePaymentStatusEnum stops
        // compilation until it gets a branch here.
        val stripepaymentstatus =  when(serviceBookingPaymentResultStripe.stripePaymentStatusEnum){
            StripePaymentStatusEnum.SUCCESS->{
                Constants.STRIPE_PAYMENT_SUCCESS
            }
            StripePaymentStatusEnum.FAILED->{
                Constants.STRIPE_PAYMENT_FAIL
            }
            StripePaymentStatusEnum.CANCELLED->{
                Constants.STRIPE_PAYMENT_FAIL
            }
        }
        return apirequest{
            val api = RetrofitClient.restApi(context)
            val session = UserSession.SESSION.invoke(context)
            val basicauth = "Basic <BASIC_AUTH_CREDENTIALS>"
            // Arguments are positional, so they must stay in the api method's order: status,
            // order_id, currency, txnamount, txnId.
            return@apirequest api.postStripeResultForService(
                basicauth,
                session,
                stripepaymentstatus,
                serviceBookingPaymentResultStripe.order_id,
                serviceBookingPaymentResultStripe.currency,
                serviceBookingPaymentResultStripe.txnamount,
                serviceBookingPaymentResultStripe.txnId
            )
        }
    }

    /**
     * Forwards all ten string fields and the data map in one call without checking them; empty
     * strings reach the server as they are.
     */
    @Throws(ApiException::class)
    suspend fun getStripeSecretForDeal(context: Context,userid: String,dealid: String,
                                       noofcoupons: String,date: String,time: String,
                                       subtotal: String,discount: String,total: String,
                                       promocode: String,cityid: String,data: HashMap<String, String>): RestResponse<StripeSecretData> {
        return apirequest{
            val api = RetrofitClient.restApi(context)
            val session = UserSession.SESSION.invoke(context)
            val basicauth = "Basic <BASIC_AUTH_CREDENTIALS>"
            return@apirequest api.getStripeSecretForDeal(basicauth,session,userid,
                dealid,noofcoupons,date,time,subtotal,
                discount,total,promocode,cityid,data)
        }

    }

    @Throws(ApiException::class)
    suspend fun postStripeResultForDeal(context: Context, dealBookingPaymentResultStripe: DealBookingPaymentResultStripe): RestResponse<StripePaymentStatus> {
        // Same mapping as for services; to keep reported outcomes consistent, any change must be
        // made in all three post methods.
        val stripepaymentstatus =  when(dealBookingPaymentResultStripe.stripePaymentStatusEnum){
            StripePaymentStatusEnum.SUCCESS->{
                Constants.STRIPE_PAYMENT_SUCCESS
            }
            StripePaymentStatusEnum.FAILED->{
                Constants.STRIPE_PAYMENT_FAIL
            }
            StripePaymentStatusEnum.CANCELLED->{
                Constants.STRIPE_PAYMENT_FAIL
            }
        }
        return apirequest{
            val api = RetrofitClient.restApi(context)
            val session = UserSession.SESSION.invoke(context)
            val basicauth = "Basic <BASIC_AUTH_CREDENTIALS>"
            return@apirequest api.postStripeResultForDeal(
                basicauth,
                session,
                stripepaymentstatus,
                dealBookingPaymentResultStripe.order_id,
                dealBookingPaymentResultStripe.currency,
                dealBookingPaymentResultStripe.txnamount,
                dealBookingPaymentResultStripe.txnId
            )
        }
    }


    /**
     * Nine same-typed strings, from amount to discountid, go out in declared order. Swapping two
     * of them at a call site still compiles but sends the wrong values.
     */
    @Throws(ApiException::class)
    suspend fun getStripeSecretForStore(context: Context, amount: String, discount: String, total: String, storeid: String,
                                        buynow: String, addressid: String, shipamount: String, taxamount: String,discountid: String): RestResponse<StripeSecretData> {
        return apirequest{
            val api = RetrofitClient.restApi(context)
            val session = UserSession.SESSION.invoke(context)
            val basicauth = "Basic <BASIC_AUTH_CREDENTIALS>"
            return@apirequest api.getStripeSecretForStore(
                basicauth,
                session,
                amount,
                discount ,
                total ,
                storeid ,
                buynow ,
              addressid ,
                shipamount ,
                taxamount,
                discountid
            )
        }
    }

    @Throws(ApiException::class)
    suspend fun postStripeResultForStore(context: Context, storePurchasePaymentResultStripe: StorePurchasePaymentResultStripe): RestResponse<StripePaymentStatus> {
        // As in the other post methods, CANCELLED is reported exactly like FAILED.
        val stripepaymentstatus =  when(storePurchasePaymentResultStripe.stripePaymentStatusEnum){
            StripePaymentStatusEnum.SUCCESS->{
                Constants.STRIPE_PAYMENT_SUCCESS
            }
            StripePaymentStatusEnum.FAILED->{
                Constants.STRIPE_PAYMENT_FAIL
            }
            StripePaymentStatusEnum.CANCELLED->{
                Constants.STRIPE_PAYMENT_FAIL
            }
        }
        // Only the network part runs inside apirequest; the status mapping above runs first and
        // cannot fail for any enum value.
        return apirequest{
            val api = RetrofitClient.restApi(context)
            val session = UserSession.SESSION.invoke(context)
            val basicauth = "Basic <BASIC_AUTH_CREDENTIALS>"
            return@apirequest api.postStripeResultForStore(
                basicauth,
                session,
                stripepaymentstatus,
                storePurchasePaymentResultStripe.order_id,
                storePurchasePaymentResultStripe.currency,
                storePurchasePaymentResultStripe.txnamount,
                storePurchasePaymentResultStripe.txnId
            )
        }
    }




}
