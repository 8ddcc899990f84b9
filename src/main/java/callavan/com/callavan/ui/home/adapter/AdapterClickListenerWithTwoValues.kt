/*
 * Row callback with one extra integer, defaulting to zero, such as a count.
 */
package callavan.com.callavan.ui.home.adapter

interface AdapterClickListenerWithTwoValues<T> {
    fun clickedInItem(position:Int,data:T?,value:Int=0, adapteractionenum: AdapterActionEnum)

}
