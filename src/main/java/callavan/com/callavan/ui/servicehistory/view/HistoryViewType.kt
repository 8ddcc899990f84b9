/*
 * Names the three tabs that HistoryActivity switches between.
 */
package callavan.com.callavan.ui.servicehistory.view

enum class HistoryViewType {
    SERVICE_HISTORY,
    DEAL_HISTORY,
    STORE_HISTORY
}
