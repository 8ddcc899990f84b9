/*
 * Gson fills these from JSON. The "return" key lands in return_to because return is a Kotlin
 * keyword, and subcategory_id is a String while category_id is an Int.
 */
package callavan.com.callavan.data.model

import com.google.gson.annotations.SerializedName

data class PushData(
        @SerializedName("image")
        val image: String,
        @SerializedName("subcategory_id")
        val subcategory_id: String,
        @SerializedName("category_id")
        val category_id: Int,
        @SerializedName("message")
        val message: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("return")
        val return_to: Int)
