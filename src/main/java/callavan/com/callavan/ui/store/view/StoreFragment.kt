/*
 * Shows the store home screen: it observes the store view model's load status and switches the
 * page between idle, skeleton-loading, failed (retry button plus toast) and loaded states. On
 * success, setCategoriesAndProducts caches the category, advertisement and manufacturer lists in
 * fields and builds each section, hiding any section whose list is null or empty. Taps on
 * categories, banners and manufacturers open other screens through the open* methods, and the
 * category drawer on the end edge is driven by the toggle helpers. The two activity-result
 * launchers call loadStoreHome again when a category or manufacturer screen returns RESULT_OK.
 */
package callavan.com.callavan.ui.store.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.GravityCompat
import androidx.core.widget.NestedScrollView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.ViewSkeletonScreen
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import com.zhpan.bannerview.BannerViewPager
import callavan.com.callavan.R
import callavan.com.callavan.data.dataloadstatus.DataLoadError
import callavan.com.callavan.data.dataloadstatus.DataLoadStatusEnum
import callavan.com.callavan.data.model.StoreCategory
import callavan.com.callavan.data.model.StoreHomeResponse
import callavan.com.callavan.ui.home.adapter.AdapterActionEnum
import callavan.com.callavan.ui.home.adapter.AdapterClickListener
import callavan.com.callavan.ui.main.view.MainActivity
import callavan.com.callavan.ui.store.viewmodel.StoreViewModel
import callavan.com.callavan.ui.store.viewmodel.StoreViewModelFactory
import callavan.com.callavan.ui.storecategory.view.StoreCategoryActivity
import callavan.com.callavan.ui.storemanufacturer.view.StoreManufacturerActivity
import callavan.com.callavan.utils.Constants
import callavan.com.callavan.utils.ServiceBookingUtils
import callavan.com.callavan.utils.customviews.FontBoldTextView
import callavan.com.callavan.utils.customviews.FontButton
import callavan.com.callavan.utils.toast

class StoreFragment : Fragment(R.layout.store_fragment),StoreView{

    companion object {
        /**
         * Creates the fragment with an empty arguments bundle, so nothing is read from arguments.
         */
        fun newInstance(): StoreFragment {
            val args = Bundle()
            val fragment = StoreFragment()
            fragment.arguments = args
            return fragment
        }
    }
    /**
     * Scoped to this fragment through ViewModelProvider and stays null if the fragment has no
     * activity when onViewCreated runs.
     */
    var storeViewModel: StoreViewModel?=null
    /**
     * These four lists hold the last successful response and are null before one arrives. The
     * lookup helper and the empty-message check read them.
     */
    var maincategories: ArrayList<StoreCategory>? = null

    var availableproductcategories: ArrayList<StoreCategory>? = null

    var advertisements: ArrayList<StoreHomeResponse.Advertisement>? = null

    var manufacturers: ArrayList<StoreHomeResponse.Manufacturer>? = null

    /**
     * Assigned in onViewCreated. setCategoriesAndProducts must run after that or the lateinit
     * access throws, which its outer catch would absorb.
     */
    lateinit var banneradvertisement: BannerViewPager<StoreHomeResponse.Advertisement>

    /**
     * The view model must exist before the observer is attached. If activity is null, the safe
     * calls skip observing entirely and the page never leaves its layout defaults.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        banneradvertisement = view.findViewById(R.id.bvp_advertisement)
        activity?.let {
            val factory = StoreViewModelFactory(it.application)
            storeViewModel = ViewModelProvider(
                this,
                factory
            ).get(StoreViewModel::class.java)
        }

        // Observed with viewLifecycleOwner so updates stop with the view and re-register when the
        // view is recreated. Any status outside the four handled values is ignored.
        storeViewModel?.getStoreHomeData()?.observe(viewLifecycleOwner, { datastatus->
            when(datastatus.dataLoadStatusEnum) {
                DataLoadStatusEnum.IDLE -> pageIdle()
                DataLoadStatusEnum.STARTED -> pageLoadStarted()
                DataLoadStatusEnum.FAILED -> pageLoadFailed(datastatus.error)
                DataLoadStatusEnum.SUCCESS -> {
                    // The SUCCESS payload is expected to be a pair of the main category list and
                    // the home response. Either half may be null.
                    val data = datastatus.data as Pair<ArrayList<StoreCategory>?, StoreHomeResponse?>?
                    val maincategories = data?.first
                    val storeHomeResponse: StoreHomeResponse? = data?.second
                    pageLoadSuccess(maincategories,storeHomeResponse)
                }
                else -> {}
            }
        })
    }

    /**
     * Idle hides both the content and the retry button without showing a skeleton.
     */
    override fun pageIdle() {
        requireView().findViewById<LinearLayout>(R.id.llyt_main).visibility = View.GONE
        requireView().findViewById<FontButton>(R.id.btn_retry).visibility = View.GONE
    }

    /**
     * Holds the skeleton created by the latest pageLoadStarted so that the failure and success
     * handlers can hide it.
     */
    var viewSkeletonScreen: ViewSkeletonScreen?=null

    /**
     * Binds a shimmer skeleton over the scroll container while the content is hidden. Each call
     * builds a new skeleton and replaces the stored reference.
     */
    override fun pageLoadStarted() {
        requireView().findViewById<LinearLayout>(R.id.llyt_main).visibility = View.GONE
        viewSkeletonScreen = Skeleton.bind(requireView().findViewById<NestedScrollView>(R.id.nsv_main))
            .load(R.layout.layout_img_skeleton_deal)
            .angle(20)
            .duration(Constants.SHIMMER_DURATION)
            .show()
        viewSkeletonScreen?.show()
        requireView().findViewById<FontButton>(R.id.btn_retry).visibility = View.GONE
    }

    /**
     * The order matters here: the skeleton is hidden before the retry button appears, so the user
     * can reach the button.
     */
    override fun pageLoadFailed(error: DataLoadError?) {
        requireView().findViewById<LinearLayout>(R.id.llyt_main).visibility = View.GONE
        viewSkeletonScreen?.hide()
        requireView().findViewById<FontButton>(R.id.btn_retry).visibility = View.VISIBLE
        // A null or blank error message falls back to the generic string. For example, a message
        // of "  " shows something_went_wrong_msg instead.
        var message = error?.message ?: ""
        if(message.isBlank())
            message = getString(R.string.something_went_wrong_msg)
        activity?.let { toast(it,message) }
    }

    /**
     * The content is shown even when the response is null. In that case no section is rebuilt and
     * views keep whatever state they last had.
     */
    override fun pageLoadSuccess(
        maincategories: ArrayList<StoreCategory>?,
        storeHomeResponse: StoreHomeResponse?
    ) {
        requireView().findViewById<LinearLayout>(R.id.llyt_main).visibility = View.VISIBLE
        viewSkeletonScreen?.hide()
        requireView().findViewById<FontButton>(R.id.btn_retry).visibility = View.GONE
        storeHomeResponse?.let {  setCategoriesAndProducts(maincategories,it) }
    }

    /**
     * Listeners are set on every start, replacing the previous ones. Retry only calls
     * loadStoreHome, and the page is redrawn solely by the observer from onViewCreated.
     */
    override fun onStart() {
        super.onStart()
        requireView().findViewById<FontButton>(R.id.btn_retry).setOnClickListener {
            storeViewModel?.loadStoreHome()
        }
        requireView().findViewById<LinearLayout>(R.id.llyt_full_category).setOnClickListener {
            toggleCategoryDrawer()
        }
    }

    override fun cartChanged() {
    }

    /**
     * Everything is wrapped in one try, so an exception stops the remaining sections from being
     * built while the ones already set stay on screen.
     */
    override fun setCategoriesAndProducts(
        maincategories: ArrayList<StoreCategory>?,
        storeHomeResponse: StoreHomeResponse
    ) {
        try {
            // The fields must be stored first, because later steps and the category lookup read
            // them rather than the parameters.
            this.maincategories = maincategories
            this.availableproductcategories = storeHomeResponse.categories
            this.advertisements = storeHomeResponse.advertisements
            this.manufacturers = storeHomeResponse.manufacturers
            // The compact category row and the drawer list are both fed from the main categories.
            // When the list is empty, the row is hidden and the drawer adapter is left unchanged.
            if (maincategories.isNullOrEmpty()) {
                requireView().findViewById<LinearLayout>(R.id.llyt_categories).visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.rcv_categories).visibility = View.GONE
            } else {
                requireView().findViewById<LinearLayout>(R.id.llyt_categories).visibility = View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.rcv_categories).visibility = View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.rcv_categories).adapter =
                    StoreCategoryAdapter(maincategories, object:AdapterClickListener<StoreCategory> {
                        override fun clickedInItem(
                            position: Int,
                            data: StoreCategory?,
                            adapteractionenum: AdapterActionEnum
                        ) {
                            data?.let { openStoreCategory(it) }
                        }

                    })
                // The drawer adapter is only set while an activity is attached.
                activity?.let {
                    requireView().findViewById<RecyclerView>(R.id.rcv_categories_full).adapter =
                        StoreCategorySubcategoryAdapter(
                            it,
                            maincategories,
                            object: AdapterClickListener<StoreCategory> {
                                override fun clickedInItem(
                                    position: Int,
                                    data: StoreCategory?,
                                    adapteractionenum: AdapterActionEnum
                                ) {
                                    // The drawer is closed before navigating. Drawer taps open the
                                    // category by id and name directly, without the
                                    // available-category lookup.
                                    closeCategoryDrawer()
                                    data?.let { openStoreCategory(it.id,it.name) }
                                }
                            },
                            object : AdapterClickListener<StoreCategory.Subcategory> {
                                override fun clickedInItem(
                                    position: Int,
                                    data: StoreCategory.Subcategory?,
                                    adapteractionenum: AdapterActionEnum
                                ) {
                                    closeCategoryDrawer()
                                    data?.let { openStoreCategory(it.id,it.name) }
                                }

                            }
                        )
                }

            }

            // The banner receives the adapter and lifecycle first and then create(ads) with the
            // same list. An empty or null list simply hides the banner.
            if (advertisements.isNullOrEmpty()) {
                banneradvertisement.visibility = View.GONE
            } else {
                advertisements?.let { ads ->
                    banneradvertisement.visibility = View.VISIBLE

                    // Autoplay loops every 2000 ms. Passing the view lifecycle lets the banner
                    // tie its autoplay to that lifecycle.
                    banneradvertisement.setAutoPlay(true)
                        .setInterval(2000) // switch interval
                        .setScrollDuration(500) // scroll animation time
                        .setCanLoop(true)
                        .setLifecycleRegistry(viewLifecycleOwner.lifecycle)
                        .setAdapter(
                            StoreAdvertisementBannerAdapter(
                                ads,
                                object : AdapterClickListener<StoreHomeResponse.Advertisement> {
                                    override fun clickedInItem(
                                        position: Int,
                                        data: StoreHomeResponse.Advertisement?,
                                        adapteractionenum: AdapterActionEnum
                                    ) {
                                        data?.let { openAdvertisement(it) }
                                    }

                                }
                            )
                        )

                    banneradvertisement.create(ads)
                }
            }

            if (manufacturers.isNullOrEmpty()) {
                requireView().findViewById<RecyclerView>(R.id.rcv_manufacturers).visibility = View.GONE
            } else {
                manufacturers?.let { manufacturerlist ->
                    requireView().findViewById<RecyclerView>(R.id.rcv_manufacturers).visibility = View.VISIBLE
                    requireView().findViewById<RecyclerView>(R.id.rcv_manufacturers).adapter =
                        ManufacturerAdapter(manufacturerlist, object:AdapterClickListener<StoreHomeResponse.Manufacturer> {
                            override fun clickedInItem(
                                position: Int,
                                data: StoreHomeResponse.Manufacturer?,
                                adapteractionenum: AdapterActionEnum
                            ) {
                                data?.let { openManufacturerProducts(it) }
                            }
                        })
                }
            }

            // Builds one inflated block per available category that has featured products and adds
            // it to this container.
            if (availableproductcategories.isNullOrEmpty()) {
                requireView().findViewById<LinearLayout>(R.id.llyt_categories_with_products).visibility = View.GONE
            } else {
                requireView().findViewById<LinearLayout>(R.id.llyt_categories_with_products).visibility = View.VISIBLE
                // Clearing the container first keeps repeated successful loads from stacking
                // duplicate category blocks.
                requireView().findViewById<LinearLayout>(R.id.llyt_categories_with_products).removeAllViews()
                availableproductcategories?.forEach { category ->
                    try {
                        // Each category has its own try, so a failure skips only that category and
                        // the loop moves on to the next.
                        activity?.let {
                            // Featured products are gathered across all of a category's
                            // subcategories. For example, subcategories holding 2 of 3 and 1 of 4
                            // featured products give a pager with 3 pages.
                            val featuredproducts = ArrayList<StoreCategory.Subcategory.Product>()
                            category.subcategories?.forEach { subcate ->
                                subcate.products?.forEach { product ->
                                    if (product.isFeatured())
                                        featuredproducts.add(product)
                                }
                            }
                            // A category with no featured products gets no block. It still counts
                            // as non-empty for the empty-message check below.
                            if (featuredproducts.isNotEmpty()) {
                                // Inflated with a null parent because the view is attached
                                // afterward through addView.
                                val categoryview: View = LayoutInflater.from(it).inflate(R.layout.store_category_view, null, false)
                                categoryview.findViewById<FontBoldTextView>(R.id.txt_category_name).text = category.name

                                // This is inside let, so "this" is still the fragment. The pager
                                // also receives the response's server date.
                                categoryview.findViewById<ViewPager2>(R.id.vp_products).adapter = ProductsPagerAdapter(
                                    this, featuredproducts,storeHomeResponse.serverDate
                                )
                                // The dots indicator is attached to the pager after its adapter is
                                // set.
                                categoryview.findViewById<DotsIndicator>(R.id.dots_indicator).attachTo(categoryview.findViewById<ViewPager2>(R.id.vp_products))

                                // Tapping the category title goes through the same lookup-based
                                // openStoreCategory as the category row.
                                categoryview.findViewById<FontBoldTextView>(R.id.txt_category_name).setOnClickListener {
                                    openStoreCategory(category)
                                }

                                requireView().findViewById<LinearLayout>(R.id.llyt_categories_with_products)
                                    .addView(categoryview)
                            }
                        }
                    }catch (exception: java.lang.Exception){
                        Log.d("Exception","Occured")
                    }
                }
            }

            // The empty message is shown only when nothing at all is available
            requireView().findViewById<FontBoldTextView>(R.id.txt_empty).visibility = if(this@StoreFragment.maincategories.isNullOrEmpty()
                        && this@StoreFragment.availableproductcategories.isNullOrEmpty()
                        && this@StoreFragment.advertisements.isNullOrEmpty()
                        && this@StoreFragment.manufacturers.isNullOrEmpty()){
                View.VISIBLE
            }else{
                View.GONE
            }
            }catch (e:java.lang.Exception){
            // Failures in this method are only logged; the user sees no message.
            Log.d("Exception","Occured")
        }
    }

    /**
     * The screen is opened through the manufacturer launcher, so a RESULT_OK return reloads the
     * store home.
     */
    override fun openManufacturerProducts(manufacturer: StoreHomeResponse.Manufacturer) {
        activity?.let {
            storemanufacturerpagelauncher.launch(
                StoreManufacturerActivity.newIntent(it,manufacturer.manufacturerId,manufacturer.manufacturername)
            )
        }
    }

    /**
     * Registered as a property initializer, so the launcher exists from construction, before the
     * fragment is started, as registerForActivityResult requires.
     */
    var storemanufacturerpagelauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { result ->
        if(result.resultCode == Activity.RESULT_OK)
            storeViewModel?.loadStoreHome()
    }

    /**
     * The checks run in order (service, then deal, then store), and the first match wins. A match
     * whose id is null does nothing, and a missing name becomes an empty string.
     */
    override fun openAdvertisement(adverisement: StoreHomeResponse.Advertisement) {
        if (adverisement.isService()) {
            adverisement.serviceid?.let {
                openServiceDetails(
                    it, adverisement.servicename ?: "",adverisement.isCategoryPricingEnabled())
            }
        } else if (adverisement.isDeal()) {
            adverisement.dealiddata?.let {
                showDealDetails(
                    it
                )
            }
        } else if (adverisement.isStore()) {
            adverisement.storecategoryid?.let {
                openStoreCategory(
                    it,adverisement.storecategoryname ?: ""
                )
            }
        }
    }

    /**
     * Does nothing when the fragment has no context. The two trailing flags are passed through
     * unchanged as false and true.
     */
    private fun openServiceDetails(serviceid:Int,name:String,hascategorypricing:Boolean){
        context?.let {
            ServiceBookingUtils.showServiceBookingPage(
                it,serviceid,name,hascategorypricing,false,true
            )

        }
    }

    /**
     * Same contract as the manufacturer launcher. Every category screen opened from this fragment
     * returns here, and RESULT_OK triggers a reload.
     */
    var storecategorypagelauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { result ->
        if(result.resultCode == Activity.RESULT_OK)
            storeViewModel?.loadStoreHome()
    }

    /**
     * Uses the id and name of the resolved category, which can come from the available categories
     * rather than the tapped one.
     */
    override fun openStoreCategory(storeCategory: StoreCategory) {
        val category = findCategoryWithProductsFromAvailableCategory(storeCategory)
        activity?.let {
            storecategorypagelauncher.launch(
                StoreCategoryActivity.newIntent(it,category.id,category.name)
            )
        }
    }

    /**
     * Opens the category screen straight from an id and a name. This path is used by the drawer
     * and by store advertisements.
     */
    fun openStoreCategory(id:String,name:String){

        activity?.let {
            storecategorypagelauncher.launch(
                StoreCategoryActivity.newIntent(it,id,name)
            )
        }
    }

    /**
     * Matches on id against the cached available categories.
     */
    override fun findCategoryWithProductsFromAvailableCategory(storeCategory: StoreCategory): StoreCategory {
        val category = availableproductcategories?.filter {
            it.id == storeCategory.id
        }
        // Returns the argument itself when the cache is null or has no match. For example, a
        // tapped category with id "5" returns the available entry with id "5" if one exists, and
        // the first such entry if there are several.
        return if (category.isNullOrEmpty())
            storeCategory
        else
            category[0]
    }

    /**
     * Delegates to the host activity only when it is a MainActivity. Under any other host, the
     * call does nothing.
     */
    fun showDealDetails(dealid: String) {
        if (activity != null && activity is MainActivity) {
            (activity as MainActivity).showDealDetails(dealid)
        }
    }

    /**
     * The drawer helpers all act on the end-gravity drawer in this fragment's layout and need the
     * view to exist.
     */
    fun isDrawerOpened():Boolean{
        return requireView().findViewById<DrawerLayout>(R.id.dlyt_main).isDrawerOpen(GravityCompat.END)
    }

    fun openCategoryDrawer(){
        requireView().findViewById<DrawerLayout>(R.id.dlyt_main).openDrawer(GravityCompat.END)
    }

    fun closeCategoryDrawer(){
        requireView().findViewById<DrawerLayout>(R.id.dlyt_main).closeDrawer(GravityCompat.END)
    }

    /**
     * Reads the current drawer state each time, so the full-category button opens a closed drawer
     * and closes an open one.
     */
    fun toggleCategoryDrawer(){
        if(isDrawerOpened()) closeCategoryDrawer() else openCategoryDrawer()
    }
}
