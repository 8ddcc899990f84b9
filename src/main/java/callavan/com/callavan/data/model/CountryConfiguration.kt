/*
 * Holds one country's configuration record as Gson reads it from JSON: each property takes the
 * value of the key named in its @SerializedName annotation, so the annotation, not the Kotlin
 * name, must match the server's field. Where the two differ, as with online_payment to
 * onlinepayment, google_api_key to googleapikey, google_app_api_key to googleappapikey and
 * payment_methods to paymentmethods, renaming the property is harmless but editing the annotation
 * changes what is read. The class has no behavior of its own; callers read its values after
 * deserialization.
 */
package callavan.com.callavan.data.model

import com.google.gson.annotations.SerializedName

/**
 * Gson cannot call this constructor because it has no no-argument form, so it allocates the object
 * directly and sets fields by reflection; a key missing from the JSON therefore leaves a String or
 * the list null and an Int 0 despite the non-null types, with no exception at parse time. The
 * generated equals, hashCode and copy cover every property. Copy is shallow: a copy shares the
 * same paymentmethods ArrayList instance, so adding to one copy's list changes the other.
 */
data class CountryConfiguration (
    @SerializedName("id")
    val id: Int,

    @SerializedName("name")
    val name: String,

    @SerializedName("domain")
    val domain: String,

    @SerializedName("url")
    val url: String,

    @SerializedName("address")
    val address: String,

    @SerializedName("contact")
    val contact: String,

    @SerializedName("email")
    val email: String,

    @SerializedName("fax")
    val fax: String,

    @SerializedName("map")
    val map: String,

    @SerializedName("facebook_url")
    val facebook_url: String,

    @SerializedName("twitter_url")
    val twitter_url: String,

    @SerializedName("google_url")
    val google_url: String,

    @SerializedName("linkedin_url")
    val linkedin_url: String,

    @SerializedName("instagram_url")
    val instagram_url: String,

    @SerializedName("youtube_url")
    val youtube_url: String,

    @SerializedName("copyright")
    val copyright: String,

    @SerializedName("sms_gateway_url")
    val sms_gateway_url: String,

    @SerializedName("sms_gateway_username")
    val sms_gateway_username: String,

    @SerializedName("sms_gateway_password")
    val sms_gateway_password: String,

    @SerializedName("country")
    val country: Int,

    @SerializedName("city")
    val city: Int,

    @SerializedName("cod")
    val cod: Int,

    @SerializedName("online_payment")
    val onlinepayment: Int,

    @SerializedName("paytm")
    val paytm: Int,

    @SerializedName("citrus")
    val citrus: Int,

    @SerializedName("upi")
    val upi: Int,

    @SerializedName("ccavenue")
    val ccavenue: Int,

    @SerializedName("aboutus")
    val aboutus: String,

    @SerializedName("terms")
    val terms: String,

    @SerializedName("privacy")
    val privacy: String,

    @SerializedName("refund")
    val refund: String,

    @SerializedName("service")
    val service: Int,

    @SerializedName("store")
    val store: Int,

    @SerializedName("utility_payment")
    val utility_payment: Int,

    @SerializedName("deal")
    val deal: Int,

    @SerializedName("blog")
    val blog: Int,

    @SerializedName("idea")
    val idea: Int,

    @SerializedName("service_ad")
    val service_ad: Int,

    @SerializedName("store_ad")
    val store_ad: Int,

    @SerializedName("brand")
    val brand: Int,

    @SerializedName("course")
    val course: Int,

    @SerializedName("setting")
    val setting: Int,

    @SerializedName("news")
    val news: Int,

    @SerializedName("mobile_length")
    val mobile_length: Int,

    @SerializedName("share_message")
    val share_message: String,

    @SerializedName("google_analytics_code")
    val google_analytics_code: String,

    @SerializedName("google_code")
    val google_code: String,

    @SerializedName("facebook_code")
    val facebook_code: String,

    @SerializedName("linkedin_code")
    val linkedin_code: String,

    @SerializedName("google_tag_manager_code")
    val google_tag_manager_code: String,

    @SerializedName("body_tag")
    val body_tag: String,

    @SerializedName("service_head")
    val service_head: String,

    @SerializedName("service_body")
    val service_body: String,

    @SerializedName("footer_tag")
    val footer_tag: String,

    @SerializedName("google_api_key")
    val googleapikey: String,

    @SerializedName("google_app_api_key")
    val googleappapikey: String,

    @SerializedName("active_status")
    val active_status: Int,

    @SerializedName("delete_status")
    val delete_status: Int,

    @SerializedName("created_on")
    val created_on: String,

    @SerializedName("created_by")
    val created_by: String,

    @SerializedName("modified_on")
    val modified_on: String,

    @SerializedName("modified_by")
    val modified_by: Int,

    @SerializedName("payment_methods")
    val paymentmethods: ArrayList<PaymentOption>

)
