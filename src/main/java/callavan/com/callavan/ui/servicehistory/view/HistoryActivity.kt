/*
 * Hosts a three-tab history screen (service, deal, store) whose body is a fragment placed in
 * flyt_main. The deal flag comes in on the launching intent and is passed to the HistoryViewModel
 * factory. Tab clicks go only to the view model, and the screen is redrawn only when
 * histoyviewtype emits; a show method then restyles the headers and swaps in that tab's fragment.
 * onCreate must build the view model before onStart wires the clicks, because the listeners read
 * the lateinit field.
 */
package callavan.com.callavan.ui.servicehistory.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import callavan.com.callavan.R
import callavan.com.callavan.ui.main.view.BaseActivity
import callavan.com.callavan.ui.servicehistory.viewmodel.HistoryViewModel
import callavan.com.callavan.ui.servicehistory.viewmodel.HistoryViewModelFactory
import callavan.com.callavan.utils.customviews.FontTextView

class HistoryActivity : BaseActivity() {

    companion object{
        /**
         * Builds the launch intent; onCreate reads the flag back with false as the default, so an
         * intent built any other way opens as non-deal.
         */
        fun newInstance(context: Context,isdealhistory:Boolean): Intent{
            val intent: Intent =Intent(context,HistoryActivity::class.java)
            intent.putExtra(IS_DEAL,isdealhistory)
            return intent
        }
        /**
         * Extra key used by both newInstance and onCreate; if the two disagree, the flag is lost.
         */
        val IS_DEAL="is deal"
    }


    lateinit var historyViewModel: HistoryViewModel

    var isdealhistory=false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_history)
        setSupportActionBar(findViewById<Toolbar>(R.id.tb_main))
        supportActionBar?.title= getString(R.string.order_history)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        isdealhistory=intent.getBooleanExtra(IS_DEAL,false)



        // ViewModelProvider keeps the same HistoryViewModel across configuration changes, so the
        // factory and its isdealhistory are used only when none exists yet.
        historyViewModel=
            ViewModelProvider(this,HistoryViewModelFactory(this.application,isdealhistory)).get(HistoryViewModel::class.java)

        // The observer is tied to this activity's lifecycle, so after a rotation the current value
        // is replayed and the chosen tab is drawn again with a fresh fragment.
        historyViewModel.histoyviewtype.observe(this) {
            when(it){
                HistoryViewType.SERVICE_HISTORY->showServiceHistory()
                HistoryViewType.DEAL_HISTORY->showDealHistory()
                HistoryViewType.STORE_HISTORY->showStoreHistory()
                else->{}
            }
        }
    }

    /**
     * The chosen header gets the bold face, text_dark_blue and a visible underline, and the other
     * two get the regular face and text_dark_grey; the other show methods repeat this pattern, so
     * a new tab must touch all three.
     */
    private fun showServiceHistory(){

        val fontRegular=ResourcesCompat.getFont(this,R.font.proxima_nova_regular)
        val fontBold= ResourcesCompat.getFont(this,R.font.proxima_nova_bold)

        findViewById<FontTextView>(R.id.txt_service).typeface= fontBold
        findViewById<FontTextView>(R.id.txt_deal).typeface= fontRegular
        findViewById<FontTextView>(R.id.txt_store).typeface= fontRegular


        findViewById<FontTextView>(R.id.txt_service).setTextColor(ContextCompat.getColor(this,
            R.color.text_dark_blue))
        findViewById<FontTextView>(R.id.txt_deal).setTextColor(ContextCompat.getColor(this,
            R.color.text_dark_grey))
        findViewById<FontTextView>(R.id.txt_store).setTextColor(ContextCompat.getColor(this,
            R.color.text_dark_grey))

        // INVISIBLE keeps the hidden underlines' space, so the header row does not shift between
        // tabs.
        findViewById<View>(R.id.vw_service).visibility=View.VISIBLE
        findViewById<View>(R.id.vw_deal).visibility=View.INVISIBLE
        findViewById<View>(R.id.vw_store).visibility=View.INVISIBLE


        addFragment(ServiceHistoryFragment.newInstance())
    }

    private fun showDealHistory(){

        val fontRegular=ResourcesCompat.getFont(this,R.font.proxima_nova_regular)
        val fontBold= ResourcesCompat.getFont(this,R.font.proxima_nova_bold)

        findViewById<FontTextView>(R.id.txt_service).typeface= fontRegular
        findViewById<FontTextView>(R.id.txt_deal).typeface= fontBold
        findViewById<FontTextView>(R.id.txt_store).typeface= fontRegular


        findViewById<FontTextView>(R.id.txt_service).setTextColor(ContextCompat.getColor(this,
            R.color.text_dark_grey))
        findViewById<FontTextView>(R.id.txt_deal).setTextColor(ContextCompat.getColor(this,
            R.color.text_dark_blue))
        findViewById<FontTextView>(R.id.txt_store).setTextColor(ContextCompat.getColor(this,
            R.color.text_dark_grey))

        findViewById<View>(R.id.vw_service).visibility=View.INVISIBLE
        findViewById<View>(R.id.vw_deal).visibility=View.VISIBLE
        findViewById<View>(R.id.vw_store).visibility=View.INVISIBLE



        addFragment(DealHistoryFragment.newInstance())
    }

    private fun showStoreHistory() {
        val fontRegular=ResourcesCompat.getFont(this,R.font.proxima_nova_regular)
        val fontBold= ResourcesCompat.getFont(this,R.font.proxima_nova_bold)

        findViewById<FontTextView>(R.id.txt_service).typeface= fontRegular
        findViewById<FontTextView>(R.id.txt_deal).typeface= fontRegular
        findViewById<FontTextView>(R.id.txt_store).typeface= fontBold


        findViewById<FontTextView>(R.id.txt_service).setTextColor(ContextCompat.getColor(this,
            R.color.text_dark_grey))
        findViewById<FontTextView>(R.id.txt_deal).setTextColor(ContextCompat.getColor(this,
            R.color.text_dark_grey))
        findViewById<FontTextView>(R.id.txt_store).setTextColor(ContextCompat.getColor(this,
            R.color.text_dark_blue))

        findViewById<View>(R.id.vw_service).visibility=View.INVISIBLE
        findViewById<View>(R.id.vw_deal).visibility=View.INVISIBLE
        findViewById<View>(R.id.vw_store).visibility=View.VISIBLE



        addFragment(StoreHistoryFragment.newInstance())

    }

    /**
     * replace drops the fragment already in flyt_main, so only one tab fragment exists at a time,
     * and executePendingTransactions runs the commit right away. If commit throws, for example
     * IllegalStateException after state is saved, the catch absorbs it and the old fragment stays
     * shown.
     */
    private fun addFragment(fragment: Fragment){
        try {
            supportFragmentManager.beginTransaction()
                .replace(R.id.flyt_main, fragment)
                .commit()
            supportFragmentManager.executePendingTransactions()
        }catch (e: Exception){

        }
    }

    /**
     * The up arrow enabled in onCreate arrives as android.R.id.home and finishes this activity.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * setOnClickListener replaces any earlier listener, so attaching on every start does not stack
     * handlers.
     */
    override fun onStart() {
        super.onStart()

        findViewById<FontTextView>(R.id.txt_service).setOnClickListener {
            historyViewModel.setServiceHistoryAsCurrent()
        }
        findViewById<FontTextView>(R.id.txt_deal).setOnClickListener {
            historyViewModel.setDealHistoryAsCurrent()
        }
        findViewById<FontTextView>(R.id.txt_store).setOnClickListener {
            historyViewModel.setStoreHistoryAsCurrent()
        }

    }

}
