/*
 * Declares the operations for saving a new user address and loading previously saved addresses.
 */
package callavan.com.callavan.ui.selectaddress.viewmodel

interface SelectAddressViewModelPresenter
{
    fun saveNewUserAddress(favname: String, address: String, googleaddress: String, latitude: String, longitude: String, deliverymobileno: String)

    fun loadSavedUserAddresses()
}
