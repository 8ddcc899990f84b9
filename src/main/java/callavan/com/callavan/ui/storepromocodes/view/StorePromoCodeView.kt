/*
 * Callbacks a screen implements to show loading, a loaded promo-code list, a failure message or
 * idle.
 */
package callavan.com.callavan.ui.storepromocodes.view

import callavan.com.callavan.data.model.PromoCode

interface StorePromoCodeView {

    fun startLoadingPromocodes()
    fun promoCodesLoaded(promocodes: ArrayList<PromoCode>)
    fun promoCodesLoadFailed(message: String?)
    fun pageIdle()
}
