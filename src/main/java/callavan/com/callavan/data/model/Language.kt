/*
 * Holds one language option parsed from JSON by Gson; it is Parcelable, so it can be passed
 * between Android components in a Bundle or Intent.
 */
package callavan.com.callavan.data.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Language (
    @SerializedName("configurator_id")
    val configurator_id: String,
    @SerializedName("default_language")
    val default_language: String,
    @SerializedName("option")
    val option: String,
    @SerializedName("name")
    val name:String
) : Parcelable
