/*
 * Contract for the store home screen, covering page load states, navigation to advertisements,
 * manufacturers and categories, and cart refresh.
 */
package callavan.com.callavan.ui.store.view

import java.util.ArrayList

import callavan.com.callavan.data.dataloadstatus.DataLoadError
import callavan.com.callavan.data.model.StoreCategory
import callavan.com.callavan.data.model.StoreHomeResponse

interface StoreView {
    fun pageLoadStarted()
    fun pageLoadSuccess(maincategories: ArrayList<StoreCategory>?, storeHomeResponse: StoreHomeResponse?)
    fun pageLoadFailed(error: DataLoadError?)
    fun openAdvertisement(adverisement: StoreHomeResponse.Advertisement)
    fun openManufacturerProducts(manufacturer: StoreHomeResponse.Manufacturer)
    fun openStoreCategory(storeCategory: StoreCategory)
    fun cartChanged()
    /**
     * Unlike pageLoadSuccess, this takes a non-null StoreHomeResponse, so callers must check for
     * null first.
     */
    fun setCategoriesAndProducts(maincategories: ArrayList<StoreCategory>?, storeHomeResponse: StoreHomeResponse)
    /**
     * Always returns a StoreCategory, never null.
     */
    fun findCategoryWithProductsFromAvailableCategory(storeCategory: StoreCategory): StoreCategory
    fun pageIdle()
}
