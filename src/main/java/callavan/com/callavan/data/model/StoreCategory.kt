/*
 * Models a store category tree that Gson fills from JSON and that Android can pass between
 * components as a Parcelable: categories hold subcategories, and each subcategory holds products
 * and ads. Every level writes its fields to the Parcel in a fixed order, and its CREATOR reads
 * them back in exactly that order. A nullable list is written as a 0/1 presence flag, then a
 * count, then each element's own parcel data inline, so a parent's read loop depends on each child
 * reading exactly what it wrote. UI state (category expansion, product cart count and the
 * cart-change flag) lives outside the constructors, so it is neither parcelled nor part of
 * data-class equality. Product also works out a display price from its discount fields against a
 * date the caller supplies.
 */
package callavan.com.callavan.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import callavan.com.callavan.utils.Constants
import callavan.com.callavan.utils.DateUtils
import callavan.com.callavan.utils.getCalendarWithoutTime
import callavan.com.callavan.utils.getCalendarWithoutTime2
import callavan.com.callavan.utils.toDoubleOrZero

/**
 * As a data class, equals, hashCode and copy use only these constructor properties, so two
 * categories that differ only in expansion state compare equal, and a copy starts collapsed.
 */
data class StoreCategory(
    @SerializedName("id")                   val id: String
    , @SerializedName("name")               val name: String
    , @SerializedName("image")              val image: String
    , @SerializedName("icon")               val icon: String
    , @SerializedName("icon2")              val icon2: String?
    , @SerializedName("seo_url")            val seoUrl: String?
    , @SerializedName("subcategories")      var subcategories: ArrayList<Subcategory>?
): Parcelable
{
    // Starts false and is not written to the Parcel, so a category rebuilt by CREATOR is always
    // collapsed.
    private var isexpanded : Boolean = false

    fun isexpanded() : Boolean
    {
        return this.isexpanded
    }

    fun setIsExpanded(value : Boolean)
    {
        this.isexpanded = value
    }

    fun toggleIsExpanded()
    {
        // Goes through the setter, so any later logic added to setIsExpanded also runs on toggle.
        setIsExpanded(!this.isexpanded)
    }

    //region PARCELABLE
    override fun describeContents(): Int
    {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int)
    {

        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(image)
        dest.writeString(icon)
        dest.writeString(icon2)
        dest.writeString(seoUrl)
        // The 0/1 flag keeps a null list apart from an empty one; createFromParcel reads this int
        // first to decide whether a count and elements follow.
        if(subcategories == null)
        {
            dest.writeInt(0)
        }
        else
        {
            dest.writeInt(1)
            // The count goes before the elements so the reader knows how many Subcategory records
            // to pull from the same stream.
            dest.writeInt(this.subcategories?.size!!)
            for (subcategory in this.subcategories!!)
            {
                // Each subcategory writes straight into this Parcel, so its fields, product block
                // and ad block sit back to back, and any change to Subcategory's layout shifts
                // everything after it.
                subcategory.writeToParcel(dest,flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<StoreCategory> {
        override fun createFromParcel(parcel: Parcel): StoreCategory {

            // The reads mirror writeToParcel's order, and !! throws if a required string comes
            // back null.
            val id: String = parcel.readString()!!
            val name : String = parcel.readString()!!
            val image : String= parcel.readString()!!
            val icon : String = parcel.readString()!!
            val icon2: String?= parcel.readString()
            val seoUrl : String? = parcel.readString()
            var subcatList : ArrayList<Subcategory>? = null

            val k = parcel.readInt()

            // Any non-zero flag means a list was written; writeToParcel only ever writes 1 here.
            if(k != 0)
            {
                val s = parcel.readInt()
                subcatList = ArrayList<Subcategory>(s)
                // When s is 0 the range 0..-1 is empty, so an empty list written as flag 1, size 0
                // comes back as an empty list, not null.
                for (i in 0..s-1)
                {
                    subcatList.add(i,Subcategory.CREATOR.createFromParcel(parcel))
                }
            }

            return StoreCategory(
                id, name, image, icon, icon2, seoUrl, subcatList
            )
        }

        override fun newArray(size: Int): Array<StoreCategory?> {
            // Android uses this for typed arrays; the slots start null and are filled by the
            // caller.
            return arrayOfNulls(size)
        }
    }
    //endregion


    data class Subcategory(
        @SerializedName("id")               val id:String
        , @SerializedName("name")               val name:String
        , @SerializedName("image")              val image:String
        , @SerializedName("icon")               val icon:String
        , @SerializedName("icon2")              val icon2:String?
        , @SerializedName ("seo_url")            val seoUrl:String
        , @SerializedName("products")           val products: ArrayList<Product>?
        , @SerializedName("ads")                val ads: ArrayList<StoreAds>?) : Parcelable
    {
        //region PARCELABLE
        override fun describeContents(): Int {
            return 0
        }

        // Unlike the category, seoUrl is non-null here, so the matching read uses !! and a null
        // value cannot reach the Parcel from Kotlin.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(name)
            dest.writeString(image)
            dest.writeString(icon)
            dest.writeString(icon2)
            dest.writeString(this.seoUrl)

            if(products == null)
            {
                dest.writeInt(0)
            }
            else
            {
                dest.writeInt(1)
                dest.writeInt(this.products?.size!!)
                for(product in this.products)
                {
                    product.writeToParcel(dest,flags)
                }
            }

            // The ads block is written after the products block, so createFromParcel must read
            // products first. Swapping either side alone would make ads bytes be read as products.
            if(ads == null)
            {
                dest.writeInt(0)
            }
            else
            {
                dest.writeInt(1)
                dest.writeInt(this.ads?.size!!)
                for(ad in this.ads)
                {
                    ad.writeToParcel(dest,flags)
                }
            }
        }

        companion object CREATOR : Parcelable.Creator<Subcategory> {
            override fun createFromParcel(parcel: Parcel): Subcategory {

                val id: String = parcel.readString()!!
                val name : String = parcel.readString()!!
                val image : String= parcel.readString()!!
                val icon : String = parcel.readString()!!
                val icon2: String? = parcel.readString()
                val seoUrl: String = parcel.readString()!!

                var prodlist : ArrayList<Product>? = null
                var adlist  : ArrayList<StoreAds>? = null

                // Presence flag for products. For example, flag 1, size 2, then two Product
                // records.
                val p = parcel.readInt()

                if(p != 0)
                {
                    val size = parcel.readInt()
                    prodlist = ArrayList<Product>(size)
                    for (i in 0..size-1)
                    {
                        // Product.CREATOR consumes exactly the twelve strings
                        // Product.writeToParcel wrote, which leaves the stream positioned at the
                        // ads flag.
                        prodlist.add(i,Product.CREATOR.createFromParcel(parcel))
                    }
                }

                val a = parcel.readInt()
                if(a != 0)
                {
                    val size2 = parcel.readInt()
                    adlist = ArrayList<StoreAds>(size2)
                    for (i in 0..size2-1)
                    {
                        // StoreAds.CREATOR has to read exactly what StoreAds.writeToParcel wrote,
                        // or the next subcategory's data goes out of step.
                        adlist.add(i,StoreAds.CREATOR.createFromParcel(parcel))
                    }
                }

                return Subcategory(
                    id, name, image, icon, icon2,seoUrl, prodlist, adlist
                )
            }

            override fun newArray(size: Int): Array<Subcategory?> {
                return arrayOfNulls(size)
            }
        }
        //endregion

        data class Product(
            @SerializedName("id") val id:String
            , @SerializedName("created_on") val createdOn:String
            , @SerializedName("seo_url") val seoUrl:String
            , @SerializedName("price") val pricevalue:String
            , @SerializedName("discount_type") val discountType:String
            , @SerializedName("discount_price") val discountPrice:String
            , @SerializedName("discount_startdate") val discountStartdate:String
            , @SerializedName("discount_enddate") val discountEnddate:String
            , @SerializedName("image") val image:String
            , @SerializedName("productname") val productname:String
            , @SerializedName("grocery") val grocery:String
            , @SerializedName("featured") val featured:String?): Parcelable
        {
            // Mutable and outside the constructor: not parcelled and not in equals, so it resets
            // to 0 when a Product is rebuilt from a Parcel.
            var cartcount : Int = 0
            private var iscartqtychanging : Boolean = false

            fun isFeatured() : Boolean
            {
                // The nullable-receiver equals works when featured is null without throwing.
                return featured.equals(Constants.FEATURED)
            }

            val isGrocery : Boolean get()
            {
                return grocery == Constants.IS_GROCERY
            }

            fun setIsCartQtyChanging(ischanging : Boolean)
            {
                this.iscartqtychanging = ischanging
            }

            fun getIsCartQtyChanging() : Boolean
            {
                return this.iscartqtychanging
            }

            // Falls back to the raw pricevalue string if either discount date is NO_DATE, if any
            // date fails to parse, if the current date is outside the discount window, if the type
            // is unrecognised, or if the discount would exceed the price. The current date and the
            // discount dates go through different parsers, so they may use different formats.
            fun getPrice(currentdate : String) : String
            {
                if(this.discountStartdate == Constants.NO_DATE)
                    return this.pricevalue

                if(this.discountEnddate == Constants.NO_DATE)
                    return this.pricevalue

                val cdate = getCalendarWithoutTime(currentdate)
                val startdate = getCalendarWithoutTime2(this.discountStartdate)
                val enddate = getCalendarWithoutTime2(this.discountEnddate)

                if(cdate == null || startdate == null || enddate == null)
                    return this.pricevalue

                // Whether the start and end days count as inside the window is decided by
                // DateUtils.checkDateBetweenTwoDates.
                val betweenDates = DateUtils.checkDateBetweenTwoDates(cdate, startdate, enddate)

                return if(betweenDates){
                    if(this.discountType == Constants.STORE_DISCOUNT_TYPE_PERCENTAGE){
                        val prcDbl = this.pricevalue.toDoubleOrZero()
                        // Percentage example: price "200" with discountPrice "15" gives 15*200/100
                        // = 30 off, and the method returns "170.0". A percentage above 100, such
                        // as 150, gives 300 > 200, so the full "200" comes back. The discounted
                        // path returns Double.toString output, so its format differs from the raw
                        // string returned elsewhere.
                        val prcDisc = ((this.discountPrice.toDoubleOrZero() * prcDbl) / 100)
                        if(prcDisc > prcDbl){
                            this.pricevalue
                        }else
                            (prcDbl - prcDisc).toString()
                    }else if(this.discountType == Constants.STORE_DISCOUNT_TYPE_FIXED) {
                        val prcDbl = this.pricevalue.toDoubleOrZero()
                        val prcDisc = this.discountPrice.toDoubleOrZero()
                        // Fixed example: price "40" with discountPrice "50" gives 50 > 40, so "40"
                        // is returned unchanged. A discount of "10" gives "30.0".
                        if(prcDisc > prcDbl){
                            this.pricevalue
                        }else
                            (prcDbl - prcDisc).toString()
                    }else{
                        this.pricevalue
                    }
                }else{
                    this.pricevalue
                }
            }

            //region PARCELABLE
            override fun describeContents(): Int {
                return 0
            }

            // The write order here is the contract for createFromParcel below. Only featured may
            // be null, and writeString accepts null.
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(id)
                dest.writeString(createdOn)
                dest.writeString(seoUrl)
                dest.writeString(pricevalue)
                dest.writeString(discountType)
                dest.writeString(discountPrice)
                dest.writeString(discountStartdate)
                dest.writeString(discountEnddate)
                dest.writeString(image)
                dest.writeString(productname)
                dest.writeString(grocery)
                dest.writeString(featured)
            }

            companion object CREATOR : Parcelable.Creator<Product> {
                override fun createFromParcel(parcel: Parcel): Product {

                    // Eleven required strings are unwrapped with !!, so a null in any of them
                    // throws. featured alone stays nullable, matching the constructor.
                    val id : String = parcel.readString()!!
                    val createdOn : String = parcel.readString()!!
                    val seoUrl : String = parcel.readString()!!
                    val pricevalue : String = parcel.readString()!!
                    val discountType : String = parcel.readString()!!
                    val discountPrice : String = parcel.readString()!!
                    val discountStartDate : String = parcel.readString()!!
                    val discountEndDate : String = parcel.readString()!!
                    val image : String = parcel.readString()!!
                    val prodname : String = parcel.readString()!!
                    val grocery : String = parcel.readString()!!
                    val featured : String? = parcel.readString()

                    return Product(id, createdOn, seoUrl, pricevalue, discountType, discountPrice, discountStartDate, discountEndDate, image, prodname, grocery, featured)
                }

                override fun newArray(size: Int): Array<Product?> {
                    return arrayOfNulls(size)
                }
            }
            //endregion
        }
    }
}
