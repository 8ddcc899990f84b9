/*
 * Splits a flat product list into ViewPager2 pages, two products per page, and creates one
 * StoreProductFragment per page with the same serverdate.
 */
package callavan.com.callavan.ui.store.view

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import java.util.ArrayList

import callavan.com.callavan.data.model.StoreCategory

import kotlin.math.ceil

class ProductsPagerAdapter(
    val fragment: Fragment,
    val products: ArrayList<StoreCategory.Subcategory.Product>,
    val serverdate: String
) :FragmentStateAdapter(fragment) {
    // Each page shows two products side by side
    override fun getItemCount(): Int {
        // Dividing by a Double keeps the half page, so 5 products give 2.5, which rounds up to 3
        // pages.
        val count = products.size / 2.00
        return ceil(count).toInt()
    }

    override fun createFragment(position: Int): Fragment {
        val pos = position * 2
        // On the last page of an odd-sized list, the right-hand index is past the end, so that
        // lookup fails and the fragment gets null for that side. With 5 products, page 2 gets
        // products[4] and null.
        val productl = try{
            products[pos]
        }catch (e: Exception){
            null
        }
        val productr = try{
            products[pos+1]
        }catch (e: Exception){
            null
        }
        return StoreProductFragment.newInstance(productl,productr,serverdate)
    }
}
