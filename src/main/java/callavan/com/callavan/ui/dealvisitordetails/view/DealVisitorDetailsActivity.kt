/*
 * Builds a form with one block per visitor and one input per visitor field, then returns the
 * entered values to the caller. newInstance packs the visitor count and field descriptions into
 * the Intent, and onCreate reads them back. setForm then inflates a text field for each
 * VISITOR_DATA_INPUT field and a spinner for each VISITOR_DATA_DROP_DOWN field. On proceed,
 * dataValid walks the same views by index and builds one DealVisitorDataAdded per visitor. The
 * activity finishes with RESULT_OK only when every field is filled.
 */
package callavan.com.callavan.ui.dealvisitordetails.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.appcompat.widget.Toolbar
import callavan.com.callavan.R
import callavan.com.callavan.data.model.DealDetails
import callavan.com.callavan.data.model.DealVisitorDataAdded
import callavan.com.callavan.data.model.DealVisitorOption
import callavan.com.callavan.ui.dealvisitordetails.adapter.VisitorDetailsSpinnerAdapter
import callavan.com.callavan.ui.main.view.BaseActivity
import callavan.com.callavan.utils.Constants
import callavan.com.callavan.utils.customviews.FontBoldTextView
import callavan.com.callavan.utils.customviews.FontEditText
import callavan.com.callavan.utils.hideKeyBoard
import callavan.com.callavan.utils.toast
import kotlinx.android.synthetic.main.activity_deal_visitor_details.*

class DealVisitorDetailsActivity:BaseActivity() {
    // These keys name the launch extras and the result extra.
    companion object{
        val NO_OF_VISITORS="no of visitors"
        val VISITOR_FIELDS="visitor fields"
        val ADDED_VISITOR_DATA="added visitor data"
        fun newInstance(context: Context,noofvisitors:Int,visitorfields: ArrayList<DealDetails.DealVisitorAttributeOption>):Intent{
            var intent=Intent(context,DealVisitorDetailsActivity::class.java)
            intent.putExtra(NO_OF_VISITORS,noofvisitors)
            intent.putExtra(VISITOR_FIELDS,visitorfields)
            return intent
        }
    }

    var noofvisitors=0
    var visitorfields=ArrayList<DealDetails.DealVisitorAttributeOption>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_deal_visitor_details)
        setSupportActionBar(tb_main as Toolbar)
        supportActionBar?.title=getString(R.string.visitors)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // A missing extra defaults to 0, which produces an empty form.
        noofvisitors=intent.getIntExtra(NO_OF_VISITORS,0)
        try {
            // If the extra is missing or cannot be read, visitorfields stays empty and each
            // visitor block has no inputs.
            intent.getParcelableArrayListExtra<DealDetails.DealVisitorAttributeOption>(DealVisitorDetailsActivity.VISITOR_FIELDS)?.let {
                visitorfields.addAll(it)
            }
        }catch (e:Exception){
        }
        // The form must be built after visitorfields is filled, because setForm reads it.
        setForm()
        hideKeyBoard(this)
    }

    private fun setForm(){
        // Clearing first keeps a rebuild from duplicating visitor blocks.
        llyt_visitor_details.removeAllViews()
        for(i in 0 until noofvisitors){
            var itemview=LayoutInflater.from(this).inflate(R.layout.item_visitor_details,null,false)
            // Emptying the container leaves only generated inputs as children, so dataValid can
            // read child j as the input for visitorfields[j].
            itemview.findViewById<LinearLayout>(R.id.llyt_item_main).removeAllViews()
            // Visitors are labelled from 1, so i = 0 shows "1".
            itemview.findViewById<FontBoldTextView>(R.id.txt_visitor_no).text=(i+1).toString()
            for(j in visitorfields.indices){
                if (visitorfields[j].type==Constants.VISITOR_DATA_INPUT){
                    var itemview1=LayoutInflater.from(this).inflate(R.layout.item_visitor_text,null,false)
                    itemview1.findViewById<FontEditText>(R.id.edt_data).hint=visitorfields[j].name
                    itemview.findViewById<LinearLayout>(R.id.llyt_item_main).addView(itemview1)
                }else if (visitorfields[j].type==Constants.VISITOR_DATA_DROP_DOWN){
                    var itemview2=LayoutInflater.from(this).inflate(R.layout.item_visitor_spinner,null,false)
                    var list=ArrayList<DealDetails.DealVisitorAttributeOption.Option>()
                    list.addAll(visitorfields[j].options)
                    // The placeholder goes in at position 0, so the spinner starts on it and
                    // dataValid treats it as nothing chosen. For example, options [A, B] become
                    // [header, A, B].
                    list.add(0,DealDetails.DealVisitorAttributeOption.Option.newItem(this,visitorfields[j].name))
                    itemview2.findViewById<Spinner>(R.id.spnr_data).adapter= VisitorDetailsSpinnerAdapter(this,list)
                    itemview2.findViewById<Spinner>(R.id.spnr_data).onItemSelectedListener=object :AdapterView.OnItemSelectedListener{
                        override fun onNothingSelected(p0: AdapterView<*>?) {

                        }
                        override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                            hideKeyBoard(this@DealVisitorDetailsActivity)
                        }

                    }
                    itemview.findViewById<LinearLayout>(R.id.llyt_item_main).addView(itemview2)
                }
            }
            llyt_visitor_details.addView(itemview)
        }
    }

    override fun onStart() {
        super.onStart()
        // The first dataValid call decides validity, and a second call builds the list that is
        // returned.
        btn_proceed.setOnClickListener {
            if (dataValid().first){
                finishWithSuccess(dataValid().second)
            }else{
                toast(this,getString(R.string.data_validation_msg))
            }
        }
    }

    // Returns whether every field is filled, together with the values collected for all visitors.
    // Values are collected even when the result is false. Blank text and unchosen spinners are
    // stored as "". For example, 2 visitors with 3 fields give 2 entries of 3 DealVisitorOption
    // each.
    private fun dataValid():Pair<Boolean,ArrayList<DealVisitorDataAdded>>{
        var result=true
        var list=ArrayList<DealVisitorDataAdded>()
        for (i in 0 until llyt_visitor_details.childCount){
            var child=llyt_visitor_details.getChildAt(i).findViewById<LinearLayout>(R.id.llyt_item_main)
            var child_added_list=ArrayList<DealVisitorOption>()
           for(j in visitorfields.indices){
               var id=visitorfields[j].id
               var view=child.getChildAt(j)
               var textview:EditText?=null
               var spinnerview:Spinner?=null
               try {
                    textview=view.findViewById(R.id.edt_data)
               }catch (e:Exception){}
               try {
                   spinnerview=view.findViewById(R.id.spnr_data)
               }catch (e:Exception){}
                var value=""
               if (textview!=null){
                   // The text is trimmed, so input made only of spaces counts as empty.
                   var text=textview.text.toString().trim()
                   if (text!=""){
                       value=text
                   }else{
                       result=false
                   }
               }else if (spinnerview!=null){
                   // the header item (or an unreadable selection) counts as nothing chosen
                   var optionselected=false
                   try {
                       optionselected=!(spinnerview.selectedItem as DealDetails.DealVisitorAttributeOption.Option).isHeaderItem
                   }catch (e:Exception){}
                   if (optionselected){
                       try {
                           value=(spinnerview.selectedItem as DealDetails.DealVisitorAttributeOption.Option).optionName
                       }catch (e:Exception){}
                   }else{
                       result=false
                   }
               }
                // Every field gets an entry keyed by its id, even one that failed the check.
                var visitorvalue=DealVisitorOption(id,value)
               child_added_list.add(visitorvalue)
           }
            var added=DealVisitorDataAdded(child_added_list)
            list.add(added)
        }

        return Pair(result,list)
    }


    private fun finishWithSuccess(visitordatalist:ArrayList<DealVisitorDataAdded>) {
        val intent = Intent()
        intent.putExtra(ADDED_VISITOR_DATA, visitordatalist)
        // The caller receives the list under ADDED_VISITOR_DATA. Leaving through home sets no
        // result, so the caller gets the default cancelled result.
        setResult(Activity.RESULT_OK, intent)
        finish()

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId==android.R.id.home){
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
