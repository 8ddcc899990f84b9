/*
 * Shows service reviews in a RecyclerView, inflating one rating row per review. On bind, each row
 * is filled with the reviewer's name, star rating and review text from the review at that
 * position.
 */
package callavan.com.callavan.ui.servicebooking.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import callavan.com.callavan.R
import callavan.com.callavan.data.model.ServiceReview
import kotlinx.android.synthetic.main.item_service_rating.view.*

class ServiceReviewAdapter(val reviews: ArrayList<ServiceReview>) :
    RecyclerView.Adapter<ServiceReviewAdapter.ServiceReviewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceReviewHolder =
        ServiceReviewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_service_rating, parent, false)
        )

    override fun onBindViewHolder(holder: ServiceReviewHolder, position: Int) =
        holder.onBind(position)

    override fun getItemCount(): Int = reviews.size

    inner class ServiceReviewHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {

        fun onBind(position: Int) {
            with(reviews[position]) {
                itemView.txt_user_name.text = user_name
                // rating_points is converted with toFloat because the rating bar's rating property
                // is a Float.
                itemView.rb_rating.rating = rating_points.toFloat()
                itemView.txt_description.text = review
            }
        }
    }
}
