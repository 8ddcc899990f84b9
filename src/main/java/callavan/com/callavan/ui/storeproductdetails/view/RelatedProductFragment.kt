/*
 * Shows one page of up to two related products as slots, each with an image, a name and a price,
 * and opens the details screen for the slot that is tapped. newInstance writes the products and
 * the date string into the arguments. onCreate reads them back, so product1, product2 and
 * serverdate are set before onViewCreated fills the slots. A tap starts
 * StoreProductDetailsActivity through a result launcher. An OK result is passed on to the host's
 * storePurchaseSuccess, but only when the host is itself a StoreProductDetailsActivity.
 */
package callavan.com.callavan.ui.storeproductdetails.view

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import callavan.com.callavan.R
import callavan.com.callavan.data.model.StoreProductDetails
import callavan.com.callavan.utils.customviews.FontBoldTextView
import callavan.com.callavan.utils.customviews.FontTextView
import callavan.com.callavan.utils.customviews.SquareImageView
import callavan.com.callavan.utils.imageutils.GlideApp
import callavan.com.callavan.utils.showPriceWithFreeText

class RelatedProductFragment : Fragment(R.layout.fragment_related_product) {
    var product1: StoreProductDetails.RelatedProduct? = null
    var product2: StoreProductDetails.RelatedProduct? = null
    var serverdate = ""

    /**
     * This is registered while the fragment is being constructed, as the result API requires, so
     * it cannot be moved into a click handler. Any result other than RESULT_OK, or any other host
     * activity, is ignored.
     */
    var storeproductdetaillpagelauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                when (val activity = activity) {
                    is StoreProductDetailsActivity -> {
                        activity.storePurchaseSuccess()
                        return@registerForActivityResult
                    }
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each key is checked first, so a product key that is absent leaves that field null and a
        // missing date leaves serverdate empty. newInstance omits a product key whenever that
        // product is null.
        arguments?.let {
            if (it.containsKey(PRODUCT_1)) product1 = it.getParcelable(PRODUCT_1)
            if (it.containsKey(PRODUCT_2)) product2 = it.getParcelable(PRODUCT_2)
            if (it.containsKey(SERVER_DATE)) serverdate = it.getString(SERVER_DATE) ?: ""
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The price text comes from the product's getPrice called with serverdate. It is only set
        // while the fragment is attached to an activity, because showPriceWithFreeText needs that
        // activity.
        product1?.run {
            view.findViewById<FrameLayout>(R.id.flyt_product_1).visibility = View.VISIBLE
            GlideApp.with(this@RelatedProductFragment)
                .load(image)
                .into(view.findViewById<SquareImageView>(R.id.img_product_1))
            view.findViewById<FontTextView>(R.id.txt_product_1).text = productNameLang1
            activity?.let { activity ->
                view.findViewById<FontBoldTextView>(R.id.txt_product_price_1).text =
                    showPriceWithFreeText(getPrice(serverdate), activity)
            }
        } ?: run {
            // INVISIBLE, unlike GONE, keeps the empty slot's layout space.
            view.findViewById<FrameLayout>(R.id.flyt_product_1).visibility = View.INVISIBLE
        }
        product2?.run {
            view.findViewById<FrameLayout>(R.id.flyt_product_2).visibility = View.VISIBLE
            GlideApp.with(this@RelatedProductFragment)
                .load(image)
                .into(view.findViewById<SquareImageView>(R.id.img_product_2))
            view.findViewById<FontTextView>(R.id.txt_product_2).text = productNameLang1
            activity?.let { activity ->
                view.findViewById<FontBoldTextView>(R.id.txt_product_price_2).text =
                    showPriceWithFreeText(getPrice(serverdate), activity)
            }
        } ?: run {
            view.findViewById<FrameLayout>(R.id.flyt_product_2).visibility = View.INVISIBLE
        }

        // Listeners go on both slots whether or not they hold a product. openProductDetails
        // ignores a null product, so tapping an empty slot does nothing.
        view.findViewById<FrameLayout>(R.id.flyt_product_1).setOnClickListener { openProductDetails(product1) }
        view.findViewById<FrameLayout>(R.id.flyt_product_2).setOnClickListener { openProductDetails(product2) }
    }

    /**
     * Opens the details screen for the product's id and name. It does nothing when the product is
     * null or the fragment has no activity.
     */
    private fun openProductDetails(product: StoreProductDetails.RelatedProduct?) {
        product?.let { product ->
            activity?.run {
                storeproductdetaillpagelauncher.launch(
                    StoreProductDetailsActivity.newIntent(
                        this,
                        product.id,
                        product.productNameLang1
                    )
                )
            }
        }
    }

    companion object {
        const val PRODUCT_1 = "PRODUCT 1"
        const val PRODUCT_2 = "PRODUCT 2"
        const val SERVER_DATE = "SERVER DATE"

        /**
         * serverdate is always stored, even when it is empty. A null product is simply left out of
         * the bundle, so onCreate keeps that field null.
         */
        fun newInstance(
            product1: StoreProductDetails.RelatedProduct?,
            product2: StoreProductDetails.RelatedProduct?,
            serverdate: String
        ) = RelatedProductFragment().apply {
            arguments = Bundle().apply {
                product1?.let {
                    putParcelable(PRODUCT_1, it)
                }
                product2?.let {
                    putParcelable(PRODUCT_2, it)
                }
                putString(SERVER_DATE, serverdate)
            }
        }
    }
}
