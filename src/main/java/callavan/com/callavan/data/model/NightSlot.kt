/*
 * Holds a night time slot read from JSON; either bound is null when absent, and it is Parcelable.
 */
package callavan.com.callavan.data.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class NightSlot(
    @SerializedName("from")
    val from: String?,
    @SerializedName("to")
    val to: String?
) : Parcelable
