/*
 * Shows the deals screen by following the view model's deallist LiveData. A started load shows a
 * shimmer skeleton. A successful load rebuilds llyt_main from inflated section layouts. A failed
 * load shows the retry button and a toast. Search text, filter chips, list taps and the filter
 * dialog all send their input back to DealViewModel (searchDeal, userSelectedFilter, clearFilter),
 * which emits a new deallist state, so the screen is only ever redrawn from the observer.
 * dealViewModel is assigned in onViewCreated and must exist before any other handler runs.
 * dealListResponse keeps the last full response so click handlers can look up deal types.
 */
package callavan.com.callavan.ui.deal.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.ViewSkeletonScreen
import com.nex3z.flowlayout.FlowLayout
import callavan.com.callavan.R
import callavan.com.callavan.data.dataloadstatus.DataLoadError
import callavan.com.callavan.data.dataloadstatus.DataLoadErrorEnum
import callavan.com.callavan.data.dataloadstatus.DataLoadStatusEnum
import callavan.com.callavan.data.model.Deal
import callavan.com.callavan.data.model.DealCategory
import callavan.com.callavan.data.model.DealFilterSelectedData
import callavan.com.callavan.data.model.DealListResponse
import callavan.com.callavan.data.model.DealType
import callavan.com.callavan.data.repositories.UserRepository
import callavan.com.callavan.ui.deal.adapter.DealAdapterNew
import callavan.com.callavan.ui.deal.adapter.DealCategoryAdapter
import callavan.com.callavan.ui.deal.adapter.DealTypeAdapter
import callavan.com.callavan.ui.deal.adapter.FeaturedDealAdapterNew
import callavan.com.callavan.ui.deal.adapter.FilteredDealAdapterNew
import callavan.com.callavan.ui.deal.viewmodel.DealViewModel
import callavan.com.callavan.ui.deal.viewmodel.DealViewModelFactory
import callavan.com.callavan.ui.dealdetails.view.DealDetailsActivity
import callavan.com.callavan.ui.dealfilter.view.DealFilterDialogFragment
import callavan.com.callavan.ui.home.adapter.AdapterActionEnum
import callavan.com.callavan.ui.home.adapter.AdapterClickListener
import callavan.com.callavan.ui.main.view.MainActivity
import callavan.com.callavan.utils.CommonUtils
import callavan.com.callavan.utils.Constants
import callavan.com.callavan.utils.customviews.FontBoldTextView
import callavan.com.callavan.utils.customviews.FontButton
import callavan.com.callavan.utils.customviews.FontEditText
import callavan.com.callavan.utils.customviews.FontTextView
import callavan.com.callavan.utils.customviews.MyTextWatcher
import callavan.com.callavan.utils.hideKeyBoard
import callavan.com.callavan.utils.isRtl
import callavan.com.callavan.utils.toast
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The layout id is passed to the Fragment constructor, so the base class inflates fragment_deal
 * and onViewCreated can find every view by id.
 */
class DealFragment : Fragment(R.layout.fragment_deal), DealView {

    companion object {
        /**
         * Tag under which the filter dialog is added to childFragmentManager.
         */
        val DEAL_FILTER_DIALOG = "Deal filter dialog"

        /**
         * Arguments are an empty Bundle; the fragment reads nothing from them.
         */
        fun newInstance(): DealFragment {
            val fragment = DealFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }

    }

    /**
     * Assigned only inside onViewCreated's activity?.let; any use before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dealViewModel: DealViewModel
    /**
     * Tied to the current view's scroll view; onDestroyView nulls it so a recreated view gets a
     * fresh binding.
     */
    var viewSkeletonScreen: ViewSkeletonScreen? = null
    /**
     * Kept so populateFilterView can remove the previous watcher before adding a new one; that
     * method runs on every successful load, and without the removal each keystroke would call
     * searchDeal once per earlier load.
     */
    var textwatcher: MyTextWatcher? = null
    /**
     * Set from the first item of each successful result, so it is null while filtered results are
     * shown; getDealAndDealType and category taps then find nothing.
     */
    var dealListResponse: DealListResponse? = null
    var isfirstloaded = false
    /**
     * Coroutine that auto-scrolls the featured list; cancelled before each rebuild because the
     * list it scrolls is about to be removed.
     */
    private var autoScrollJob: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The filter chip row follows the activity's layout direction and falls back to
        // left-to-right when no activity is attached.
        requireView().findViewById<FlowLayout>(R.id.flwlyt_filters).setRtl(activity?.let {
            it.isRtl()
        } ?: false)

        // The view model is scoped to this fragment, and the factory needs the application to
        // build it.
        activity?.let { feedsActivity ->
            dealViewModel = ViewModelProvider(
                this,
                DealViewModelFactory(feedsActivity.application)
            ).get(DealViewModel::class.java)

            // Observing with viewLifecycleOwner drops the observer when the view is destroyed; a
            // new view gets the latest value delivered again and rebuilds from it.
            dealViewModel.deallist.observe(viewLifecycleOwner) { datastatus ->
                when (datastatus.dataLoadStatusEnum) {
                    DataLoadStatusEnum.SUCCESS -> {
                        // The triple holds the full response, the selected filter and the filtered
                        // deal list; pageDataLoaded chooses a mode by whether the first item is
                        // null.
                        pageDataLoaded(datastatus.data as Triple<DealListResponse, DealFilterSelectedData, ArrayList<Deal>>?)
                    }

                    DataLoadStatusEnum.STARTED -> {
                        pageDataLoadStarted()
                    }

                    DataLoadStatusEnum.IDLE -> {
                        pageIdle()
                    }

                    DataLoadStatusEnum.FAILED -> {
                        pageDataLoadFailed(datastatus.error)
                    }
                }
            }
        }
    }

    /**
     * Hides content, retry and the empty text without touching the skeleton.
     */
    override fun pageIdle() {
        requireView().findViewById<NestedScrollView>(R.id.nsv_main).visibility = View.GONE
        requireView().findViewById<FontButton>(R.id.btn_retry).visibility = View.GONE
        requireView().findViewById<FontBoldTextView>(R.id.txt_empty).visibility = View.GONE
    }

    override fun pageDataLoadStarted() {
        requireView().findViewById<NestedScrollView>(R.id.nsv_main).visibility = View.GONE
        requireView().findViewById<FontButton>(R.id.btn_retry).visibility = View.GONE
        requireView().findViewById<FontBoldTextView>(R.id.txt_empty).visibility = View.GONE

        // The skeleton is bound to the scroll view once per view and reused; later load starts only show it
        // again.
        if (viewSkeletonScreen == null) {
            // Binding replaces the scroll view's content with the skeleton layout until hide() is
            // called in pageDataLoaded or pageDataLoadFailed.
            viewSkeletonScreen = Skeleton.bind(requireView().findViewById<NestedScrollView>(R.id.nsv_main))
                .load(R.layout.layout_img_skeleton)
                .angle(20)
                .duration(Constants.SHIMMER_DURATION)
                .show()
        }
        viewSkeletonScreen?.show()
    }

    /**
     * Resets every state view first and then shows only what the data calls for. A non-null
     * response gives browse mode with sections; a null response with a triple gives filtered mode
     * from the third item; null data hides the search bar and shows the empty text. Any exception
     * while rendering falls through to pageDataLoadFailed(null), which shows the generic message
     * and the retry button.
     */
    override fun pageDataLoaded(data: Triple<DealListResponse, DealFilterSelectedData, ArrayList<Deal>>?) {
        try {
            requireView().findViewById<NestedScrollView>(R.id.nsv_main).visibility = View.GONE
            requireView().findViewById<FontButton>(R.id.btn_retry).visibility = View.GONE
            requireView().findViewById<FontBoldTextView>(R.id.txt_empty).visibility = View.GONE
            viewSkeletonScreen?.hide()

            // Stored before any section is built, so the click handlers created below read the
            // response they were built from.
            dealListResponse = data?.first

            data?.let { thirdItem ->
                requireView().findViewById<RelativeLayout>(R.id.rlyt_search_filter_view).visibility = View.VISIBLE

                // Runs on every successful load and rebinds the search, filter and clear listeners
                // each time.
                populateFilterView()

                data.first?.let {
                    requireView().findViewById<NestedScrollView>(R.id.nsv_main).visibility = View.VISIBLE
                    // Each populate method appends to llyt_main, so clearing it first stops
                    // sections from piling up across loads.
                    requireView().findViewById<LinearLayout>(R.id.llyt_main).removeAllViews()

                    // Call order sets the vertical order: types, featured deals, category chips,
                    // then one list per category.
                    populateDealTypes(it.dealtypes)
                    populateFeaturedDeals(it.featureddeals)
                    populateDealCategory(it.categories)
                    populateDealsWithCategories(it.categories)

                    // The empty text depends only on featured deals and categories, so a response
                    // with deal types but neither of those still shows it under the type row.
                    if(it.featureddeals.isEmpty() && it.categories.isEmpty())
                    {
                        requireView().findViewById<FontBoldTextView>(R.id.txt_empty).visibility = View.VISIBLE
                    } else {
                        requireView().findViewById<FontBoldTextView>(R.id.txt_empty).visibility = View.GONE
                    }

                    // Apply the deal category and type saved for the user, if both are set
                    activity?.let { feedsActivity ->
                        val dealCategorySelected = UserRepository().getDealCategorySelected(feedsActivity)
                        // The saved pair holds a category id first and a type id second; the
                        // filter is applied only when both are non-blank.
                        if (dealCategorySelected.first.isNotBlank() && dealCategorySelected.second.isNotBlank()) {
                            // Both ids must match entries in the response just stored; if either
                            // is missing, nothing is applied. Applying starts a new load through
                            // the view model.
                            getDealAndDealType(dealCategorySelected.first, dealCategorySelected.second)?.let { dealAndDealType ->
                                val dealfilterdata = DealFilterSelectedData()
                                dealfilterdata.dealcategory = dealAndDealType.first
                                dealfilterdata.dealtype = dealAndDealType.second
                                applyFilter(dealfilterdata)
                            }
                        }
                    }

                } ?: kotlin.run {
                    requireView().findViewById<NestedScrollView>(R.id.nsv_main).visibility = View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.llyt_main).removeAllViews()

                    // Filtered mode: thirdItem is the whole triple, and its third item is the
                    // result list.
                    populateFilteredDeals(thirdItem.third)
                }

            } ?: kotlin.run {
                // No data at all: the search and filter bar is hidden and only the empty text
                // shows.
                requireView().findViewById<RelativeLayout>(R.id.rlyt_search_filter_view).visibility = View.GONE
                requireView().findViewById<FontBoldTextView>(R.id.txt_empty).visibility = View.VISIBLE
            }


        } catch (e:Exception){
            // Any rendering error is shown as a generic load failure, with the retry button,
            // instead of a half-built page.
            pageDataLoadFailed(null)
        }

    }

    /**
     * Looks up both ids in the stored response and returns a pair only when both are found. For
     * example, category "c1" present with type "t9" absent returns null. It also returns null when
     * no full response is stored.
     */
    private fun getDealAndDealType(dealcategoryid: String, dealtypeid: String): Pair<DealCategory, DealType>? {
        dealListResponse?.let { dealListResponse ->
            val foundcategory = dealListResponse.categories.firstOrNull { it.id == dealcategoryid }
            val foundtype = dealListResponse.dealtypes.firstOrNull { it.id == dealtypeid }
            return if (foundcategory != null && foundtype != null) {
                Pair(foundcategory, foundtype)
            } else {
                null
            }
        }
        return null
    }

    /**
     * Adds a single results section even when the list is empty, so the heading stays visible
     * above the empty text.
     */
    override fun populateFilteredDeals(filtereddeals: ArrayList<Deal>) {
        activity?.let { feedsActivity ->
            val dealSearchView =
                LayoutInflater.from(feedsActivity).inflate(R.layout.deal_filter_result_layout, null, false)


                dealSearchView.findViewById<FontBoldTextView>(R.id.txt_filtered_deal_heading).text = getString(R.string.results)



            // Tapping a result opens its details by id; a null item is ignored.
            dealSearchView.findViewById<RecyclerView>(R.id.rcv_filtered_deals).adapter =
                FilteredDealAdapterNew(
                    filtereddeals,
                    object : AdapterClickListener<Deal> {
                        override fun clickedInItem(
                            position: Int,
                            data: Deal?,
                            adapteractionenum: AdapterActionEnum
                        ) {
                            data?.let {
                                openDealDetails(dealid = it.id)
                            }
                        }
                    }
                )

            requireView().findViewById<LinearLayout>(R.id.llyt_main).addView(dealSearchView)

            // Only turns the empty text on; pageDataLoaded has already hidden it before this runs.
            if(filtereddeals.isEmpty())
            {
                requireView().findViewById<FontBoldTextView>(R.id.txt_empty).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Builds the search and filter bar. It shows one chip for each non-null part of the current
     * selection, always in the order type, category, mode, day type. It wires the filter, clear,
     * search-toggle and close controls and swaps in a fresh search watcher.
     */
    private fun populateFilterView() {
        activity?.let { feedsActivity ->
            requireView().findViewById<FontBoldTextView>(R.id.txt_deal_type_heading).text = getString(R.string.experience_on)
            requireView().findViewById<ImageView>(R.id.img_filter).setOnClickListener {
                showFilterPage()
            }

            // Read straight from the view model's LiveData, so it may be null before any filter
            // has been chosen.
            val dealFilterSelectedData = dealViewModel.dealFilterSelectedData.value
            if(dealFilterSelectedData != null && !dealFilterSelectedData.isContentIsNull()){
                // Old chips are removed first because this runs again on each successful load.
                requireView().findViewById<FlowLayout>(R.id.flwlyt_filters).removeAllViews()
                requireView().findViewById<FlowLayout>(R.id.flwlyt_filters).visibility = View.VISIBLE
                requireView().findViewById<FontTextView>(R.id.txt_clear_filter).visibility = View.VISIBLE

                dealFilterSelectedData.dealtype?.let {
                    val filtertxt = LayoutInflater.from(feedsActivity).inflate(R.layout.item_filter_home,null,false)
                    filtertxt.findViewById<FontTextView>(R.id.txt_filter_item).text = it.name
                    requireView().findViewById<FlowLayout>(R.id.flwlyt_filters).addView(filtertxt)
                }
                dealFilterSelectedData.dealcategory?.let {
                    val filtertxt = LayoutInflater.from(feedsActivity).inflate(R.layout.item_filter_home,null,false)
                    filtertxt.findViewById<FontTextView>(R.id.txt_filter_item).text = it.name
                    requireView().findViewById<FlowLayout>(R.id.flwlyt_filters).addView(filtertxt)
                }
                dealFilterSelectedData.dealmode?.let {
                    val filtertxt = LayoutInflater.from(feedsActivity).inflate(R.layout.item_filter_home,null,false)
                    filtertxt.findViewById<FontTextView>(R.id.txt_filter_item).text = it.name
                    requireView().findViewById<FlowLayout>(R.id.flwlyt_filters).addView(filtertxt)
                }
                dealFilterSelectedData.dealdaytype?.let {
                    val filtertxt = LayoutInflater.from(feedsActivity).inflate(R.layout.item_filter_home,null,false)
                    filtertxt.findViewById<FontTextView>(R.id.txt_filter_item).text = it.name
                    requireView().findViewById<FlowLayout>(R.id.flwlyt_filters).addView(filtertxt)
                }

                // Clear is wired only while a selection is shown; otherwise the link is hidden.
                requireView().findViewById<FontTextView>(R.id.txt_clear_filter).setOnClickListener {
                    clearFilter()
                }

            }else{
                requireView().findViewById<FlowLayout>(R.id.flwlyt_filters).visibility = View.GONE
                requireView().findViewById<FontTextView>(R.id.txt_clear_filter).visibility = View.GONE
            }

            // The toggle clears the search text whether it opens or closes the panel; each
            // setText("") goes through the attached TextWatcher.
            requireView().findViewById<ImageView>(R.id.img_search).setOnClickListener {
                if(requireView().findViewById<LinearLayout>(R.id.llyt_search_view).visibility == View.VISIBLE){
                    requireView().findViewById<LinearLayout>(R.id.llyt_search_view).visibility = View.GONE
                    requireView().findViewById<FontEditText>(R.id.edt_search).setText("")
                } else {
                    requireView().findViewById<LinearLayout>(R.id.llyt_search_view).visibility = View.VISIBLE
                    requireView().findViewById<FontEditText>(R.id.edt_search).setText("")
                }
            }

            textwatcher?.let {
                requireView().findViewById<FontEditText>(R.id.edt_search).removeTextChangedListener(it)
            }

            // Every text change becomes a view model search with the text trimmed, so "  tour "
            // searches "tour".
            textwatcher = object : MyTextWatcher() {
                override fun textChanged(data: String) {
                    dealViewModel.searchDeal(search = data.trim())
                }
            }
            requireView().findViewById<FontEditText>(R.id.edt_search).addTextChangedListener(textwatcher)

            // Close hides the keyboard and empties the text but leaves the search panel open.
            requireView().findViewById<ImageView>(R.id.img_close).setOnClickListener {
                activity?.let {
                    it.hideKeyBoard()
                }
                requireView().findViewById<FontEditText>(R.id.edt_search).setText("")
            }
        }
    }

    /**
     * The dialog gets the view model's types, modes and current selection.
     * executePendingTransactions commits the show right away, so the dialog is already added when
     * this method returns.
     */
    override fun showFilterPage() {
        DealFilterDialogFragment.newInstance(dealViewModel.dealTypes, dealViewModel.dealModes, dealViewModel.dealFilterSelectedData.value)
            .show(childFragmentManager, DEAL_FILTER_DIALOG)
        childFragmentManager.executePendingTransactions()
    }

    /**
     * Adds the type row only when there are types. A tap builds a new selection holding only that
     * type, so any chosen category, mode or day type is replaced.
     */
    override fun populateDealTypes(dealtypes: ArrayList<DealType>) {
        activity?.let { feedsActivity ->
            if (dealtypes.isNotEmpty()) {
                val dealSearchView =
                    LayoutInflater.from(feedsActivity).inflate(R.layout.deal_type_layout, null, false)
                UserRepository().getUserCity(feedsActivity)
                dealSearchView.findViewById<RecyclerView>(R.id.rcv_deal_types).adapter =
                    DealTypeAdapter(
                        dealtypes,
                        object : AdapterClickListener<DealType> {
                            override fun clickedInItem(
                                position: Int,
                                data: DealType?,
                                adapteractionenum: AdapterActionEnum
                            ) {
                                data?.let {
                                    activity?.let {
                                        it.hideKeyBoard()
                                    }
                                    val dealfilterdata = DealFilterSelectedData()
                                    dealfilterdata.dealtype = data
                                    applyFilter(dealfilterdata)
                                }
                            }
                        }
                    )
                requireView().findViewById<LinearLayout>(R.id.llyt_main).addView(dealSearchView)
            }

        }

    }

    override fun populateFeaturedDeals(featureddeals: ArrayList<Deal>) {
        // Cancelled even when the new list is empty or no activity is attached, so no earlier job
        // keeps scrolling a list that has been removed.
        autoScrollJob?.cancel()
        activity?.let { feedsActivity ->
            if (featureddeals.isNotEmpty()) {
                val dealSearchView =
                    LayoutInflater.from(feedsActivity).inflate(R.layout.featured_deal_layout, null, false)

                dealSearchView.findViewById<FontBoldTextView>(R.id.txt_featured_deal_heading).text = getString(R.string.featured_events)

                dealSearchView.findViewById<RecyclerView>(R.id.rcv_featured_deals).adapter =
                    FeaturedDealAdapterNew(
                        featureddeals,
                        object : AdapterClickListener<Deal> {
                            override fun clickedInItem(
                                position: Int,
                                data: Deal?,
                                adapteractionenum: AdapterActionEnum
                            ) {
                                data?.let {
                                    activity?.let {
                                        it.hideKeyBoard()
                                    }
                                    openDealDetails(data.id)
                                }
                            }
                        }
                    )

                requireView().findViewById<LinearLayout>(R.id.llyt_main).addView(dealSearchView)

                // Auto-scroll needs at least two items. The job runs in the fragment's
                // lifecycleScope and ends when the fragment is destroyed or when this method runs
                // again.
                if(featureddeals.size >=2){
                    autoScrollJob = lifecycleScope.launch {
                        CommonUtils.autoScrollFeaturesList(dealSearchView.findViewById<RecyclerView>(R.id.rcv_featured_deals),
                            featureddeals.size
                        )
                    }
                }
            }

        }
    }

    /**
     * Does nothing when the fragment is not attached to an activity.
     */
    override fun openDealDetails(dealid: String) {
        activity?.let {
            startActivity(DealDetailsActivity.newInstance(it, dealid))
        }

    }

    /**
     * Adds the category row. A tap takes the type from the category's first deal: that deal's
     * typeId is matched against the stored response's deal types. For example, a first deal with
     * typeId "t2" and a type with id "t2" gives a filter of {category, t2}. A category with no
     * deals, or with no matching type, ignores the tap.
     */
    override fun populateDealCategory(categories: ArrayList<DealCategory>) {
        activity?.let { feedsActivity ->
            if (categories.isNotEmpty()) {
                val dealSearchView =
                    LayoutInflater.from(feedsActivity).inflate(R.layout.deal_category_layout, null, false)
                dealSearchView.findViewById<RecyclerView>(R.id.rcv_deal_category).adapter =
                    DealCategoryAdapter(
                        categories,
                        object : AdapterClickListener<DealCategory> {
                            override fun clickedInItem(
                                position: Int,
                                data: DealCategory?,
                                adapteractionenum: AdapterActionEnum
                            ) {
                                data?.let {
                                    val dealfilterselectdata = DealFilterSelectedData()
                                    val firstdeal = data.deals?.firstOrNull()
                                    var dealtype:DealType? = null
                                    firstdeal?.let { firstdeal ->
                                        dealListResponse?.dealtypes?.forEach {
                                            // forEach runs over all types, so if several share the
                                            // id, the last match is kept.
                                            if (firstdeal.typeId.equals(it.id)) {
                                                dealtype = it
                                            }
                                        }
                                    }
                                    dealtype?.let {
                                        activity?.let {
                                            it.hideKeyBoard()
                                        }
                                        dealfilterselectdata.dealcategory = data
                                        dealfilterselectdata.dealtype = it
                                        applyFilter(dealfilterselectdata)
                                    }
                                }
                            }
                        }
                    )

                requireView().findViewById<LinearLayout>(R.id.llyt_main).addView(dealSearchView)
            }

        }
    }

    /**
     * One section per category that has deals; a category whose deals are null or empty gets no
     * section, so there can be fewer sections than categories.
     */
    override fun populateDealsWithCategories(categories: ArrayList<DealCategory>) {
        activity?.let { feedsActivity ->
            if (categories.isNotEmpty()) {
                categories.forEach {
                    if (!it.deals.isNullOrEmpty()) {
                        val dealSearchView = LayoutInflater.from(feedsActivity)
                            .inflate(R.layout.deal_category_with_items_layout, null, false)

                        dealSearchView.findViewById<FontBoldTextView>(R.id.txt_category_name).text = it.name

                        dealSearchView.findViewById<RecyclerView>(R.id.rcv_deals).adapter = DealAdapterNew(it.deals,
                            object : AdapterClickListener<Deal> {
                                override fun clickedInItem(
                                    position: Int,
                                    data: Deal?,
                                    adapteractionenum: AdapterActionEnum
                                ) {
                                    data?.let {
                                        activity?.let {
                                            it.hideKeyBoard()
                                        }
                                        openDealDetails(data.id)
                                    }
                                }
                            }
                        )

                        requireView().findViewById<LinearLayout>(R.id.llyt_main).addView(dealSearchView)
                    }
                }
            }

        }
    }

    /**
     * Shows the retry button and a toast. A null error gives the generic message, a
     * city-not-selected error asks for a city, and any other error shows its message, or the
     * generic one when that message is null or blank ("  " becomes generic). Only the city case
     * also opens city selection.
     */
    override fun pageDataLoadFailed(error: DataLoadError?) {
        try {
            requireView().findViewById<NestedScrollView>(R.id.nsv_main).visibility = View.GONE
            requireView().findViewById<FontButton>(R.id.btn_retry).visibility = View.VISIBLE
            requireView().findViewById<FontBoldTextView>(R.id.txt_empty).visibility = View.GONE
            viewSkeletonScreen?.hide()

            val errormsg = if (error == null) {
                getString(R.string.something_went_wrong_msg)
            } else {
                if (error.dataLoadErrorEnum == DataLoadErrorEnum.USER_NOT_SELECTED_CITY) {
                    getString(R.string.please_select_city)
                } else {
                    (error.message ?: "").ifBlank { getString(R.string.something_went_wrong_msg) }
                }
            }

            activity?.let {
                it.toast(errormsg)
            }

            error?.let {
                if (error.dataLoadErrorEnum == DataLoadErrorEnum.USER_NOT_SELECTED_CITY) {
                    showCitySelectionPage()
                }
            }

        } catch (e:Exception){

        }

    }

    /**
     * City selection opens only when the host activity is MainActivity; any other host ignores the
     * call.
     */
    override fun showCitySelectionPage() {
        activity?.let { feedsActivity ->
            if (feedsActivity is MainActivity) {
                feedsActivity.showCitySelection()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The skeleton points at the old view's scroll view, so dropping it here makes the next
        // load start bind to the new view.
        viewSkeletonScreen = null
    }

    override fun onStart() {
        super.onStart()
        // Set on every start and replaces the previous listener. A retry reloads with the current
        // trimmed search text, so a pending search is kept.
        requireView().findViewById<FontButton>(R.id.btn_retry).setOnClickListener {
            val searchtxt = requireView().findViewById<FontEditText>(R.id.edt_search).text.toString().trim()
            dealViewModel.loadDealsAndEvents(searchtext = searchtxt)
        }
    }

    /**
     * @param dealFilterSelectedData - selected filters with type,mode and day type
     * To filter data based on user selected filters
     */
    override fun applyFilter(dealFilterSelectedData: DealFilterSelectedData) {
        // The current search text goes with the new selection, so applying a filter keeps the
        // search.
        val searchtxt = requireView().findViewById<FontEditText>(R.id.edt_search).text.toString().trim()
        dealViewModel.userSelectedFilter(searchtxt, dealFilterSelectedData)
    }

    /**
     * To clear the applied filters and show all deals
     */
    override fun clearFilter() {
        activity?.let {
            it.hideKeyBoard()
        }

        // Clearing removes filters only; the trimmed search text is passed through and kept.
        val searchtxt = requireView().findViewById<FontEditText>(R.id.edt_search).text.toString().trim()
        dealViewModel.clearFilter(searchtxt)
    }

    /**
     * Returns true only when a non-empty selection existed and clearFilter was called; it returns
     * false, with no change, when the selection is null or has no content.
     */
    fun clearFilterIfApplied(): Boolean {
        dealViewModel.dealFilterSelectedData.value?.let {
            if (it.isContentIsNull()) {
                return false
            }
            clearFilter()
        } ?: kotlin.run {
            return false
        }

        return true
    }

    override fun cartChanged() {

    }
}
