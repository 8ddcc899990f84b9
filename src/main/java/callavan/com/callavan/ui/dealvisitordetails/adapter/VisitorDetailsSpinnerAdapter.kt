/*
 * Spinner adapter for one visitor attribute's options, in which an item flagged isHeaderItem
 * serves as a placeholder prompt. getView draws the closed spinner from
 * item_visitor_spinner_selected. getDropDownView draws each row of the open list from
 * item_visitor_spinner_dropdown. Both reuse convertView when one is given, and both show the "pre"
 * label only for the header item or a null item.
 */
package callavan.com.callavan.ui.dealvisitordetails.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import callavan.com.callavan.R
import callavan.com.callavan.data.model.DealDetails
import callavan.com.callavan.utils.customviews.FontTextView

class VisitorDetailsSpinnerAdapter(context:Context,val optionlist:ArrayList<DealDetails.DealVisitorAttributeOption.Option>):ArrayAdapter<DealDetails.DealVisitorAttributeOption.Option>(context,0,optionlist) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view=convertView
        if (view==null){
            view=LayoutInflater.from(parent.context).inflate(R.layout.item_visitor_spinner_selected,null,false)
        }
        // getItem can return null, so the text falls back to an empty string.
        val option=getItem(position)
        view!!.findViewById<FontTextView>(R.id.txt_data_value).text=option?.optionName?:""
        // Each branch sets both colour and visibility, because a recycled view may still carry the
        // other branch's state. Real options show dark blue text with the label hidden. The header
        // shows grey text with the label visible, so the closed spinner looks unfilled.
        if (option!=null&&!option.isHeaderItem){
            view.findViewById<FontTextView>(R.id.txt_data_value).setTextColor(ContextCompat.getColor(parent.context,R.color.text_dark_blue))
            view.findViewById<FontTextView>(R.id.txt_data_pre).visibility=View.GONE
        }else{
            view.findViewById<FontTextView>(R.id.txt_data_value).setTextColor(ContextCompat.getColor(parent.context,R.color.text_dark_grey))
            view.findViewById<FontTextView>(R.id.txt_data_pre).setTextColor(ContextCompat.getColor(parent.context,R.color.text_dark_grey))
            view.findViewById<FontTextView>(R.id.txt_data_pre).visibility=View.VISIBLE
        }
        return view!!
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view=convertView
        if (view==null){
            view=LayoutInflater.from(parent.context).inflate(R.layout.item_visitor_spinner_dropdown,null,false)
        }
        val option=getItem(position)
        view!!.findViewById<FontTextView>(R.id.txt_data_dropdown_value).text=option?.optionName?:""
        // Dropdown rows keep the layout's colours and only toggle the pre label.
        if (option!=null&&!option.isHeaderItem){
            view.findViewById<FontTextView>(R.id.txt_data_dropdown_pre).visibility=View.GONE
        }else{
            view.findViewById<FontTextView>(R.id.txt_data_dropdown_pre).visibility=View.VISIBLE
        }
        return view
    }
}
