/*
 * Gson-mapped record of which payment methods are enabled, each kept as a string flag. The has*
 * checks compare each flag with Constants.TRUE, and the two summary checks combine the eight
 * non-COD flags to tell whether any online method, or exactly one, is on.
 */
package callavan.com.callavan.data.model

import com.google.gson.annotations.SerializedName
import callavan.com.callavan.utils.Constants

data class PaymentMethods(
    @SerializedName("COD") val cOD: String?,
    @SerializedName("PayTM") val payTM: String?,
    @SerializedName("stripe") val stripe: String?,
    @SerializedName("pashabank") val pashabank: String?,
    @SerializedName("netbanking") val netbanking: String?,
    @SerializedName("card") val card: String?,
    @SerializedName("wallet") val wallet: String?,
    @SerializedName("upi") val upi: String?,
    @SerializedName("paylater") val paylater: String?,
) {
    /**
     * Exact, case-sensitive match; the null-safe String?.equals means a missing key gives no
     * exception.
     */
    fun hasCod() = cOD.equals(Constants.TRUE)

    fun hasPayTm() = payTM.equals(Constants.TRUE)

    fun hasStripe() = stripe.equals(Constants.TRUE)

    fun hasPashaBank() = pashabank.equals(Constants.TRUE)

    fun hasNetBanking() = netbanking.equals(Constants.TRUE)

    fun hasCardOption() = card.equals(Constants.TRUE)

    fun hasWallet() = wallet.equals(Constants.TRUE)

    fun hasUpi() = upi.equals(Constants.TRUE)

    fun hasPayLater() = paylater.equals(Constants.TRUE)

    /**
     * Cash on delivery is left out here, as it is in hasOnlyOneOnlinePayment.
     */
    fun hasOnlinePayment() =
        (hasPayTm() || hasStripe() || hasPashaBank() || hasNetBanking()
                || hasCardOption() || hasWallet()
                || hasUpi() || hasPayLater())

    /**
     * Counts the same eight flags as hasOnlinePayment; with only stripe and upi on the count is 2,
     * so false, and with none on it is 0, also false.
     */
    fun hasOnlyOneOnlinePayment(): Boolean {
        var count = 0
        if (hasPayTm())
            count++
        if (hasStripe())
            count++
        if (hasPashaBank())
            count++
        if (hasNetBanking())
            count++
        if (hasCardOption())
            count++
        if (hasWallet())
            count++
        if (hasUpi())
            count++
        if (hasPayLater())
            count++

        return count == 1
    }
}
