/*
 * An empty view contract that DealTicketSelectionActivity implements; it declares no methods.
 */
package callavan.com.callavan.ui.ticketselection.view

interface DealTicketSelectionView {
}
