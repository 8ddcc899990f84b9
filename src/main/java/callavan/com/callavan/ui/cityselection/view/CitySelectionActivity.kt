/*
 * Hosts the city selection flow and shares one CitySelectionViewModel, scoped to this activity,
 * with the fragment it shows. The view model's current-page value decides the step: either add the
 * city fragment, or leave for the main screen. After adding the fragment the activity calls
 * cityPageOpened, and a back-stack listener calls it again whenever the city fragment is back on
 * top of the container. Pressing back while the city fragment is showing finishes the activity.
 */
package callavan.com.callavan.ui.cityselection.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import callavan.com.callavan.R
import callavan.com.callavan.ui.cityselection.viewmodel.CitySelectionViewModel
import callavan.com.callavan.ui.cityselection.viewmodel.CitySelectionViewModelFactory
import callavan.com.callavan.ui.main.view.BaseActivity
import callavan.com.callavan.ui.main.view.MainActivity

class CitySelectionActivity : BaseActivity() {

    companion object {

        fun newInstance(context: Context): Intent {
            return Intent(context, CitySelectionActivity::class.java)
        }

    }

    lateinit var cityselectionviewmodel : CitySelectionViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_country_city_selection)

        // The fragment builds this same factory against this activity, so both get one shared view
        // model instance and see the same page and list state.
        cityselectionviewmodel = ViewModelProvider(this,
            CitySelectionViewModelFactory
                (application,getString(R.string.something_went_wrong_msg),getString(R.string.select_country_msg))
        ).get(CitySelectionViewModel::class.java)

        cityselectionviewmodel.getCurrentPage().observe(this, Observer {
            when(it){
                CitySelectionViewModel.PAGE_OPEN_CITY_SELECTION ->{
                    openCitySelectionPage()
                }

                CitySelectionViewModel.PAGE_CITY_SELECTION_COMPLETED ->{
                    finishCitySelection()
                }
            }
        })
    }

    //-------------------------City selection page opening ---------------------------------------

    fun openCitySelectionPage() {
        addFragment(CitySelectionFragment.newInstance())
        cityselectionviewmodel.cityPageOpened()
    }


    private fun finishCitySelection() {
        // Clearing the task and starting a new one removes this activity and everything under it,
        // so back from MainActivity cannot return to city selection.
        startActivity(  Intent(this, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
        finish()
    }

    //---------------Manage adding of fragment---------------------------------------------------

    fun addFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().add(R.id.rlyt_main, fragment).addToBackStack(null).commit()
    }

    override fun onStart() {
        super.onStart()
        listeners()
    }

    private val backStackListener = FragmentManager.OnBackStackChangedListener {
        if (supportFragmentManager.findFragmentById(R.id.rlyt_main) is CitySelectionFragment) {
            cityselectionviewmodel.cityPageOpened()
        }
    }

    private fun listeners() {
        // onStart runs on every return to the foreground, so removing first keeps the listener
        // registered only once.
        supportFragmentManager.removeOnBackStackChangedListener(backStackListener)
        supportFragmentManager.addOnBackStackChangedListener(backStackListener)
    }

    override fun onBackPressed() {
        // Finishing here, rather than popping, keeps the container from being left empty when the
        // city fragment is the only entry.
        if (supportFragmentManager.findFragmentById(R.id.rlyt_main) is CitySelectionFragment) {
            finish()
        } else {
            super.onBackPressed()
        }
    }
}
