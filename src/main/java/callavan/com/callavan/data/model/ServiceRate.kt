/*
 * Holds a service's rate charts for one date and time. Two rates count as the same when service
 * id, date and time match after trimming whitespace, and the rates list is not compared.
 */
package callavan.com.callavan.data.model

data class ServiceRate (val serviceid : String, val date: String, val time: String, val rates: ArrayList<RateChart>){

    fun isSame(serviceRate: ServiceRate) : Boolean{
        return  serviceid.trim().toString() == serviceRate.serviceid.trim().toString() &&
                date.trim().toString() == serviceRate.date.trim().toString() &&
                time.trim().toString() == serviceRate.time.trim().toString()

    }

    /**
     * Same check against loose values, so a lookup needs no ServiceRate object; for example " 12 "
     * matches "12".
     */
    fun isSame(serviceid: String, date: String, time: String) : Boolean{
        return  this.serviceid.trim().toString()    == serviceid.trim().toString() &&
                this.date.trim().toString()         == date.trim().toString() &&
                this.time.trim().toString()         == time.trim().toString()
    }

}
