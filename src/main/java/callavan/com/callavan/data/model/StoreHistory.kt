/*
 * Describes the JSON of a store order history for Gson, which fills these nested classes by
 * matching each @SerializedName key to its property.
 */
package callavan.com.callavan.data.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Root object; the response's "orders" array becomes this list.
 */
data class StoreHistory(
    @SerializedName("orders") val orders: ArrayList<StoreOrder>
) {
    /**
     * One order, with its status given both as a raw value and as a display name.
     */
    data class StoreOrder(
        @SerializedName("order_id") val orderId: String,
        @SerializedName("order_code") val orderCode: String,
        @SerializedName("store_name") val storeName: String,
        @SerializedName("order_status") val orderStatus: String,
        @SerializedName("order_status_name") val orderStatusName: String,
        @SerializedName("created_on") val createdOn: String,
        @SerializedName("updated_on") val updatedOn: String,
        @SerializedName("products") val products: ArrayList<Product>
    ){
        /**
         * One product line of an order, which repeats its parent's order_id.
         */
        data class Product(
            @SerializedName("id") val id: String,
            @SerializedName("product_name_lang_1") val productNameLang1: String,
            @SerializedName("description") val description: String,
            @SerializedName("order_id") val orderId: String
        )
    }
}
