/*
 * Wraps a deal list reply, with Gson filling the deal types, featured deals and categories from
 * their JSON arrays.
 */
package callavan.com.callavan.data.model

import com.google.gson.annotations.SerializedName

data class DealListResponse(
        @SerializedName("dealtypes")
        val dealtypes: ArrayList<DealType>,

        @SerializedName("featureddeals")
        val featureddeals: ArrayList<Deal>,

        @SerializedName("categories")
        val categories: ArrayList<DealCategory>
)
