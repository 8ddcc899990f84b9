/*
 * Holds one service region read from JSON, mapping snake_case keys to properties through Gson's
 * @SerializedName. The centre point, polygon data, statuses and audit fields are all kept as
 * strings. Every property is private, so outside code reaches them only through the data-class
 * equals, hashCode and toString.
 */
package callavan.com.callavan.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ServiceRegion(
    @Expose @SerializedName("region_id")  private val regionId: String,
    @Expose @SerializedName("city_id")    private val cityId: String,
    @Expose @SerializedName("name")         private val name: String,
    @Expose @SerializedName("name_arabic")  private val nameArabic: String,
    @Expose @SerializedName("latitude")     private val latitude: String,
    @Expose @SerializedName("longitude")    private val longitude: String,
    @Expose @SerializedName("polygon")      private val polygon: String,
    @Expose @SerializedName("polygon_coordinates")
                                    private val polygonCoordinates: String,
    @Expose @SerializedName("polygon_coordinates_app")
                                    private val polygonCoordinatesApp: String,
    @Expose @SerializedName("active_status")
                                    private val activeStatus: String,
    @Expose @SerializedName("delete_status")
                                    private val deleteStatus: String,
    @Expose @SerializedName("created_on")
                                    private val createdOn: String,
    @Expose @SerializedName("created_by")
                                    private val createdBy: String,
    @Expose @SerializedName("modified_on")
                                    private val modifiedOn: String,
    @Expose @SerializedName("modified_by")
                                    private val modifiedBy: String
)
