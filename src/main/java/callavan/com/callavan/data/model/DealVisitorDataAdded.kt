package callavan.com.callavan.data.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 *  Maintain Extra Visitor Data Added List
 *
 */

@Parcelize
data class DealVisitorDataAdded(
        val dealvisitordatalist: ArrayList<DealVisitorOption>
):Parcelable
