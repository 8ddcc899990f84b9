/*
 * Shows the country list kept in the activity-scoped view model and lets the user pick one. It
 * observes a load-status LiveData and, for each state, toggles the progress bar and retry button,
 * building a three-column grid when the data arrives. Picking a country passes it to the view
 * model and then calls showNext, while the retry button asks the view model to load the list
 * again. The view model must be obtained in onViewCreated before anything observes it or the
 * listeners in onStart use it.
 */
package callavan.com.callavan.ui.coutntrycityselection.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList
import callavan.com.callavan.R
import callavan.com.callavan.data.dataloadstatus.DataLoadStatusEnum
import callavan.com.callavan.data.model.Country
import callavan.com.callavan.ui.coutntrycityselection.adapter.CountryListAdapter
import callavan.com.callavan.ui.coutntrycityselection.viewmodel.CountryCitySelectionViewModel
import callavan.com.callavan.ui.coutntrycityselection.viewmodel.CountryCitySelectionViewModelFactory
import callavan.com.callavan.utils.toast
import callavan.com.callavan.utils.customviews.FontButton
import callavan.com.callavan.utils.customviews.RecyclerViewItemListener

class CountrySelectionFragment: Fragment(), CountrySelectionView {


    lateinit var countryCitySelectionViewModel: CountryCitySelectionViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated without a parent, so no container layout params are applied to
        // its root.
        return inflater.inflate(R.layout.fragment_country_selection, null, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Shares the view model scoped to the hosting activity
        activity?.let { activity ->
            this.countryCitySelectionViewModel = ViewModelProvider(
                activity, CountryCitySelectionViewModelFactory(
                    activity.application,
                    this.getString(R.string.something_went_wrong_msg),
                    this.getString(R.string.select_country_msg)
                )
            ).get(CountryCitySelectionViewModel::class.java)
        }

        // Observing with viewLifecycleOwner ties updates to the view's lifetime, so requireView in
        // the handlers is not reached after the view is destroyed.
        this.countryCitySelectionViewModel.sendCountryList().observe(viewLifecycleOwner){ status ->
            when(status.dataLoadStatusEnum){
                DataLoadStatusEnum.IDLE -> {
                    this.pageIdle()
                }
                DataLoadStatusEnum.STARTED -> {
                    this.startedLoadingCountryList()
                }
                DataLoadStatusEnum.SUCCESS -> {
                    // A SUCCESS status is taken to carry non-null data, and a null here would
                    // throw.
                    this.countryListLoaded(status.data!!)
                }
                DataLoadStatusEnum.FAILED -> {
                    // When the error or its message is null, nothing is called, so the retry
                    // button stays in its previous state.
                    status.error?.message?.let { message ->
                        this.countryListLoadFailed(message)
                    }
                }
            }
        }


    }

    /**
     * Hides both the progress bar and the retry button, the state before any load has started.
     */
    override fun pageIdle() {
        this.requireView()
            .findViewById<ProgressBar>(R.id.pb_main).visibility = View.GONE
        this.requireView()
            .findViewById<FontButton>(R.id.btn_retry).visibility = View.GONE
    }

    /**
     * Hiding retry while loading stops a second load from being started from the button.
     */
    override fun startedLoadingCountryList() {
        this.requireView()
            .findViewById<ProgressBar>(R.id.pb_main).visibility = View.VISIBLE
        this.requireView()
            .findViewById<FontButton>(R.id.btn_retry).visibility = View.GONE
    }

    override fun countryListLoaded(countries: ArrayList<Country>) {
        this.requireView()
            .findViewById<ProgressBar>(R.id.pb_main).visibility = View.GONE
        this.requireView()
            .findViewById<FontButton>(R.id.btn_retry).visibility = View.GONE
        this.showCountryList(countries)
    }

    override fun countryListLoadFailed(message: String) {
        this.requireView()
            .findViewById<ProgressBar>(R.id.pb_main).visibility = View.GONE
        // The retry button appears only here, after a failure that has a message.
        this.requireView()
            .findViewById<FontButton>(R.id.btn_retry).visibility = View.VISIBLE
        this.activity?.let { activity ->
            activity.toast(message)
        }
    }

    /**
     * Each call installs a new layout manager and adapter, so a later successful load replaces the
     * grid rather than appending to it.
     */
    override fun showCountryList(countries: ArrayList<Country>) {
        this.requireView()
            .findViewById<RecyclerView>(R.id.rcv_countries).layoutManager = GridLayoutManager(this.activity, 3)

        this.requireView()
            .findViewById<RecyclerView>(R.id.rcv_countries).adapter = CountryListAdapter(
                countries,
                object : RecyclerViewItemListener<Country>{
                    // The position is unused, because the clicked Country object is passed on
                    // directly.
                    override fun onItemClicked(position: Int, country: Country) {
                        this@CountrySelectionFragment.userSelectedCountry(country)
                    }

                }
            )
    }

    companion object {
        @JvmStatic
        fun newInstance(): CountrySelectionFragment {
            return CountrySelectionFragment()
        }
    }

    override fun userSelectedCountry(country: Country) {
        // The selection reaches the view model before showNext, and the activity's page observer
        // then acts on whatever page the view model reports.
        this@CountrySelectionFragment.countryCitySelectionViewModel
            .userSelectedCountry(country)
        this@CountrySelectionFragment.countryCitySelectionViewModel.showNext()
    }

    override fun onStart() {
        super.onStart()
        this.listeners()
    }

    /**
     * Runs on every onStart, once the view exists. setOnClickListener replaces any earlier
     * listener, so repeated starts do not stack handlers.
     */
    private fun listeners() {
        this.requireView()
            .findViewById<FontButton>(R.id.btn_retry)
            .setOnClickListener {
                this.countryCitySelectionViewModel.loadCountryList()
            }
    }
}
