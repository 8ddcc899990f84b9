/*
 * Carries a single OTP string parsed by Gson from the "otp" key.
 */
package callavan.com.callavan.data.model

import com.google.gson.annotations.SerializedName

data class CallavanOTP(
    @SerializedName("otp") val otp: String
)
