/*
 * Shows the logged-in user's store order history as a list, driven by the load status that
 * StoreHistoryViewModel publishes. onCreate gets the view model and observes its status. STARTED
 * shows a skeleton placeholder over the list, SUCCESS fills the list or shows the empty message,
 * and FAILED hides the list, shows a retry button and toasts the error. Tapping an order opens its
 * detail screen through detaillauncher, and that screen's result, like the retry button, reloads
 * through the same view model method, so every reload comes back through the one observer.
 */
package callavan.com.callavan.ui.servicehistory.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import callavan.com.callavan.R
import callavan.com.callavan.data.dataloadstatus.DataLoadError
import callavan.com.callavan.data.dataloadstatus.DataLoadStatusEnum
import callavan.com.callavan.data.model.StoreHistory
import callavan.com.callavan.ui.home.adapter.AdapterActionEnum
import callavan.com.callavan.ui.home.adapter.AdapterClickListener
import callavan.com.callavan.ui.servicehistory.viewmodel.StoreHistoryViewModel
import callavan.com.callavan.ui.servicehistory.viewmodel.StoreHistoryViewModelFactory
import callavan.com.callavan.ui.storehistorydetails.view.StoreHistoryDetailActivity
import callavan.com.callavan.utils.Constants
import callavan.com.callavan.utils.customviews.FontButton
import callavan.com.callavan.utils.customviews.FontTextView
import callavan.com.callavan.utils.toast

class StoreHistoryFragment : Fragment(R.layout.fragment_store_history), StoreHistoryView {

    companion object {

        /**
         * Key of the boolean extra looked for in the detail screen's result intent; only a true
         * value makes this list reload.
         */
        val UPDATE_DATA = "update data"
        fun newInstance() : StoreHistoryFragment{
            // Starts with an empty arguments bundle; nothing is read from it here.
            return StoreHistoryFragment().apply { arguments = Bundle() }
        }
    }

    /**
     * Assigned in onCreate only when the fragment has an activity; the launcher callback and the
     * retry listener both assume that assignment happened.
     */
    lateinit var storeHistoryViewModel: StoreHistoryViewModel
    /**
     * Kept so the success and failure paths can hide the placeholder that startLoadingHistory
     * created; null until the first load starts.
     */
    var viewSkeletonScreen: SkeletonScreen? = null

    // Reloads the history when the detail screen reports a change
    val detaillauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if(result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            intent?.let {
                // A missing extra counts as false, so an OK result without the flag leaves the
                // current list as it is.
                if(it.getBooleanExtra(UPDATE_DATA, false)){
                    storeHistoryViewModel.loadStoreHistoryList()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            storeHistoryViewModel = ViewModelProvider(
                this,
                StoreHistoryViewModelFactory(it.application)
            ).get(StoreHistoryViewModel::class.java)

            // The fragment is the lifecycle owner, so LiveData delivers status changes only while
            // the fragment is at least started, by which point its view exists for the requireView
            // calls in the callbacks.
            storeHistoryViewModel.storeHistoryDataLoadStatus.observe(this, Observer {
                // Any status other than these three is ignored; pageIdle is never called from
                // here.
                when(it.dataLoadStatusEnum){
                    DataLoadStatusEnum.STARTED -> startLoadingHistory()
                    DataLoadStatusEnum.SUCCESS -> storeHistoryLoaded(it.data)
                    DataLoadStatusEnum.FAILED  -> storeHistoryLoadFailed(it.error)
                    else -> {}
                }

            })
        }
    }

    override fun pageIdle() {

    }

    override fun startLoadingHistory() {
        // The list must be visible for the skeleton to draw over it, and retry is hidden while a
        // load is running.
        requireView().findViewById<RecyclerView>(R.id.rcv_store_history).visibility = View.VISIBLE
        requireView().findViewById<FontButton>(R.id.btn_retry).visibility = View.GONE
        // Binds a shimmering placeholder built from the skeleton layout to the list, with a 20
        // degree shimmer angle and the app's shared duration; the handle is stored for later
        // hiding.
        viewSkeletonScreen = Skeleton.bind(requireView().findViewById<RecyclerView>(R.id.rcv_store_history))
            .load(R.layout.layout_service_history_skeleton)
            .angle(20)
            .duration(Constants.SHIMMER_DURATION)
            .show()


        viewSkeletonScreen?.show()
    }

    override fun storeHistoryLoaded(storeHistory: StoreHistory?) {
        // The placeholder is hidden first so it never stays over real rows or over the empty
        // message.
        viewSkeletonScreen?.hide()
        requireView().findViewById<FontButton>(R.id.btn_retry).visibility = View.GONE
        requireView().findViewById<RecyclerView>(R.id.rcv_store_history).visibility = View.VISIBLE
        requireView().findViewById<FontTextView>(R.id.txt_empty).visibility = View.GONE
        // Clearing the adapter means rows from an earlier load cannot remain when this result is
        // null or empty.
        requireView().findViewById<RecyclerView>(R.id.rcv_store_history).adapter = null

        // A null history and one with no orders both end in the empty message; the list is left
        // without an adapter then.
        if(storeHistory == null){
            requireView().findViewById<FontTextView>(R.id.txt_empty).visibility = View.VISIBLE
            return
        }

        if(storeHistory.orders.isEmpty()){
            requireView().findViewById<FontTextView>(R.id.txt_empty).visibility = View.VISIBLE
        }else{
            setStoreHistoryAdapter(storeHistory.orders)
        }

    }

    /**
     * Builds a fresh adapter for every successful load; a tap whose order is null is ignored, and
     * any other tap opens that order's details.
     */
    private fun setStoreHistoryAdapter(storehistorylist: ArrayList<StoreHistory.StoreOrder>){
        requireView().findViewById<RecyclerView>(R.id.rcv_store_history).adapter = StoreHistoryAdapter(storehistorylist,
            object : AdapterClickListener<StoreHistory.StoreOrder>{
                override fun clickedInItem(
                    position: Int,
                    data: StoreHistory.StoreOrder?,
                    adapteractionenum: AdapterActionEnum
                ) {
                    data?.let {
                        openStoreHistoryDetails(it)
                    }
                }
            })
    }

    /**
     * The list is hidden and retry shown; the empty message is left in whatever state the last
     * success set.
     */
    override fun storeHistoryLoadFailed(error: DataLoadError?) {
        viewSkeletonScreen?.hide()
        requireView().findViewById<RecyclerView>(R.id.rcv_store_history).visibility = View.GONE
        requireView().findViewById<FontButton>(R.id.btn_retry).visibility = View.VISIBLE

        // The error, possibly null, goes to the shared toast helper with the activity as context;
        // nothing is shown when the fragment is detached.
        activity?.let { toast(it, error) }
    }

    override fun openStoreHistoryDetails(storeorder: StoreHistory.StoreOrder) {
        // Only the order id is passed to the detail screen; its result returns to detaillauncher.
        activity?.let { detaillauncher.launch(StoreHistoryDetailActivity.newIntent(
            it,
            storeorder.orderId)) }
    }

    override fun onStart() {
        super.onStart()

        // Set again on each start; a retry runs the same view model load, so its progress comes
        // back through the observer.
        requireView().findViewById<FontButton>(R.id.btn_retry)
            .setOnClickListener { storeHistoryViewModel.loadStoreHistoryList() }
    }


}
