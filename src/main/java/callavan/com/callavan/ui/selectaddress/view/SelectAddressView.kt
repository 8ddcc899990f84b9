/*
 * Callbacks the address-selection screen implements so its logic can report address choice,
 * new-address saving, missing login, city or country, and address-list loading;
 * userNewAddressValid is the only one returning a value, a Boolean check on the entered address.
 */
package callavan.com.callavan.ui.selectaddress.view

import callavan.com.callavan.data.model.UserAddress

interface SelectAddressView {
    fun userSelectedNewAddress(userAddress: UserAddress)
    fun userSelectedExistingAddress(userAddress: UserAddress)
    fun userSelectedNewAddresSavesOption()
    fun userSelectedAddressSelectionFromMapOption()
    fun userNewAddressValid(): Boolean
    fun startSavingAddress()
    fun newAddressSavedSuccessfully()
    fun newAddressSaveFailure(message: String?)
    fun pageIdle()
    fun userNotLogined()
    fun userNotSelectedCity()
    fun userNotSelectedCountry()
    fun userAddressLoadFailed(message: String?)
    fun userAddressLoadSuccess(useraddresslist: ArrayList<UserAddress>?)
    fun populateUserAddresses(useraddresslist: ArrayList<UserAddress>?)
    fun userAddressLoadingStarted()
}
