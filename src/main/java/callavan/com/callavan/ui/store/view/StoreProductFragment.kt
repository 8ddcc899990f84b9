/*
 * Shows up to two store products side by side, each with image, name, price and a quantity
 * counter, and sends counter changes to StoreProductViewModel.addToCart. The products and a server
 * date arrive as arguments from newInstance, are read in onCreate, and are then used by
 * onViewCreated to fill the two slots and start observing the view model. The view model's
 * cartChangeStatus LiveData drives the StoreProductView callbacks, which treat position 1 as the
 * first slot and any other value as the second. onResume reloads cart data, and a cartData success
 * whose first element is true makes cartChanged re-read both counters. Tapping a product opens the
 * details activity; a RESULT_OK from it makes a MainActivity host show the store.
 */
package callavan.com.callavan.ui.store.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import callavan.com.callavan.R
import callavan.com.callavan.data.dataloadstatus.DataLoadError
import callavan.com.callavan.data.dataloadstatus.DataLoadStatusEnum
import callavan.com.callavan.data.model.StoreCategory
import callavan.com.callavan.ui.main.view.BaseActivity
import callavan.com.callavan.ui.main.view.MainActivity
import callavan.com.callavan.ui.store.viewmodel.StoreProductViewModel
import callavan.com.callavan.ui.store.viewmodel.StoreProductViewModelFactory
import callavan.com.callavan.ui.storeproductdetails.view.StoreProductDetailsActivity
import callavan.com.callavan.utils.getCartCountForProduct
import callavan.com.callavan.utils.showPriceWithFreeText
import callavan.com.callavan.utils.toast
import callavan.com.callavan.utils.customviews.FontBoldTextView
import callavan.com.callavan.utils.customviews.FontTextView
import callavan.com.callavan.utils.customviews.SquareImageView
import callavan.com.callavan.utils.customviews.StoreCustomCounterView
import callavan.com.callavan.utils.imageutils.GlideApp

class StoreProductFragment : Fragment(R.layout.fragment_store_product), StoreProductView {
    /**
     * Null leaves slot 1 invisible; it is set only from the arguments in onCreate.
     */
    var product1: StoreCategory.Subcategory.Product? = null
    var product2: StoreCategory.Subcategory.Product? = null
    var storeProductViewModel: StoreProductViewModel? = null
    /**
     * Passed to getPrice both for the shown price and for the price sent with addToCart; stays
     * empty when the argument is missing.
     */
    var serverdate: String = ""
    /**
     * Registered as a field initializer because AndroidX requires registerForActivityResult before
     * the fragment is created.
     */
    var storeproductdetailslauncher: ActivityResultLauncher<Intent> =
            registerForActivityResult(
                    ActivityResultContracts.StartActivityForResult()
            ) { result: ActivityResult ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // Only a MainActivity host reacts; with any other host the result is ignored.
                    if (activity is MainActivity) {
                        (activity as MainActivity).showStore()
                    }
                }
            }

    companion object {
        const val PRODUCT_1 = "PRODUCT 1"
        const val PRODUCT_2 = "PRODUCT 2"
        const val SERVER_DATE = "SERVER DATE"
        /**
         * A null product is left out of the bundle, so onCreate's containsKey check leaves that
         * field null.
         */
        fun newInstance(product1: StoreCategory.Subcategory.Product?, product2: StoreCategory.Subcategory.Product?, serverdate: String): StoreProductFragment {
            val args = Bundle()
            product1?.let { args.putParcelable(PRODUCT_1, it) }
            product2?.let { args.putParcelable(PRODUCT_2, it) }
            // The date is always stored, even when empty.
            args.putString(SERVER_DATE, serverdate)
            val fragment = StoreProductFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments both products stay null and serverdate stays empty.
        arguments?.let {
            if (it.containsKey(PRODUCT_1)) {
                product1 = it.getParcelable(PRODUCT_1)
            }
            if (it.containsKey(PRODUCT_2)) {
                product2 = it.getParcelable(PRODUCT_2)
            }
            if (it.containsKey(SERVER_DATE)) {
                serverdate = it.getString(SERVER_DATE) ?: ""
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val myactivity = activity
        if (myactivity != null) {
            // The view model is scoped to this fragment; its factory needs the Application, so
            // nothing is observed if the fragment has no activity here.
            storeProductViewModel = ViewModelProvider(this, StoreProductViewModelFactory(myactivity.application)).get(StoreProductViewModel::class.java)
            // Observing with viewLifecycleOwner stops the updates once the view is destroyed,
            // which the callbacks need because they all call requireView.
            storeProductViewModel?.cartChangeStatus?.observe(viewLifecycleOwner, { result ->
                when (result.dataLoadStatusEnum) {
                    DataLoadStatusEnum.IDLE -> {
                        cartChangeIdle()
                    }
                    DataLoadStatusEnum.STARTED -> {
                        cartChangeStarted(result.mainadapterposorid)
                    }
                    DataLoadStatusEnum.SUCCESS -> {
                        // A missing payload counts as false, so no success toast is
                        // shown.
                        cartChangeSuccess(result.mainadapterposorid, result.data ?: false)
                    }
                    DataLoadStatusEnum.FAILED -> {
                        cartChangeFailed(result.mainadapterposorid, (result.error as DataLoadError))
                    }
                }
            })
            // Only a SUCCESS whose data is a Pair with true as its first element refreshes the
            // counters; every other status or payload is ignored.
            storeProductViewModel?.cartData?.observe(viewLifecycleOwner, { result ->
                when (result.dataLoadStatusEnum) {
                    DataLoadStatusEnum.SUCCESS -> {
                        val resultData = result.data as? Pair<*, *>
                        if (resultData != null) {
                            if (resultData.first as Boolean) {
                                cartChanged()
                            }
                        }
                    }
                    else -> {
                    }
                }
            })
        }

        // Fills slot 1; the price and counter are set up only while attached to an activity, since
        // both need it as a Context.
        product1?.let {
            requireView().findViewById<FrameLayout>(R.id.flyt_product_1).visibility = View.VISIBLE
            GlideApp.with(this)
                .load(it.image)
                .into(requireView().findViewById<SquareImageView>(R.id.img_product_1))
            requireView().findViewById<FontTextView>(R.id.txt_product_1).text = it.productname
            activity?.let { myactivity ->
                requireView().findViewById<FontBoldTextView>(R.id.txt_product_price_1).text = showPriceWithFreeText(it.getPrice(serverdate), myactivity)
                // The counter starts at the quantity already in the cart for this product, so
                // reopening the screen shows existing cart contents.
                requireView().findViewById<StoreCustomCounterView>(R.id.sccv_product_1).initialize(
                        object : StoreCustomCounterView.CustomCounterListner(1) {
                            override fun countValueChanged(mainadapterpos: Int, count: Int) {
                                // Sends the product, the listener's position, the new count and
                                // the price for the server date; the outcome returns through
                                // cartChangeStatus.
                                storeProductViewModel?.addToCart(it, mainadapterpos, count, it.getPrice(serverdate))
                            }

                            override fun showDetails(mainadapterpos: Int, count: Int) {
                                openProductDetails(it)
                            }
                        },
                        getCartCountForProduct(myactivity, it),
                        true,
                        it.isGrocery
                )
            }
        } ?: run {
            // INVISIBLE rather than GONE keeps the empty slot's layout space.
            requireView().findViewById<FrameLayout>(R.id.flyt_product_1).visibility = View.INVISIBLE
        }

        // Same setup as slot 1, using the slot 2 views and a listener built with 2.
        product2?.let {
            requireView().findViewById<FrameLayout>(R.id.flyt_product_2).visibility = View.VISIBLE
            GlideApp.with(this)
                .load(it.image)
                .into(requireView().findViewById<SquareImageView>(R.id.img_product_2))
            requireView().findViewById<FontTextView>(R.id.txt_product_2).text = it.productname
            activity?.let { myactivity ->
                requireView().findViewById<FontBoldTextView>(R.id.txt_product_price_2).text = showPriceWithFreeText(it.getPrice(serverdate), myactivity)
                requireView().findViewById<StoreCustomCounterView>(R.id.sccv_product_2).initialize(
                        object : StoreCustomCounterView.CustomCounterListner(2) {
                            override fun countValueChanged(mainadapterpos: Int, count: Int) {
                                storeProductViewModel?.addToCart(it, mainadapterpos, count, it.getPrice(serverdate))
                            }

                            override fun showDetails(mainadapterpos: Int, count: Int) {
                                openProductDetails(it)
                            }
                        },
                        getCartCountForProduct(myactivity, it),
                        true,
                        it.isGrocery
                )
            }
        } ?: run {
            requireView().findViewById<FrameLayout>(R.id.flyt_product_2).visibility = View.INVISIBLE
        }

        // Click listeners are set even for empty slots; openProductDetails ignores a null product,
        // so tapping an empty slot does nothing.
        requireView().findViewById<FrameLayout>(R.id.flyt_product_1).setOnClickListener {
            openProductDetails(product1)
        }
        requireView().findViewById<FrameLayout>(R.id.flyt_product_2).setOnClickListener {
            openProductDetails(product2)
        }
    }

    /**
     * Needs both a product and an attached activity; the details screen is opened by product id
     * and name, and its result goes to storeproductdetailslauncher.
     */
    private fun openProductDetails(product: StoreCategory.Subcategory.Product?) {
        if(product!=null){
            activity?.let {
                storeproductdetailslauncher.launch(StoreProductDetailsActivity.newIntent(it, product.id, product.productname))
            }
        }
    }

    /**
     * No UI change while the cart change is idle.
     */
    override fun cartChangeIdle() {
    }

    /**
     * Hides the counter and shows the quantity-change message while the request runs, which stops
     * further taps on that slot.
     */
    override fun cartChangeStarted(pos: Int) {
        if (pos == 1) {
            requireView().findViewById<StoreCustomCounterView>(R.id.sccv_product_1).visibility = View.INVISIBLE
            requireView().findViewById<FontBoldTextView>(R.id.txt_qty_change_msg_1).visibility = View.VISIBLE
        } else {
            requireView().findViewById<StoreCustomCounterView>(R.id.sccv_product_2).visibility = View.INVISIBLE
            requireView().findViewById<FontBoldTextView>(R.id.txt_qty_change_msg_2).visibility = View.VISIBLE
        }
    }

    /**
     * Restores the counter and sets it to the count now read from the cart rather than the count
     * the user entered, then lets a BaseActivity host refresh its own cart state.
     */
    override fun cartChangeSuccess(pos: Int, ischanged: Boolean) {
        if (pos == 1) {
            requireView().findViewById<StoreCustomCounterView>(R.id.sccv_product_1).visibility = View.VISIBLE
            requireView().findViewById<FontBoldTextView>(R.id.txt_qty_change_msg_1).visibility = View.INVISIBLE
            val myactivity = activity
            if (myactivity != null) {
                product1?.let {
                    requireView().findViewById<StoreCustomCounterView>(R.id.sccv_product_1).setCounterView(getCartCountForProduct(myactivity, it))
                }
                if (myactivity is BaseActivity) {
                    myactivity.cartChanged()
                }
            }
        } else {
            requireView().findViewById<StoreCustomCounterView>(R.id.sccv_product_2).visibility = View.VISIBLE
            requireView().findViewById<FontBoldTextView>(R.id.txt_qty_change_msg_2).visibility = View.INVISIBLE
            val myactivity = activity
            if (myactivity != null) {
                product2?.let {
                    requireView().findViewById<StoreCustomCounterView>(R.id.sccv_product_2).setCounterView(getCartCountForProduct(myactivity, it))
                }
                if (myactivity is BaseActivity) {
                    myactivity.cartChanged()
                }
            }
        }
        // The success toast appears only when the view model reports that the cart changed.
        if (ischanged) {
            activity?.let { toast(it, getString(R.string.cart_add_success)) }
        }
    }

    /**
     * Reverts the counter to the stored cart count: with 2 in the cart and the user raising it to
     * 3, a failed request sets the counter back to 2.
     */
    override fun cartChangeFailed(pos: Int, error: DataLoadError) {
        if (pos == 1) {
            requireView().findViewById<StoreCustomCounterView>(R.id.sccv_product_1).visibility = View.VISIBLE
            requireView().findViewById<FontBoldTextView>(R.id.txt_qty_change_msg_1).visibility = View.INVISIBLE
            activity?.let { myactivity ->
                product1?.let { requireView().findViewById<StoreCustomCounterView>(R.id.sccv_product_1).setCounterView(getCartCountForProduct(myactivity, it)) }
            }
        } else {
            requireView().findViewById<StoreCustomCounterView>(R.id.sccv_product_2).visibility = View.VISIBLE
            requireView().findViewById<FontBoldTextView>(R.id.txt_qty_change_msg_2).visibility = View.INVISIBLE
            activity?.let { myactivity ->
                product2?.let { requireView().findViewById<StoreCustomCounterView>(R.id.sccv_product_2).setCounterView(getCartCountForProduct(myactivity, it)) }
            }
        }
        // The error toast is shown for either slot whenever an activity is attached.
        activity?.let { toast(it, error) }
    }

    /**
     * Reloads the cart each time the fragment resumes, so changes made on other screens reach the
     * counters through the cartData observer; if the view model was never created, nothing
     * happens.
     */
    override fun onResume() {
        super.onResume()
        storeProductViewModel?.loadCartData()
    }

    /**
     * Re-reads both counters from the cart; any exception, such as requireView throwing when no
     * view exists, is caught and ignored, leaving the screen unchanged.
     */
    override fun cartChanged() {
        try {
            activity?.let { myactivity ->
                product1?.let { requireView().findViewById<StoreCustomCounterView>(R.id.sccv_product_1).setCounterView(getCartCountForProduct(myactivity, it)) }
            }
            activity?.let { myactivity ->
                product2?.let { requireView().findViewById<StoreCustomCounterView>(R.id.sccv_product_2).setCounterView(getCartCountForProduct(myactivity, it)) }
            }
        } catch (e: Exception) {
        }
    }
}
