/*
 * Holds one booked deal's details as Gson reads them from JSON. Some Kotlin names differ from
 * their JSON keys: total comes from total_amount, totaltickets from coupons_required, and merchant
 * from merchant_brand. Visitor answers arrive as nested lists of key/value pairs, and ticket lines
 * arrive as a list of Tickettype entries. getDateTime builds one string from the reformatted
 * selected date and the time slot.
 */
package callavan.com.callavan.data.model

import com.google.gson.annotations.SerializedName
import callavan.com.callavan.utils.DateUtils

data class DealHistoryDetail(
        @SerializedName("id")
        val id: String,

        @SerializedName("code")
        val code: String,

        @SerializedName("event")
        val event: String,

        @SerializedName("terms")
        val terms: String,

        @SerializedName("location")
        val location: String,

        @SerializedName("amount")
        val amount: String,

        @SerializedName("discount")
        val discount: String,

        @SerializedName("total_amount")
        val total: String,

        @SerializedName("eventbookedfor")
        val eventbookedfor: String,

        @SerializedName("selected_date")
        val selecteddate: String,

        @SerializedName("selected_timeslot")
        val selectedtime: String,

        @SerializedName("eventbookedon")
        val eventbookedon: String,

        @SerializedName("visitors")
        val visitors: Visitors,

        @SerializedName("tickettypes")
        val tickettypes: ArrayList<Tickettype>,

        @SerializedName("coupons_required")
        val totaltickets: String,

        @SerializedName("merchant_brand")
        val merchant: String,

        @SerializedName("payment_type")
        val paymenttype: String
) {
    /**
     * Each inner list groups Visitordata key/value pairs, and the outer list holds several such
     * groups.
     */
    data class Visitors(

            @SerializedName("visitordata")
            val visitordata: ArrayList<ArrayList<Visitordata>>
    ) {
        data class Visitordata(

                @SerializedName("key")
                val key: String,

                @SerializedName("value")
                val value: String
        )
    }

    data class Tickettype(

            @SerializedName("name")
            val name: String,

            @SerializedName("quantity")
            val quantity: String,

            @SerializedName("price")
            val price: String,

            @SerializedName("amount")
            val amount: String?
    )

    fun getDateTime(): String {
        val selectedDate = DateUtils.getDateString2(selecteddate)
        /**
         * If DateUtils.getDateString2 returns null, the raw selecteddate string is used instead,
         * so the date part is kept either way. The time slot follows after one space.
         */
        return (selectedDate ?: selecteddate) + " " + selectedtime
    }

}
