/*
 * Builds the home screen from a single home-page payload and keeps the featured-product cart
 * controls in step with cart changes. onViewCreated creates a HomePageViewModel scoped to this
 * fragment and observes three LiveData streams: the home load status, the status of a single cart
 * change, and the cart data. A successful load stores the response in homeresponse and passes each
 * part to a setter. Each setter hides its section when its list is null or empty; otherwise it
 * shows the section and attaches an adapter whose click listener opens another activity, switches
 * a MainActivity tab, or calls the ViewModel's addToCart. The position passed to addToCart comes
 * back with the cart-change status, so the matching FeaturedProductAdapter row can leave its busy
 * state. Click listeners set up once in listeners() read homeresponse when they are clicked, so
 * they do nothing until a load has succeeded.
 */
package callavan.com.callavan.ui.home.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.ViewSkeletonScreen
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.zhpan.bannerview.BannerViewPager
import callavan.com.callavan.R
import callavan.com.callavan.data.dataloadstatus.DataLoadError
import callavan.com.callavan.data.dataloadstatus.DataLoadStatus
import callavan.com.callavan.data.dataloadstatus.DataLoadStatusEnum
import callavan.com.callavan.data.model.Deal
import callavan.com.callavan.data.model.DealCategory
import callavan.com.callavan.data.model.FeaturedAdvertisement
import callavan.com.callavan.data.model.FeaturedProduct
import callavan.com.callavan.data.model.FeaturedService
import callavan.com.callavan.data.model.CallavanAlert
import callavan.com.callavan.data.model.Manufacturer
import callavan.com.callavan.data.model.OfferService
import callavan.com.callavan.data.model.QuestionService
import callavan.com.callavan.data.model.ServiceOrderStatusEnum
import callavan.com.callavan.data.model.StoreCategory
import callavan.com.callavan.data.model.UpcomingSchedule
import callavan.com.callavan.data.model.api.HomeResponse
import callavan.com.callavan.data.repositories.UserRepository
import callavan.com.callavan.ui.adminchat.view.AdminChatActivity
import callavan.com.callavan.ui.chat.view.ChatActivity
import callavan.com.callavan.ui.deal.adapter.DealCategoryAdapter
import callavan.com.callavan.ui.deal.adapter.FeaturedDealAdapterNew
import callavan.com.callavan.ui.home.adapter.AdapterActionEnum
import callavan.com.callavan.ui.home.adapter.AdapterClickListener
import callavan.com.callavan.ui.home.adapter.AdapterClickListenerWithTwoValues
import callavan.com.callavan.ui.home.adapter.FeaturedAdvertisementAdapter
import callavan.com.callavan.ui.home.adapter.FeaturedProductAdapter
import callavan.com.callavan.ui.home.adapter.FeaturedServiceAdapter
import callavan.com.callavan.ui.home.adapter.FeaturedServiceWithCategoryPricingAdapter
import callavan.com.callavan.ui.home.adapter.ManufacturerAdapter
import callavan.com.callavan.ui.home.adapter.OfferServicesAdapter
import callavan.com.callavan.ui.home.adapter.QuestionServicesAdapter
import callavan.com.callavan.ui.home.viewmodel.HomePageViewModel
import callavan.com.callavan.ui.home.viewmodel.HomePageViewModelFactory
import callavan.com.callavan.ui.main.view.BaseActivity
import callavan.com.callavan.ui.main.view.MainActivity
import callavan.com.callavan.ui.servicehistorydetails.view.ServiceHistoryDetailActivity
import callavan.com.callavan.ui.store.view.StoreCategoryAdapter
import callavan.com.callavan.ui.storecategory.view.StoreCategoryActivity
import callavan.com.callavan.ui.storemanufacturer.view.StoreManufacturerActivity
import callavan.com.callavan.ui.storeproductdetails.view.StoreProductDetailsActivity
import callavan.com.callavan.utils.CommonUtils
import callavan.com.callavan.utils.Constants
import callavan.com.callavan.utils.ServiceBookingUtils
import callavan.com.callavan.utils.addWithSpace
import callavan.com.callavan.utils.rotateWithLocale
import callavan.com.callavan.utils.shareToOthers
import callavan.com.callavan.utils.toIntOrZero
import callavan.com.callavan.utils.toast
import callavan.com.callavan.utils.customviews.FontBoldTextView
import callavan.com.callavan.utils.customviews.FontButton
import callavan.com.callavan.utils.customviews.FontTextView
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Implements HomePageView. Its overridden callbacks are called from the LiveData observers in
 * onViewCreated, and homeDataLoaded calls the section setters.
 */
class HomeFragment : Fragment(R.layout.fragment_home), HomePageView {

    /**
     * Stays null if there is no activity when onViewCreated runs. In that case every
     * homePageViewModel?. call is skipped, including observer registration, loading, adding to the
     * cart and the login check.
     */
    var homePageViewModel: HomePageViewModel? = null
    /**
     * Holds the last SUCCESS payload, which may be null. The upcoming-schedule card, the provider
     * chat, the referral card and the add-to-cart path read it only when clicked.
     */
    private var homeresponse: HomeResponse? = null
    /**
     * Created on each STARTED status and hidden on SUCCESS or FAILED.
     */
    var viewSkeletonScreen: ViewSkeletonScreen? = null

    /**
     * Assigned in onViewCreated before any observer is registered, so setFeaturedAdvertisment can
     * use it whenever a SUCCESS arrives.
     */
    lateinit var banneradvertisement: BannerViewPager<FeaturedAdvertisement>

    /**
     * Handle to the featured-deals auto-scroll coroutine. It is kept so the next successful load
     * can cancel the old scroller before starting another.
     */
    private var featuredDealsScrollJob: Job? = null





    /**
     * Registered in a field initializer, so it exists as soon as the fragment is constructed,
     * which is before the fragment is created. A RESULT_OK from product details switches
     * MainActivity to the store. With any other host, the as? cast yields null and the result is
     * ignored.
     */
    var storeproductdetailslauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                (activity as? MainActivity)?.showStore()
            }
        }



    /**
     * Shared by store-category taps and store-type banner ads. On RESULT_OK it switches
     * MainActivity to the store in the same way.
     */
    var storecategorypagelauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                (activity as? MainActivity)?.showStore()
            }
        }

    /**
     * Used only by openManufacturerProduct. On RESULT_OK it switches MainActivity to the store.
     */
    var storemanufacturerpagelauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                (activity as? MainActivity)?.showStore()
            }
        }

    companion object {
        /**
         * Attaches an empty Bundle. No argument is read anywhere in the shown code.
         */
        fun newInstance(): HomeFragment {
            val args = Bundle()
            val fragment = HomeFragment()
            fragment.arguments = args
            return fragment
        }
    }


    /**
     * Runs in this order: find the views, build the ViewModel, register the observers, then attach
     * the click listeners. The listeners and the observers both depend on the view and on the
     * fields set here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hands the referral arrow image to the rotateWithLocale helper. This is skipped when the
        // fragment is not attached to an activity.
        activity?.rotateWithLocale(view.findViewById<ImageView>(R.id.img_arw_refer))

        banneradvertisement = view.findViewById(R.id.bvp_advertisement)

        activity?.let {
            // The fallback error text is resolved to a String here, so the ViewModel receives
            // plain text rather than a resource id.
            val factory = HomePageViewModelFactory(
                it.application,
                getString(R.string.something_went_wrong_msg)
            )
            // Scoping the ViewModel to this fragment keeps it across view recreation. A new view's
            // observers then receive the latest status again, which rebuilds the sections from the
            // last result.
            homePageViewModel =
                ViewModelProvider(this, factory).get(HomePageViewModel::class.java)

        }

        // Observing with viewLifecycleOwner removes these observers when the view is destroyed.
        // Because they are added again on each onViewCreated, there are never two active sets.
        homePageViewModel?.homePageListLoadStatus?.observe(
            viewLifecycleOwner,
            Observer { dataLoadStatus ->
                when (dataLoadStatus.dataLoadStatusEnum) {
                    // IDLE calls initialState, which has no body, so the views stay as they are.
                    DataLoadStatusEnum.IDLE -> {
                        initialState()
                    }
                    DataLoadStatusEnum.STARTED -> {
                        startedLoadingHomeData()
                    }
                    DataLoadStatusEnum.SUCCESS -> {
                        // With a null payload every section setter hides its section, because
                        // each treats null as empty.
                        homeDataLoaded(dataLoadStatus.data)
                    }
                    // When the error is null the message is null, and homeDataLoadFailed then
                    // shows no toast.
                    DataLoadStatusEnum.FAILED -> {
                        homeDataLoadFailed(dataLoadStatus.error?.message)
                    }
                    else -> {
                    }
                }
            })

        /**
         * Cart change ViewModel Observer
         */

        homePageViewModel?.cartChangeStatus?.observe(
            viewLifecycleOwner,
            {
                // mainadapterposorid carries the position that setFeaturedProducts passed to
                // addToCart, which is a row index in FeaturedProductAdapter.
                when (it.dataLoadStatusEnum) {
                    DataLoadStatusEnum.IDLE -> {
                        cartChangeIdle()

                    }
                    DataLoadStatusEnum.STARTED -> {
                        // Puts the row at that position into its busy state until SUCCESS or
                        // FAILED arrives for it.
                        cartChangeStarted(it.mainadapterposorid)
                    }
                    DataLoadStatusEnum.SUCCESS -> {
                        // A missing payload counts as "not changed".
                        cartChangeSuccess(it.mainadapterposorid, it.data ?: false)
                    }
                    DataLoadStatusEnum.FAILED -> {
                        // The DataLoadError is passed through whole and is shown later as a toast.
                        cartChangeFailed(it.mainadapterposorid, it.error)
                    }
                    else -> {
                    }
                }
            })

        // The cart data is requested from onResume. Only SUCCESS is handled here, and every other
        // state is ignored.
        homePageViewModel?.cartData?.observe(
            viewLifecycleOwner,
            {
                when (it.dataLoadStatusEnum) {
                    DataLoadStatusEnum.SUCCESS -> {
                        // The payload must be a Pair whose first value is exactly Boolean true.
                        // Pair(true, x) refreshes the product rows, while Pair(false, x),
                        // Pair(null, x) or a non-Pair payload do nothing.
                        if ((it.data as? Pair<*, *>)?.first as? Boolean == true) {
                            cartChanged()
                        }
                    }

                    else -> {

                    }
                }
            }
        )

        // Called last because the retry and card listeners use homePageViewModel, which is only
        // set a few lines above.
        listeners()


    }


    /** Home Data Load */
    override fun loadHomeData() {
        // In the shown code, only the retry button calls this. Its result arrives through the
        // homePageListLoadStatus observer and not as a return value.
        homePageViewModel?.loadHomePage()
    }

    override fun initialState() {

    }

    /**
     * Shows llyt_main first so the skeleton has a visible container to cover, and hides the retry
     * button while loading.
     */
    override fun startedLoadingHomeData() {
        requireView().findViewById<LinearLayout>(R.id.llyt_main).visibility = View.VISIBLE
        // Each STARTED builds a new skeleton over llyt_main with a 20-degree shimmer angle and
        // Constants.SHIMMER_DURATION, and replaces the stored reference.
        viewSkeletonScreen =
            Skeleton.bind(requireView().findViewById<LinearLayout>(R.id.llyt_main))
                .load(R.layout.layout_img_skeleton)
                .angle(20)
                .duration(Constants.SHIMMER_DURATION)
                .show()

        viewSkeletonScreen?.show()

        requireView().findViewById<FontButton>(R.id.btn_retry).visibility = View.GONE
    }

    override fun homeDataLoaded(data: HomeResponse?) {
        // Stored before the setters run. The add-to-cart and schedule listeners look it up only
        // when clicked.
        homeresponse = data
        viewSkeletonScreen?.hide()
        requireView().findViewById<FontButton>(R.id.btn_retry).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.llyt_main).visibility = View.VISIBLE

        // Each setter handles its own section on its own, so one empty or null list hides only
        // that section.
        setAnnouncementMessage(data?.alert_list)
        setFeaturedServices(data?.featuredservicewithcategorypricing, data?.featuredservice, data?.cityname)
        setFeaturedAdvertisment(data?.featuredadvertisement)
        setOfferServices(data?.offerservices)
        setStoreCategories(data?.categories)
        // The adapter receives "" when serverdate is missing. The add-to-cart call, however, uses
        // the serverdate of the stored response.
        setFeaturedProducts(data?.featuredproduct, data?.serverdate ?: "")
        setManufacturers(data?.manufacturer)
        setUpcomingSchedule(data?.upcomingschedule)
        setDealCategories(data?.dealcategories)
        setFeaturedDeals(data?.featureddeals)
        setQuestionServices(data?.questionservices)


    }

    /**
     * Joins every alert_disc into one line, each followed by a fixed run of spaces. For example,
     * alerts "A" and "B" become "A", spaces, "B", spaces.
     */
    private fun setAnnouncementMessage(joboyalerts: List<CallavanAlert>?) {
        if (joboyalerts.isNullOrEmpty()) {
            // Both the banner row and its separator view are hidden together.
            requireView().findViewById<LinearLayout>(R.id.llyt_announcement).visibility = View.GONE
            requireView().findViewById<View>(R.id.vw_announcement).visibility = View.GONE
        } else {
            // The text view is selected and set to a single line, which are the conditions a
            // TextView needs to run a marquee scroll.
            requireView().findViewById<FontTextView>(R.id.txt_message).isSelected = true
            requireView().findViewById<FontTextView>(R.id.txt_message).setSingleLine()
            requireView().findViewById<LinearLayout>(R.id.llyt_announcement).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.vw_announcement).visibility = View.VISIBLE
            val message = StringBuilder()
            joboyalerts.forEach {
                message.append(it.alert_disc)
                message.append("                         ")
            }
            requireView().findViewById<FontTextView>(R.id.txt_message).text = message.toString()
        }
    }


    /**
     * Rows with null data are ignored. Tapping any other row opens that manufacturer's products
     * through the manufacturer launcher.
     */
    private fun setManufacturers(manufacturers: List<Manufacturer>?) {
        if (manufacturers.isNullOrEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.llyt_manufacturers).visibility = View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.llyt_manufacturers).visibility = View.VISIBLE
            val rcvmanufacturers = requireView().findViewById<RecyclerView>(R.id.rcv_manufacturers)
            rcvmanufacturers.adapter =
                ManufacturerAdapter(manufacturers, object : AdapterClickListener<Manufacturer> {
                    override fun clickedInItem(
                        position: Int,
                        data: Manufacturer?,
                        adapteractionenum: AdapterActionEnum
                    ) {
                        data?.let {
                            openManufacturerProduct(it)
                        }
                    }
                })
        }
    }

    private fun openManufacturerProduct(manufacturer: Manufacturer) {
        activity?.let {
            // The activity is given the manufacturer's id and name.
            storemanufacturerpagelauncher.launch(
                StoreManufacturerActivity.newIntent(
                    it,
                    manufacturer.id,
                    manufacturer.name
                )
            )

        }
    }

    /**
     * The list is shown in a ViewPager2 rather than a RecyclerView. The adapter is given this
     * fragment together with the list.
     */
    private fun setQuestionServices(questionservices: ArrayList<QuestionService>?) {
        if (questionservices.isNullOrEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.llyt_question_services).visibility =
                View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.llyt_question_services).visibility =
                View.VISIBLE
            requireView().findViewById<ViewPager2>(R.id.vp2_question_services).adapter =
                QuestionServicesAdapter(this, questionservices)
        }
    }


    /**
     * A tapped category opens StoreCategoryActivity through storecategorypagelauncher, so a
     * RESULT_OK there brings the user to the store.
     */
    private fun setStoreCategories(categories: ArrayList<StoreCategory>?) {
        if (categories.isNullOrEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.llyt_store_category).visibility =
                View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.llyt_store_category).visibility =
                View.VISIBLE
            val rcvstorecatgory =
                requireView().findViewById<RecyclerView>(R.id.rcv_store_categories)
            rcvstorecatgory.adapter =
                StoreCategoryAdapter(categories, object : AdapterClickListener<StoreCategory> {
                    override fun clickedInItem(
                        position: Int,
                        data: StoreCategory?,
                        adapteractionenum: AdapterActionEnum
                    ) {
                        data?.let {
                            openStoreCategoryDetails(it)
                        }
                    }
                })
        }
    }

    private fun openStoreCategoryDetails(storeCategory: StoreCategory) {
        activity?.let {
            storecategorypagelauncher.launch(
                StoreCategoryActivity.newIntent(
                    it,
                    storeCategory.id,
                    storeCategory.name
                )
            )


        }
    }

    /**
     * Handles two adapter actions. OPEN_ITEM opens product details, and CHANGED_VALUE sends the
     * new quantity to addToCart. Any other action, or a null product, is ignored.
     */
    private fun setFeaturedProducts(
        featuredproducts: List<FeaturedProduct>?,
        serverdate: String
    ) {
        if (featuredproducts.isNullOrEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.llyt_featured_products).visibility =
                View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.llyt_featured_products).visibility =
                View.VISIBLE
            val rcvfetaturedproducts =
                requireView().findViewById<RecyclerView>(R.id.rcv_featured_products)
            rcvfetaturedproducts.adapter =
                FeaturedProductAdapter(
                    featuredproducts,
                    object : AdapterClickListenerWithTwoValues<FeaturedProduct> {
                        override fun clickedInItem(
                            position: Int,
                            data: FeaturedProduct?,
                            value: Int,
                            adapteractionenum: AdapterActionEnum
                        ) {
                            data?.let { fetproduct ->
                                activity?.let {
                                    // Both actions need an attached activity, because everything
                                    // runs inside activity?.let.
                                    if (adapteractionenum == AdapterActionEnum.OPEN_ITEM) {
                                        storeproductdetailslauncher.launch(
                                            StoreProductDetailsActivity.newIntent(
                                                it,
                                                fetproduct.id,
                                                fetproduct.name
                                            )
                                        )
                                    } else if (adapteractionenum == AdapterActionEnum.CHANGED_VALUE) {
                                        // Nothing is sent when no response has been stored. The
                                        // position given here comes back as mainadapterposorid,
                                        // and the cartChange* callbacks use it to update the same
                                        // row.
                                        homeresponse?.let { response ->
                                            homePageViewModel?.addToCart(
                                                fetproduct,
                                                position,
                                                value,
                                                response.serverdate
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    },
                    serverdate,
                    true
                )
        }
    }


    /**
     * Taps open the service booking page with the service's id, name and category-pricing flag.
     */
    private fun setOfferServices(offerservices: List<OfferService>?) {
        if (offerservices.isNullOrEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.llyt_offer_services).visibility =
                View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.llyt_offer_services).visibility =
                View.VISIBLE
            val rcvofferservice = requireView().findViewById<RecyclerView>(R.id.rcv_offer_services)
            rcvofferservice.adapter =
                OfferServicesAdapter(offerservices, object : AdapterClickListener<OfferService> {
                    override fun clickedInItem(
                        position: Int,
                        data: OfferService?,
                        adapteractionenum: AdapterActionEnum
                    ) {
                        data?.let {
                            openServiceDetails(it.id, it.name, it.isCategoryPricingEnabled)
                        }
                    }
                })
        }
    }

    /**
     * Keeps only the ads whose isDisplayableInHomePage() is true. For example, three ads with one
     * displayable leave one, and none displayable hides the banner and returns early.
     */
    private fun setFeaturedAdvertisment(featuredadvertisement: ArrayList<FeaturedAdvertisement>?) {
        if (featuredadvertisement.isNullOrEmpty()) {
            banneradvertisement.visibility = View.GONE
        } else {
            val finaladvertisement = ArrayList<FeaturedAdvertisement>()
            featuredadvertisement.forEach {
                if (it.isDisplayableInHomePage()) {
                    finaladvertisement.add(it)
                }
            }
            // Rewrites the list passed in, which is the stored response's own list. Running the
            // filter again when the view is recreated therefore gives the same result.
            featuredadvertisement.clear()
            featuredadvertisement.addAll(finaladvertisement)
            if (featuredadvertisement.isEmpty()) {
                banneradvertisement.visibility = View.GONE
                return
            }
            // The list passed to create is the filtered list, the same one the adapter was given.
            banneradvertisement.visibility = View.VISIBLE
            // The banner auto-plays every 2000 ms with a 500 ms slide and loops. It is given the
            // view's lifecycle rather than the fragment's.
            banneradvertisement.setAutoPlay(true).setInterval(2000)
                .setScrollDuration(500).setCanLoop(true)
                .setLifecycleRegistry(viewLifecycleOwner.lifecycle)
                .setAdapter(FeaturedAdvertisementAdapter(featuredadvertisement, object :
                    AdapterClickListener<FeaturedAdvertisement> {
                    override fun clickedInItem(
                        position: Int,
                        data: FeaturedAdvertisement?,
                        adapteractionenum: AdapterActionEnum
                    ) {
                        data?.let {
                            // The branches are checked in order. An ad flagged both as a service
                            // and as a deal opens as a service, and an ad with none of the three
                            // flags does nothing.
                            when {
                                it.isService -> {
                                    openServiceDetails(
                                        it.id,
                                        it.servicename ?: "",
                                        it.isCategoryPricingEnabled
                                    )
                                }
                                it.isDeal -> {
                                    // Deal and store ids are turned into Strings because those
                                    // navigation helpers take String ids.
                                    showDealDetails(it.id.toString())
                                }
                                it.isStore -> {
                                    showStoreCategoryDetails(it.id.toString(), it.categoryname ?: "")
                                }
                            }
                        }
                    }
                }))
                .create(featuredadvertisement)
        }
    }

    /**
     * Uses the same launcher as category taps, so a RESULT_OK from the category page switches to
     * the store.
     */
    private fun showStoreCategoryDetails(s: String, productname: String) {
        activity?.let {
            storecategorypagelauncher.launch(StoreCategoryActivity.newIntent(it, s, productname))
        }
    }

    /**
     * The section is hidden only when both lists are null or empty. The category-pricing list goes
     * in a horizontal row, and the plain list goes in a grid.
     */
    private fun setFeaturedServices(
        featuredserviceswithcategorypricing: List<FeaturedService>?,
        featuredservices: List<FeaturedService>?,
        cityname: String?
    ) {
        if (featuredserviceswithcategorypricing.isNullOrEmpty() && featuredservices.isNullOrEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.llyt_featured_service).visibility =
                View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.llyt_featured_service).visibility =
                View.VISIBLE

            /**
             * Title
             */
            requireView().findViewById<FontBoldTextView>(R.id.txt_featured_service_title)
                .visibility = View.VISIBLE

            // The title text is set each time the section is shown. The branch that follows hides
            // the title again when the plain list is empty.
            requireView().findViewById<FontBoldTextView>(R.id.txt_featured_service_title).text =
                getString(R.string.most_used_services)

            // Inside this branch the list is known to be non-empty, which is what the !! below
            // depends on.
            if (featuredserviceswithcategorypricing.isNullOrEmpty().not()) {
                val rcvfeaturedservice =
                    requireView().findViewById<RecyclerView>(R.id.rcv_featured_services_with_pricing)

                requireView().findViewById<RecyclerView>(R.id.rcv_featured_services_with_pricing).visibility =
                    View.VISIBLE

                rcvfeaturedservice.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)



                rcvfeaturedservice.adapter =
                    FeaturedServiceWithCategoryPricingAdapter(
                        featuredserviceswithcategorypricing!!,
                        object : AdapterClickListener<FeaturedService> {
                            override fun clickedInItem(
                                position: Int,
                                data: FeaturedService?,
                                adapteractionenum: AdapterActionEnum
                            ) {

                                // OPEN_ITEM opens booking for that service, and OPEN_MORE goes to
                                // the full service list. Other actions are ignored.
                                if (adapteractionenum == AdapterActionEnum.OPEN_ITEM) {
                                    data?.let {
                                        openServiceDetails(
                                            it.id,
                                            it.name,
                                            it.isCategoryPricingEnabled
                                        )
                                    }
                                } else if (adapteractionenum == AdapterActionEnum.OPEN_MORE) {
                                    openServiceListPage()
                                }
                            }
                        })
            } else {
                requireView().findViewById<RecyclerView>(R.id.rcv_featured_services_with_pricing).visibility =
                    View.GONE
            }


            if (featuredservices.isNullOrEmpty().not()) {

                val rcvfeaturedservice =
                    requireView().findViewById<RecyclerView>(R.id.rcv_featured_services)

                requireView().findViewById<RecyclerView>(R.id.rcv_featured_services).visibility =
                    View.VISIBLE

                // The grid's column count comes from Constants.HOME_FEATURED_SERVICE_SPAN_COUNT.
                rcvfeaturedservice.layoutManager =
                    GridLayoutManager(
                        context,
                        Constants.HOME_FEATURED_SERVICE_SPAN_COUNT
                    )

                // take returns at most FEATURED_SERVICE_HOME_PAGE_COUNT items from the front, or
                // the whole list when it is shorter.
                val finalfeaturedservice =
                    featuredservices!!.take(Constants.FEATURED_SERVICE_HOME_PAGE_COUNT)



                rcvfeaturedservice.adapter =
                    FeaturedServiceAdapter(
                        finalfeaturedservice,
                        object : AdapterClickListener<FeaturedService> {
                            override fun clickedInItem(
                                position: Int,
                                data: FeaturedService?,
                                adapteractionenum: AdapterActionEnum
                            ) {

                                if (adapteractionenum == AdapterActionEnum.OPEN_ITEM) {
                                    data?.let {
                                        openServiceDetails(
                                            it.id,
                                            it.name,
                                            it.isCategoryPricingEnabled
                                        )
                                    }
                                } else if (adapteractionenum == AdapterActionEnum.OPEN_MORE) {
                                    openServiceListPage()
                                }
                            }
                        })


            } else {
                // With no plain featured services, the title is hidden even when the
                // category-pricing row is still shown.
                requireView().findViewById<FontBoldTextView>(R.id.txt_featured_service_title).visibility =
                    View.GONE
                requireView().findViewById<RecyclerView>(R.id.rcv_featured_services).visibility =
                    View.GONE
            }
        }

    }

    /**
     * Reached from OPEN_MORE in either featured-service adapter. It switches the host MainActivity
     * to its service list page.
     */
    private fun openServiceListPage() {
        (activity as MainActivity).showServiceListPage()
    }

    /**
     * Used by offer services, service-type ads and both featured-service lists. It passes two
     * fixed boolean flags to ServiceBookingUtils and does nothing when there is no context.
     */
    private fun openServiceDetails(
        serviceid: Int,
        name: String?,
        hascategorypricing: Boolean
    ) {
        context?.let {
            ServiceBookingUtils.showServiceBookingPage(
                it,
                serviceid,
                name,
                hascategorypricing,
                false,
                true
            )
        }
    }

    /**
     * Only the first schedule is shown. The card and chat listeners also use index 0, so they act
     * on the order shown here.
     */
    override fun setUpcomingSchedule(upcomingschedules: List<UpcomingSchedule>?) {
        if (upcomingschedules.isNullOrEmpty()) {
            requireView().findViewById<View>(R.id.upcomings).visibility = View.GONE
        } else {
            requireView().findViewById<View>(R.id.upcomings).visibility = View.VISIBLE
            val upcomingorder = upcomingschedules[0]
            activity?.let {
                CommonUtils.loadImage(
                    it,
                    upcomingorder.providerImage,
                    R.drawable.user_avatar,
                    requireView().findViewById<ImageView>(R.id.img_provider)
                )
            }
            requireView().findViewById<FontBoldTextView>(R.id.txt_provider).text =
                upcomingorder.providerName
            requireView().findViewById<FontTextView>(R.id.txt_upcoming_order_status).text =
                upcomingorder.status ?: ""
            // The status label is hidden when the status is null or blank, and it stays empty in
            // that case.
            requireView().findViewById<FontTextView>(R.id.txt_upcoming_order_status).visibility =
                if (upcomingorder.status.isNullOrBlank().not()) View.VISIBLE else View.GONE
            requireView().findViewById<FontBoldTextView>(R.id.txt_service).text =
                upcomingorder.serviceName
            context?.let {
                // The status colour comes from the numeric status id. A null statusid is passed to
                // toIntOrZero as an empty string.
                requireView().findViewById<FontTextView>(R.id.txt_upcoming_order_status)
                    .setTextColor(
                        ServiceOrderStatusEnum.getTextColor(
                            it,
                            toIntOrZero(upcomingorder.statusid ?: "")
                        )
                    )
            }

            requireView().findViewById<FontTextView>(R.id.txt_date_time).text =
                upcomingorder.serviceDateTime

        }
    }

    /**
     * A tap with a non-null dealtypeid saves the category id and the deal type through
     * UserRepository, then switches to the deal page. A null dealtypeid means no save and no
     * navigation.
     */
    override fun setDealCategories(dealcategories: ArrayList<DealCategory>?) {
        if (dealcategories.isNullOrEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.llyt_deal_catgory).visibility = View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.llyt_deal_catgory).visibility =
                View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.rcv_deal_category).adapter =
                DealCategoryAdapter(dealcategories, object : AdapterClickListener<DealCategory> {
                    override fun clickedInItem(
                        position: Int,
                        data: DealCategory?,
                        adapteractionenum: AdapterActionEnum
                    ) {
                        data?.let {
                            activity?.let {
                                data.dealtypeid?.let { dealtypeid ->
                                    UserRepository().saveDealCategorySelected(
                                        it,
                                        data.id,
                                        dealtypeid
                                    )
                                    showDealPage()
                                }
                            }
                        }
                    }
                })
        }
    }

    /**
     * Does nothing unless the host is MainActivity.
     */
    private fun showDealPage() {
        activity?.let {
            if (it is MainActivity) {
                it.showDealPage()
            }
        }
    }

    /**
     * Taps open deal details by the deal's id, but only when the host is MainActivity.
     */
    override fun setFeaturedDeals(featureddeals: ArrayList<Deal>?) {
        if (featureddeals.isNullOrEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.llyt_featured_deals).visibility =
                View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.llyt_featured_deals).visibility =
                View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.rcv_featured_deals).adapter =

                FeaturedDealAdapterNew(
                    featureddeals,
                    object : AdapterClickListener<Deal> {
                        override fun clickedInItem(
                            position: Int,
                            data: Deal?,
                            adapteractionenum: AdapterActionEnum
                        ) {
                            data?.let { showDealDetails(it.id) }
                        }
                    })

            // Auto-scroll starts only with at least two deals. It runs in the view's
            // lifecycleScope, and each successful load replaces the previous coroutine.
            featuredDealsScrollJob?.cancel()
            // For example, a single deal gets an adapter but no scroller, while two or more start
            // one.
            if (featureddeals.size >= 2) {
                // The coroutine belongs to the view's lifecycle, so it is cancelled when the view
                // is destroyed. That is why requireView inside it finds a view.
                featuredDealsScrollJob = viewLifecycleOwner.lifecycleScope.launch {
                    val featuredDealRecyclerView =
                        requireView().findViewById<RecyclerView>(R.id.rcv_featured_deals)
                    // The deal count is passed together with the RecyclerView to the shared
                    // autoScrollFeaturesList helper.
                    CommonUtils.autoScrollFeaturesList(featuredDealRecyclerView, featureddeals.size)
                }
            }
        }
    }

    /**
     * Acts only if the featured-products list currently holds a FeaturedProductAdapter. If that
     * section was never filled, the status is ignored.
     */
    override fun cartChangeStarted(pos: Int) {
        val rcvproduct = requireView().findViewById<RecyclerView>(R.id.rcv_featured_products)
        (rcvproduct.adapter as? FeaturedProductAdapter)?.let { adapter ->
            adapter.cartQtyChangingStatus(pos, true, false)
        }
    }

    /**
     * Clears the row's busy state and passes on whether the cart changed. The success toast and
     * BaseActivity.cartChanged run whenever an adapter is present, even when ischanged is false.
     */
    override fun cartChangeSuccess(pos: Int, ischanged: Boolean) {
        val rcvproduct = requireView().findViewById<RecyclerView>(R.id.rcv_featured_products)
        (rcvproduct.adapter as? FeaturedProductAdapter)?.let { adapter ->
            adapter.cartQtyChangingStatus(pos, false, ischanged)
            activity?.let {
                toast(it, getString(R.string.cart_add_success))

                if (it is BaseActivity) {
                    it.cartChanged()
                }

            }
        }
    }

    /**
     * Clears the busy state with ischanged set to false, then shows the error as a toast. Both
     * steps need the product adapter to be present.
     */
    override fun cartChangeFailed(pos: Int, error: DataLoadError?) {
        val rcvproduct = requireView().findViewById<RecyclerView>(R.id.rcv_featured_products)
        (rcvproduct.adapter as? FeaturedProductAdapter)?.let { adapter ->
            adapter.cartQtyChangingStatus(pos, false, false)
            activity?.let {
                toast(it, error)
            }
        }
    }

    override fun cartChangeIdle() {

    }


    /**
     * Lets the product adapter refresh its cart quantities from the activity. An exception, such
     * as requireView throwing when there is no view, is caught and only logged.
     */
    override fun cartChanged() {
        try {
            val rcvproduct = requireView().findViewById<RecyclerView>(R.id.rcv_featured_products)

            (rcvproduct.adapter as? FeaturedProductAdapter)?.let { adapter ->
                activity?.let {
                    adapter.cartChanged(it)
                }
            }
        } catch (e: Exception) {
            Log.d("Exception", "Occured")
        }

    }

    /**
     * Deal details open only through MainActivity. With any other host the call does nothing.
     */
    private fun showDealDetails(dealid: String) {
        activity?.let { if (it is MainActivity) it.showDealDetails(dealid) }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from product details or the store. Its
        // SUCCESS reaches the cartData observer above.
        homePageViewModel?.loadCartData()
    }

    /**
     * Hides the skeleton and the content and shows the retry button. A toast appears only when a
     * message is present.
     */
    override fun homeDataLoadFailed(msg: String?) {
        viewSkeletonScreen?.hide()
        requireView().findViewById<FontButton>(R.id.btn_retry).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.llyt_main).visibility = View.GONE
        if (msg != null) {
            activity?.let {
                toast(it, msg)
            }
        }
    }


    /** Listeners**/
    private fun listeners() {
        /** Retry Home Data */
        requireView().findViewById<FontButton>(R.id.btn_retry).setOnClickListener {
            // Starts a new load, whose STARTED status brings back the skeleton and hides this
            // button again.
            loadHomeData()
        }

        /** Show Order History */
        requireView().findViewById<LinearLayout>(R.id.llyt_upcoming_schedules)
            .setOnClickListener {
                // Opens order history only when the host is MainActivity.
                activity?.let { if (it is MainActivity) it.showOrderHistory() }
            }

        requireView().findViewById<CardView>(R.id.cv_item)
            .setOnClickListener {
                // Does nothing before a successful load or when the schedule list is empty.
                // Otherwise it opens the details of the first order, the one shown on the card.
                homeresponse?.upcomingschedule?.let { schedule ->
                    if (schedule.isNullOrEmpty().not())
                        showOrderDetails(schedule.get(0).orderId)

                }

            }

        /** Upcoming Order provider Chat */
        requireView().findViewById<LinearLayout>(R.id.llyt_provider_chat)
            .setOnClickListener {
                homeresponse?.upcomingschedule?.let { schedule ->
                    if (schedule.isNullOrEmpty().not())
                        // Opens the service-type chat for the first schedule's order, under the
                        // same conditions as the card above.
                        showChatPage(schedule.get(0).orderId)

                }
            }

        /** Refer a Friends */
        requireView().findViewById<CardView>(R.id.cv_refer)
            .setOnClickListener {
                // Logged-in users share refertext and referalLink joined by addWithSpace, and
                // nothing happens when the response has no referData. Users who are not logged in
                // are sent to sign-in, but only through MainActivity.
                if (homePageViewModel?.checkUserLogined() == true) {
                    activity?.let { activity ->
                        homeresponse?.referData?.let { referData ->
                            referData.let {
                                shareToOthers(
                                    addWithSpace(
                                        it.refertext,
                                        it.referalLink
                                    ), activity
                                )
                            }
                        }
                    }
                } else {
                    activity?.let { if (it is MainActivity) it.signIn() }
                }
            }

        /**
         * Chat Icon
         */

        requireView().findViewById<FloatingActionButton>(R.id.fab_chat)
            .setOnClickListener {
                // Opens the admin chat. This takes no argument and is separate from the order chat
                // overload.
                showChatPage()
            }

    }

    /**
     * Opens the order history detail screen for the given order, passing a fixed false flag.
     */
    override fun showOrderDetails(orderid: String) {
        activity?.let {
            startActivity(
                ServiceHistoryDetailActivity.newInstance(
                    it,
                    orderid, false
                )
            )
        }
    }

    /**
     * Opens a chat for the given order with a fixed false flag and Constants.SERVICE_CHAT_TYPE.
     */
    override fun showChatPage(orderid: String) {
        activity?.let {
            startActivity(
                ChatActivity.newInstance(
                    it,
                    orderid, false,
                    Constants.SERVICE_CHAT_TYPE
                )
            )
        }
    }

    /**
     * Uses context rather than activity. It does nothing when the fragment is not attached.
     */
    private fun showChatPage() {
        context?.let {
            startActivity(
                AdminChatActivity.newInstance(it)
            )
        }
    }

    /**
     * Resets the featured-service title to its fixed text. When there is no view, requireView
     * throws IllegalStateException, which is caught and ignored, so the call then does nothing.
     */
    fun changedCity(cityname: String) {
        try {
            requireView().findViewById<FontBoldTextView>(R.id.txt_featured_service_title).text =
                getString(R.string.most_used_services)
        } catch (e: Exception) {

        }
    }


}
