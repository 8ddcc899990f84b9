/*
 * Names the kinds of row actions that adapters pass to their click listeners.
 */
package callavan.com.callavan.ui.home.adapter

enum class AdapterActionEnum{
    OPEN_ITEM,
    OPEN_MORE,
    SELECTED_TIME_SLOT,
    REMOVE_ITEM,
    CHANGED_VALUE
}
