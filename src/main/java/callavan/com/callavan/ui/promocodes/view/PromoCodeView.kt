/*
 * Callbacks a promo code screen implements for the list's loading, loaded, failed and idle states.
 */
package callavan.com.callavan.ui.promocodes.view

import callavan.com.callavan.data.model.PromoCode

interface PromoCodeView {

    fun startLoadingPromocodes()

    fun promoCodesLoaded(promocodes: ArrayList<PromoCode>)

    fun promoCodesLoadFailed(message: String?)

    fun pageIdle()
}
