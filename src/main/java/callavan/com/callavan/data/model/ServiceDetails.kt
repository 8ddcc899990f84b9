/*
 * Gson maps the service details response by the JSON keys in the SerializedName annotations, so
 * symbol fills currencysymbol and callavan_paymenttypes fills serviceoptions.
 */
package callavan.com.callavan.data.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Most fields are nullable for absent keys, and only serviceoptions can be reassigned; Gson fills
 * fields reflectively, so a missing key can leave currencysymbol or rate_disc null despite their
 * non-null types.
 */
data class ServiceDetails(@SerializedName("details") val details: Details?,
                          @SerializedName("rate_chart")val rate_chart: ArrayList<RateChart>?,
                          @SerializedName("symbol") val currencysymbol: String,
                          @SerializedName("related_services")val related_services: ArrayList<RelatedService>?,
                          @SerializedName("description")val description: ArrayList<Description>?,
                          @SerializedName("time_slots") val time_slots: ArrayList<TimeSlot>?,
                          @SerializedName("region") val region: ArrayList<Region>?,
                          @SerializedName("reviews") val reviews: ArrayList<ServiceReview>?,
                          @SerializedName("rate_disc") val rate_disc: ArrayList<String>,
                          @SerializedName("callavan_paymenttypes") var serviceoptions: ArrayList<ServiceOption>?,
                          @SerializedName("weekends")val weekends: Availability?,
                          @SerializedName("holidays")val holidays: ArrayList<StateHoliday>?,
                          @SerializedName("night_slot") val nightSlot: NightSlot?
                          )
