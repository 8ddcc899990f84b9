/*
 * Shows the service catalogue grouped by category and reacts to the load states that
 * ServiceListViewModel publishes through a LiveData. onViewCreated builds the view model through
 * its factory and sends each state to the ServiceListView callbacks. A started state shows a
 * skeleton placeholder over the list container. A success hides the placeholder and adds a titled
 * four-column grid for each non-empty category, while a failure hides the list, shows a retry
 * button and toasts the message. The retry button, wired in onStart, asks the view model to load
 * again, and tapping a service opens its booking page.
 */
package callavan.com.callavan.ui.servicelist.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.ViewSkeletonScreen
import callavan.com.callavan.R
import callavan.com.callavan.data.dataloadstatus.DataLoadStatusEnum
import callavan.com.callavan.data.model.Category
import callavan.com.callavan.data.model.ServiceItem
import callavan.com.callavan.data.model.ServiceListResponse
import callavan.com.callavan.ui.servicelist.ServiceListAdapter
import callavan.com.callavan.ui.servicelist.viewmodel.ServiceListViewModel
import callavan.com.callavan.ui.servicelist.viewmodel.ServiceListViewModelFactory
import callavan.com.callavan.utils.Constants
import callavan.com.callavan.utils.ServiceBookingUtils
import callavan.com.callavan.utils.toIntOrZero
import callavan.com.callavan.utils.toast
import callavan.com.callavan.utils.customviews.FontBoldTextView
import callavan.com.callavan.utils.customviews.FontButton

class ServiceListFragment : Fragment(), ServiceListView {

    lateinit var serviceListViewModel: ServiceListViewModel
    var viewSkeletonScreen: ViewSkeletonScreen? = null

    /**
     * Inflates with a null parent and attachToRoot false, so the root view gets no layout params
     * from the fragment's container.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_services, null, false)

    companion object {
        // Attaches an empty arguments bundle, and nothing shown here reads it.
        fun newInstance(): ServiceListFragment {
            val arguments = Bundle()
            val fragment = ServiceListFragment()
            fragment.arguments = arguments
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model is only created while the fragment is attached to an activity. Scoping it
        // to this fragment lets it survive configuration changes, so its constructor-time load
        // runs once per scope. The factory also hands over the localized message that the view
        // model posts on any failed load.
        activity?.let {
            val factory = ServiceListViewModelFactory(it.application, getString(R.string.something_went_wrong_msg))
            serviceListViewModel = ViewModelProvider(this, factory).get(ServiceListViewModel::class.java)
        }

        // Observing with viewLifecycleOwner limits callbacks to the lifetime of the view, so the
        // handlers below can call requireView. Any status other than the three handled ones is
        // ignored.
        if (this::serviceListViewModel.isInitialized) {
            serviceListViewModel.servicelistLiveData.observe(
                viewLifecycleOwner,
                Observer {
                    when (it.dataLoadStatusEnum) {
                        DataLoadStatusEnum.STARTED -> startedLoadingService()
                        DataLoadStatusEnum.SUCCESS -> serviceLoadSuccess(it.data)
                        DataLoadStatusEnum.FAILED -> serviceLoadFailed(it.error?.message)
                        else -> {
                            //ignore
                        }
                    }
                })
        }
    }

    override fun startedLoadingService() {
        requireView().findViewById<FontButton>(R.id.btn_retry).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.llyt_servie_list).visibility = View.VISIBLE
        // Each started state builds a new skeleton over the list container and replaces the stored
        // reference, so a later hide() only affects the most recent skeleton.
        viewSkeletonScreen =
            Skeleton.bind(requireView().findViewById<LinearLayout>(R.id.llyt_servie_list))
                .load(R.layout.layout_img_skeleton)
                .angle(20)
                .duration(Constants.SHIMMER_DURATION)
                .show()
        viewSkeletonScreen?.show()
    }

    /**
     * A null payload still clears the skeleton and shows the container, which then stays empty.
     */
    override fun serviceLoadSuccess(services: ServiceListResponse?) {
        viewSkeletonScreen?.hide()
        requireView().findViewById<FontButton>(R.id.btn_retry).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.llyt_servie_list).visibility = View.VISIBLE
        services?.let {
            setServiceListPage(it)
        }
    }

    /**
     * Each qualifying category is appended to the container's existing children, in the order the
     * response lists them.
     */
    private fun setServiceListPage(servicelist: ServiceListResponse) {
        for (category in servicelist.categories) {
            // Categories whose services are null or empty are skipped, so no heading appears
            // without a grid below it.
            if (!category.services.isNullOrEmpty()) {
                val serviceListingLL = LayoutInflater.from(context).inflate(R.layout.layout_service_listing, null, false)
                serviceListingLL.findViewById<FontBoldTextView>(R.id.txt_category_name).text = category.name
                // Nested scrolling is turned off so the grid moves with the outer page instead of
                // scrolling on its own.
                serviceListingLL.findViewById<RecyclerView>(R.id.rcv_services).layoutManager = GridLayoutManager(context, 4)
                serviceListingLL.findViewById<RecyclerView>(R.id.rcv_services).isNestedScrollingEnabled = false
                serviceListingLL.findViewById<RecyclerView>(R.id.rcv_services).adapter =
                    ServiceListAdapter(category.services, object : ServiceListAdapter.CategoryServicesClickListener(category) {
                        override fun userSelectedService(category: Category, servicepos: Int) {
                            userSelectedService(category.services?.get(servicepos)!!)
                        }
                    })
                requireView().findViewById<LinearLayout>(R.id.llyt_servie_list).addView(serviceListingLL)
            }
        }
    }

    /**
     * Hides the list and shows the retry button; the toast appears only when a message is present
     * and the fragment has an activity.
     */
    override fun serviceLoadFailed(msg: String?) {
        viewSkeletonScreen?.hide()
        requireView().findViewById<FontButton>(R.id.btn_retry).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.llyt_servie_list).visibility = View.GONE
        msg?.let {
            activity?.toast(it)
        }
    }

    /**
     * The id passes through toIntOrZero, so an id that cannot be read as a number reaches the
     * booking page as 0.
     */
    override fun userSelectedService(serviceItem: ServiceItem) {
        context?.let { ServiceBookingUtils.showServiceBookingPage(it, serviceItem.id.toIntOrZero(), serviceItem.name, serviceItem.isCategoryPricingEnabled(), false, true) }
    }

    /**
     * Setting the listener here needs the view, which already exists after onViewCreated. A retry
     * reloads through the view model, and its states come back through the observer above.
     */
    override fun onStart() {
        super.onStart()
        requireView().findViewById<FontButton>(R.id.btn_retry).setOnClickListener {
            context?.let {
                serviceListViewModel.loadServiceList(it)
            }
        }
    }

}
