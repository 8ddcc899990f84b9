/*
 * Pairs a visitor option id with its data string; DealVisitorDataAdded holds a list of these.
 */
package callavan.com.callavan.data.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class DealVisitorOption(
        val id:String,
        val data: String
):Parcelable
