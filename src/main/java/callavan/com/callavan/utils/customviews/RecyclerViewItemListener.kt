/*
 * Callback for a tapped list row, passing its position and item.
 */
package callavan.com.callavan.utils.customviews

interface RecyclerViewItemListener<T> {
    fun onItemClicked(position: Int, item: T)
}
