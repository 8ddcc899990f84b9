/*
 * Splits the QuestionService list into ViewPager2 pages of two items each, passing the whole list
 * and the page index to each page fragment.
 */
package callavan.com.callavan.ui.home.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import callavan.com.callavan.data.model.QuestionService
import callavan.com.callavan.ui.home.view.QuestionServiceFragment

import kotlin.math.ceil

class QuestionServicesAdapter(fragment: Fragment,val questionServices: ArrayList<QuestionService>) :FragmentStateAdapter(fragment){

    override fun getItemCount(): Int {
        // Rounds up, so 5 services give 3 pages, the last holding one item, and an empty list
        // gives 0 pages.
        return ceil(questionServices.size/2.0).toInt()
    }

    override fun createFragment(position: Int): Fragment {
        return QuestionServiceFragment.newInstance(questionServices,position)
    }
}
