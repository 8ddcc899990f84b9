package callavan.com.callavan.data.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * The logged-in customer's profile. The user type colours are "#RRGGBB" strings for
 * Color.parseColor, and refertext and referlink may be missing when referral is off.
 */
@Parcelize
data class CustomerProfile(
    @SerializedName("firstname") val firstname: String,
    @SerializedName("lastname") val lastname: String,
    @SerializedName("email") val email: String,
    @SerializedName("mobile") val mobile: String,
    @SerializedName("profile_image") val profile_image: String,
    @SerializedName("usertype") val usertype: String,
    @SerializedName("usertypecolorstart") val usertypecolorstart: String,
    @SerializedName("usertypecolorend") val usertypecolorend: String,
    @SerializedName("totalpoints") val totalpoints: String,
    @SerializedName("referralcode") val referralcode: String,
    @SerializedName("refertext") val refertext: String?,
    @SerializedName("referlink") val referlink: String?
) : Parcelable
