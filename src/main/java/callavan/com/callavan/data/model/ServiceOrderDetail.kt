package callavan.com.callavan.data.model

import com.google.gson.annotations.SerializedName

/**
 * Model class defines the properties for service order detail screen
 */
data class ServiceOrderDetail(

        @SerializedName("service_id")
        val service_id: String,
        @SerializedName("service_name")
        val service_name: String,
        @SerializedName("order_reg_no")
        val order_reg_no: String,
        @SerializedName("order_status_id")
        val order_status_id: Int,
        @SerializedName("order_status")
        val order_status: String,
        @SerializedName("scheduled_date")
        val scheduled_date: String,
        @SerializedName("scheduled_time")
        val scheduled_time: String,
        @SerializedName("address")
        val address: String,
        @SerializedName("order_service_provider_name")
        val order_service_provider_name: String,
        @SerializedName("image")
        val image: String,
        @SerializedName("estimate")
        val estimateamount: String,
        @SerializedName("symbol")
        val symbol: String,
        @SerializedName("transaction_status")
        val transaction_status: String,
        @SerializedName("service_charge")
        val service_charge: String,
        @SerializedName("material_charge")
        val material_charge: String,
        @SerializedName("discount_amount")
        val discount_amount: String,
        @SerializedName("tax")
        val tax: String,
        @SerializedName("transaction_total_amount")
        val transaction_total_amount: String,
        @SerializedName("mobile")
        val mobile: String,
        @SerializedName("reshedule")
        val reshedule: Int,
        @SerializedName("reshedule_time")
        val reshedule_time: Int,
        @SerializedName("Cancel")
        val cancel: Int,
        @SerializedName("min_time_required")
        val min_time_required: Int,
        @SerializedName("availability")
        val availability: Availability,
        @SerializedName("time_slots")
        val time_slots: ArrayList<TimeSlot>,
        @SerializedName("qutationlist")
        val quotationlist: ArrayList<QuotationProvider>,
        @SerializedName("redeem_amount")
        val redeem_amount: String?,
        @SerializedName("redeem_coins")
        val redeem_coins: String?,
        @SerializedName("completed_works")
        val providercompletedworks: String?,
        @SerializedName("average_rating")
        val providerrating: String?,
        @SerializedName("order_requirements")
        val orderrequirements: String?,
        @SerializedName("category_name")
        val categoryname: String?


)
