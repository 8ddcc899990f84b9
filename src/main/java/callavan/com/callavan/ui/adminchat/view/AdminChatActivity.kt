/*
 * Shows the chat between the user and the admin by mapping two view model streams onto screen
 * states: chat loading drives the loading, data, retry and empty views, and sending drives the
 * send button and its progress bar. The chat-load stream emits a pair of load type and status, and
 * the load type decides whether the list scrolls to the newest message. Listeners set in onStart
 * start actions: retry reloads the chat, send checks the text and passes it to the view model, and
 * touching the list hides the keyboard. A successful send clears the input and asks the view model
 * to refresh. While the screen exists, the admin chat id is registered with the application as the
 * opened chat room, and it is cleared in onDestroy.
 */
package callavan.com.callavan.ui.adminchat.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View

import androidx.lifecycle.ViewModelProvider

import java.util.ArrayList

import callavan.com.callavan.CallavanApplication
import callavan.com.callavan.R
import callavan.com.callavan.data.dataloadstatus.DataLoadError
import callavan.com.callavan.data.dataloadstatus.DataLoadStatusEnum
import callavan.com.callavan.data.model.Chat
import callavan.com.callavan.ui.adminchat.viewmodel.AdminChatViewModel
import callavan.com.callavan.ui.adminchat.viewmodel.AdminChatViewModelFactory
import callavan.com.callavan.ui.chat.enums.ChatListLoadType
import callavan.com.callavan.ui.main.view.BaseActivity
import callavan.com.callavan.utils.Constants
import callavan.com.callavan.utils.hideKeyBoard
import callavan.com.callavan.utils.toast
import kotlinx.android.synthetic.main.activity_chat.*

class AdminChatActivity :BaseActivity(), AdminChatView {

    // Assigned in onCreate before any observer or listener uses it; reading it earlier throws.
    lateinit var adminChatViewModel : AdminChatViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat)
        setSupportActionBar(tb_main)
        supportActionBar?.title = getString(R.string.chat)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val adminChatViewModelFactory = AdminChatViewModelFactory(application)
        // The provider ties the view model to this activity, so a configuration change gets the
        // same instance and its current statuses are delivered again.
        adminChatViewModel = ViewModelProvider(this,adminChatViewModelFactory).get(AdminChatViewModel::class.java)

        // The pair's first value is the load type and its second is the status wrapper; only
        // SUCCESS reads the load type, and any other enum value is ignored.
        adminChatViewModel.getChatLoadStatus().observe(this, {
            when(it.second.dataLoadStatusEnum){
                DataLoadStatusEnum.IDLE ->{
                    pageIdle()
                }
                DataLoadStatusEnum.STARTED ->{
                    startedLoadingChat()
                }
                DataLoadStatusEnum.SUCCESS ->{
                    chatLoaded(it.second.data,it.first)
                }
                DataLoadStatusEnum.FAILED ->{
                    chatLoadFailed(it.second.error)
                }
                else ->{}
            }
        })

        // For sends, the status wrapper's data is a Long that sendMessageSuccess checks to decide
        // whether the message went through.
        adminChatViewModel.getSendMessageStatus().observe(this,{
            when(it.dataLoadStatusEnum){
                DataLoadStatusEnum.IDLE ->{
                    sendMessageIdle()
                }
                DataLoadStatusEnum.STARTED ->{
                    sendMessageStarted()
                }
                DataLoadStatusEnum.SUCCESS ->{
                    sendMessageSuccess(it.data)
                }
                DataLoadStatusEnum.FAILED ->{
                    sendMessageFail(it.error)
                }
                else ->{}
            }
        })

        (application as CallavanApplication).setChatRoomIdOpened(Constants.ADMIN_CHAT_ORDER_ID)

    }

    override fun pageIdle() {
        llyt_loading.visibility =View.GONE
        llyt_chat_data.visibility = View.GONE
        btn_retry.visibility = View.GONE
        txt_no_chat.visibility = View.GONE
    }

    override fun startedLoadingChat() {
        llyt_loading.visibility =View.VISIBLE
        llyt_chat_data.visibility = View.GONE
        btn_retry.visibility = View.GONE
        txt_no_chat.visibility = View.GONE
    }

    // Shows the data container first and then hands the list to setChatList, which also switches
    // between the empty text and the messages.
    override fun chatLoaded(chatmessages: ArrayList<Chat>?, chatloadtype: ChatListLoadType) {
        llyt_loading.visibility =View.GONE
        llyt_chat_data.visibility = View.VISIBLE
        btn_retry.visibility = View.GONE
        txt_no_chat.visibility = View.GONE
        setChatList(chatmessages,chatloadtype)
    }

    override fun chatUpdated(chatmessages: ArrayList<Chat>?) {

    }

    override fun setChatList(
        chatmessages: ArrayList<Chat>?,
        chatloadtype: ChatListLoadType
    ) {
        // A null or empty list shows the no-chat text; the adapter is not touched on this path.
        if (chatmessages.isNullOrEmpty()){
            txt_no_chat.visibility = View.VISIBLE
            rcv_chat.visibility = View.VISIBLE
        }else{
            txt_no_chat.visibility = View.GONE
            rcv_chat.visibility = View.VISIBLE

            //if adapter is null create new adapter
            if (rcv_chat.adapter == null){
                // The first non-empty load creates the adapter, and later loads refill it through
                // changeData; tapping any row hides the keyboard, and the row position is not
                // used.
                rcv_chat.adapter = AdminChatAdapter(chatmessages){
                    hideKeyBoard(this)
                }
            }else{
                (rcv_chat.adapter as AdminChatAdapter).changeData(chatmessages)
            }

            //unless this was a silent load, scroll to the latest chat
            if (chatloadtype != ChatListLoadType.SILENT_LOAD){
                rcv_chat.adapter?.let {
                    // The list is non-empty here, so the target index is at least 0; with 5
                    // messages it scrolls to index 4.
                    rcv_chat.smoothScrollToPosition(it.itemCount - 1)
                }
            }
        }

    }

    override fun chatLoadFailed(error: DataLoadError?) {
        llyt_loading.visibility =View.GONE
        llyt_chat_data.visibility = View.GONE
        btn_retry.visibility = View.VISIBLE
        txt_no_chat.visibility = View.GONE
        // A null error, a null message or an empty message all end with the generic text in the
        // toast.
        var message = error?.message ?: getString(R.string.something_went_wrong_msg)
        if (message.isEmpty()){
            message = getString(R.string.something_went_wrong_msg)
        }
        toast(this,message)
    }

    override fun validateMessage(): Boolean {
        // Trimming means input made only of spaces counts as empty and is not sent.
        val msg = edt_msg.text.toString().trim()
        return msg.isNotEmpty()
    }

    override fun sendMessage(message: String) {
        adminChatViewModel.sendMessage(message)
    }

    override fun sendMessageIdle() {
        img_send.visibility = View.VISIBLE
        pb_sending.visibility = View.INVISIBLE
    }

    override fun sendMessageStarted() {
        img_send.visibility = View.INVISIBLE
        pb_sending.visibility = View.VISIBLE
    }

    override fun sendMessageSuccess(ismessagesend: Long?) {
        img_send.visibility = View.VISIBLE
        pb_sending.visibility = View.INVISIBLE
        // Only a positive value counts as sent; null, zero or a negative value restores the button
        // but keeps the typed text and skips the refresh.
        if (ismessagesend != null && ismessagesend > 0L){
            edt_msg.setText("")
            adminChatViewModel.refreshChatNewMessageSend()
        }
    }

    override fun sendMessageFail(error: DataLoadError?) {
        img_send.visibility = View.VISIBLE
        pb_sending.visibility = View.INVISIBLE
        // Only a null error or a null message falls back to the generic text here.
        val message = error?.message ?: getString(R.string.something_went_wrong_msg)
        toast(this,message)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home item is the up arrow enabled in onCreate, and it behaves like the back button.
        if (item.itemId == android.R.id.home){
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // These listeners are set again on every onStart, replacing the earlier ones; retry always
        // does a full, non-silent load.
        btn_retry.setOnClickListener {
            adminChatViewModel.loadAdminAllChatList(issilentrefreshh = false,isnewmsgsend = false)
        }

        img_send.setOnClickListener {
            if (validateMessage()){
                sendMessage(edt_msg.text.toString().trim())
            }
        }
        rcv_chat.setOnTouchListener(object : View.OnTouchListener {

            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                hideKeyBoard(this@AdminChatActivity)
                // Returning false lets the list still handle the touch, so scrolling keeps working
                // while the keyboard closes.
                return false
            }

        })
    }

    override fun onDestroy() {
        (application as CallavanApplication).setChatRoomIdOpened("")
        // The opened room id is cleared before the activity is torn down.
        super.onDestroy()
    }




    companion object{
        /**
         * Only builds the intent; the caller starts the activity.
         */
        fun newInstance(context: Context) : Intent{
            return Intent(context,AdminChatActivity::class.java)
        }
    }
}
