/*
 * Shows one page of at most two question services, taken from a list passed through fragment
 * arguments. onCreate reads the list and page index, and onViewCreated fills two cards with the
 * items at pos*2 and pos*2+1. A card whose index is past the end of the list is made invisible.
 * Each card's tag keeps its absolute index, which its click listener uses to open the booking page
 * for that service. newInstance must be used to create the fragment so the arguments exist.
 */
package callavan.com.callavan.ui.home.view

import android.os.Bundle
import android.view.View

import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide

import java.util.ArrayList

import callavan.com.callavan.R
import callavan.com.callavan.data.model.QuestionService
import callavan.com.callavan.utils.ServiceBookingUtils
import callavan.com.callavan.utils.customviews.FontTextView
import callavan.com.callavan.utils.customviews.SquareImageView

class QuestionServiceFragment : Fragment(R.layout.fragment_question_service) {

    /**
     * Page index, not item index; it stays 0 if the arguments have no POS.
     */
    var pos = 0

    /**
     * Stays null without the QUESTION_SERVICES argument, and then onViewCreated binds nothing and
     * sets no click listeners.
     */
    var questionservices:ArrayList<QuestionService>? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args->
            if (args.containsKey(QUESTION_SERVICES)) questionservices = args.getParcelableArrayList(QUESTION_SERVICES)
            if (args.containsKey(POS)) pos = args.getInt(POS)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        questionservices?.let {servicesarray->
            context?.let {context->

                val firstpos = (pos * 2)
                // Example: page 2 shows items 4 and 5.
                val secondpos = firstpos + 1

                //show first item

                try {
                    requireView().findViewById<CardView>(R.id.cv_main_1).visibility = View.VISIBLE
                    // On the last page of an odd-length list, this index equals the list size, so
                    // the lookup throws and the catch below hides the card.
                    val service1 = servicesarray[firstpos]
                    Glide.with(context).load(service1.logo).into(requireView().findViewById<SquareImageView>(R.id.img_question_service_1))
                    requireView().findViewById<FontTextView>(R.id.txt_question_service_description_1).setText(service1.name)
                    // The absolute index is kept in the tag so the click listener can find the
                    // service without recomputing it from pos.
                    requireView().findViewById<CardView>(R.id.cv_main_1).tag = firstpos
                }catch (e:Exception){
                    // INVISIBLE rather than GONE keeps the card's space, so the layout of the
                    // other card does not shift.
                    requireView().findViewById<CardView>(R.id.cv_main_1).visibility = View.INVISIBLE
                }

                //show second item
                try {
                    requireView().findViewById<CardView>(R.id.cv_main_2).visibility = View.VISIBLE
                    val service2 = servicesarray[secondpos]
                    Glide.with(context).load(service2.logo).into(requireView().findViewById<SquareImageView>(R.id.img_question_service_2))
                    requireView().findViewById<FontTextView>(R.id.txt_question_service_description_2).setText(service2.name)
                    requireView().findViewById<CardView>(R.id.cv_main_2).tag = secondpos
                }catch (e:Exception){
                    requireView().findViewById<CardView>(R.id.cv_main_2).visibility = View.INVISIBLE
                }
            }

            requireView().findViewById<CardView>(R.id.cv_main_1).setOnClickListener {
                questionservices?.let { sercices ->
                    if (activity != null){
                        val service = sercices[it.tag as Int]
                        openServiceDetails(service.id, service.servicename,service.isCategoryPricingEnabled)
                    }
                }
            }

            requireView().findViewById<CardView>(R.id.cv_main_2).setOnClickListener {
                questionservices?.let { sercices ->
                    if (activity != null){
                        val service = sercices[it.tag as Int]
                        openServiceDetails(service.id, service.servicename,service.isCategoryPricingEnabled)
                    }
                }

            }
        }
    }

    /**
     * Both trailing flags are fixed for every question service opened from this page.
     */
    private fun openServiceDetails(serviceid: Int, name: String, hascategorypricing: Boolean) {
        context?.let {
            ServiceBookingUtils.showServiceBookingPage(it,serviceid,name,hascategorypricing,false,true)
        }
    }

    companion object {
        /**
         * Bundle keys shared by newInstance and onCreate; changing one string breaks argument
         * reading.
         */
        val QUESTION_SERVICES = "question services"

        val POS = "position"

        /**
         * Every page receives the full list, and only pos picks which two items it shows.
         */
        fun newInstance(questionservices:ArrayList<QuestionService>,pos: Int) =
            QuestionServiceFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(QUESTION_SERVICES,questionservices)
                    putInt(POS, pos)
                }
            }
    }

}
