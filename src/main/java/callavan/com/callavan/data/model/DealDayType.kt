package callavan.com.callavan.data.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * A "when" choice of the deal filter, built locally by Constants.dealfilterdaytypes.
 */
@Parcelize
data class DealDayType(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String
) : Parcelable
