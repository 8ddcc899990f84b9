package callavan.com.callavan.data.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * A payment mode of the deal filter; the id is what the deal filter endpoint takes as paymode.
 */
@Parcelize
data class DealMode(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String
) : Parcelable
