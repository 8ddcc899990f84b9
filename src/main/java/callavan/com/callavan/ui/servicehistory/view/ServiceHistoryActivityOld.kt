/*
 * Shows one service history list driven by the load status from ServiceHistoryViewModel. STARTED
 * lays a skeleton over the RecyclerView, SUCCESS fills the list or shows the empty text, and
 * FAILED replaces the list with a retry button. A retry click, or a detail screen that reports
 * changes, asks the view model to reload, and the screen changes again only through that observer.
 */
package callavan.com.callavan.ui.servicehistory.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import callavan.com.callavan.R
import callavan.com.callavan.data.dataloadstatus.DataLoadStatusEnum
import callavan.com.callavan.data.model.ServiceOrder
import callavan.com.callavan.ui.main.view.BaseActivity
import callavan.com.callavan.ui.servicehistory.viewmodel.ServiceHistoryViewModel
import callavan.com.callavan.ui.servicehistory.viewmodel.ServiceHistoryViewModelFactory
import callavan.com.callavan.ui.servicehistorydetails.view.ServiceHistoryDetailActivity
import callavan.com.callavan.utils.Constants
import callavan.com.callavan.utils.customviews.FontButton
import callavan.com.callavan.utils.customviews.FontTextView
import callavan.com.callavan.utils.toast

class ServiceHistoryActivityOld : BaseActivity(), ServiceHistoryView{

    companion object{
      /**
       * Request code for the detail screen; onActivityResult reloads only for results that carry
       * it.
       */
      val RC_CHANGES_DONE=765
      /**
       * Result extra key; a true value means the detail screen changed data and the list must be
       * loaded again.
       */
      val UPDATE_DATA="update data"
    }

    lateinit var serviceHistoryViewModel: ServiceHistoryViewModel

    /**
     * Null until the first STARTED; the ?. on hide means a SUCCESS or FAILED with no earlier
     * STARTED does not crash.
     */
    var viewSkeletonScreen: SkeletonScreen?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_service_history)
        setSupportActionBar(findViewById<Toolbar>(R.id.tb_main))
        supportActionBar?.title= getString(R.string.order_history)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        serviceHistoryViewModel=
            ViewModelProvider(this,ServiceHistoryViewModelFactory(this.application)).get(ServiceHistoryViewModel::class.java)

        serviceHistoryViewModel.serviceHistoryDataLoadStatus.observe(this) {
            when(it.dataLoadStatusEnum){
                DataLoadStatusEnum.STARTED->{
                    startLoadingHistory()
                }
                DataLoadStatusEnum.SUCCESS->{
                    // On SUCCESS, data must be non-null, or the !! throws.
                    serviceHistoryLoaded(it.data!!)
                }

                DataLoadStatusEnum.FAILED->{
                    serviceHistoryLoadFailed(it.error?.message)
                }

                else->{

                }
            }
        }
    }

    override fun startLoadingHistory() {

        findViewById<RecyclerView>(R.id.rcv_service_history).visibility=View.VISIBLE
        findViewById<FontButton>(R.id.btn_retry).visibility=View.GONE
        // Each STARTED binds a new skeleton of layout_service_history_skeleton rows over the list,
        // shimmering at a 20 degree angle, and overwrites the field; it stays up until SUCCESS or
        // FAILED calls hide.
        viewSkeletonScreen=Skeleton.bind(findViewById<RecyclerView>(R.id.rcv_service_history))
            .load(R.layout.layout_service_history_skeleton)
            .angle(20)
            .duration(Constants.SHIMMER_DURATION)
            .show()
        viewSkeletonScreen?.show()


    }

    /**
     * Clears the retry state left by an earlier failure, so a successful reload after a retry
     * shows the list again.
     */
    override fun serviceHistoryLoaded(servicehistorylist: ArrayList<ServiceOrder>) {

        viewSkeletonScreen?.hide()
        findViewById<FontButton>(R.id.btn_retry).visibility=View.GONE
        findViewById<RecyclerView>(R.id.rcv_service_history).visibility=View.VISIBLE

        // An empty result clears the current adapter and shows txt_empty.
        if(servicehistorylist.isNotEmpty()){
            setServiceHistoryAdapter(servicehistorylist)
        } else {
            findViewById<RecyclerView>(R.id.rcv_service_history).adapter=null
        }

       findViewById<FontTextView>(R.id.txt_empty).visibility=if(servicehistorylist.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Row taps reach openServiceHistoryDetails through the adapter's listener, the only route into
     * the detail screen here.
     */
    private fun setServiceHistoryAdapter(servicehistorylist:ArrayList<ServiceOrder>){
        findViewById<RecyclerView>(R.id.rcv_service_history).adapter=ServiceHistoryAdapter(servicehistorylist,object : ServiceHistoryAdapter.ServiceHistoryClickListener{
            override fun clickedServiceHistory(serviceOrder: ServiceOrder) {
                openServiceHistoryDetails(serviceOrder)
            }
        })
    }

    /**
     * The list is set to GONE, not just emptied, so only the retry button and a generic toast
     * remain until the next STARTED.
     */
    override fun serviceHistoryLoadFailed(message: String?) {
        viewSkeletonScreen?.hide()
        findViewById<RecyclerView>(R.id.rcv_service_history).visibility=View.GONE
        findViewById<FontButton>(R.id.btn_retry).visibility=View.VISIBLE
        toast(this,getString(R.string.something_went_wrong_msg))
    }

    override fun openServiceHistoryDetails(serviceOrder: ServiceOrder) {
        // The order id is passed as text, and the result returns to onActivityResult under
        // RC_CHANGES_DONE.
        startActivityForResult(ServiceHistoryDetailActivity.newInstance(this,serviceOrder.orderid.toString(),false),RC_CHANGES_DONE)
    }

    override fun onStart() {
        super.onStart()

        findViewById<FontButton>(R.id.btn_retry).setOnClickListener {
         serviceHistoryViewModel.loadServiceHistoryList()
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Every check must pass: a cancelled result, another request code or a null intent skips
        // the reload, and a missing UPDATE_DATA reads as false.
        if(resultCode==Activity.RESULT_OK && requestCode== RC_CHANGES_DONE && data!=null){
            val update=data.getBooleanExtra(UPDATE_DATA,false)
            if(update){
                serviceHistoryViewModel.loadServiceHistoryList()
            }

        }
    }

    override fun pageIdle() {

    }
}
