/*
 * Shows the products of one store category, grouped by subcategory, and lets the user change cart
 * quantities or open a product's details. The launching intent supplies the category id and name,
 * and the id keys a StoreCategoryViewModel. That ViewModel's three LiveData streams (page load,
 * cart change, cart data) drive the page state, the progress shown on single items and the cart
 * badge. Each subcategory with products gets its own inflated view holding a RecyclerView, added
 * to llyt_subcategories in order, and the cart-change callbacks find a list by that child index.
 * The cart is reloaded on every resume. A RESULT_OK from the details or cart screen is passed on
 * and also closes this screen.
 */
package callavan.com.callavan.ui.storecategory.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import callavan.com.callavan.R
import callavan.com.callavan.data.dataloadstatus.DataLoadError
import callavan.com.callavan.data.dataloadstatus.DataLoadStatusEnum
import callavan.com.callavan.data.model.Cart
import callavan.com.callavan.data.model.StoreCategory
import callavan.com.callavan.data.model.StoreProductByCategory
import callavan.com.callavan.ui.cart.view.CartActivity
import callavan.com.callavan.ui.home.adapter.AdapterActionEnum
import callavan.com.callavan.ui.home.adapter.AdapterClickListenerWithThreeValues
import callavan.com.callavan.ui.main.view.BaseActivity
import callavan.com.callavan.ui.storecategory.viewmodel.StoreCategoryViewModel
import callavan.com.callavan.ui.storecategory.viewmodel.StoreCategoryViewModelFactory
import callavan.com.callavan.ui.storeproductdetails.view.StoreProductDetailsActivity
import callavan.com.callavan.utils.customviews.FontBoldTextView
import callavan.com.callavan.utils.customviews.FontTextView
import callavan.com.callavan.utils.toast
import kotlinx.android.synthetic.main.activity_store_category.*

class StoreCategoryActivity : BaseActivity(), StoreCategoryView {

    // Stays null when the intent has no category id, so every use goes through a safe call.
    var storeCategoryViewModel: StoreCategoryViewModel? = null
    var storecategoryid: String? = null
    var storecategoryname = ""
    // Server date from the last successful load, handed to addToCart on each quantity change; it
    // stays empty until a load succeeds.
    var serverdate = ""

    companion object {
        /**
         * Keys shared by newIntent and onCreate, so both sides must use these constants for the
         * extras to be found.
         */
        const val STORE_CATEGORY_ID = "store_category id"
        const val STORE_CATEGORY_NAME = "store category name"

        fun newIntent(
            context: Context,
            categoryid: String,
            categoryname: String
        ) =
            Intent(context, StoreCategoryActivity::class.java).apply {
                putExtra(STORE_CATEGORY_ID, categoryid)
                putExtra(STORE_CATEGORY_NAME, categoryname)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_store_category)

        storecategoryid = intent.getStringExtra(STORE_CATEGORY_ID)
        storecategoryname = intent.getStringExtra(STORE_CATEGORY_NAME) ?: ""
        // finish() only schedules the close, so the rest of onCreate still runs; the let block
        // below then skips creating the ViewModel and its observers.
        if (storecategoryid == null) {
            finish()
        }

        setSupportActionBar(tb_main)
        val title = tb_main.findViewById<FontTextView>(R.id.txt_product_name_title)
        title.text = storecategoryname
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        storecategoryid?.let {
            // The factory binds the category id into the ViewModel; ViewModelProvider hands back
            // the same instance after a configuration change, so the observers reattach to
            // existing data.
            storeCategoryViewModel = ViewModelProvider(
                this,
                StoreCategoryViewModelFactory(application, it)
            )[StoreCategoryViewModel::class.java]

            storeCategoryViewModel?.getStoreProductByCategory()?.observe(this) {
                // Each load status maps to one visibility state; any status not listed is ignored.
                when (it.dataLoadStatusEnum) {
                    DataLoadStatusEnum.STARTED -> pageLoadStarted()
                    DataLoadStatusEnum.SUCCESS -> pageLoadSuccess(it.data)
                    DataLoadStatusEnum.FAILED -> pageLoadFailed(it.error)
                    DataLoadStatusEnum.IDLE -> pageIdle()
                    else -> {
                    }
                }
            }

            storeCategoryViewModel?.getCartChangeStatus()?.observe(this) {
                when (it.dataLoadStatusEnum) {
                    // The first position is the subcategory's index in llyt_subcategories and the
                    // second is the item's position within that subcategory's list, matching the
                    // parameters of the cartChange methods.
                    DataLoadStatusEnum.STARTED -> cartChangeStarted(
                        it.mainadapterposorid,
                        it.mainadapterposorid2
                    )
                    DataLoadStatusEnum.SUCCESS -> cartChangeSuccess(
                        it.mainadapterposorid,
                        it.mainadapterposorid2,
                        it.data ?: false
                    )
                    DataLoadStatusEnum.FAILED -> cartChangeFailed(
                        it.mainadapterposorid,
                        it.mainadapterposorid2,
                        it.error
                    )
                    DataLoadStatusEnum.IDLE -> cartChangeIdle()
                    else -> {
                    }
                }
            }

            storeCategoryViewModel?.getCartData()?.observe(this) {
                // Only a successful cart load is handled; the data is a Pair of whether it came
                // from the server and the cart lines.
                when (it.dataLoadStatusEnum) {
                    DataLoadStatusEnum.SUCCESS -> {
                        @Suppress("UNCHECKED_CAST")
                        val data = it?.data as Pair<Boolean, ArrayList<Cart>?>?
                        showCartCount(data?.first ?: false, data?.second)
                    }
                    else -> {
                    }
                }
            }
        }
    }

    override fun pageIdle() {
        // Idle hides the content, the retry button, the empty text and the progress bar alike.
        nsv_main.visibility = View.GONE
        btn_retry.visibility = View.GONE
        txt_empty.visibility = View.GONE
        pb_main.visibility = View.GONE
    }

    override fun pageLoadStarted() {
        nsv_main.visibility = View.GONE
        btn_retry.visibility = View.GONE
        txt_empty.visibility = View.GONE
        pb_main.visibility = View.VISIBLE
    }

    override fun pageLoadFailed(error: DataLoadError?) {
        nsv_main.visibility = View.GONE
        btn_retry.visibility = View.VISIBLE
        txt_empty.visibility = View.GONE
        pb_main.visibility = View.GONE
        toast(error)
    }

    override fun pageLoadSuccess(storeProductByCategory: StoreProductByCategory?) {
        // Everything is hidden first, and the old subcategory views are removed so that a reload
        // does not stack duplicates.
        nsv_main.visibility = View.GONE
        btn_retry.visibility = View.GONE
        txt_empty.visibility = View.GONE
        pb_main.visibility = View.GONE
        llyt_subcategories.removeAllViews()
        if (storeProductByCategory == null || storeProductByCategory.categoryproducts.isEmpty()) {
            txt_empty.visibility = View.VISIBLE
        } else {
            // Only the first entry of categoryproducts is read; its server date is kept for later
            // cart calls.
            serverdate = storeProductByCategory.serverdate
            nsv_main.visibility = View.VISIBLE
            val subcategoriesWithProducts = ArrayList<StoreCategory.Subcategory>()
            // Subcategories without products are dropped first, so list indices stay dense.
            // Example: A (3 products), B (none), C (2) gives views for A at index 0 and C at index
            // 1, and those are the indices the adapters receive.
            storeProductByCategory.categoryproducts[0].subcategories?.forEach {
                if (it.products.isNullOrEmpty()) {
                    //empty
                } else {
                    subcategoriesWithProducts.add(it)
                }
            }
            // If every subcategory is empty, the empty text is shown while the scroll view stays
            // visible but has no children.
            if (subcategoriesWithProducts.isEmpty()) {
                txt_empty.visibility = View.VISIBLE
            } else {
                subcategoriesWithProducts.forEachIndexed { index, subcategory ->
                    if (subcategory.products.isNullOrEmpty()) {
                        //empty
                    } else {
                        val subCategoryView = LayoutInflater.from(this)
                            .inflate(R.layout.store_subcategory_view, null, false)
                        subCategoryView.findViewById<FontBoldTextView>(R.id.txt_subcategory_name).text =
                            subcategory.name
                        subCategoryView.findViewById<RecyclerView>(R.id.rcv_products).adapter =
                            StoreSubCategoryProductAdapter(
                                subcategory.products,
                                object :
                                    AdapterClickListenerWithThreeValues<StoreCategory.Subcategory.Product> {
                                    override fun clickedInItem(
                                        position: Int,
                                        data: StoreCategory.Subcategory.Product?,
                                        layoutpos: Int,
                                        count: Int,
                                        adapteractionenum: AdapterActionEnum
                                    ) {
                                        // A CHANGED_VALUE action sends the new count to the
                                        // ViewModel together with the item and list positions; any
                                        // other action opens the product details. Null products
                                        // are ignored either way.
                                        if (adapteractionenum == AdapterActionEnum.CHANGED_VALUE) {
                                            data?.let {
                                                storeCategoryViewModel?.addToCart(
                                                    data,
                                                    position,
                                                    layoutpos,
                                                    count,
                                                    serverdate
                                                )
                                            }
                                        } else {
                                            data?.let {
                                                openProductDetails(it)
                                            }
                                        }
                                    }
                                },
                                storeProductByCategory.serverdate,
                                index
                            )
                        // Views are added in the order of the filtered list, so child index equals
                        // the index given to the adapter.
                        llyt_subcategories.addView(subCategoryView)
                    }
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar Up arrow acts like Back; the super result is still returned.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    // Closes this screen too when the product details screen reports success
    var storeproductdetailslauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult())
        { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The result is set before backing out so that this screen's caller also receives
                // RESULT_OK.
                setResult(Activity.RESULT_OK)
                onBackPressed()
            }
        }

    override fun openProductDetails(product: StoreCategory.Subcategory.Product) {
        // The launch goes through the registered launcher so that the details screen's result
        // comes back to the callback above.
        storeproductdetailslauncher.launch(
            StoreProductDetailsActivity.newIntent(
                this,
                product.id,
                product.productname
            )
        )
    }

    override fun cartChangeIdle() {
    }

    override fun cartChangeStarted(layoutpos: Int, itempos: Int) {
        // The adapter is found through the subcategory view at layoutpos, and item itempos is then
        // marked as changing.
        val root = (llyt_subcategories.getChildAt(layoutpos)
            .findViewById<RecyclerView>(R.id.rcv_products)
            .adapter as StoreSubCategoryProductAdapter?)
        root?.cartQtyChangingStatus(itempos, true, false)
    }

    override fun cartChangeSuccess(layoutpos: Int, itempos: Int, ischanged: Boolean) {
        val root = (llyt_subcategories.getChildAt(layoutpos)
            .findViewById<RecyclerView>(R.id.rcv_products)
            .adapter as StoreSubCategoryProductAdapter?)
        if (root != null) {
            // Clears the changing state and tells the adapter whether the quantity actually
            // changed; the toast appears only for a real change.
            root.cartQtyChangingStatus(itempos, false, ischanged)
            if (ischanged) {
                toast(getString(R.string.cart_add_success))
            }
        }
    }

    override fun cartChangeFailed(layoutpos: Int, itempos: Int, error: DataLoadError?) {
        val root = (llyt_subcategories.getChildAt(layoutpos)
            .findViewById<RecyclerView>(R.id.rcv_products)
            .adapter as StoreSubCategoryProductAdapter?)
        if (root != null) {
            // On failure the item leaves the changing state as unchanged, and the error is shown.
            root.cartQtyChangingStatus(itempos, false, false)
            toast(error)
        }
    }

    override fun onStart() {
        super.onStart()
        // The listeners are set again on each start; retry asks the ViewModel to load the category
        // products again.
        btn_retry.setOnClickListener {
            storeCategoryViewModel?.loadCategoryProducts()
        }
        img_cart.setOnClickListener {
            openCart()
        }
        img_cart_empty.setOnClickListener {
            openCart()
        }
    }

    override fun cartChanged() {
        super.cartChanged()
    }

    override fun showCartCount(isfromonline: Boolean, data: ArrayList<Cart>?) {
        // The badge font is set on every call, before the count is shown.
        img_cart.setBadgeTextFont(ResourcesCompat.getFont(this, R.font.proxima_nova_bold))
        // An empty or null cart swaps in the empty-cart icon. Example: three cart lines show
        // img_cart with a badge of 3.
        if (data.isNullOrEmpty()) {
            img_cart_empty.visibility = View.VISIBLE
            img_cart.visibility = View.GONE
        } else {
            img_cart_empty.visibility = View.GONE
            img_cart.visibility = View.VISIBLE
            img_cart.setBadgeValue(data.size)
        }
        // Only server-sourced cart data makes each subcategory adapter refresh its cart state. Any
        // exception during that pass is logged and swallowed, so the badge update above still
        // stands.
        if (isfromonline) {
            // Refresh the cart state shown in every subcategory list
            try {
                for (i in 0..llyt_subcategories.childCount - 1) {
                    val root = (llyt_subcategories.getChildAt(i)
                        .findViewById<RecyclerView>(R.id.rcv_products)
                        .adapter as StoreSubCategoryProductAdapter?)
                    root?.cartChanged(this)
                }
            } catch (e: Exception) {
                Log.d("Exception", "Occured")
            }
        }
    }

    override fun openCart() {
        cartlauncher.launch(CartActivity.newIntent(this, false))
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume keeps the badge and item states current after the cart or
        // details screen changed the cart.
        storeCategoryViewModel?.loadCartData()
    }

    // Closes this screen too when the cart screen reports success
    var cartlauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult())
        { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Same pass-through as the details launcher: the OK result goes to this screen's
                // caller before it closes.
                setResult(Activity.RESULT_OK)
                onBackPressed()
            }
        }
}
