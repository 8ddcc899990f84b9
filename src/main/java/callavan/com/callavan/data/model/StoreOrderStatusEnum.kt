/*
 * Store order statuses keyed by numeric id, with a reverse lookup from id to constant and a
 * mapping from id to a display color.
 */
package callavan.com.callavan.data.model

import android.content.Context

import androidx.core.content.ContextCompat

import callavan.com.callavan.R

enum class StoreOrderStatusEnum(val value: Int) {
    OPEN(1), //OPEN
    CONFIRMED(2), //CONFIRMED
    IN_PROGRESS(3), //IN - PROGRESS
    DELIVERED(4); //DELIVERED


    companion object {
        /**
         * A linear scan over values(), so an unknown id such as 7 returns null rather than
         * throwing.
         */
        operator fun get(valuetofind: Int): StoreOrderStatusEnum? {
            for (sose in values()) {
                if (sose.value == valuetofind) return sose
            }
            return null
        }

        /**
         * Resolves the status through get; for example, 3 gives IN_PROGRESS, which shares orange
         * with CONFIRMED.
         */
        fun getTextColor(context: Context, statusid: Int): Int {
            val status = get(statusid)
            status?.let {
                val colorres = when (it) {
                    OPEN -> R.color.service_status_blue
                    CONFIRMED, IN_PROGRESS-> R.color.service_status_orange
                    DELIVERED -> R.color.service_status_green
                }
                return ContextCompat.getColor(context, colorres)
            }
            // Ids matching no status fall back to the same blue as OPEN.
            return ContextCompat.getColor(context, R.color.service_status_blue)
        }

    }
}
