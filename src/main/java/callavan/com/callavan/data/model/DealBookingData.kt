package callavan.com.callavan.data.model

import android.os.Parcel
import android.os.Parcelable

import callavan.com.callavan.utils.Constants
import callavan.com.callavan.utils.toDoubleOrZero

class DealBookingData():Parcelable {

    var userid:String = ""
    var cityid:String = ""
    var dealid:String=""
    var dealInfo:DealInfo?=null

    /**
     * Amounts default to "0" so total can be computed before anything is set.
     */
    var transactionid:String="0"
    var subtotal:String="0"
    var discount:String="0"
    var promocode:String=""
    val gst:String="0"

    var dealselecteddatetime:DealSelectedDateTime?=null
    var paymenttype:String="1"

    val ticketsselected=ArrayList<DealTicketSelected>()
    val visitordetails=ArrayList<DealVisitorDataAdded>()

    // Only a marker value is written; the booking state is not carried through the parcel
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)

    }

    /**
     * With subtotal "100", discount "15" and gst "0", this gives 100 - 15 + 0 = 85.0, returned as
     * "85.0" because Double.toString keeps the decimal.
     */
    val total:String get(){
        val sub=this.subtotal.toDoubleOrZero()
        val dis=this.discount.toDoubleOrZero()
        val gsts=this.gst.toDoubleOrZero()
        return ((sub-dis+gsts).toString())
    }

    /**
     * Adds up each selected ticket's currentcount. Counts 2 and 3 give "5", and no tickets give
     * "0".
     */
    val noofcouponsrequired:String get(){
        var totalcoupons=0
        for (d in this.ticketsselected) {
            totalcoupons+=d.currentcount
        }
        return totalcoupons.toString()
    }

    val dateselectedstring:String get(){

        // Returns an empty string when no date or time has been chosen.
        return dealselecteddatetime?.getDateStringToPost() ?: ""

    }

    val timeselectedstring:String get(){
      return dealselecteddatetime?.getTimeStringToPost() ?: ""

    }

    val dealdata:HashMap<String,String> get(){
        val map=HashMap<String,String>()
        // Per-ticket keys are sent only when at least one ticket is not common. Otherwise only
        // visitor details go into the map.
        if(!isCommonTicket()){
            ticketsselected.forEachIndexed { index, dealTicketSelected ->
                map.put("ticket[quantity]["+index+"]", dealTicketSelected.currentcount.toString())
                map.put("ticket[type]["+index+"]", dealTicketSelected.id)
                map.put("ticket[price]["+index+"]", dealTicketSelected.price)
                map.put("ticket[subtotal]["+index+"]", dealTicketSelected.subtotal)
            }
        }

        // Keys combine the visitor field id with the visitor index, so field id x of the second
        // visitor becomes visitor_details[x][1]. A repeated field id within one visitor overwrites
        // the earlier value.
        visitordetails.forEachIndexed { index, dealVisitorDataAdded ->
            dealVisitorDataAdded.dealvisitordatalist.forEachIndexed { index2, dealVisitorData ->
                map.put("visitor_details["+dealVisitorData.id+"]["+index+"]",dealVisitorData.data)
            }
        }

        return map
    }


    /**
     * Returns true when every selected ticket is common, and also when no tickets are selected.
     */
    fun isCommonTicket():Boolean{
        var istrue=true
        for (d in this.ticketsselected) {
            if(!d.iscommonticket){
                istrue=false
            }
        }
        return istrue
    }

    val isFreeDeal:Boolean get() {
        return this.paymenttype == Constants.DEAL_FREE
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DealBookingData> {
        override fun createFromParcel(parcel: Parcel): DealBookingData {
            // Consumes the marker int so the parcel position matches what writeToParcel wrote,
            // then returns a new default instance.
            parcel.readInt()
            return DealBookingData()
        }

        override fun newArray(size: Int): Array<DealBookingData?> {
            return arrayOfNulls(size)
        }
    }
}
