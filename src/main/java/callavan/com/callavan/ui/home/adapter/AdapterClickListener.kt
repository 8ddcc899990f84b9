/*
 * Callback that reports an action on an adapter row, together with that row's item.
 */
package callavan.com.callavan.ui.home.adapter

interface AdapterClickListener<T> {
    fun clickedInItem(position:Int,data:T?, adapteractionenum: AdapterActionEnum)

}
