/*
 * Confirms the outcome of a deal payment made through a payment gateway and, once the payment is
 * confirmed, books the deal on the server. Creating the view model starts the check at once. For
 * each gateway result passed in that is not null, it asks the matching repository for the payment
 * status, then either reports that status or submits the stored deal booking data with the user id
 * and gateway transaction id filled in. Results go to two LiveData streams: the payment status,
 * and advertisements (home data) that are loaded only after a success is posted.
 * reloadPaymentStatus repeats the same sequence.
 */
package callavan.com.callavan.ui.paymentstatuschecking.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import callavan.com.callavan.data.dataloadstatus.DataLoadStatus
import callavan.com.callavan.data.model.DealBookingPaymentResultPashaBank
import callavan.com.callavan.data.model.DealBookingPaymentResultPaytm
import callavan.com.callavan.data.model.DealBookingPaymentResultRazorPay
import callavan.com.callavan.data.model.DealBookingPaymentResultStripe
import callavan.com.callavan.data.model.PashaBankPaymentStatus
import callavan.com.callavan.data.model.PaytmPaymentStatus
import callavan.com.callavan.data.model.RazorPaymentStatus
import callavan.com.callavan.data.model.StripePaymentStatus
import callavan.com.callavan.data.model.api.HomeResponse
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.data.repositories.CallavanRepository
import callavan.com.callavan.data.repositories.PashaBankRepository
import callavan.com.callavan.data.repositories.PayTMRepository
import callavan.com.callavan.data.repositories.RazorPayRepository
import callavan.com.callavan.data.repositories.StripeRepository
import callavan.com.callavan.data.repositories.UserRepository
import callavan.com.callavan.utils.Constants
import kotlinx.coroutines.launch

/**
 * Exactly which of the four nullable results are non-null decides which gateway blocks run. The
 * blocks are not exclusive. They run one after another in the same coroutine, so with several
 * results present each posts in turn and the last one posted wins.
 */
class DealPaymentCheckingViewModel(
    application: Application,
    val dealBookingPaymentResultPaytm: DealBookingPaymentResultPaytm?,
    val dealBookingPaymentResultRazorPay: DealBookingPaymentResultRazorPay?,
    val dealBookingPaymentResultPashaBank: DealBookingPaymentResultPashaBank?,
    val dealBookingPaymentResultStripe: DealBookingPaymentResultStripe?
) : AndroidViewModel(application) {

    // (Paytm, RazorPay), (PashaBank, Stripe), deal booking result
    private val paymentstatuslivedata = MutableLiveData(DataLoadStatus.idle<Triple<Pair<PaytmPaymentStatus?, RazorPaymentStatus?>, Pair<PashaBankPaymentStatus?, StripePaymentStatus?>, String?>>())
    /**
     * Starts idle. Only loadAds changes it, filling it with the home data, or with a fail whose
     * message is the server message or empty.
     */
    private val adsstatuslivedata = MutableLiveData(DataLoadStatus.idle<HomeResponse?>())

    /**
     * Runs the check as soon as the view model is built. A screen that starts observing later
     * still receives the latest posted value, because LiveData keeps it.
     */
    init {
        this.checkOrderPaymentStatus()
    }

    /**
     * Resets the ads stream, then checks each present gateway result in a fixed order: Paytm,
     * RazorPay, PashaBank, Stripe. Each block posts started, then exactly one terminal value. The
     * terminal value is a fail, a success carrying only the gateway status and an empty booking
     * string, or a success carrying the gateway status and the bookDeal result.
     */
    private fun checkOrderPaymentStatus() {
        // Clears any ads from an earlier run, so that on a reload ads appear again only after this
        // run posts a success.
        this.adsstatuslivedata.postValue(DataLoadStatus.idle())

        // Launched in viewModelScope, so the whole check is cancelled when the view model is
        // cleared. The repository calls inside are made one at a time, in order.
        viewModelScope.launch {
            // Any exception in any block ends the whole sequence and posts a fail with an empty
            // message. This includes a !! on a null data field when the status was SUCCESS, and
            // later gateway blocks are then skipped.
            try {
                if (this@DealPaymentCheckingViewModel.dealBookingPaymentResultPaytm != null) {
                    // Posts started so the screen can show progress. postValue may coalesce rapid
                    // posts, so an observer can miss started if the terminal value follows before
                    // the main thread runs.
                    this@DealPaymentCheckingViewModel.paymentstatuslivedata.postValue(DataLoadStatus.started())

                    val paytmPaymentStatus = PayTMRepository().checkDealPaytmPaymentStatus(
                        this@DealPaymentCheckingViewModel.getApplication<Application>(),
                        this@DealPaymentCheckingViewModel.dealBookingPaymentResultPaytm!!.orderid
                    )

                    // A non-SUCCESS status means the status request itself failed. The fail
                    // carries the server message, or an empty string when that message is null.
                    if (paytmPaymentStatus.status != RetrofitClient.SUCCESS) {
                        this@DealPaymentCheckingViewModel.paymentstatuslivedata.postValue(
                            DataLoadStatus.fail(
                                paytmPaymentStatus.message ?: ""
                            )
                        )
                    } else if (paytmPaymentStatus.data!!.status != Constants.PAYTM_TRANSACTION_SUCCESS) {
                        // The request worked but the transaction status is not the Paytm success
                        // constant. This is still posted as success, with the Paytm status and an
                        // empty third element, so the screen must read the status to tell the
                        // payment was not completed. No booking is made, and ads are still loaded.
                        this@DealPaymentCheckingViewModel.paymentstatuslivedata.postValue(
                            DataLoadStatus.success(
                                Triple(
                                    Pair(
                                        paytmPaymentStatus.data,
                                        null as RazorPaymentStatus?
                                    ),
                                    Pair(
                                        null as PashaBankPaymentStatus?,
                                        null as StripePaymentStatus?
                                    ),
                                    ""
                                )
                            )
                        )
                        this@DealPaymentCheckingViewModel.loadAds()
                    } else {
                        // Payment confirmed: reads the deal booking payload stored earlier in
                        // UserRepository, which is what bookDeal submits.
                        val dealbookingdata =
                            UserRepository().getDealBookingData(this@DealPaymentCheckingViewModel.getApplication())
                        // With no stored booking data there is nothing to submit, so a fail is
                        // posted using the Paytm response's message.
                        if (dealbookingdata == null) {
                            this@DealPaymentCheckingViewModel.paymentstatuslivedata.postValue(
                                DataLoadStatus.fail(
                                    paytmPaymentStatus.message ?: ""
                                )
                            )
                        } else {
                            val loginuser =
                                UserRepository().getLoginUser(this@DealPaymentCheckingViewModel.getApplication())
                            // With no logged-in user the user id falls back to an empty string,
                            // and the booking is still submitted.
                            val userid = loginuser?.id ?: ""

                            dealbookingdata.userid = userid
                            // The gateway's order id becomes the booking's transaction id, tying
                            // the booked deal to this payment.
                            dealbookingdata.transactionid = paytmPaymentStatus.data.order_id

                            // Called once per confirmed payment on each run, so
                            // reloadPaymentStatus after a confirmed payment submits the booking
                            // again.
                            val dealbookingresult = UserRepository().bookDeal(
                                this@DealPaymentCheckingViewModel.getApplication(),
                                dealbookingdata
                            )

                            // On success the third element of the Triple is the string data
                            // returned by bookDeal, which lets the screen tell a completed booking
                            // from the empty string used when no booking was made.
                            if (dealbookingresult.status == RetrofitClient.SUCCESS) {
                                this@DealPaymentCheckingViewModel.paymentstatuslivedata.postValue(
                                    DataLoadStatus.success(
                                        Triple(
                                            Pair(
                                                paytmPaymentStatus.data,
                                                null as RazorPaymentStatus?
                                            ),
                                            Pair(
                                                null as PashaBankPaymentStatus?,
                                                null as StripePaymentStatus?
                                            ),
                                            dealbookingresult.data
                                        )
                                    )
                                )
                                // Ads load only after a success is posted, never after a fail.
                                this@DealPaymentCheckingViewModel.loadAds()
                            } else {
                                // The fail message is taken from the Paytm status response, not
                                // from dealbookingresult.
                                this@DealPaymentCheckingViewModel.paymentstatuslivedata.postValue(
                                    DataLoadStatus.fail(paytmPaymentStatus.message ?: "")
                                )
                            }
                        }
                    }
                }

                // This is a separate if and not an else-if, so it runs even after the Paytm block
                // has posted.
                if (this@DealPaymentCheckingViewModel.dealBookingPaymentResultRazorPay != null) {
                    this@DealPaymentCheckingViewModel.paymentstatuslivedata.postValue(DataLoadStatus.started())

                    // Sends the RazorPay order id and receipt to the server, which returns the
                    // order's current status.
                    val razormessage = RazorPayRepository().updateRazorPayOrderForDeal(
                        this@DealPaymentCheckingViewModel.getApplication<Application>(),
                        this@DealPaymentCheckingViewModel.dealBookingPaymentResultRazorPay!!.razororderid,
                        this@DealPaymentCheckingViewModel.dealBookingPaymentResultRazorPay
                            .reciept
                    )
                    // The same failure rule as for Paytm applies: the server message, or an empty
                    // string.
                    if (razormessage.status != RetrofitClient.SUCCESS) {
                        this@DealPaymentCheckingViewModel.paymentstatuslivedata.postValue(
                            DataLoadStatus.fail(
                                razormessage.message ?: ""
                            )
                        )
                    } else if (!razormessage
                            .data!!.status
                            .equals(Constants.RAZOR_PAY_PAID, ignoreCase = true)
                        && !razormessage
                            .data.status
                            .equals(Constants.RAZOR_PAY_CAPTURED, ignoreCase = true)
                    ) {
                        // The payment counts as confirmed only when the status equals the paid or
                        // captured constant, ignoring case. For example, an upper-case spelling of
                        // either still books the deal, and any other value lands here as a success
                        // holding only the RazorPay status.
                        this@DealPaymentCheckingViewModel.paymentstatuslivedata.postValue(
                            DataLoadStatus.success(
                                Triple(
                                    Pair(
                                        null as PaytmPaymentStatus?,
                                        razormessage.data
                                    ),
                                    Pair(
                                        null as PashaBankPaymentStatus?,
                                        null as StripePaymentStatus?
                                    ),
                                    ""
                                )
                            )
                        )
                        this@DealPaymentCheckingViewModel.loadAds()
                    } else {
                        // The RazorPay confirmed path repeats the Paytm steps: stored booking
                        // data, user id, transaction id, bookDeal.
                        val dealbookingdata =
                            UserRepository().getDealBookingData(
                                this@DealPaymentCheckingViewModel.getApplication()
                            )
                        if (dealbookingdata == null) {
                            this@DealPaymentCheckingViewModel.paymentstatuslivedata.postValue(
                                DataLoadStatus.fail(
                                    razormessage.message ?: ""
                                )
                            )
                        } else {
                            val loginuser =
                                UserRepository().getLoginUser(
                                    this@DealPaymentCheckingViewModel.getApplication()
                                )
                            val userid = loginuser?.id ?: ""

                            dealbookingdata.userid = userid
                            // The transaction id here is the order id from the RazorPay status
                            // response.
                            dealbookingdata.transactionid = razormessage.data.orderid

                            val dealbookingresult = UserRepository().bookDeal(
                                this@DealPaymentCheckingViewModel.getApplication(),
                                dealbookingdata
                            )

                            // RazorPay data sits in the second slot of the first Pair; the other
                            // three gateway slots are null.
                            if (dealbookingresult.status == RetrofitClient.SUCCESS) {
                                this@DealPaymentCheckingViewModel.paymentstatuslivedata.postValue(
                                    DataLoadStatus.success(
                                        Triple(
                                            Pair(
                                                null as PaytmPaymentStatus?,
                                                razormessage.data
                                            ),
                                            Pair(
                                                null as PashaBankPaymentStatus?,
                                                null as StripePaymentStatus?
                                            ),
                                            dealbookingresult.data
                                        )
                                    )
                                )
                                this@DealPaymentCheckingViewModel.loadAds()
                            } else {
                                // As in the Paytm block, the fail message comes from the gateway
                                // response, here razormessage.
                                this@DealPaymentCheckingViewModel.paymentstatuslivedata.postValue(
                                    DataLoadStatus.fail(razormessage.message ?: "")
                                )
                            }
                        }
                    }
                }

                // Looks up the PashaBank payment by the transaction id carried in the result
                // passed in.
                if (this@DealPaymentCheckingViewModel.dealBookingPaymentResultPashaBank != null) {
                    this@DealPaymentCheckingViewModel.paymentstatuslivedata.postValue(DataLoadStatus.started())

                    val pashamessage = PashaBankRepository()
                        .getPashaBankPaymentResultForDeal(
                            this@DealPaymentCheckingViewModel.getApplication<Application>(),
                            this@DealPaymentCheckingViewModel
                                .dealBookingPaymentResultPashaBank!!.transactionid
                        )

                    // The same failure rule applies to the PashaBank request.
                    if (pashamessage.status != RetrofitClient.SUCCESS) {
                        this@DealPaymentCheckingViewModel.paymentstatuslivedata.postValue(
                            DataLoadStatus.fail(
                                pashamessage.message ?: ""
                            )
                        )
                    } else if (pashamessage
                            .data!!.paymentstatus != Constants.PASHABANK_PAYMENT_SUCCESS
                    ) {
                        // A paymentstatus other than the PashaBank success constant is posted as a
                        // success with PashaBank data in the first slot of the second Pair and no
                        // booking.
                        this@DealPaymentCheckingViewModel.paymentstatuslivedata.postValue(
                            DataLoadStatus.success(
                                Triple(
                                    Pair(
                                        null as PaytmPaymentStatus?,
                                        null as RazorPaymentStatus?
                                    ),
                                    Pair(
                                        pashamessage.data,
                                        null as StripePaymentStatus?
                                    ),
                                    ""
                                )
                            )
                        )
                        this@DealPaymentCheckingViewModel.loadAds()
                    } else {
                        // The PashaBank confirmed path uses the same booking steps as the other
                        // gateways.
                        val dealbookingdata =
                            UserRepository().getDealBookingData(
                                this@DealPaymentCheckingViewModel.getApplication()
                            )
                        if (dealbookingdata == null) {
                            this@DealPaymentCheckingViewModel.paymentstatuslivedata.postValue(
                                DataLoadStatus.fail(
                                    pashamessage.message ?: ""
                                )
                            )
                        } else {
                            val loginuser =
                                UserRepository().getLoginUser(
                                    this@DealPaymentCheckingViewModel.getApplication()
                                )
                            val userid = loginuser?.id ?: ""

                            dealbookingdata.userid = userid
                            // order_id may be null here, in which case an empty transaction id is
                            // submitted.
                            dealbookingdata.transactionid = pashamessage.data.order_id
                                ?: ""

                            val dealbookingresult = UserRepository().bookDeal(
                                this@DealPaymentCheckingViewModel.getApplication(),
                                dealbookingdata
                            )

                            // The PashaBank status goes in the second Pair's first slot, next to
                            // the bookDeal result.
                            if (dealbookingresult.status == RetrofitClient.SUCCESS) {
                                this@DealPaymentCheckingViewModel.paymentstatuslivedata.postValue(
                                    DataLoadStatus.success(
                                        Triple(
                                            Pair(
                                                null as PaytmPaymentStatus?,
                                                null as RazorPaymentStatus?
                                            ),
                                            Pair(
                                                pashamessage.data,
                                                null as StripePaymentStatus?
                                            ),
                                            dealbookingresult.data
                                        )
                                    )
                                )
                                this@DealPaymentCheckingViewModel.loadAds()
                            } else {
                                this@DealPaymentCheckingViewModel.paymentstatuslivedata.postValue(
                                    DataLoadStatus.fail(pashamessage.message ?: "")
                                )
                            }
                        }
                    }
                }

                // Unlike the other gateways, the whole Stripe result object is sent to the server,
                // not a single id.
                if (this@DealPaymentCheckingViewModel.dealBookingPaymentResultStripe != null) {
                    this@DealPaymentCheckingViewModel.paymentstatuslivedata.postValue(DataLoadStatus.started())

                    val stripemessage = StripeRepository().postStripeResultForDeal(
                        this@DealPaymentCheckingViewModel.getApplication<Application>(),
                        this@DealPaymentCheckingViewModel.dealBookingPaymentResultStripe!!
                    )

                    // The same failure rule applies to the Stripe request.
                    if (stripemessage.status != RetrofitClient.SUCCESS) {
                        this@DealPaymentCheckingViewModel.paymentstatuslivedata.postValue(
                            DataLoadStatus.fail(
                                stripemessage.message ?: ""
                            )
                        )
                    } else if (stripemessage
                            .data!!.status != Constants.STRIPE_PAYMENT_SUCCESS
                    ) {
                        // A status other than the Stripe success constant is posted as a success
                        // with Stripe data in the last slot and no booking.
                        this@DealPaymentCheckingViewModel.paymentstatuslivedata.postValue(
                            DataLoadStatus.success(
                                Triple(
                                    Pair(
                                        null as PaytmPaymentStatus?,
                                        null as RazorPaymentStatus?
                                    ),
                                    Pair(
                                        null as PashaBankPaymentStatus?,
                                        stripemessage.data
                                    ),
                                    ""
                                )
                            )
                        )
                        this@DealPaymentCheckingViewModel.loadAds()
                    } else {
                        // The Stripe confirmed path uses the same booking steps as the other
                        // gateways.
                        val dealbookingdata =
                            UserRepository().getDealBookingData(
                                this@DealPaymentCheckingViewModel.getApplication()
                            )
                        if (dealbookingdata == null) {
                            this@DealPaymentCheckingViewModel.paymentstatuslivedata.postValue(
                                DataLoadStatus.fail(
                                    stripemessage.message ?: ""
                                )
                            )
                        } else {
                            val loginuser =
                                UserRepository().getLoginUser(
                                    this@DealPaymentCheckingViewModel.getApplication()
                                )
                            val userid = loginuser?.id ?: ""

                            dealbookingdata.userid = userid
                            // orderId may be null, in which case an empty transaction id is
                            // submitted.
                            dealbookingdata.transactionid = stripemessage.data.orderId ?: ""

                            val dealbookingresult = UserRepository().bookDeal(
                                this@DealPaymentCheckingViewModel.getApplication(),
                                dealbookingdata
                            )

                            // The Stripe status goes in the second Pair's second slot, next to the
                            // bookDeal result.
                            if (dealbookingresult.status == RetrofitClient.SUCCESS) {
                                this@DealPaymentCheckingViewModel.paymentstatuslivedata.postValue(
                                    DataLoadStatus.success(
                                        Triple(
                                            Pair(
                                                null as PaytmPaymentStatus?,
                                                null as RazorPaymentStatus?
                                            ),
                                            Pair(
                                                null as PashaBankPaymentStatus?,
                                                stripemessage.data
                                            ),
                                            dealbookingresult.data
                                        )
                                    )
                                )
                                this@DealPaymentCheckingViewModel.loadAds()
                            } else {
                                this@DealPaymentCheckingViewModel.paymentstatuslivedata.postValue(
                                    DataLoadStatus.fail(
                                        stripemessage.message ?: ""
                                    )
                                )
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // The exception itself is not passed on; the screen sees only a fail with an empty
                // message.
                this@DealPaymentCheckingViewModel.paymentstatuslivedata.postValue(DataLoadStatus.fail(""))
            }
        }
    }

    /**
     * Read-only view of the payment stream. The first Pair holds Paytm and RazorPay, the second
     * holds PashaBank and Stripe, and the third element is the booking result. Any single post
     * fills at most one gateway slot.
     */
    fun getPaymentStatus(): LiveData<DataLoadStatus<Triple<Pair<PaytmPaymentStatus?, RazorPaymentStatus?>, Pair<PashaBankPaymentStatus?, StripePaymentStatus?>, String?>>> {
        return this.paymentstatuslivedata
    }

    /**
     * Read-only view of the ads stream, which stays idle until a payment status success has been
     * posted in the current run.
     */
    fun gettAdsStatus(): LiveData<DataLoadStatus<HomeResponse?>> {
        return this.adsstatuslivedata
    }

    /**
     * Repeats the full check, including the ads reset and, for a confirmed payment, another
     * bookDeal call.
     */
    fun reloadPaymentStatus() {
        this.checkOrderPaymentStatus()
    }

    /**
     * Fetches home data for the user's city and the logged-in user and posts it to the ads stream.
     * It runs in its own coroutine, so it does not hold up the rest of the payment check.
     */
    private fun loadAds() {
        viewModelScope.launch {
            try {
                // Without a stored city the coroutine returns without posting, so the ads stream
                // stays idle rather than failing.
                val usercity =
                    UserRepository().getUserCity(this@DealPaymentCheckingViewModel.getApplication())
                        ?: return@launch

                // Without a logged-in user the coroutine also returns silently and leaves the ads
                // stream idle.
                val loginuser =
                    UserRepository().getLoginUser(this@DealPaymentCheckingViewModel.getApplication())
                        ?: return@launch

                // The city id and user id select the home data, whose contents are what the screen
                // shows as ads.
                val homeresult = CallavanRepository().getHomeData(
                    this@DealPaymentCheckingViewModel.getApplication(),
                    usercity.cityId,
                    loginuser.id
                )
                // On SUCCESS the data is posted as it came back, even if it is null, since the
                // stream's type allows a null HomeResponse.
                if (homeresult.status == RetrofitClient.SUCCESS) {
                    this@DealPaymentCheckingViewModel.adsstatuslivedata.postValue(DataLoadStatus.success(homeresult.data))
                } else {
                    this@DealPaymentCheckingViewModel.adsstatuslivedata.postValue(
                        DataLoadStatus.fail(
                            homeresult.message ?: ""
                        )
                    )
                }
            } catch (e: Exception) {
                // Any exception during the ads load posts a fail with an empty message and leaves
                // the payment stream untouched.
                this@DealPaymentCheckingViewModel.adsstatuslivedata.postValue(DataLoadStatus.fail(""))
            }
        }
    }
}
