/*
 * Hosts the country and city selection pages as fragments stacked in one container and drives them
 * from the view model's current-page LiveData. The observer opens a page, which adds its fragment
 * and reports the page back to the view model, or it finishes the flow by restarting MainActivity.
 * A back-stack listener registered in onStart reports the page again when a pop uncovers a
 * fragment. The fragments share this activity's view model instance.
 */
package callavan.com.callavan.ui.coutntrycityselection.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import callavan.com.callavan.R
import callavan.com.callavan.ui.coutntrycityselection.viewmodel.CountryCitySelectionViewModel
import callavan.com.callavan.ui.coutntrycityselection.viewmodel.CountryCitySelectionViewModelFactory
import callavan.com.callavan.ui.main.view.BaseActivity
import callavan.com.callavan.ui.main.view.MainActivity

class CountryCitySelectionActivity: BaseActivity(), CountryCitySelectionView {


    lateinit var countryCitySelectionViewModel: CountryCitySelectionViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_country_city_selection)

        // The view model is scoped to this activity, so fragments that ask ViewModelProvider with
        // the activity get this same instance; the factory's two strings are only used when the
        // instance is first created.
        this.countryCitySelectionViewModel = ViewModelProvider(
            this, CountryCitySelectionViewModelFactory(
                this.application,
                this.getString(R.string.something_went_wrong_msg),
                this.getString(R.string.select_country_msg)
            )
        ).get(CountryCitySelectionViewModel::class.java)

        // Page values other than the three constants fall through the when and are ignored.
        this.countryCitySelectionViewModel.getCurrentPage().observe(
            this, Observer { pageoption->
            when(pageoption){
                CountryCitySelectionViewModel.PAGE_OPEN_COUNTRY_SELECTION -> {
                    this.openCountrySelectionPage()
                }
                CountryCitySelectionViewModel.PAGE_OPEN_CITY_SELECTION -> {
                    this.openCitySelectionPage()
                }
                CountryCitySelectionViewModel.PAGE_COUNTRY_CITY_SELECTION_COMPLETED -> {
                    this.finishCountryCitySelection()
                }
            }
        })
    }

    override fun openCountrySelectionPage() {
        this.addFragment(
            CountrySelectionFragment.newInstance()
        )
        // This is the same page-opened call the back-stack listener makes when a pop returns to
        // this fragment.
        this.countryCitySelectionViewModel.countryPageOpened()
    }

    override fun openCitySelectionPage() {
        this.addFragment(
            CitySelectionFragment.newInstance()
        )

        this.countryCitySelectionViewModel.cityPageOpened()
    }

    override fun countryCityListLoadsInViewModel() {

    }

    companion object{
        /**
         * The intent carries no extras.
         */
        fun newInstance(context: Context): Intent {
            return Intent(context, CountryCitySelectionActivity::class.java)
        }
    }

    private fun finishCountryCitySelection() {
        val mainActivityIntent = Intent(this, MainActivity::class.java)
        // CLEAR_TASK with NEW_TASK empties the current task, so MainActivity becomes its root and
        // back cannot return to this flow.
        mainActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        mainActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        this.startActivity(mainActivityIntent)
        this.finish()
    }

    /**
     * The fragment is added, not replaced, so earlier pages stay underneath; the unnamed
     * back-stack entry lets each back press pop one page.
     */
    fun addFragment(fragment: Fragment){
        this.supportFragmentManager
            .beginTransaction()
            .add(
                R.id.rlyt_main,
                fragment
            )
            .addToBackStack(null)
            .commit()
    }

    override fun onStart() {
        super.onStart()
        this.listeners()
    }

    private val backStackListener = FragmentManager.OnBackStackChangedListener {
        // After a pop, the fragment found in the container is the one now on top, and it decides
        // which page is reported.
        val currentFragment = supportFragmentManager.findFragmentById(R.id.rlyt_main)
        if(currentFragment is CountrySelectionFragment){
            this.countryCitySelectionViewModel.countryPageOpened()
        } else if (currentFragment is CitySelectionFragment){
            this.countryCitySelectionViewModel.cityPageOpened()
        }
    }

    /**
     * Runs on every onStart, and removing first keeps at most one registration of the listener.
     */
    private fun listeners() {
        // Keep the view model's current page in sync when the back stack changes
        supportFragmentManager.removeOnBackStackChangedListener(backStackListener)
        supportFragmentManager.addOnBackStackChangedListener(backStackListener)
    }

    override fun onBackPressed() {
        val currentFragment = supportFragmentManager.findFragmentById(R.id.rlyt_main)
        // Even the first page sits on the back stack, so popping it would leave an empty
        // container; finishing avoids that.
        if(currentFragment is CountrySelectionFragment){
            this.finish()
        } else {
            super.onBackPressed()
        }
    }

}
