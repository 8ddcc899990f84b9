/*
 * Parcelable answer to one service question, holding its options, rate data and the user's value,
 * count or selections.
 */
package callavan.com.callavan.data.model

import android.os.Parcelable

import java.util.ArrayList

import kotlinx.parcelize.Parcelize

/**
 * count defaults to 0 and selectedposition to -1, while value and checkedpositions are nullable.
 */
@Parcelize
data class ServiceDescription(val question:String,
                              val options:String,
                              val type:Int,
                              val ratetype:Int,
                              val rate:String,
                              val max:String,
                              val count:Int = 0,
                              val value:String?,
                              val selectedposition:Int = -1,
                              val checkedpositions: ArrayList<Int>?) : Parcelable
