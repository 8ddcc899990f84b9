/*
 * Models an advertisement entry that Gson fills from JSON keys, and that Android can pass between
 * components as a Parcelable. The integer category_type is compared against
 * AdvertisementCategoryTypeEnum values to tell services, plain ads, promotions, deals and stores
 * apart. writeToParcel and Creator.createFromParcel must handle all sixteen properties in the same
 * order and with the same types. The first eight properties are non-null and the last eight are
 * nullable.
 */
package callavan.com.callavan.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import callavan.com.callavan.utils.Constants

/**
 * Several properties differ from their JSON keys: image reads city_icon, adimage1 to adimage4 read
 * the advertisment_image keys, and hascategorypricing reads usecategorypricing.
 */
data class FeaturedAdvertisement (
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("name_arabic")
    val name_arabic: String,
    @SerializedName("category_type")
    val category_type: Int,
    @SerializedName("price_type")
    val price_type: String,
    @SerializedName("city_icon")
    val image: String,
    @SerializedName("video_url")
    val video_url: String,
    @SerializedName("external_link")
    val external_link: String,
    @SerializedName("service_name")
    val servicename: String?,
    @SerializedName("productcategory")
    val categoryname: String?,
    @SerializedName("advertisment_image")
    val adimage1: String?,
    @SerializedName("advertisment_image2")
    val adimage2: String?,
    @SerializedName("advertisment_image3")
    val adimage3: String?,
    @SerializedName("advertisment_image4")
    val adimage4: String?,
    @SerializedName("usecategorypricing")
    val hascategorypricing: String?,
    @SerializedName("categoryid")
    val categoryid: String?
) : Parcelable {
    /**
     * Each category check compares category_type with the matching enum's value. The JSON must
     * therefore carry the same integer codes.
     */
    val isService: Boolean get() {
        return this.category_type == AdvertisementCategoryTypeEnum.SERVICE.value
    }

    fun isAdvertisementOnly(): Boolean {
        return this.category_type == AdvertisementCategoryTypeEnum.ADVERTISEMENT.value
    }

    fun isPromotionOnly(): Boolean {
        return this.category_type == AdvertisementCategoryTypeEnum.PROMOTION.value
    }

    val isDeal: Boolean get() {
        return this.category_type == AdvertisementCategoryTypeEnum.DEAL.value
    }

    val isStore: Boolean get() {
        return this.category_type == AdvertisementCategoryTypeEnum.STORE.value
    }
    /**
     * A null value, or any string not equal to Constants.HAS_CATEGORY_PRICING under case-sensitive
     * equals, yields false.
     */
    val isCategoryPricingEnabled: Boolean get() {
        if(this.hascategorypricing!=null)
            return this.hascategorypricing!!.equals(Constants.HAS_CATEGORY_PRICING)
        else{
            return false   ;
        }
    }

    /**
     * Returns true for every instance, whatever its fields hold.
     */
    fun isDisplayableInHomePage() : Boolean {
        return true
    }

    override fun describeContents(): Int {
        return 0;
    }

    /**
     * writeString accepts null, so the nullable fields from servicename onward can be written as
     * they are.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id);
        out.writeString(name);
        out.writeString(name_arabic);
        out.writeInt(category_type);
        out.writeString(price_type);
        out.writeString(image);
        out.writeString(video_url);
        out.writeString(external_link);
        out.writeString(servicename);
        out.writeString(categoryname);
        out.writeString(adimage1);
        out.writeString(adimage2);
        out.writeString(adimage3);
        out.writeString(adimage4);
        out.writeString(hascategorypricing);
        out.writeString(categoryid);
    }

    class Creator : Parcelable.Creator<FeaturedAdvertisement> {
        /**
         * The !! on the first seven strings holds because writeToParcel wrote those properties
         * from non-null values. The last eight reads stay nullable.
         */
        override fun createFromParcel(parcel: Parcel): FeaturedAdvertisement {
            return FeaturedAdvertisement(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString());
        }

        override fun newArray(size: Int): Array<FeaturedAdvertisement?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeaturedAdvertisement> = Creator()
    }
}
