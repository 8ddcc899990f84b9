/*
 * Shows a customer's credit history: the profile passed in the launch intent fills a header, and a
 * point list from PointListViewModel fills a RecyclerView. onCreate reads the profile, then
 * observes the view model's pointlist LiveData and routes each of the four statuses handled there
 * to one of the PointListView methods. Those methods toggle the same four views (main layout,
 * progress bar, retry button, empty text), so each state shows its own set. The profile header is
 * filled only on a successful load, and the terms link is wired in onStart.
 */
package callavan.com.callavan.ui.points.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import callavan.com.callavan.R
import callavan.com.callavan.data.dataloadstatus.DataLoadError
import callavan.com.callavan.data.dataloadstatus.DataLoadErrorEnum
import callavan.com.callavan.data.dataloadstatus.DataLoadStatusEnum
import callavan.com.callavan.data.model.CustomerProfile
import callavan.com.callavan.data.model.PointItem
import callavan.com.callavan.ui.home.adapter.AdapterActionEnum
import callavan.com.callavan.ui.home.adapter.AdapterClickListener
import callavan.com.callavan.ui.main.view.BaseActivity
import callavan.com.callavan.ui.points.viewmodel.PointListViewModel
import callavan.com.callavan.ui.points.viewmodel.PointListViewModelFactory
import callavan.com.callavan.ui.termsandconditions.enums.TermsPolicyType
import callavan.com.callavan.ui.termsandconditions.view.TermsAndConditonsActivity
import callavan.com.callavan.utils.CommonUtils
import callavan.com.callavan.utils.customviews.FontBoldTextView
import callavan.com.callavan.utils.customviews.FontButton
import callavan.com.callavan.utils.customviews.FontTextView
import callavan.com.callavan.utils.toast

class PointListActivity : BaseActivity(), PointListView {
    /**
     * Set once in onCreate from the intent extra; dataLoaded reads it for the header and skips the
     * header entirely while it is null.
     */
    var customerProfile: CustomerProfile? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_point_list)
        setSupportActionBar(findViewById<Toolbar>(R.id.tb_main))
        title = getString(R.string.credit_history)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Reads the extra under the same PROFILE_DATA key that newInstance writes; a launch
        // without that extra leaves this null.
        customerProfile = intent.getParcelableExtra(PROFILE_DATA) as CustomerProfile?

        if (customerProfile == null) {
            // finish() only schedules closing the activity, so the setup below still runs in this
            // call.
            toast(this, getString(R.string.please_login))
            finish()
        }

        // The factory hands the Application to the view model; ViewModelProvider keeps the same
        // instance across configuration changes, so the observer below can receive the last state
        // right away.
        pointListViewModel = ViewModelProvider(
            this, PointListViewModelFactory(application)
        ).get(PointListViewModel::class.java)
        // Tied to this activity's lifecycle, so updates arrive only while it is started and stop
        // once it is destroyed.
        pointListViewModel.pointlist.observe(this, Observer { dataLoadLiveData ->
            when (dataLoadLiveData.dataLoadStatusEnum) {
                DataLoadStatusEnum.IDLE -> {
                    pageIdle()
                }
                DataLoadStatusEnum.STARTED -> {
                    loadingStarted()
                }
                DataLoadStatusEnum.SUCCESS -> {
                    dataLoaded(data = dataLoadLiveData.data)
                }
                DataLoadStatusEnum.FAILED -> {
                    dataLoadFailed(dataLoadError = dataLoadLiveData.error)
                }
            }
        })


    }

    companion object {
        /**
         * Extra key shared by newInstance and onCreate; changing it on one side only leaves
         * customerProfile null.
         */
        const val PROFILE_DATA = "profile data"
        fun newInstance(context: Context, customerProfile: CustomerProfile): Intent {
            val intent = Intent(context, PointListActivity::class.java)
            intent.putExtra(PROFILE_DATA, customerProfile)
            return intent
        }
    }

    /**
     * Assigned in onCreate before the observer is registered; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pointListViewModel: PointListViewModel

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow enabled in onCreate arrives as android.R.id.home and is handled as a back
        // press; other items go to the superclass.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun pageIdle() {
        findViewById<LinearLayout>(R.id.llyt_main).visibility = View.GONE
        findViewById<ProgressBar>(R.id.pb_main).visibility = View.GONE
        findViewById<FontButton>(R.id.btn_retry).visibility = View.GONE
        findViewById<FontTextView>(R.id.txt_empty).visibility = View.GONE
    }

    override fun loadingStarted() {
        findViewById<LinearLayout>(R.id.llyt_main).visibility = View.GONE
        findViewById<ProgressBar>(R.id.pb_main).visibility = View.VISIBLE
        findViewById<FontButton>(R.id.btn_retry).visibility = View.GONE
        findViewById<FontTextView>(R.id.txt_empty).visibility = View.GONE
    }

    /**
     * The main layout shows on success whether or not there are items; the header uses
     * customerProfile, not data, so it shows the values passed in at launch.
     */
    override fun dataLoaded(data: ArrayList<PointItem>?) {
        findViewById<ProgressBar>(R.id.pb_main).visibility = View.GONE
        findViewById<FontButton>(R.id.btn_retry).visibility = View.GONE

        customerProfile?.let { customerProfile ->
            try {
                CommonUtils.loadImage(
                    this,
                    customerProfile.profile_image,
                    R.drawable.user_avatar,
                    findViewById<ImageView>(R.id.ivProfileIcon)
                )
            } catch (e: Exception) {

            }
            // trim drops the trailing space when lastname is empty, e.g. firstname "A" with
            // lastname "" gives "A".
            findViewById<FontBoldTextView>(R.id.txt_name).text =
                "${customerProfile.firstname} ${customerProfile.lastname}".trim()
            findViewById<FontTextView>(R.id.txt_user_type).text = customerProfile.usertype
            findViewById<FontBoldTextView>(R.id.txt_points).text = customerProfile.totalpoints
            // Both backgrounds get the profile's start and end colors; Color.parseColor throws
            // IllegalArgumentException on a malformed string and the cast fails if a background is
            // not a GradientDrawable, and either case is caught, leaving the layout's own colors.
            try {
                (findViewById<TextView>(R.id.txt_user_type).background as GradientDrawable).setColors(
                    intArrayOf(
                        Color.parseColor(customerProfile.usertypecolorstart),
                        Color.parseColor(customerProfile.usertypecolorend)
                    )
                )
                (findViewById<ImageView>(R.id.img_profile_background).background as GradientDrawable).setColors(
                    intArrayOf(
                        Color.parseColor(customerProfile.usertypecolorstart),
                        Color.parseColor(customerProfile.usertypecolorend)
                    )
                )
            } catch (e: Exception) {
                Log.d("Exception", "is here")
            }
        }
        // Null and empty lists both show the empty text inside the visible main layout.
        if (data.isNullOrEmpty()) {
            findViewById<LinearLayout>(R.id.llyt_main).visibility = View.VISIBLE
            findViewById<FontTextView>(R.id.txt_empty).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.llyt_main).visibility = View.VISIBLE
            findViewById<FontTextView>(R.id.txt_empty).visibility = View.GONE
            // A new adapter is attached on each successful load, replacing the previous one and
            // its list.
            findViewById<RecyclerView>(R.id.rcv_points).adapter =
                PointListAdapter(data, object : AdapterClickListener<PointItem> {
                    override fun clickedInItem(
                        position: Int, data: PointItem?, adapteractionenum: AdapterActionEnum
                    ) {
                    }
                })
        }
    }

    /**
     * Hides the list and progress and offers the retry button; a null error shows no toast.
     */
    override fun dataLoadFailed(dataLoadError: DataLoadError?) {
        findViewById<LinearLayout>(R.id.llyt_main).visibility = View.GONE
        findViewById<ProgressBar>(R.id.pb_main).visibility = View.GONE
        findViewById<FontButton>(R.id.btn_retry).visibility = View.VISIBLE
        findViewById<FontTextView>(R.id.txt_empty).visibility = View.GONE
        val defaultErrorMessage = getString(R.string.something_went_wrong_msg)
        if (dataLoadError != null) {
            // A not-logged-in error gets the login prompt; any other error shows its own message,
            // or the generic message when that is null or blank.
            if (dataLoadError.dataLoadErrorEnum == DataLoadErrorEnum.USER_NOT_LOGINED) {
                toast(
                    this, getString(R.string.please_login)
                )
            } else {
                val message = dataLoadError.message
                toast(this, if (message.isNullOrBlank()) defaultErrorMessage else message)
            }
        }

    }

    override fun onStart() {
        super.onStart()

        // Set on every start; the new listener replaces the old one, so repeated starts do not
        // stack handlers.
        findViewById<FontTextView>(R.id.txt_terms_of_credit_usage).setOnClickListener {

            /*start Terms and Conditions Activity*/
            startActivity(
                Intent(this, TermsAndConditonsActivity::class.java).putExtra(
                    TermsAndConditonsActivity.TERMS_TYPE, TermsPolicyType.POINT_TERMS
                )
            )
        }
    }
}
