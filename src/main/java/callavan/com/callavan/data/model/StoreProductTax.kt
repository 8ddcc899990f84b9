/*
 * Gson model of one product tax as the server sends it: four numbered language names, rate, type,
 * active and delete flags, and created or modified audit fields.
 */
package callavan.com.callavan.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every field, rate included, is a String, so callers must parse the rate themselves. Gson fills
 * these properties by reflection, so a key missing from the JSON can still leave null in a
 * property typed as non-null.
 */
data class StoreProductTax(@SerializedName("id")
                           val id: String,
                           @SerializedName("tax_name_lang_1")
                           val taxNameLang1: String,
                           @SerializedName("tax_name_lang_2")
                           val taxNameLang2: String,
                           @SerializedName("tax_name_lang_3")
                           val taxNameLang3: String,
                           @SerializedName("tax_name_lang_4")
                           val taxNameLang4: String,
                           @SerializedName("rate")
                           val rate: String,
                           @SerializedName("type")
                           val type: String,
                           @SerializedName("active_status")
                           val activeStatus: String,
                           @SerializedName("delete_status")
                           val deleteStatus: String,
                           @SerializedName("created_by")
                           val createdBy: String,
                           @SerializedName("created_on")
                           val createdOn: String,
                           @SerializedName("modified_by")
                           val modifiedBy: String,
                           @SerializedName("modified_on")
                           val modifiedOn: String) {
}
