/*
 * Maps the integer status codes of a service order to named statuses and derives display decisions
 * from them: whether an estimate is shown, whether the order is invoiced, and which text color to
 * use. Every helper resolves the code through get first, so an unknown code falls back to false or
 * dark grey.
 */
package callavan.com.callavan.data.model

import android.content.Context
import androidx.core.content.ContextCompat
import callavan.com.callavan.R

/**
 * Enum holding Service Order Statuses
 */
enum class ServiceOrderStatusEnum(val value: Int) {
    /**
     * Codes do not follow declaration order (CONFIRMED is 9, IN_PROGRESS is 1), so lookups must
     * match on value, never on ordinal.
     */
    OPEN(0), CONFIRMED(9), IN_PROGRESS(1), PENDING(2), COMPLETED(3), ASSIGNED(4), CANCELLED(6), RESCHEDULED(7), INVOICED(8), QUOTATION(10),PAID(16);

    companion object {

        /**
         * Scans every constant linearly and returns null when none matches, e.g. 5 yields null.
         */
        fun get(valuetofind: Int): ServiceOrderStatusEnum? {
            for (sose in values()) {
                if (sose.value == valuetofind)
                    return sose
            }
            return null
        }

        fun isEstimateVisible(value: Int): Boolean {

            val sose = get(value) ?: return false

            return sose == COMPLETED || sose == CANCELLED || sose == INVOICED || sose == QUOTATION
        }

        fun isInvoiced(value: Int): Boolean {

            val sose = get(value) ?: return false

            return sose == INVOICED
        }

        /**
         * Get color for text based on the service order status
         */
        fun getTextColor(context: Context, statusid: Int): Int {

            val sos = get(statusid) ?: return ContextCompat.getColor(context, R.color.text_dark_grey)

            var colorRes = R.color.text_dark_grey

            // All eleven constants appear in some branch, so the dark grey default only stands for
            // CANCELLED.
            when (sos) {
                OPEN, RESCHEDULED, PENDING, QUOTATION -> colorRes = R.color.service_status_blue

                CONFIRMED, IN_PROGRESS, ASSIGNED -> colorRes = R.color.service_status_orange

                COMPLETED, INVOICED, PAID -> colorRes = R.color.service_status_green

                CANCELLED -> colorRes = R.color.text_dark_grey
            }

            return ContextCompat.getColor(context, colorRes)
        }
    }
}
