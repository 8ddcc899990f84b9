/*
 * Describes a user account read by Gson, plus three user-type strings that the app sets locally
 * and that default to empty.
 */
package callavan.com.callavan.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class User (
    @SerializedName("id")@Expose val id :String,
    @SerializedName("name")@Expose var name : String,
    @SerializedName("email")@Expose var email : String,
    @SerializedName("country_code")@Expose val countryCode: String,
    @SerializedName("mobile")@Expose val mobile : String,
    @SerializedName("address")@Expose val address : String,
    @SerializedName("image")@Expose var image : String
) {
    /**
     * These three are declared in the class body, so the data-class equals, hashCode, copy and
     * toString ignore them.
     */
    var usertypecolorstart : String = ""
    var usertypecolorend : String = ""
    var usertype :String =""
}
