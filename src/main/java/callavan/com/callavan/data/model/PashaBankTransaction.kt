/*
 * Holds a payment page URL and transaction id, passable between Android components.
 */
package callavan.com.callavan.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PashaBankTransaction (val pashaurl:String, val transactionid: String) : Parcelable
