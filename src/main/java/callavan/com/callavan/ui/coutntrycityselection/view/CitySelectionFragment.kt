/*
 * Shows the city picker for the country chosen earlier, using a view model taken from the host
 * activity's ViewModelStore. Each load status the view model posts turns into one of the
 * CitySelectionView calls, which show the progress bar, the retry button, the coming-soon text or
 * the city list. A city can come from the three-column grid, from the spinner of extra cities, or
 * from the map screen started for result. Each path ends in userSelectedCity, which records the
 * city and then calls showNext. The view model is assigned in onViewCreated and must exist before
 * the onStart click listeners or any selection use it.
 */
package callavan.com.callavan.ui.coutntrycityselection.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Spinner
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callavan.com.callavan.R
import callavan.com.callavan.data.dataloadstatus.DataLoadErrorEnum
import callavan.com.callavan.data.dataloadstatus.DataLoadStatusEnum
import callavan.com.callavan.data.model.City
import callavan.com.callavan.data.repositories.UserRepository
import callavan.com.callavan.ui.coutntrycityselection.adapter.CityListAdapter
import callavan.com.callavan.ui.coutntrycityselection.adapter.CitySpinnerAdapter
import callavan.com.callavan.ui.coutntrycityselection.viewmodel.CountryCitySelectionViewModel
import callavan.com.callavan.ui.coutntrycityselection.viewmodel.CountryCitySelectionViewModelFactory
import callavan.com.callavan.ui.selectaddressmap.view.SelectAddressNearbyMapActivity
import callavan.com.callavan.utils.Constants
import callavan.com.callavan.utils.customviews.FontBoldTextView
import callavan.com.callavan.utils.customviews.FontButton
import callavan.com.callavan.utils.customviews.FontTextView
import callavan.com.callavan.utils.customviews.RecyclerViewItemListener
import callavan.com.callavan.utils.customviews.TypingAnimation
import callavan.com.callavan.utils.toast

class CitySelectionFragment : Fragment(), CitySelectionView {

    /**
     * Assigned only in onViewCreated, and only when an activity is attached. Reading it before
     * then throws UninitializedPropertyAccessException. Because it is scoped to the activity, any
     * fragment there asking for the same class gets this same instance.
     */
    lateinit var countryCitySelectionViewModel: CountryCitySelectionViewModel

    companion object {
        /**
         * Sent with the map screen's startActivityForResult and matched again in onActivityResult,
         * so results for other request codes are ignored.
         */
        const val RC_SELECT_FROM_MAP = 2432

        /**
         * Lets Java callers use CitySelectionFragment.newInstance() without going through
         * Companion.
         */
        @JvmStatic
        fun newInstance(): CitySelectionFragment {
            return CitySelectionFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated against the container so the page takes the root's match_parent size and covers
        // the country page beneath it.
        return inflater.inflate(R.layout.fragment_city_selection, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            // The factory receives the application and two messages resolved from this fragment's
            // string resources, so they follow the current locale.
            countryCitySelectionViewModel =
                ViewModelProvider(
                    (it as ViewModelStoreOwner), (CountryCitySelectionViewModelFactory(
                        it.application,
                        getString(R.string.something_went_wrong_msg),
                        getString(R.string.select_country_msg)
                    ) as ViewModelProvider.Factory)
                ).get(CountryCitySelectionViewModel::class.java)
            // Loading starts before the observer is attached. LiveData replays its latest value to
            // a new active observer, so a status posted early is still delivered.
            countryCitySelectionViewModel.loadCityList()
            // Bound to viewLifecycleOwner, so callbacks stop when the view is destroyed and
            // requireView() in the handlers has a view.
            countryCitySelectionViewModel.sendCityList().observe(viewLifecycleOwner) {
                when (it.dataLoadStatusEnum) {
                    DataLoadStatusEnum.IDLE -> {
                        pageIdle()
                    }
                    DataLoadStatusEnum.STARTED -> {
                        startedLoadingCityList()
                    }
                    DataLoadStatusEnum.SUCCESS -> {
                        // Unchecked cast: on SUCCESS the payload must be an ArrayList<City>,
                        // otherwise this throws ClassCastException.
                        cityListLoaded(it.data as ArrayList<City>)
                    }
                    DataLoadStatusEnum.FAILED -> {
                        if (it.error?.dataLoadErrorEnum == DataLoadErrorEnum.API_ERROR) {
                            // An API error becomes the coming-soon screen unless the selected
                            // country exists and its status equals COUNTRY_ACTIVE. For example, a
                            // country with any other status shows coming soon, while an active one
                            // shows retry and the message.
                            if (countryCitySelectionViewModel.getSelectedCountry() == null || countryCitySelectionViewModel.getSelectedCountry()?.status != Constants.COUNTRY_ACTIVE)
                                showComingSoon()
                            else
                                cityListLoadFailed(it.error?.message)
                        } else if (it.error?.dataLoadErrorEnum == DataLoadErrorEnum.USER_NOT_SELECTED_COUNTRY) {
                            // With a null message this failure changes nothing on screen.
                            it.error?.message?.let { message ->
                                countryNotSelected(message)
                            }
                        } else if (it.error?.dataLoadErrorEnum == DataLoadErrorEnum.FEATURE_NOT_FOUND) {
                            showComingSoon()
                        } else {
                            cityListLoadFailed(it.error?.message)
                        }
                    }
                    else -> {
                    }
                }
            }
        }

        requireView().findViewById<RecyclerView>(R.id.rcv_cities).isNestedScrollingEnabled = true

        // Runs only while attached to a context, because the text colour lookup needs one.
        context?.let { contextt ->
            val txtSearchYourLocation =
                requireView().findViewById<FontBoldTextView>(R.id.txt_search_your_location)
            txtSearchYourLocation.startAnimation(
                TypingAnimation(
                    txtSearchYourLocation,
                    getString(R.string.search_your_location),
                    ContextCompat.getColor(contextt, R.color.light_grey_text)
                )
            )
        }

    }

    /**
     * Hides the list container as well as progress and retry, leaving only the coming-soon text
     * visible.
     */
    private fun showComingSoon() {

        requireView().findViewById<ProgressBar>(R.id.pb_main).visibility =
            View.GONE
        requireView().findViewById<FontButton>(R.id.btn_retry).visibility =
            View.GONE
        requireView().findViewById<NestedScrollView>(R.id.nsv_main).visibility =
            View.GONE
        requireView().findViewById<FontBoldTextView>(R.id.txt_coming_soon).visibility =
            View.VISIBLE
    }

    /**
     * Listeners are set on every start; each setOnClickListener call replaces the earlier one
     * rather than adding a second.
     */
    override fun onStart() {
        super.onStart()
        // Retry only asks the view model to load again; the observer then drives the screen
        // through STARTED and the states after it.
        requireView().findViewById<FontButton>(R.id.btn_retry).setOnClickListener {
            countryCitySelectionViewModel.loadCityList()
        }
        requireView().findViewById<LinearLayout>(R.id.llyt_search_city).setOnClickListener {
            activity?.let {
                val intent = SelectAddressNearbyMapActivity.newIntent(it)
                startActivityForResult(intent, RC_SELECT_FROM_MAP)
            }
        }
    }

    /**
     * Leaves nsv_main as it was, shows the message as a toast, then asks the view model to go back
     * to its initial state.
     */
    private fun countryNotSelected(message: String) {
        requireView().findViewById<ProgressBar>(R.id.pb_main).visibility =
            View.GONE
        requireView().findViewById<FontButton>(R.id.btn_retry).visibility =
            View.GONE
        requireView().findViewById<FontBoldTextView>(R.id.txt_coming_soon).visibility =
            View.GONE
        activity?.toast(message)
        countryCitySelectionViewModel.moveToInitialState()
    }

    /**
     * With more than six cities, the spinner receives the cities after the first six. For example,
     * 10 cities puts the last 4 in the spinner, while 6 or fewer hides the spinner and its
     * message. The grid still shows every city.
     */
    private fun setDropDownOption(citylist: ArrayList<City>) {
        if (citylist.size > 6) {
            requireView().findViewById<FontBoldTextView>(R.id.txt_city_selection_msg).visibility =
                View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.llyt_city_spinner).visibility =
                View.VISIBLE
            val newCityList = ArrayList<City>()
            newCityList.addAll(citylist.drop(6))
            setCitySpinner(newCityList)
        } else {
            requireView().findViewById<FontBoldTextView>(R.id.txt_city_selection_msg).visibility =
                View.GONE
            requireView().findViewById<LinearLayout>(R.id.llyt_city_spinner).visibility =
                View.GONE
        }
        context?.let {
            val userRepository = UserRepository()
            // The search-your-location row appears only when UserRepository returns a saved nearby
            // city for this context. In that case the list container is also forced visible.
            if (userRepository.getNearbyCity(it) != null) {
                requireView().findViewById<NestedScrollView>(R.id.nsv_main).visibility =
                    View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.llyt_search_city).visibility =
                    View.VISIBLE
            } else {
                requireView().findViewById<LinearLayout>(R.id.llyt_search_city).visibility =
                    View.GONE
            }
        }
    }

    /**
     * The spinner's adapter and listener are rebuilt each time a list is shown with more than six
     * cities.
     */
    private fun setCitySpinner(citylist: ArrayList<City>) {
        activity?.let {
            val citySpinnerAdapter =
                CitySpinnerAdapter(it, R.layout.item_city_spinner, cities = citylist)
            requireView().findViewById<Spinner>(R.id.spnr_select_city).adapter = citySpinnerAdapter
            requireView().findViewById<Spinner>(R.id.spnr_select_city).onItemSelectedListener =
                object :
                    AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // Spinner position 0 picks nothing, and Android also reports that first
                        // selection when the adapter is set. Position p reads adapter item p - 1,
                        // so position 3 gives getItem(2).
                        if (position != 0) {
                            val city =
                                requireView().findViewById<Spinner>(R.id.spnr_select_city).adapter.getItem(
                                    position - 1
                                ) as City
                            context?.let {
                                val userRepository = UserRepository()
                                // Choosing from the spinner or the grid clears any saved nearby
                                // address, while the map path saves one when the city isNearMe.
                                userRepository.clearNearbyAddress(it)
                                userSelectedCity(city)
                            }
                        }
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                        // Do Nothing
                    }
                }
        }
    }

    /**
     * Shows every city in a three-column grid; the click handler follows the same
     * clear-then-select steps as the spinner.
     */
    private fun setCityAdapter(citylist: ArrayList<City>) {
        requireView().findViewById<FontTextView>(R.id.txt_select_cty_heading).visibility =
            View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.rcv_cities).visibility =
            View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.rcv_cities).layoutManager =
            GridLayoutManager(activity, 3)
        val adapter = CityListAdapter(citylist, object : RecyclerViewItemListener<City> {
            override fun onItemClicked(position: Int, city: City) {
                context?.let {
                    val userRepository = UserRepository()
                    userRepository.clearNearbyAddress(it)
                    userSelectedCity(city)
                }
            }
        })
        requireView().findViewById<RecyclerView>(R.id.rcv_cities).adapter = adapter
    }

    /**
     * An empty list hides the container, heading, grid and spinner parts, overriding the VISIBLE
     * that cityListLoaded just set, and shows a no-cities toast.
     */
    override fun showCityList(citylist: ArrayList<City>) {
        if (!citylist.isEmpty()) {
            requireView().findViewById<NestedScrollView>(R.id.nsv_main).visibility =
                View.VISIBLE
            setCityAdapter(citylist)
            setDropDownOption(citylist)
        } else {
            requireView().findViewById<NestedScrollView>(R.id.nsv_main).visibility =
                View.GONE
            requireView().findViewById<FontTextView>(R.id.txt_select_cty_heading).visibility =
                View.GONE
            requireView().findViewById<RecyclerView>(R.id.rcv_cities).visibility =
                View.GONE
            requireView().findViewById<FontBoldTextView>(R.id.txt_city_selection_msg).visibility =
                View.GONE
            requireView().findViewById<LinearLayout>(R.id.llyt_city_spinner).visibility =
                View.GONE
            activity?.toast(getString(R.string.no_cities_available))
        }

    }

    /**
     * Does nothing when detached. Otherwise the city is stored in the view model before showNext,
     * so the next step sees the selection.
     */
    override fun userSelectedCity(city: City) {
        context?.let {
            countryCitySelectionViewModel.userSelectedCity(city)
            countryCitySelectionViewModel.showNext()
        }
    }

    /**
     * Hides everything except the city selection message and spinner, whose visibility is left
     * unchanged.
     */
    override fun pageIdle() {
        requireView().findViewById<ProgressBar>(R.id.pb_main).visibility = View.GONE
        requireView().findViewById<FontButton>(R.id.btn_retry).visibility = View.GONE
        requireView().findViewById<NestedScrollView>(R.id.nsv_main).visibility = View.GONE
        requireView().findViewById<FontBoldTextView>(R.id.txt_coming_soon).visibility = View.GONE
    }

    /**
     * Only the progress bar stays visible. The city selection message is hidden too, so stale
     * spinner text does not show during a reload.
     */
    override fun startedLoadingCityList() {
        requireView().findViewById<ProgressBar>(R.id.pb_main).visibility = View.VISIBLE
        requireView().findViewById<FontButton>(R.id.btn_retry).visibility = View.GONE
        requireView().findViewById<NestedScrollView>(R.id.nsv_main).visibility = View.GONE
        requireView().findViewById<FontBoldTextView>(R.id.txt_coming_soon).visibility = View.GONE
        requireView().findViewById<FontBoldTextView>(R.id.txt_city_selection_msg).visibility =
            View.GONE
    }

    /**
     * Resets the status views, then lets showCityList decide which list parts to show.
     */
    override fun cityListLoaded(cities: ArrayList<City>) {
        requireView().findViewById<ProgressBar>(R.id.pb_main).visibility = View.GONE
        requireView().findViewById<FontButton>(R.id.btn_retry).visibility = View.GONE
        requireView().findViewById<NestedScrollView>(R.id.nsv_main).visibility = View.VISIBLE
        requireView().findViewById<FontBoldTextView>(R.id.txt_coming_soon).visibility = View.GONE
        showCityList(cities)
    }

    /**
     * Shows retry and hides the list; the toast appears only for a non-null message.
     */
    override fun cityListLoadFailed(message: String?) {
        requireView().findViewById<ProgressBar>(R.id.pb_main).visibility = View.GONE
        requireView().findViewById<FontButton>(R.id.btn_retry).visibility = View.VISIBLE
        requireView().findViewById<NestedScrollView>(R.id.nsv_main).visibility = View.GONE
        requireView().findViewById<FontBoldTextView>(R.id.txt_coming_soon).visibility = View.GONE
        message?.let { activity?.toast(it) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for this fragment's request code with data attached is handled.
        if (resultCode == Activity.RESULT_OK &&
            requestCode == RC_SELECT_FROM_MAP && data != null
        ) {
            // A missing coordinate extra reads as 0.0.
            val lattitude =
                data.getDoubleExtra(SelectAddressNearbyMapActivity.RESULT_LATITUDE, 0.0)
            val longitude =
                data.getDoubleExtra(SelectAddressNearbyMapActivity.RESULT_LONGITUDE, 0.0)
            val address = data.getStringExtra(SelectAddressNearbyMapActivity.RESULT_ADDRESS)
            val city = data.getParcelableExtra<City>(SelectAddressNearbyMapActivity.RESULT_CITY)
            context?.let {
                // Without a City extra nothing is saved or selected. Otherwise the coordinates and
                // address are kept only for a near-me city and cleared for any other.
                if (city != null) {
                    if (city.isNearMe) {
                        UserRepository().saveNearbyAddress(it, lattitude, longitude, address)
                    } else {
                        UserRepository().clearNearbyAddress(it)
                    }
                    userSelectedCity(city)
                }
            }
        }
    }
}
