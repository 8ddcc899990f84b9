/*
 * Pages related products two at a time for a ViewPager2, building one RelatedProductFragment per
 * page that shares the same date string. The page count rounds up, so five products give three
 * pages.
 */
package callavan.com.callavan.ui.storeproductdetails.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import java.util.ArrayList
import callavan.com.callavan.data.model.StoreProductDetails
import kotlin.math.ceil

class RelatedProductsPagerAdapter(
    val factivity: FragmentActivity,
    val products: ArrayList<StoreProductDetails.RelatedProduct>,
    val serverdate: String
) :
    FragmentStateAdapter(factivity) {

    override fun getItemCount(): Int = ceil(products.size.toDouble() / 2.0).toInt()

    override fun createFragment(position: Int): Fragment {
        var product1: StoreProductDetails.RelatedProduct?
        var product2: StoreProductDetails.RelatedProduct?
        try {
            product1 = products[position * 2]
        } catch (e: Exception) {
            product1 = null
        }
        // On the last page of an odd-sized list, for example page 2 of five products, index 5 is
        // out of range. The exception is caught and the second slot is left null.
        try {
            product2 = products[(position * 2) + 1]
        } catch (e: Exception) {
            product2 = null
        }
        return RelatedProductFragment.newInstance(product1, product2, serverdate)
    }
}
