/*
 * Runs the service history screen. onCreate builds a ServiceHistoryViewModel through its factory
 * and observes its load status. STARTED, SUCCESS and FAILED map to the ServiceHistoryView
 * callbacks, which switch between a skeleton placeholder, the filled list, an empty-state text and
 * a retry button. Tapping a row opens the detail activity through an activity result launcher. A
 * RESULT_OK reply carrying the UPDATE_DATA flag triggers a reload, and so does the retry button
 * wired in onStart.
 */
package callavan.com.callavan.ui.servicehistory.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen

import callavan.com.callavan.R
import callavan.com.callavan.data.dataloadstatus.DataLoadStatusEnum
import callavan.com.callavan.data.model.ServiceOrder
import callavan.com.callavan.ui.servicehistory.viewmodel.ServiceHistoryViewModel
import callavan.com.callavan.ui.servicehistory.viewmodel.ServiceHistoryViewModelFactory
import callavan.com.callavan.ui.servicehistorydetails.view.ServiceHistoryDetailActivity
import callavan.com.callavan.utils.Constants
import callavan.com.callavan.utils.toast
import callavan.com.callavan.utils.customviews.FontButton
import callavan.com.callavan.utils.customviews.FontTextView

class ServiceHistoryFragment : Fragment(R.layout.fragment_service_history), ServiceHistoryView {

    /**
     * Assigned only inside the activity?.let block in onCreate. The retry click and the launcher
     * callback both use it on the assumption that this already ran.
     */
    lateinit var serviceHistoryViewModel: ServiceHistoryViewModel
    /**
     * Nullable because a skeleton exists only after the first STARTED status. The ?. calls let a
     * success or failure arrive without an earlier start.
     */
    var viewSkeletonScreen: SkeletonScreen? = null

    companion object{
        /**
         * Name of the boolean extra read from the detail activity's result intent.
         */
        val UPDATE_DATA = "update data"
        /**
         * Creates the fragment with an empty arguments bundle.
         */
        fun newInstance(): ServiceHistoryFragment {
            val fragment =
                ServiceHistoryFragment()
            val args = Bundle()


            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Registered in a property initializer, so registration happens while the fragment is
     * constructed, before it is created, as the Activity Result API requires.
     */
    val detaillauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult())
        { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // There are no request codes
                val data: Intent? = result.data
                // A missing result intent or a missing extra both read as false. So a detail
                // screen that returns OK without the flag leaves the current list in place.
                if(data?.getBooleanExtra(UPDATE_DATA, false) == true) {
                    serviceHistoryViewModel.loadServiceHistoryList()
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        activity?.let {
            val application = it.application
            val factory =
                ServiceHistoryViewModelFactory(
                    application
                )
            serviceHistoryViewModel = ViewModelProvider(
                this,
                factory
            ).get(ServiceHistoryViewModel::class.java)

            // The fragment itself is the lifecycle owner, so the observer lives until the fragment
            // is destroyed, not just its view.
            serviceHistoryViewModel.serviceHistoryDataLoadStatus.observe(this, {
                when (it.dataLoadStatusEnum) {
                    DataLoadStatusEnum.STARTED -> {
                        startLoadingHistory()
                    }
                    DataLoadStatusEnum.SUCCESS -> {
                        // SUCCESS assumes data is non-null, and !! throws if it is not.
                        serviceHistoryLoaded(it.data!!)
                    }
                    DataLoadStatusEnum.FAILED -> {
                        // Only the error's message, possibly null, is passed on.
                        serviceHistoryLoadFailed(it.error?.message)
                    }
                    else -> {}
                }
            })
        } // Run only if the fragment is attached to an activity
    }

    override fun startLoadingHistory() {
        requireView().findViewById<RecyclerView>(R.id.rcv_service_history).visibility =
            VISIBLE
        requireView().findViewById<FontButton>(R.id.btn_retry).visibility = GONE
        // A new skeleton is bound to the RecyclerView on each STARTED, and the reference is
        // replaced. The list is made visible first so the skeleton has a visible target.
        viewSkeletonScreen =
            Skeleton.bind(requireView().findViewById<RecyclerView>(R.id.rcv_service_history))
                .load(R.layout.layout_service_history_skeleton)
                .angle(20)
                .duration(Constants.SHIMMER_DURATION)
                .show()
        viewSkeletonScreen?.show()
    }

    override fun serviceHistoryLoaded(servicehistorylist: ArrayList<ServiceOrder>) {
        // The skeleton is hidden first so the real adapter, or none, shows through.
        viewSkeletonScreen?.hide()
        requireView().findViewById<FontButton>(R.id.btn_retry).visibility = GONE
        requireView().findViewById<RecyclerView>(R.id.rcv_service_history).visibility = VISIBLE
        // The adapter is only replaced for a non-empty list. An empty result clears it and shows
        // txt_empty instead.
        if (servicehistorylist.isNotEmpty()) {
            setServiceHistoryAdapter(servicehistorylist)
        } else {
            requireView().findViewById<RecyclerView>(R.id.rcv_service_history).adapter = null
        }
        requireView().findViewById<FontTextView>(R.id.txt_empty).visibility =
            if (servicehistorylist.isEmpty()) VISIBLE else View.GONE


    }

    /**
     * Each successful load gets a fresh adapter whose click listener forwards the tapped order to
     * openServiceHistoryDetails.
     */
    private fun setServiceHistoryAdapter(servicehistorylist: ArrayList<ServiceOrder>) {
        requireView().findViewById<RecyclerView>(R.id.rcv_service_history).adapter =
            ServiceHistoryAdapter(
                servicehistorylist,
                object : ServiceHistoryAdapter.ServiceHistoryClickListener {
                    override fun clickedServiceHistory(serviceOrder: ServiceOrder) {
                        openServiceHistoryDetails(serviceOrder)
                    }
                })

    }

    /**
     * Hides the list, shows the retry button and toasts the generic something_went_wrong_msg
     * string. The activity?. call skips the toast when the fragment is detached.
     */
    override fun serviceHistoryLoadFailed(message: String?) {
        viewSkeletonScreen?.hide()
        requireView().findViewById<RecyclerView>(R.id.rcv_service_history).visibility = GONE
        requireView().findViewById<FontButton>(R.id.btn_retry).visibility = VISIBLE
        activity?.toast(getString(R.string.something_went_wrong_msg))
    }

    /**
     * Launches through detaillauncher so the detail screen's result reaches the reload check. The
     * order id is passed as a string with false as the third argument, and nothing launches
     * without an activity.
     */
    override fun openServiceHistoryDetails(serviceOrder: ServiceOrder) {
        activity?.let {
            detaillauncher.launch(
                ServiceHistoryDetailActivity.newInstance(it,serviceOrder.orderid.toString(),false)
            )
        }
    }

    override fun pageIdle() {

    }

    /**
     * The retry listener is attached in onStart, once the view exists. Each start replaces it, and
     * a tap asks the view model to load the list again.
     */
    override fun onStart() {
        super.onStart()
        requireView().findViewById<FontButton>(R.id.btn_retry).setOnClickListener {
            serviceHistoryViewModel.loadServiceHistoryList()
        }
    }
}
