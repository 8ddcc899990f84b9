/*
 * Shows the cities loaded by the activity-scoped CitySelectionViewModel and reports the user's
 * choice back to it. The sendCityList observer maps each load status to one of the
 * CitySelectionView callbacks, which toggle the progress bar, retry button and list views. On
 * success, a three-column grid shows every city, and when there are more than six a spinner also
 * lists the rest. A city can also come back from the map screen through onActivityResult, which
 * saves or clears the nearby address before passing the city on. A failure because no country is
 * selected closes the host and opens country selection instead.
 */
package callavan.com.callavan.ui.cityselection.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Spinner
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callavan.com.callavan.R
import callavan.com.callavan.data.dataloadstatus.DataLoadErrorEnum
import callavan.com.callavan.data.dataloadstatus.DataLoadStatusEnum
import callavan.com.callavan.data.model.City
import callavan.com.callavan.data.repositories.UserRepository
import callavan.com.callavan.ui.cityselection.viewmodel.CitySelectionViewModel
import callavan.com.callavan.ui.cityselection.viewmodel.CitySelectionViewModelFactory
import callavan.com.callavan.ui.coutntrycityselection.adapter.CityListAdapter
import callavan.com.callavan.ui.coutntrycityselection.adapter.CitySpinnerAdapter
import callavan.com.callavan.ui.coutntrycityselection.view.CountryCitySelectionActivity
import callavan.com.callavan.ui.selectaddressmap.view.SelectAddressNearbyMapActivity
import callavan.com.callavan.utils.customviews.FontBoldTextView
import callavan.com.callavan.utils.customviews.FontButton
import callavan.com.callavan.utils.customviews.FontTextView
import callavan.com.callavan.utils.customviews.RecyclerViewItemListener
import callavan.com.callavan.utils.customviews.TypingAnimation
import callavan.com.callavan.utils.toast

/**
 * The CitySelectionView methods are driven by the status observer in onViewCreated, and each one
 * sets which views are visible for its state.
 */
class CitySelectionFragment : Fragment(R.layout.fragment_city_selection),CitySelectionView {

    companion object {
        @JvmStatic
        fun newInstance() = CitySelectionFragment()

        /**
         * Request code that onActivityResult matches to recognise the map screen's result.
         */
        const val RC_SELECT_FROM_MAP = 2314
    }

    lateinit var cityselectionviewmodel : CitySelectionViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keying ViewModelProvider to the activity returns the instance the activity already
        // created, so this fragment and the activity share state.
        activity?.let {mactivity ->
            cityselectionviewmodel = ViewModelProvider(mactivity,
                CitySelectionViewModelFactory(mactivity.application,getString(R.string.something_went_wrong_msg),getString(R.string.select_country_msg))
            ).get(CitySelectionViewModel::class.java)

            // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
            // callbacks below can rely on requireView.
            cityselectionviewmodel.sendCityList().observe(viewLifecycleOwner,{dataStatus->
                when(dataStatus.dataLoadStatusEnum){

                    DataLoadStatusEnum.IDLE->{
                        pageIdle()
                    }

                    DataLoadStatusEnum.STARTED ->{
                        startedLoadingCityList()
                    }

                    DataLoadStatusEnum.SUCCESS ->{
                        // The !! assumes a SUCCESS status always carries a list; a null list
                        // throws here.
                        cityListLoaded(dataStatus.data!!)
                    }

                    DataLoadStatusEnum.FAILED ->{
                        // A missing country is handled as navigation rather than as an error. If
                        // that error has no message, neither branch runs and the view is left
                        // unchanged.
                        if (dataStatus.error?.dataLoadErrorEnum == DataLoadErrorEnum.USER_NOT_SELECTED_COUNTRY){
                              dataStatus.error?.message?.let { countryNotSelected(it) }
                        }else{
                            cityListLoadFailed(dataStatus.error?.message)
                        }

                    }
                }
            })
        }
        
        requireView().findViewById<RecyclerView>(R.id.rcv_cities).setNestedScrollingEnabled(true);
        context?.let {
          // ContextCompat.getColor needs a context, which is why the animation is only started
          // inside the context check.
          requireView().findViewById<FontBoldTextView>(R.id.txt_search_your_location).startAnimation(
                TypingAnimation(requireView().findViewById(R.id.txt_search_your_location),getString(R.string.search_your_location),ContextCompat.getColor(it,R.color.light_grey_text)))
        }
    }

  override fun onStart() {
        super.onStart()

        // Retry only asks the view model to load again; the resulting statuses come back through
        // the observer set in onViewCreated.
        requireView().findViewById<FontButton>(R.id.btn_retry).setOnClickListener {
           cityselectionviewmodel.loadCityList()
        }

        requireView().findViewById<LinearLayout>(R.id.llyt_search_city).setOnClickListener {
            activity?.let { mactivity ->
                startActivityForResult(SelectAddressNearbyMapActivity.newIntent(mactivity), RC_SELECT_FROM_MAP)
            }
        }

    }

    private fun countryNotSelected(msg: String){
        requireView().findViewById<ProgressBar>(R.id.pb_main).visibility = View.GONE
        requireView().findViewById<FontButton>(R.id.btn_retry).visibility = View.GONE

        activity?.let { toast(it,msg) }
        // The host activity is finished and country selection started in its place, so going back
        // from country selection does not land on this page.
        activity?.finish()
        openCountrySelection()
    }


    private fun openCountrySelection(){
        startActivity(Intent(activity,CountryCitySelectionActivity::class.java))
    }

    //----------------------listing city Spinner and recycler view-------------------------------------------------

    private fun setDropDownOption(citylist: ArrayList<City>) {
        // Every city already appears in the grid. The spinner is shown only for more than six
        // cities and holds those after the first six; for example, 10 cities give a spinner of 4.
        if (citylist.size <= 6) {
            requireView().findViewById<FontBoldTextView>(R.id.txt_city_selection_msg).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.llyt_city_spinner).visibility = View.GONE
        } else {
            requireView().findViewById<FontBoldTextView>(R.id.txt_city_selection_msg).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.llyt_city_spinner).visibility = View.VISIBLE

            val spinnerCityArrayList = ArrayList<City>()
            spinnerCityArrayList.addAll(citylist.drop(6))
            setCitySpinner(spinnerCityArrayList)
        }
    }

    private fun setCitySpinner(citylist: ArrayList<City>) {
        activity?.let {
            requireView().findViewById<Spinner>(R.id.spnr_select_city).adapter =
                CitySpinnerAdapter(it, R.layout.item_city_spinner, 0, citylist)

            requireView().findViewById<Spinner>(R.id.spnr_select_city).onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                    // A Spinner reports its initial selection once it is laid out, so position 0
                    // is skipped. The city is then read with getItem(pos - 1); for example, pos 3
                    // reads adapter item 2.
                    if (pos == 0) return
                    val city = requireView().findViewById<Spinner>(R.id.spnr_select_city).adapter.getItem(pos - 1) as City
                    context?.let {
                        // Picking from the spinner or the grid always clears any saved nearby
                        // address, unlike the map path, which may save one.
                        UserRepository().clearNearbyAddress(it)
                        userSelectedCity(city)
                    }

                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}

            }
        }
    }

    private fun setCityAdapter(citylist : ArrayList<City>){
        requireView().findViewById<FontTextView>(R.id.txt_select_cty_heading).visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.rcv_cities).visibility = View.VISIBLE
        // Three columns, so the first six cities fill two rows.
        requireView().findViewById<RecyclerView>(R.id.rcv_cities).layoutManager = GridLayoutManager(activity,3)
        requireView().findViewById<RecyclerView>(R.id.rcv_cities).adapter =
           CityListAdapter(citylist, object : RecyclerViewItemListener<City>{
               override fun onItemClicked(position: Int, city: City) {
                   context?.let {
                       UserRepository().clearNearbyAddress(it)
                       userSelectedCity(city)
                   }
               }

           })
    }

    override fun showCityList(citylist : ArrayList<City>) {

        // An empty list hides the whole list section, including the spinner parts that
        // setDropDownOption would otherwise manage.
        if (citylist.isNotEmpty()){
            requireView().findViewById<NestedScrollView>(R.id.nsv_main).visibility = View.VISIBLE
            setCityAdapter(citylist)
            setDropDownOption(citylist)
        }else{
            requireView().findViewById<NestedScrollView>(R.id.nsv_main).visibility = View.GONE
            requireView().findViewById<FontTextView>(R.id.txt_select_cty_heading).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.rcv_cities).visibility = View.GONE
            requireView().findViewById<FontBoldTextView>(R.id.txt_city_selection_msg).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.llyt_city_spinner).visibility = View.GONE
        }

        // This check runs after the list branch and can override it. With a stored nearby city,
        // the scroll view and search row are shown even when the list is empty.
        context?.let { context->
            if (UserRepository().getNearbyCity(context) != null){
                requireView().findViewById<NestedScrollView>(R.id.nsv_main).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.llyt_search_city).visibility = View.VISIBLE
            }else{
                requireView().findViewById<LinearLayout>(R.id.llyt_search_city).visibility = View.GONE
            }
        }
    }

    override fun userSelectedCity(city: City) {
        // Ignored while detached from a context; otherwise the view model decides what the choice
        // leads to.
        context?.let { cityselectionviewmodel.userSelectedCity(city) }
    }

    override fun pageIdle() {
        requireView().findViewById<ProgressBar>(R.id.pb_main).visibility = View.GONE
        requireView().findViewById<FontButton>(R.id.btn_retry).visibility = View.GONE
        requireView().findViewById<NestedScrollView>(R.id.nsv_main).visibility = View.GONE
    }

    override fun startedLoadingCityList() {
        requireView().findViewById<ProgressBar>(R.id.pb_main).visibility = View.VISIBLE
        requireView().findViewById<FontButton>(R.id.btn_retry).visibility = View.GONE
        requireView().findViewById<NestedScrollView>(R.id.nsv_main).visibility = View.GONE
        // The spinner message is hidden during loading so a stale spinner section does not show
        // under the progress bar.
        requireView().findViewById<FontBoldTextView>(R.id.txt_city_selection_msg).visibility = View.GONE
    }

    override fun cityListLoaded(cities : ArrayList<City>) {
        requireView().findViewById<ProgressBar>(R.id.pb_main).visibility = View.GONE
        requireView().findViewById<FontButton>(R.id.btn_retry).visibility = View.GONE
        // nsv_main is made visible before showCityList, which hides it again for an empty list
        // unless a nearby city is stored.
        requireView().findViewById<NestedScrollView>(R.id.nsv_main).visibility = View.VISIBLE
         showCityList(cities)
    }

    override fun cityListLoadFailed(message: String?) {
        requireView().findViewById<ProgressBar>(R.id.pb_main).visibility = View.GONE
        requireView().findViewById<FontButton>(R.id.btn_retry).visibility = View.VISIBLE
        requireView().findViewById<NestedScrollView>(R.id.nsv_main).visibility = View.GONE
        // A toast appears only when there is both a message and an attached activity; the retry
        // button shows either way.
        message?.let {msg-> activity?.let { toast(it,msg) }  }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result, another request code or a missing intent is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == RC_SELECT_FROM_MAP && data != null) {
            // Missing coordinates fall back to 0.0.
            val latitude = data.getDoubleExtra(SelectAddressNearbyMapActivity.RESULT_LATITUDE, 0.0)
            val longitude = data.getDoubleExtra(SelectAddressNearbyMapActivity.RESULT_LONGITUDE, 0.0)
            val address = data.getStringExtra(SelectAddressNearbyMapActivity.RESULT_ADDRESS)
            val city = data.getParcelableExtra<City>(SelectAddressNearbyMapActivity.RESULT_CITY)

           
            context?.let { context->
                city?.let {
                    // A city flagged isNearMe stores the picked coordinates and address as the
                    // nearby address; any other city clears it. Either way the city is then passed
                    // on, and a null city does nothing.
                    if(city.isNearMe){
                        UserRepository().saveNearbyAddress(context,latitude,longitude,address)
                    }else{
                        UserRepository().clearNearbyAddress(context)
                    }
                    userSelectedCity(it)
                }
            }
        }
    }
}
