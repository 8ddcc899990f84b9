/*
 * Shows the user's saved addresses and a form for adding a new one, and either returns a chosen
 * address to the caller or, when opened from the profile, lets the user delete saved ones.
 * onCreate reads the launch extras, builds the view model through its factory and attaches
 * observers; from then on, LiveData status objects drive every visibility change, and user actions
 * call back into the view model. The map picker's result is fed into the view model and comes back
 * through the location observer, which fills locationselected and the area text. That field and
 * citylimitrequired are shared by the save, validation and selection paths. A chosen address
 * leaves through setResult with RESULT_OK.
 */
package callavan.com.callavan.ui.selectaddress.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.maps.model.LatLng

import callavan.com.callavan.R
import callavan.com.callavan.data.dataloadstatus.DataLoadErrorEnum
import callavan.com.callavan.data.dataloadstatus.DataLoadStatusEnum
import callavan.com.callavan.data.model.Region
import callavan.com.callavan.data.model.UserAddress
import callavan.com.callavan.data.repositories.UserRepository
import callavan.com.callavan.ui.coutntrycityselection.view.CountryCitySelectionActivity
import callavan.com.callavan.ui.main.view.BaseActivity
import callavan.com.callavan.ui.selectaddress.adapter.UserAddressAdapter
import callavan.com.callavan.ui.selectaddress.viewmodel.SelectAddressViewModel
import callavan.com.callavan.ui.selectaddress.viewmodel.SelectAddressViewModelFactory
import callavan.com.callavan.ui.selectaddressmap.view.SelectAddressMapActivity
import callavan.com.callavan.ui.signin.view.SignInActivity
import callavan.com.callavan.utils.LocationUtils
import callavan.com.callavan.utils.toast
import kotlinx.android.synthetic.main.activity_select_address.*

class SelectAddressActivity : BaseActivity(), SelectAddressView {

    // Assigned in onCreate; every method that uses it runs only after that, since touching a
    // lateinit property before assignment throws.
    lateinit var selectAddressViewModel: SelectAddressViewModel
    // Taken from the nested bundle in onCreate; null when the caller passed null or the bundle is
    // missing, and passed as is to the map picker and every region check.
    var regionlist:ArrayList<Region>?=null

    // Read from the ADDRESS_TYPE extra, defaulting to 0 when the extra is absent.
    var addresstype =0
    var addresslabel:String?=null
    // Switches the toolbar title, what tapping a list row does (delete prompt or pick), and what
    // happens after a save (stay and refresh, or return the new address).
    var isfromprofile=false
    // When true, both existing and new addresses must pass a region check before use; the
    // edit-availability observer forces it to false.
    var citylimitrequired=false
    // Only handed to the view model factory.
    var checkinsavedaddress=false

    // Holds the last value received from the isAddressEditAvailable observer.
    var isaddresseditavailable = false

    // Written only by the location observer and cleared by clearFormData; while null,
    // userNewAddressValid returns false.
    var locationselected:LatLng?=null

    companion object{

        /**
         * These keys are used both by newIntent when writing and by onCreate when reading, so the
         * two always agree.
         */
        val ADDRESS_TYPE = "Address type"
        val DELIVERY_ADDRESS=1
        val PICKUP_ADDRESS=2

        /**
         * Key under which giveBackSelectedUserAddress puts the chosen UserAddress for the caller.
         */
        val ADDRESS_SELECTED="address selected"

        /**
         * Request code for the map picker; onActivityResult reacts only to this code.
         */
        val RC_SELECT_FROM_MAP=400
        val REGION_LIST = "region list"
        val IS_FROM_PROFILE = "is from profile"

        val BUNDLE = "bundle"
        val ADDRESS_LABEL = "address label"
        val CITY_LIMIT_REQUIRED = "city limit required"
        val CHECK_IN_SAVED_ADDRESS = "check in saved address"

        /**
         * The region list is put into a separate Bundle stored under BUNDLE rather than directly
         * on the intent, and onCreate unwraps it the same two-level way. checkinsaved defaults to
         * false.
         */
        fun newIntent(context: Context, addresstype:Int, addresslabel:String, regionlist:ArrayList<Region>?
                      , isfromprofile:Boolean, citylimitrequired:Boolean, checkinsaved:Boolean=false):Intent{
            val intent = Intent(context, SelectAddressActivity::class.java)

            val bundle = Bundle()
            bundle.putParcelableArrayList(REGION_LIST,regionlist)

            intent.putExtra(ADDRESS_LABEL,addresslabel)
            intent.putExtra(ADDRESS_TYPE, addresstype)
            intent.putExtra(IS_FROM_PROFILE, isfromprofile)
            intent.putExtra(CITY_LIMIT_REQUIRED,citylimitrequired)
            intent.putExtra(CHECK_IN_SAVED_ADDRESS,checkinsaved)
            intent.putExtra(BUNDLE, bundle)

            return intent

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_select_address)

        setSupportActionBar(tb_main)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // If the activity is started without newIntent, the missing extras fall back to 0 and
        // false, and addresslabel and regionlist stay null.
        addresstype = intent.getIntExtra(ADDRESS_TYPE,0)
        addresslabel = intent.getStringExtra(ADDRESS_LABEL)
        isfromprofile = intent.getBooleanExtra(IS_FROM_PROFILE,false)
        citylimitrequired = intent.getBooleanExtra(CITY_LIMIT_REQUIRED, false)
        checkinsavedaddress = intent.getBooleanExtra(CHECK_IN_SAVED_ADDRESS, false)

        val intentbundle = intent.getBundleExtra(BUNDLE)
        regionlist = intentbundle?.getParcelableArrayList(REGION_LIST)


        supportActionBar?.title = getString(if(isfromprofile) R.string.saved_address_caps else R.string.select_address_caps)

        // The localized messages are resolved here and passed as plain strings, together with the
        // two flags read above.
        val factory = SelectAddressViewModelFactory(application, isfromprofile, getString(R.string.select_country_msg), getString(R.string.please_select_city), getString(R.string.please_login), checkinsavedaddress)
        selectAddressViewModel = ViewModelProvider(this, factory).get(SelectAddressViewModel::class.java)

        // Maps the load status onto the views: STARTED shows the spinner, SUCCESS fills the list,
        // and FAILED shows a toast and then reacts to the specific error kind.
        selectAddressViewModel.getUserAddressLoadStatus().observe(this, Observer {
            when(it.dataLoadStatusEnum){

                DataLoadStatusEnum.SUCCESS ->{
                    // SUCCESS data is an ArrayList of UserAddress or null.
                    userAddressLoadSuccess(it.data)
                }

                DataLoadStatusEnum.FAILED ->{
                    // The toast is shown for every failure, including those that then leave this
                    // screen.
                    userAddressLoadFailed(it.error?.message)
                    val dataLoadErrorEnum = it.error?.dataLoadErrorEnum
                    when(dataLoadErrorEnum){
                        DataLoadErrorEnum.API_ERROR ->{
                            // userAddressLoadFailed has already made sv_main visible, so this only
                            // swaps the spinner for the retry button.
                            pb_main.visibility = View.GONE
                            btn_retry.visibility = View.VISIBLE
                            txt_empty.visibility = View.GONE
                        }

                        DataLoadErrorEnum.USER_NOT_SELECTED_COUNTRY ->{
                            userNotSelectedCountry()
                        }

                        DataLoadErrorEnum.USER_NOT_SELECTED_CITY ->{
                            userNotSelectedCity()
                        }

                        DataLoadErrorEnum.USER_NOT_LOGINED ->{
                            userNotLogined()
                        }
                        else ->{}

                    }
                }

                DataLoadStatusEnum.STARTED ->{
                    userAddressLoadingStarted()
                }


                DataLoadStatusEnum.IDLE ->{
                    pageIdle()
                }

            }
        })


        // Receives a pair of coordinates and display text. When the text is blank, it is built
        // from the coordinates; otherwise it is shown as is. locationselected takes the
        // coordinates in both cases.
        selectAddressViewModel.getLocationSelected().observe(this, Observer {

            locationselected = it.first

            if (it.second.isNullOrBlank()){

                locationselected?.also {location->
                    txt_user_area.text = LocationUtils.getLocationInTextFormat(this,location)
                }

            }
            else{
                txt_user_area.text = it.second
            }



        })

        // Only an API_ERROR failure restores the save button and shows the generic message; any
        // other error kind leads to no action here.
        selectAddressViewModel.newAddresssSaveStatus().observe(this, Observer {
            when(it.dataLoadStatusEnum){

                DataLoadStatusEnum.SUCCESS ->{
                    newAddressSavedSuccessfully()
                }

                DataLoadStatusEnum.FAILED ->{
                    val dataLoadErrorEnum = it.error?.dataLoadErrorEnum
                    when(dataLoadErrorEnum){
                        DataLoadErrorEnum.API_ERROR->{
                            newAddressSaveFailure(getString(R.string.something_went_wrong_msg))
                        }
                        else -> {}
                    }
                }

                DataLoadStatusEnum.STARTED ->{
                    startSavingAddress()
                }


                DataLoadStatusEnum.IDLE ->{
                    pageIdle()
                }

            }


        })


        // mainadapterposorid is passed through as the adapter row position for the start, success
        // and failure handlers.
        selectAddressViewModel.getaddressdeletestatus().observe(this, Observer {

            when(it.dataLoadStatusEnum){
                DataLoadStatusEnum.IDLE ->{
                    pageIdle()
                }

                DataLoadStatusEnum.STARTED ->{
                    startedDeletingAddress(it.mainadapterposorid)
                }

                DataLoadStatusEnum.SUCCESS ->{
                    deleteAddressSuccess(it.mainadapterposorid)
                }

                DataLoadStatusEnum.FAILED ->{
                    deleteAddressFailed(it.mainadapterposorid)
                }
            }

        })



        // When editing is available, tapping the area text opens the map picker. Otherwise the tap
        // does nothing, the city limit is dropped, and the nearby address from UserRepository is
        // used when its third value is not blank. That address goes through setLocationSelected,
        // so it reaches the form through the location observer above.
        selectAddressViewModel.isAddressEditAvailable().observe(this, Observer {
            it?.also { addressedit ->
                isaddresseditavailable = addressedit

                if (isaddresseditavailable){
                    txt_user_area.setOnClickListener {
                        userSelectedAddressSelectionFromMapOption()
                    }
                }
                else{
                    // Area is not editable: use the nearby address without city limits
                    txt_user_area.setOnClickListener {  }
                    // With this false, userSelectedExistingAddress and userNewAddressValid both
                    // skip the region check for the rest of this screen's life.
                    citylimitrequired=false

                    UserRepository().getNearbyAddress(this)
                        .also { location->
                            if (location.third.isNullOrBlank().not()){
                                selectAddressViewModel.setLocationSelected(LatLng(location.first, location.second), location.third)
                            }
                        }
                }
            }


        })

    }

    // Precondition: setUserAddressAdapter must already have set a UserAddressAdapter, or the cast
    // throws. The row's spinner stops and the generic error toast is shown.
    private fun deleteAddressFailed(pos:Int) {
        (rcv_user_address.adapter as UserAddressAdapter).run {
            stopDeletingAddress(pos)
        }
        toast(this, getString(R.string.something_went_wrong_msg))
    }

    // Both calls use the same pos; the spinner is stopped first, and then the row is removed.
    private fun deleteAddressSuccess(pos: Int) {
        (rcv_user_address.adapter as UserAddressAdapter).run {
            stopDeletingAddress(pos)
            removeUserAddress(pos)
        }
    }

    private fun startedDeletingAddress(mainadapterposorid: Int) {
        (rcv_user_address.adapter as UserAddressAdapter).run {
            startedDeletingAddress(mainadapterposorid)
        }
    }

    // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift while the
    // saving row shows.
    override fun startSavingAddress() {
        btn_save_address.visibility = View.INVISIBLE
        llyt_saving_address.visibility = View.VISIBLE
    }


    // From the profile, the screen stays open: it shows a toast, resets the form and reloads the
    // list. Otherwise the newly saved address goes through the same path as tapping an existing
    // one, including the region check, and may finish the activity.
    override fun newAddressSavedSuccessfully() {
        btn_save_address.visibility = View.VISIBLE
        llyt_saving_address.visibility = View.INVISIBLE

        if (isfromprofile){
            toast(this, getString(R.string.address_added))
            clearFormData()
            refreshAddressList()
        }
        else{
            selectAddressViewModel.getNewlySavedUserAddress()?.also {
                userSelectedExistingAddress(it)
            }
        }
    }

    // The mobile field is refilled with the registered number instead of being left blank, as in
    // userAddressLoadSuccess; clearing locationselected means the next save needs a new area pick.
    private fun clearFormData() {
        edt_fav_name.setText("")
        edt_adddress_line_1.setText("")
        txt_user_area.text=""
        edt_mobile.setText(selectAddressViewModel.getUserregisteredmobileno())
        locationselected=null
    }

    // The reload reports through the load status observer, which builds a new adapter.
    private fun refreshAddressList() {
        selectAddressViewModel.loadSavedUserAddresses()
    }

    // A null message only restores the button, without a toast.
    override fun newAddressSaveFailure(message:String?) {
        btn_save_address.visibility = View.VISIBLE
        llyt_saving_address.visibility = View.INVISIBLE

        message?.also {
            toast(this, it)
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when(item.itemId){

            // The toolbar up arrow simply closes this screen without setting a result.
            android.R.id.home ->{
                finish()
                return true
            }
            else ->{
                return super.onOptionsItemSelected(item)
            }

        }

    }


    // A missing country and a missing city both lead to the same selection screen and close this
    // one.
    override fun userNotSelectedCountry() {
        startActivity(Intent(this, CountryCitySelectionActivity::class.java))
        finish()
    }

    override fun userNotSelectedCity() {
        startActivity(Intent(this,CountryCitySelectionActivity::class.java))
        finish()
    }

    // Sends the user to sign in and closes this screen.
    override fun userNotLogined() {
        startActivity(Intent(this,SignInActivity::class.java))
        finish()
    }

    // Hides the whole content area while loading, so only the spinner is visible.
    override fun userAddressLoadingStarted() {
        sv_main.visibility = View.GONE
        pb_main.visibility = View.VISIBLE
        btn_retry.visibility = View.GONE
        txt_empty.visibility = View.GONE
    }

    // Shows the heading only for a non-blank addresslabel; setNewAddressOption hides it again when
    // opened from the profile. The mobile field is prefilled with the registered number.
    override fun userAddressLoadSuccess(useraddresslist: ArrayList<UserAddress>?) {
        sv_main.visibility = View.VISIBLE
        pb_main.visibility = View.GONE
        btn_retry.visibility = View.GONE
        txt_empty.visibility = View.GONE

        if (addresslabel.isNullOrBlank()){
            txt_address_list_heading.visibility = View.GONE
        }
        else{
            txt_address_list_heading.visibility = View.VISIBLE
            txt_address_list_heading.text = addresslabel
        }

        edt_mobile.setText(selectAddressViewModel.getUserregisteredmobileno())

        populateUserAddresses(useraddresslist)
        setNoAddressVisibility()
        setNewAddressOption(isfromprofile)
    }

    // A missing adapter counts as 0 rows; for example, an empty list gives 0, so the empty text
    // shows.
    private fun setNoAddressVisibility() {
        // The empty-list text is shown only when the list has no rows.
        txt_empty.visibility = if ((rcv_user_address.adapter?.itemCount ?: 0) == 0) View.VISIBLE else View.GONE
    }

    // The add-address section is shown after every successful load, in both modes.
    private fun setNewAddressOption(isfromprofile: Boolean) {
        llyt_add_address.visibility = View.VISIBLE
        if (isfromprofile) txt_address_list_heading.visibility = View.GONE
    }

    // A null list leaves the current adapter, and any rows it has, in place.
    override fun populateUserAddresses(useraddresslist: ArrayList<UserAddress>?) {

        useraddresslist?.also {
            setUserAddressAdapter(it)
        }
    }



    // A new adapter is made on every load. Its listener sends a row tap to the delete prompt in
    // profile mode and to the pick path otherwise; refreshList recomputes the empty-list text
    // after rows change.
    private fun setUserAddressAdapter(useraddresslist: ArrayList<UserAddress>?) {

        useraddresslist?.also {
            rcv_user_address.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            rcv_user_address.adapter = UserAddressAdapter(it,isfromprofile,object: UserAddressAdapter.UserSelectedAddressListener{
                override fun userSelectedAddress(useraddress: UserAddress, pos: Int) {

                    if (isfromprofile){
                        userSelectedDeleteOption(useraddress,pos)
                    }
                    else{
                        userSelectedExistingAddress(useraddress)
                    }

                }

                override fun refreshList() {
                    setNoAddressVisibility()
                }

            })

        }
    }


    // Removal is requested only on the positive button; the result comes back through the delete
    // status observer.
    private fun userSelectedDeleteOption(useraddress: UserAddress, pos: Int) {

        val alertDialog = AlertDialog.Builder(this, R.style.AlertDialogTheme)
            .setTitle(getString(R.string.remove))
            .setMessage(getString(R.string.are_you_sure_msg))
            .setPositiveButton(getString(R.string.remove)) { _, _ ->
                selectAddressViewModel.removeAddress(useraddress,pos)
            }
            .setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                dialog?.dismiss()
            }
            .create()


        alertDialog.show()

    }

    // Example: a message of "" or null both give the generic toast, and any other text is shown as
    // is.
    override fun userAddressLoadFailed(message:String?) {
        sv_main.visibility = View.VISIBLE

        message?.also {m->
            if (m.isNotEmpty()){
                toast(this, m)
            }
            else{
                toast(this, getString(R.string.something_went_wrong_msg))
            }
        }?: toast(this, getString(R.string.something_went_wrong_msg))
    }

    override fun userSelectedNewAddress(userAddress: UserAddress) {

    }

    override fun userSelectedAddressSelectionFromMapOption() {
        // The picker gets the region list and the current citylimitrequired, which may already
        // have been forced to false.
        startActivityForResult(SelectAddressMapActivity.newIntent(this,regionlist,citylimitrequired),
            RC_SELECT_FROM_MAP
        )
    }

    override fun userSelectedExistingAddress(userAddress: UserAddress) {


        // An address at exactly 0.0/0.0 is returned at once, without the region check, even when
        // citylimitrequired is true.
        if (userAddress.latitude == 0.0 && userAddress.longitude ==0.0){
            giveBackSelectedUserAddress(userAddress)
            return
        }

        if (citylimitrequired){

            val locationtovalidate = LatLng(userAddress.latitude,userAddress.longitude)
            // The Boolean in the result's second slot decides: true returns the address, and false
            // keeps the user here with an alert.
            val validateresult = selectAddressViewModel.checkSelectedLocationInServicableRegion(locationtovalidate,regionlist)
            if (validateresult.second){
                giveBackSelectedUserAddress(userAddress)
            } else{
                showServiceNotAvailableAlert()
            }

        }
        else{
            giveBackSelectedUserAddress(userAddress)
        }
    }

    private fun giveBackSelectedUserAddress(userAddress: UserAddress) {
        val intent = Intent()
        // The cast picks the Parcelable overload of putExtra; the caller reads the value under
        // ADDRESS_SELECTED.
        intent.putExtra(ADDRESS_SELECTED,userAddress as android.os.Parcelable)
        setResult(Activity.RESULT_OK,intent)
        finish()
    }

    // The alert only dismisses itself; the user stays on the list to choose again.
    private fun showServiceNotAvailableAlert() {

        val alertDialog = AlertDialog.Builder(this, R.style.AlertDialogThemeBlack)
            .setMessage(getString(R.string.service_not_available_msg))
            .setPositiveButton(getString(R.string.ok_msg)) { dialog,_ ->
                dialog?.dismiss()
            }.create()

        alertDialog.show()
    }

    // The fields are trimmed, so input made only of spaces counts as empty. The favourite name is
    // optional, while the address line, area and mobile number are required. The coordinates are
    // sent to the view model as strings.
    override fun userSelectedNewAddresSavesOption() {

        val favname = edt_fav_name.text.toString().trim()
        val addreslineone = edt_adddress_line_1.text.toString().trim()
        val userarea = txt_user_area.text.toString().trim()
        val mobileno = edt_mobile.text.toString().trim()

        if (addreslineone.isEmpty() || userarea.isEmpty() || mobileno.isEmpty()){
            toast(this, getString(R.string.add_address_validation_msg))
            return
        }

        if (userNewAddressValid()){



            locationselected?.also {
                selectAddressViewModel.saveNewUserAddress(
                    favname,
                    addreslineone,
                    userarea,
                    it.latitude.toString(),
                    it.longitude.toString(),
                    mobileno
                )
            }?: toast(this, getString(R.string.select_your_area_msg))

        }
        else{
            toast(this, getString(R.string.service_not_available_msg))
        }

    }



    // Returns false when no location is selected. With citylimitrequired set, it returns the
    // second value of the region check; otherwise it returns true. The return inside the inline
    // also lambda exits this function.
    override fun userNewAddressValid():Boolean{

        locationselected?.also {
              if (citylimitrequired){
                return LocationUtils.checkSelectedLocationInServicableRegion(this, it, regionlist).second
              }
        }?: return false

        return true
    }

    override fun pageIdle() {

    }

    override fun onStart() {
        super.onStart()

        // Runs on every start; setOnClickListener replaces the earlier listener, so the handlers
        // never stack up.
        listeners()


    }

    // The retry button reloads through the view model, and the result arrives through the load
    // status observer.
    private fun listeners() {

        btn_save_address.setOnClickListener { userSelectedNewAddresSavesOption() }

        btn_retry.setOnClickListener {
            selectAddressViewModel.loadSavedUserAddresses()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful result for RC_SELECT_FROM_MAP is used. Missing coordinates default to
        // 0.0, and a null or blank address makes the location observer build the text from the
        // coordinates.
        if (resultCode == Activity.RESULT_OK){

            if (requestCode == RC_SELECT_FROM_MAP){

                data?.also {
                    val resultlat = it.getDoubleExtra(SelectAddressMapActivity.RESULT_LATITUDE, 0.0)
                    val resultlng = it.getDoubleExtra(SelectAddressMapActivity.RESULT_LONGITUDE, 0.0)
                    val resultaddress = it.getStringExtra(SelectAddressMapActivity.RESULT_ADDRESS)

                    selectAddressViewModel.setLocationSelected(LatLng(resultlat,resultlng),resultaddress)
                }
            }

        }

    }

}
