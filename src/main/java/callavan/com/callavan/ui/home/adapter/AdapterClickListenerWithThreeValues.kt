/*
 * Row callback with two extra integers, both defaulting to zero.
 */
package callavan.com.callavan.ui.home.adapter

interface AdapterClickListenerWithThreeValues<T> {
    fun clickedInItem(position:Int,data:T?,layoutpos:Int=0,count:Int=0, adapteractionenum: AdapterActionEnum)

}
