/*
 * Lets the user choose quantities of a deal's tickets and returns the choice to the caller.
 * newInstance packs the deal info, the purchase cap and the ticket list into an Intent. onCreate
 * unpacks them and builds the view model from the same values. When the view model's
 * dealticketsdata emits a non-null value, onCreate shows the layout, fills the deal header and
 * attaches a DealTicketAdapter over this activity's list. The adapter's listener toggles the
 * continue button's selected state. The continue click reads the adapter's selections and finishes
 * with RESULT_OK and DealTicketSelected copies.
 */
package callavan.com.callavan.ui.ticketselection.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View

import androidx.lifecycle.ViewModelProvider

import java.io.Serializable

import callavan.com.callavan.R
import callavan.com.callavan.data.model.DealInfo
import callavan.com.callavan.data.model.DealTicket
import callavan.com.callavan.data.model.DealTicketSelected
import callavan.com.callavan.ui.home.adapter.AdapterActionEnum
import callavan.com.callavan.ui.home.adapter.AdapterClickListener
import callavan.com.callavan.ui.main.view.BaseActivity
import callavan.com.callavan.ui.ticketselection.adapter.DealTicketAdapter
import callavan.com.callavan.ui.ticketselection.viewmodel.DealTicketSelectionViewModel
import callavan.com.callavan.ui.ticketselection.viewmodel.DealTicketSelectionViewModelFactory
import callavan.com.callavan.utils.hideKeyBoard
import callavan.com.callavan.utils.toast
import kotlinx.android.synthetic.main.activity_deal_ticket_selection.*

class DealTicketSelectionActivity : BaseActivity(), DealTicketSelectionView {
    companion object {
        /**
         * These extra keys are plain strings that the caller and this activity must share.
         */
        val DEAL_INFO = "deal info"
        val MAX_BUY_COUNT = "max buy count"
        val DEAL_TICKETS = "deal tickets"
        /**
         * SELECTED_TICKETS is the key under which the result list is returned to the caller.
         */
        val SELECTED_TICKETS = "select tickets"

        fun newInstance(context: Context, dealinfo: DealInfo, maxbuycount: Int, dealtickets: ArrayList<DealTicket>): Intent {
            val intent = Intent(context, DealTicketSelectionActivity::class.java)
            // The casts choose the Parcelable and Serializable overloads of putExtra.
            intent.putExtra(DEAL_INFO, dealinfo as Parcelable)
            intent.putExtra(MAX_BUY_COUNT, maxbuycount)
            intent.putExtra(DEAL_TICKETS, dealtickets as Serializable)
            return intent
        }
    }

    lateinit var dealTicketSelectionViewModel: DealTicketSelectionViewModel
    var dealinfo: DealInfo? = null
    var maxbuycount = 0
    // The list is filled in place, so the view model factory and the adapter share this same
    // instance.
    val dealtickets = arrayListOf<DealTicket>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_deal_ticket_selection)
        setSupportActionBar(tb_main)
        supportActionBar?.title = getString(R.string.select_tickets)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        dealinfo = intent.getParcelableExtra(DEAL_INFO)
        // A missing extra gives a cap of 0, so every add in the adapter shows the max-limit
        // message.
        maxbuycount = intent.getIntExtra(MAX_BUY_COUNT, 0)
        val dealticketsex = intent.getParcelableArrayListExtra<DealTicket>(DEAL_TICKETS)
        // If the extra is missing or empty, the list stays empty, but the view model is still
        // built with it.
        if (dealticketsex != null && dealticketsex.isNotEmpty()) {
            dealtickets.clear()
            dealtickets.addAll(dealticketsex)
        }
        dealTicketSelectionViewModel = ViewModelProvider(this, DealTicketSelectionViewModelFactory(application, maxbuycount, dealtickets)).get(DealTicketSelectionViewModel::class.java)
        // Each non-null emission creates a new adapter over the same list, so counts already
        // stored in the DealTicket objects carry over.
        dealTicketSelectionViewModel.dealticketsdata.observe(this, {
            if (it != null) {
                rlyt_main.visibility = View.VISIBLE
                setDealData(dealinfo)
                rcv_tickets.adapter = DealTicketAdapter(maxbuycount, dealtickets, object :AdapterClickListener<Boolean>{
                    override fun clickedInItem(position: Int, data: Boolean?, adapteractionenum: AdapterActionEnum) {
                        // A null value is treated as "nothing chosen".
                        btn_continue.isSelected = data ?: false
                    }
                })
            } else {
                rlyt_main.visibility = View.GONE
            }
        })
        // The keyboard is hidden once the screen is set up.
        this.hideKeyBoard()
    }

    // The header block is hidden entirely when no deal info was passed.
    private fun setDealData(dealinfo: DealInfo?) {
        if (dealinfo != null) {
            llyt_deal_info.visibility = View.VISIBLE
            txt_deal_name.text = dealinfo.name
            txt_date_time.text = dealinfo.datetime
            txt_location.text = dealinfo.details

        } else {
            llyt_deal_info.visibility = View.GONE
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // The listener is set in onStart, so it is assigned again after each restart and replaces
        // the previous one.
        btn_continue.setOnClickListener {
            try {
                // If the observer has not yet attached an adapter, this cast throws, and the catch
                // below leaves the click without effect.
                val dealticketadapter = rcv_tickets.adapter as DealTicketAdapter
                val selectedtickets = dealticketadapter.getSelectedTickets()
                if (selectedtickets.isEmpty()) {
                    toast(getString(R.string.select_ticket_msg))
                    return@setOnClickListener
                } else {
                    finishWithSuccess(selectedtickets)
                }

            } catch (e: Exception) {

            }
        }
    }

    // Each chosen ticket is copied field by field into DealTicketSelected, so only these fields
    // reach the caller. setResult comes before finish so that the caller receives RESULT_OK with
    // the list.
    private fun finishWithSuccess(selectedtickets: ArrayList<DealTicket>) {
        val intent = Intent()
        val selected = arrayListOf<DealTicketSelected>()
        for (ticket in selectedtickets) {
            selected.add(DealTicketSelected(
                    id = ticket.id,
                    name = ticket.name,
                    description = ticket.description,
                    price = ticket.price,
                    totalavailable = ticket.totalavailable,
                    ticketalreadysold = ticket.ticketalreadysold,
                    currentcount = ticket.currentcount,
                    iscommonticket = ticket.isCommonTicket,
                    subtotal = ticket.subtotal
            ))
        }
        intent.putExtra(SELECTED_TICKETS, selected as Serializable)
        setResult(RESULT_OK, intent)
        finish()

    }

}
