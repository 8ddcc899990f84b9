/*
 * Gson model for one manufacturer's id, name and products, with untyped inner ad entries and a
 * server date; products and ads are nullable.
 */
package callavan.com.callavan.data.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class StoreProductByManufacturer(
    @SerializedName("id")
    val id: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("products")
    val products: ArrayList<StoreCategory.Subcategory.Product>?,

    @SerializedName("homepage_inner_ads")
    val ads: ArrayList<Any>?,

    @SerializedName("server_date")
    val serverdate: String
)
