/*
 * Shows the deal history list with a skeleton placeholder while loading, the entries or an empty
 * message on success, and a retry button plus a toast on failure. The fragment builds its view
 * model in onCreate and observes its load status; each status maps to one DealHistoryView method,
 * which toggles the list, the retry button and the empty text. Tapping a row launches the detail
 * activity through a result launcher. The retry button asks the view model to load again, and the
 * new status flows back through the same observer.
 */
package callavan.com.callavan.ui.servicehistory.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import callavan.com.callavan.R
import callavan.com.callavan.data.dataloadstatus.DataLoadStatusEnum
import callavan.com.callavan.data.model.DealHistoryDetail
import callavan.com.callavan.ui.dealhistorydetails.view.DealHistoryDetailsActivity
import callavan.com.callavan.ui.servicehistory.viewmodel.DealHistoryViewModel
import callavan.com.callavan.ui.servicehistory.viewmodel.DealHistoryViewModelFactory
import callavan.com.callavan.utils.Constants
import callavan.com.callavan.utils.customviews.FontButton
import callavan.com.callavan.utils.customviews.FontTextView
import callavan.com.callavan.utils.toast

class DealHistoryFragment : Fragment(R.layout.fragment_deal_history), DealHistoryView {

    lateinit var dealHistoryViewModel: DealHistoryViewModel
    var viewSkeletonScreen: SkeletonScreen? = null
    /**
     * Registered while the fragment is constructed, as the result API requires registration before
     * the fragment is created; the callback does nothing with the returned result.
     */
    val dealdetailslauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

        }

    companion object {
        val UPDATE_DATA = "update data"
        fun newInstance(): DealHistoryFragment {
            val args = Bundle()
            val fragment = DealHistoryFragment()
            fragment.arguments = args
            return fragment
        }
    }


    /**
     * The view model is scoped to this fragment, and the observer uses the fragment itself as
     * lifecycle owner, so statuses arrive only while it is at least started, when requireView() in
     * the handlers already has a view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            val factory = DealHistoryViewModelFactory(it.application)
            dealHistoryViewModel =
                ViewModelProvider(this, factory)[DealHistoryViewModel::class.java]
            dealHistoryViewModel.dealHistoryDataLoadStatus
                .observe(
                    this
                ) {
                    when (it.dataLoadStatusEnum) {
                        DataLoadStatusEnum.STARTED -> startLoadingHistory()
                        // Generic types are erased, so this cast checks only for an ArrayList; a
                        // wrong element type would fail later, when the adapter reads an entry
                        // during bind.
                        DataLoadStatusEnum.SUCCESS -> dealHistoryLoaded(it.data as ArrayList<DealHistoryDetail>)
                        DataLoadStatusEnum.FAILED -> dealHistoryLoadFailed(it.error?.message)
                        else -> {

                        }
                    }
                }
        }
    }

    override fun pageIdle() {

    }

    override fun startLoadingHistory() {
        requireView().findViewById<RecyclerView>(R.id.rcv_deal_history).visibility = View.VISIBLE
        requireView().findViewById<FontButton>(R.id.btn_retry).visibility = View.GONE
        // A new skeleton is bound on every load and kept in this field so the loaded and failed
        // handlers can hide it.
        viewSkeletonScreen =
            Skeleton.bind(requireView().findViewById<RecyclerView>(R.id.rcv_deal_history))
                .load(R.layout.layout_service_history_skeleton)
                .angle(20)
                .duration(Constants.SHIMMER_DURATION)
                .show()
        viewSkeletonScreen?.show()
    }

    override fun dealHistoryLoaded(dealhistorylist: ArrayList<DealHistoryDetail>) {
        // The skeleton is hidden before the adapter is assigned below, so that assignment is the
        // last change made to the list.
        viewSkeletonScreen?.hide()
        requireView().findViewById<FontButton>(R.id.btn_retry).visibility = View.GONE
        requireView().findViewById<RecyclerView>(R.id.rcv_deal_history).visibility = View.VISIBLE

        // The adapter is replaced only for a non-empty result; an empty one clears it and shows
        // txt_empty instead.
        if (dealhistorylist.isNotEmpty())
            setDealHistoryAdapter(dealhistorylist)
        else
            requireView().findViewById<RecyclerView>(R.id.rcv_deal_history).adapter = null

        requireView().findViewById<FontTextView>(R.id.txt_empty).visibility =
            if (dealhistorylist.isEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    private fun setDealHistoryAdapter(dealhistorylist: ArrayList<DealHistoryDetail>) {
        requireView().findViewById<RecyclerView>(R.id.rcv_deal_history).adapter =
            DealHistoryAdapter(dealhistorylist, object : DealHistoryAdapter.DealHistoryClickListener {
                override fun clickedOnDealHistory(dealHistoryDetail: DealHistoryDetail) {
                    openDealHistoryDetails(dealHistoryDetail)
                }

            })
    }

    /**
     * The message parameter is not shown; the toast always uses the generic
     * something_went_wrong_msg text.
     */
    override fun dealHistoryLoadFailed(message: String?) {
        viewSkeletonScreen?.hide()
        requireView().findViewById<RecyclerView>(R.id.rcv_deal_history).visibility = View.GONE
        requireView().findViewById<FontButton>(R.id.btn_retry).visibility = View.VISIBLE
        activity?.let {
            it.toast(getString(R.string.something_went_wrong_msg))
        }

    }


    /**
     * Does nothing if the fragment has no activity; otherwise it passes the deal's id to the
     * detail activity's intent builder.
     */
    override fun openDealHistoryDetails(dealHistoryDetail: DealHistoryDetail) {
        activity?.let {
            dealdetailslauncher.launch(
                DealHistoryDetailsActivity.newInstance(
                    it, dealHistoryDetail.id, false
                )
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // Attached on every start, replacing the previous listener on the same button.
        requireView().findViewById<FontButton>(R.id.btn_retry).setOnClickListener {
            dealHistoryViewModel.loadDealHistoryList()
        }
    }

}
