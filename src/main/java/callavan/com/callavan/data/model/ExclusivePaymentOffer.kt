/*
 * Holds an offer's title, description and expiry date as plain strings.
 */
package callavan.com.callavan.data.model

data class ExclusivePaymentOffer(
    val title: String,
    val description: String,
    val expirydate:String
)
