/*
 * Gson model for the products of one category and subcategory, held as StoreCategory entries, plus
 * the server date string.
 */
package callavan.com.callavan.data.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class StoreProductByCategory(
    @SerializedName("catid")
    val catid: String,
    @SerializedName("subcatid")
    val subcatid: String,
    @SerializedName("category_products")
    val categoryproducts: ArrayList<StoreCategory>,
    @SerializedName("server_date")
    val serverdate: String
)
