/*
 * Gson model for a cart listing reply: the cart items, the payment methods the server allows, and
 * the server's date string. Each payment method arrives as a string flag, and the nested helpers
 * turn each flag into a Boolean by comparing it with Constants.PAYMENT_ENABLED.
 */
package callavan.com.callavan.data.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

import callavan.com.callavan.utils.Constants

data class CartListResponse ( @SerializedName("items")
                                val items: ArrayList<Cart>,
                               @SerializedName("payment_options")
                               val paymentOptions: PaymentOptions,
                               @SerializedName("server_date")
                               val serverdate: String
)
{
    data class PaymentOptions(
            @SerializedName("netbanking") val netbanking:String,
            @SerializedName("card") val card:String,
            @SerializedName("wallet") val wallet:String,
            @SerializedName("upi") val upi:String,
            @SerializedName("paylater") val paylater:String
    ){
        /**
         * The comparison is exact and case-sensitive, so any string other than
         * Constants.PAYMENT_ENABLED, including a different casing, counts as disabled.
         */
        fun isNetBankingEnabled() : Boolean{
            return netbanking.equals(Constants.PAYMENT_ENABLED)
        }
         fun isCardEnabled() : Boolean{
            return card.equals(Constants.PAYMENT_ENABLED)
        }

        fun isWalletEnabled() : Boolean{
            return wallet.equals(Constants.PAYMENT_ENABLED)
        }

        fun isUpiEnabled() : Boolean {
            return upi.equals(Constants.PAYMENT_ENABLED)
        }

        fun isPayLaterEnabled() : Boolean{
            return paylater.equals(Constants.PAYMENT_ENABLED)
        }
    }
}
