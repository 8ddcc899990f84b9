/*
 * Carries a deal's name, date-time, details and currency as a Parcelable.
 */
package callavan.com.callavan.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DealInfo(
    val name: String,
    val datetime: String,
    val details: String,
    val currency: String
) : Parcelable
