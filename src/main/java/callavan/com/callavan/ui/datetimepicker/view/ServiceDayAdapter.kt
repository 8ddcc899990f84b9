package callavan.com.callavan.ui.datetimepicker.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList
import java.util.Calendar

import callavan.com.callavan.R
import callavan.com.callavan.ui.home.adapter.AdapterActionEnum
import callavan.com.callavan.ui.home.adapter.AdapterClickListener
import callavan.com.callavan.utils.DateUtils
import callavan.com.callavan.utils.isSameDay
import callavan.com.callavan.utils.customviews.FontBoldTextView

/**
 * Selection is kept as a Calendar rather than a position, so it survives list changes and is
 * matched to rows by day.
 */
class ServiceDayAdapter(val servicedays: ArrayList<Calendar>, val adapterClickListener: AdapterClickListener<Calendar>) : RecyclerView.Adapter<ServiceDayAdapter.ServiceDayViewHolder>() {


    /**
     * Keep track of the day that is currently selected
     */
    var selectedday : Calendar? = null

    /**
     *  Create a [ServiceDayViewHolder] which will inflate a reference for the XML layout for an individual item in the list
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceDayViewHolder {
        return ServiceDayViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_service_day, null, false));
    }

    /**
     * Binding the RecyclerView adapter to an itemView
     */
    override fun onBindViewHolder(holder: ServiceDayViewHolder, position: Int) {  holder.bind(position)  }

    /**
     * Returning the size of servicedays
     */
    override fun getItemCount(): Int {return servicedays.size}


    /**
     * Change the currently selected date
     */
    fun selectedDate(selectedcalendar: Calendar?)
    {
        // Null clears the highlight. Matching uses isSameDay, so the time of day in
        // selectedcalendar does not matter.
        this.selectedday = selectedcalendar
        // Both the old and the new selected rows change, so the whole list is redrawn.
        notifyDataSetChanged()
    }

    /**
     * Get the selected Date
     */
    fun getSelectedDate() : Calendar? { return selectedday }

    /**
     * Returns the first day, or null when there is none
     */
    fun getFirstDay() : Calendar?{
        var firstday  : Calendar? = null
        // An empty list makes index 0 throw; the exception is swallowed and null is returned.
        try {
            firstday = servicedays[0]

        }catch (ex : Exception){}
        return firstday
    }

    inner class ServiceDayViewHolder(itemview : View) : RecyclerView.ViewHolder(itemview){

        fun bind(position : Int)
        {
            val servicedate = servicedays[position]
            // first holds the day number shown in txt_day, and second holds the weekday shown in
            // txt_day_of_week.
            val daypair = DateUtils.getDayAndDayOfTheWeek( itemView.context, servicedate )


            itemView.findViewById<FontBoldTextView>(R.id.txt_day_of_week).text = daypair.second
            itemView.findViewById<FontBoldTextView>(R.id.txt_day).text = daypair.first


            /**
             * Indicate on the UI if we are currently selecting thia day
             */
            val currentday = selectedday
            // Every branch sets both the text colour and the background because holders are
            // recycled. A reused row would otherwise keep another day's highlight.
            if( currentday!=null)
            {
                if(currentday.isSameDay(servicedate))
                {
                    itemView.findViewById<FontBoldTextView>(R.id.txt_day).setTextColor( ContextCompat.getColor(itemView.context,R.color.app_color) )
                    itemView.findViewById<LinearLayout>(R.id.llyt_item).setBackgroundColor( ContextCompat.getColor(itemView.context,R.color.white))
                }else
                {
                    itemView.findViewById<FontBoldTextView>(R.id.txt_day).setTextColor( ContextCompat.getColor(itemView.context,R.color.dark_blue_to_app) )
                    itemView.findViewById<LinearLayout>(R.id.llyt_item).setBackgroundColor( ContextCompat.getColor(itemView.context,R.color.day_selection_bg))
                }
            }else
            {

                itemView.findViewById<FontBoldTextView>(R.id.txt_day).setTextColor( ContextCompat.getColor(itemView.context,R.color.dark_blue_to_app) )
                itemView.findViewById<LinearLayout>(R.id.llyt_item).setBackgroundColor( ContextCompat.getColor(itemView.context,R.color.day_selection_bg))

            }



            // The listener sits on the card, not the item view. A click only reports the day; the
            // highlight changes only when selectedDate is called.
            itemView.findViewById<CardView>(R.id.cv_day).setOnClickListener(View.OnClickListener {

                val clickedposition = bindingAdapterPosition
                // Without a position for the row, for example while the row is being removed, the
                // click is ignored.
                if(clickedposition!=RecyclerView.NO_POSITION)
                {
                    adapterClickListener.clickedInItem(clickedposition,servicedays[clickedposition],AdapterActionEnum.OPEN_ITEM)
                }
            })



        }

    }

}
