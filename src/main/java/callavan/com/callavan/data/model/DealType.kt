/*
 * Holds a deal type's id, name and logo so Gson can parse it and it can be parcelled.
 */
package callavan.com.callavan.data.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Each serialized name equals its property name.
 */
@Parcelize
data class DealType(
        @SerializedName("id")
        val id: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("logo")
        val logo: String
): Parcelable
