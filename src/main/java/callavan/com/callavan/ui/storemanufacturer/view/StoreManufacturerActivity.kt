/*
 * Shows the products of one manufacturer and lets the user change cart quantities straight from
 * the list. The activity reads a manufacturer id and name from its launch intent and builds a
 * StoreManufacturerViewModel for that id. It then observes three LiveData streams: the page load,
 * per-row cart changes and the cart contents. Each stream's status is routed to a
 * StoreManufacturerView callback, which toggles the progress bar, retry button, empty text and
 * product list. Cart data is reloaded on every onResume. A RESULT_OK from the product details or
 * cart screen is passed on to the caller and closes this screen.
 */
package callavan.com.callavan.ui.storemanufacturer.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import callavan.com.callavan.R
import callavan.com.callavan.data.dataloadstatus.DataLoadError
import callavan.com.callavan.data.dataloadstatus.DataLoadStatusEnum
import callavan.com.callavan.data.model.Cart
import callavan.com.callavan.data.model.StoreCategory
import callavan.com.callavan.data.model.StoreProductByManufacturer
import callavan.com.callavan.ui.cart.view.CartActivity
import callavan.com.callavan.ui.home.adapter.AdapterActionEnum
import callavan.com.callavan.ui.home.adapter.AdapterClickListenerWithTwoValues
import callavan.com.callavan.ui.main.view.BaseActivity
import callavan.com.callavan.ui.storemanufacturer.viewmodel.StoreManufacturerViewModel
import callavan.com.callavan.ui.storemanufacturer.viewmodel.StoreManufacturerViewModelFactory
import callavan.com.callavan.ui.storeproductdetails.view.StoreProductDetailsActivity
import callavan.com.callavan.utils.toast
import kotlinx.android.synthetic.main.activity_store_manufacturer.*
import kotlinx.android.synthetic.main.activity_store_manufacturer.view.*

class StoreManufacturerActivity : BaseActivity(), StoreManufacturerView{
    companion object{
        const val STORE_MANUFACTURER = "store manufacturer"
        const val STORE_MANUFACTURER_NAME = "store manufacturer name"
        /**
         * onCreate reads both extras back under these same keys. A missing id makes the activity
         * finish at once.
         */
        fun newIntent(context: Context, manufacturid : String, manufacturename : String) : Intent{
            return Intent(context, StoreManufacturerActivity::class.java).apply {
                this.putExtra(STORE_MANUFACTURER, manufacturid)
                this.putExtra(STORE_MANUFACTURER_NAME, manufacturename)
            }
        }
    }

    var manufacturerid: String? = null
    var manufacturername : String? = null

    var storeManufacturerViewModel: StoreManufacturerViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_store_manufacturer)

        manufacturerid = intent.getStringExtra(STORE_MANUFACTURER)
        manufacturername = intent.getStringExtra(STORE_MANUFACTURER_NAME)
        // finish() does not return, so the rest of onCreate still runs. With a null id the let
        // block below is skipped, no view model is created, no observers are attached, and later
        // view model calls do nothing.
        if(manufacturerid==null){
            finish()
        }

        setSupportActionBar(tb_main)
        tb_main.txt_product_name_title.text = manufacturername
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        manufacturerid?.let{
            val viewModelFactory: StoreManufacturerViewModelFactory =
                StoreManufacturerViewModelFactory(application, it)
            storeManufacturerViewModel =
                ViewModelProvider(
                    this,
                    viewModelFactory
                ).get(StoreManufacturerViewModel::class.java)

            // Every status value is mapped to exactly one page-state callback, so the list, retry
            // button and progress bar always match the latest load state.
            storeManufacturerViewModel?.getStoreManufacturer()?.observe(this) {
                when (it.dataLoadStatusEnum) {
                    DataLoadStatusEnum.STARTED -> pageLoadStarted()
                    DataLoadStatusEnum.SUCCESS -> pageLoadSuccess(it.data)
                    DataLoadStatusEnum.FAILED -> pageLoadFailed(it.error)
                    DataLoadStatusEnum.IDLE -> pageIdle()
                }
            }

            storeManufacturerViewModel?.getCartChangeStatus()?.observe(this) {
                when (it.dataLoadStatusEnum) {
                    DataLoadStatusEnum.STARTED -> cartChangeStarted(it.mainadapterposorid)
                    // A null payload counts as "not changed", so the row is told no quantity
                    // change took place.
                    DataLoadStatusEnum.SUCCESS -> cartChangeSuccess(it.mainadapterposorid, it.data ?: false)
                    DataLoadStatusEnum.FAILED -> cartChangeFailed(it.mainadapterposorid, it.error)
                    DataLoadStatusEnum.IDLE -> cartChangeIdle()
                }
            }

            storeManufacturerViewModel?.getCartData()?.observe(this){
                when(it.dataLoadStatusEnum){
                    // The payload is read as a pair: the first value is passed as isfromonline and
                    // the second is the cart list. A null pair shows as false with no cart. Other
                    // statuses are ignored.
                    DataLoadStatusEnum.SUCCESS -> showCartCount((it.data as Pair<Boolean, ArrayList<Cart>?>?)?.first ?: false, (it.data as Pair<Boolean, ArrayList<Cart>?>?)?.second)
                    else -> {}
                }
            }
        }
    }

    // A null or empty list shows the plain cart icon. Otherwise the badged icon is shown with the
    // item count, for example 3 items gives a badge of 3. When isfromonline is true the list
    // adapter is told to resync with the cart, and any exception from that is only logged.
    override fun showCartCount(isfromonline: Boolean, data: ArrayList<Cart>?) {
        img_cart.setBadgeTextFont(ResourcesCompat.getFont(this@StoreManufacturerActivity, R.font.proxima_nova_bold))
        if(data == null || data.isEmpty()){
            img_cart_empty.visibility = View.VISIBLE
            img_cart.visibility = View.GONE
        }
        else{
            img_cart_empty.visibility = View.GONE
            img_cart.visibility = View.VISIBLE
            img_cart.setBadgeValue(data.size)
        }

        if(isfromonline){
            try {
                (rcv_products.adapter as? ManufacturerProductListAdapter)?.cartChanged(this@StoreManufacturerActivity)
            }
            catch (e: Exception){
                Log.d("Exception", "Occured")
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun pageIdle() {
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

    // All four views are hidden first, then exactly one of the empty text or the list is made
    // visible. A null result or an empty product list shows the empty text.
    override fun pageLoadSuccess(storeProductByManufacturer: StoreProductByManufacturer?) {
        nsv_main.visibility = View.GONE
        btn_retry.visibility = View.GONE
        txt_empty.visibility = View.GONE
        pb_main.visibility = View.GONE

        if(storeProductByManufacturer == null)
            txt_empty.visibility = View.VISIBLE
        else{
            if(storeProductByManufacturer.products.isNullOrEmpty())
                txt_empty.visibility = View.VISIBLE
            else {
                nsv_main.visibility = View.VISIBLE
                // A new adapter is built on each successful load. OPEN_ITEM opens the product
                // details screen. CHANGED_VALUE sends the row position, the new value and the
                // server date to the view model, and that position comes back through the
                // cart-change callbacks.
                rcv_products.adapter = ManufacturerProductListAdapter(storeProductByManufacturer.products, object : AdapterClickListenerWithTwoValues<StoreCategory.Subcategory.Product>{
                    override fun clickedInItem(position: Int, data: StoreCategory.Subcategory.Product?, value: Int, adapteractionenum: AdapterActionEnum) {
                        data?.let{ product ->
                            when(adapteractionenum){
                                AdapterActionEnum.OPEN_ITEM -> storeproductdetailpagelauncher.launch(StoreProductDetailsActivity.newIntent(this@StoreManufacturerActivity, product.id, product.productname))
                                AdapterActionEnum.CHANGED_VALUE -> storeManufacturerViewModel?.addToCart(product, position, value, storeProductByManufacturer.serverdate)
                                else -> {}
                            }
                        }
                    }
                }, storeProductByManufacturer.serverdate)
            }
        }
    }

    // Both launchers are created in property initializers, so they are registered before the
    // activity is started, which the Activity Result API requires.
    var storeproductdetailpagelauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                setResult(RESULT_OK)
                finish()
            }
        }

    override fun onStart() {
        super.onStart()

        // Retry reloads the products through the view model. If no view model was created, these
        // clicks do nothing.
        btn_retry.setOnClickListener { storeManufacturerViewModel?.loadProductsByManufacturer() }
        img_cart.setOnClickListener {
            openCart()
        }
        img_cart_empty.setOnClickListener { openCart() }
    }

    // The position received from the cart-change status marks that row as busy while the change
    // runs.
    override fun cartChangeStarted(pos: Int) {
        (rcv_products.adapter as ManufacturerProductListAdapter?)?.cartQtyChangingStatus(pos, true, false)
    }

    // Clears the row's busy flag and passes on whether the quantity changed. The success toast is
    // shown even when ischanged is false.
    override fun cartChangeSuccess(pos: Int, ischanged: Boolean) {
        (rcv_products.adapter as ManufacturerProductListAdapter?)?.let {
            it.cartQtyChangingStatus(pos, false, ischanged)

            toast(getString(R.string.cart_add_success))
        }
    }

    // Clears the busy flag without marking a change, then shows the error.
    override fun cartChangeFailed(pos: Int, error: DataLoadError?) {
        (rcv_products.adapter as ManufacturerProductListAdapter?)?.let {
            it.cartQtyChangingStatus(pos, false, false)
            toast(error)
        }
    }
    override fun cartChangeIdle() {
    }

    // The cart result is handled by cartlauncher below.
    override fun openCart() {
        cartlauncher.launch(CartActivity.newIntent(this, false))
    }

    var cartlauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                setResult(RESULT_OK)
                finish()
            }
        }

    // The cart is reloaded each time the screen comes back, so the badge also reflects changes
    // made on other screens. The result arrives through the getCartData observer set up in
    // onCreate.
    override fun onResume() {
        super.onResume()
        storeManufacturerViewModel?.loadCartData()
    }
}
