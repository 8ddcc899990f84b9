/*
 * Pairs an option label with a mutable checked flag, so each choice in a list can track whether it
 * is selected.
 */
package callavan.com.callavan.data.model

data class ServiceOptionData(val data : String , var ischecked : Boolean){

    companion object {
        fun getServiceOptionDataList(datalist: List<String>): ArrayList<ServiceOptionData> {
            val itemlist: ArrayList<ServiceOptionData> = ArrayList<ServiceOptionData>()
            for (item in datalist) {
                // Each label starts unchecked, and input order and duplicates carry over into the
                // new list.
                itemlist.add(ServiceOptionData(item, false))
            }
            return itemlist

        }
    }

}
