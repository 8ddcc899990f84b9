/*
 * Shows the chat for one order, reading the order id, chat type and back-behaviour flag from a
 * nested intent bundle. Those values build ChatViewModel, whose load and send LiveData streams are
 * observed and mapped to panel visibility. Sending runs from the send button through
 * validateMessage and the view model. On success the input is cleared and a refresh is requested.
 * The application is told this order's chat room is open in onCreate, and that record is reset to
 * an empty string in onDestroy.
 */
package callavan.com.callavan.ui.chat.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import callavan.com.callavan.CallavanApplication
import callavan.com.callavan.R
import callavan.com.callavan.data.dataloadstatus.DataLoadError
import callavan.com.callavan.data.dataloadstatus.DataLoadStatusEnum
import callavan.com.callavan.data.model.Chat
import callavan.com.callavan.ui.chat.enums.ChatListLoadType
import callavan.com.callavan.ui.chat.viewmodel.ChatViewModel
import callavan.com.callavan.ui.chat.viewmodel.ChatViewModelFactory
import callavan.com.callavan.ui.main.view.BaseActivity
import callavan.com.callavan.ui.servicehistorydetails.view.ServiceHistoryDetailActivity
import callavan.com.callavan.utils.Constants
import callavan.com.callavan.utils.hideKeyBoard
import callavan.com.callavan.utils.toast
import kotlinx.android.synthetic.main.activity_chat.*

class ChatActivity : BaseActivity(), ChatView {

    // These keys are shared by newInstance, which writes them, and onCreate, which reads them, so
    // both sides must use the same constants.
    companion object {
        val ORDER_ID = "order id"
        val SHOW_ORDER_DTL_ON_BACK = "show order dtl on back"
        val CHAT_TYPE = "chat type"

        /**
         * Extras go into a Bundle stored under Constants.BUNDLE, not straight on the intent,
         * because onCreate reads them only from there.
         */
        fun newInstance(context: Context, orderid: String, showorderdtlonback: Boolean, chattype: Int): Intent {
            val intent = Intent(context, ChatActivity::class.java)
            val bundle = Bundle()
            bundle.putString(ORDER_ID, orderid)
            bundle.putBoolean(SHOW_ORDER_DTL_ON_BACK, showorderdtlonback)
            bundle.putInt(CHAT_TYPE, chattype)
            intent.putExtra(Constants.BUNDLE, bundle)
            return intent
        }
    }

    lateinit var chatViewModel: ChatViewModel
    // These defaults stay in place when the intent has no bundle: empty order id, no redirect on
    // back, chat type 0.
    var orderid = ""
    var showorderdtlonback = false
    var chattype = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat)
        setSupportActionBar(tb_main)
        supportActionBar?.title = getString(R.string.chat)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val bundle = intent.getBundleExtra(Constants.BUNDLE)
        bundle?.let {
            // A missing or null order id becomes "" rather than null.
            orderid = it.getString(ORDER_ID) ?: ""
            showorderdtlonback = it.getBoolean(SHOW_ORDER_DTL_ON_BACK)
            chattype = it.getInt(CHAT_TYPE)
        }
        // This must run after the bundle is read, since the factory takes orderid and chattype,
        // and before the observers below use chatViewModel.
        chatViewModel = ViewModelProvider(this, ChatViewModelFactory(application, orderid, chattype)).get(ChatViewModel::class.java)
        chatViewModel.getChatLoadStatus().observe(this, Observer {
            // Each emission is a pair: first is the ChatListLoadType, second is the status wrapper
            // holding the data or the error.
            when (it.second.dataLoadStatusEnum) {
                DataLoadStatusEnum.IDLE -> pageIdle()
                DataLoadStatusEnum.STARTED -> startedLoadingChat()
                DataLoadStatusEnum.SUCCESS -> {
                    chatLoaded(it.second.data, it.first)
                }
                DataLoadStatusEnum.FAILED -> chatLoadFailed(it.second.error)
            }
        })

        chatViewModel.getSendMessageStatus().observe(this, Observer {
            when (it.dataLoadStatusEnum) {
                DataLoadStatusEnum.IDLE -> sendMessageIdle()
                DataLoadStatusEnum.STARTED -> sendMessageStarted()
                DataLoadStatusEnum.SUCCESS -> {
                    sendMessageSuccess(it.data)
                }
                DataLoadStatusEnum.FAILED -> {
                    sendMessageFail(it.error)
                }
            }
        })
        (application as CallavanApplication).setChatRoomIdOpened(orderid)
    }

    override fun pageIdle() {
        llyt_loading.visibility = View.GONE
        llyt_chat_data.visibility = View.GONE
        btn_retry.visibility = View.GONE
        txt_no_chat.visibility = View.GONE
    }

    override fun startedLoadingChat() {
        llyt_loading.visibility = View.VISIBLE
        llyt_chat_data.visibility = View.GONE
        btn_retry.visibility = View.GONE
        txt_no_chat.visibility = View.GONE

    }

    override fun chatUpdated(chatmessages: ArrayList<Chat>?) {
    }

    override fun chatLoaded(chatmessages: ArrayList<Chat>?, chatListLoadType: ChatListLoadType) {
        llyt_loading.visibility = View.GONE
        llyt_chat_data.visibility = View.VISIBLE
        btn_retry.visibility = View.GONE
        txt_no_chat.visibility = View.GONE
        setChatList(chatmessages, chatListLoadType)
    }

    override fun setChatList(chatmessages: ArrayList<Chat>?, chatListLoadType: ChatListLoadType) {
        // Null and empty lists are treated the same: the no-chat text shows and the recycler stays
        // visible.
        if (chatmessages.isNullOrEmpty()) {
            txt_no_chat.visibility = View.VISIBLE
            rcv_chat.visibility = View.VISIBLE
        } else {
            txt_no_chat.visibility = View.GONE
            rcv_chat.visibility = View.VISIBLE
            // The adapter is created once and later loads reuse it through changeData. Its
            // callback hides the keyboard.
            if (rcv_chat.adapter == null) {
                rcv_chat.adapter = ChatAdapter(chatmessages) {
                    hideKeyBoard(this)
                }
            } else {
                (rcv_chat.adapter as ChatAdapter).changeData(chatmessages)
            }
            // Every load type except SILENT_LOAD scrolls to the last item; with 12 messages it
            // scrolls to position 11.
            if (chatListLoadType != ChatListLoadType.SILENT_LOAD) {
                rcv_chat.adapter?.also {
                    rcv_chat.smoothScrollToPosition(it.itemCount - 1)
                }
            }
        }
    }

    override fun chatLoadFailed(error: DataLoadError?) {
        llyt_loading.visibility = View.GONE
        llyt_chat_data.visibility = View.GONE
        btn_retry.visibility = View.VISIBLE
        txt_no_chat.visibility = View.GONE
        // A null error or null message falls back to the generic text, and the next line swaps an
        // empty message for it as well.
        val msg = error?.message ?: getString(R.string.something_went_wrong_msg)
        toast(this, if (msg.isEmpty()) getString(R.string.something_went_wrong_msg) else msg)
    }

    override fun validateMessage(): Boolean {
        // Whitespace-only input is rejected: "  " trims to "" and returns false.
        return edt_msg.text.toString().trim().isNotEmpty()
    }

    override fun sendMessage(message: String) {
        chatViewModel.sendMessage(message)
    }

    override fun sendMessageIdle() {
        img_send.visibility = View.VISIBLE
        pb_sending.visibility = View.INVISIBLE
    }

    override fun sendMessageStarted() {
        img_send.visibility = View.INVISIBLE
        pb_sending.visibility = View.VISIBLE
    }

    override fun sendMessageSuccess(ismessagesend: Boolean?) {
        img_send.visibility = View.VISIBLE
        pb_sending.visibility = View.INVISIBLE
        // A null or false result leaves the typed text alone; only true clears the field and
        // requests a chat refresh.
        ismessagesend?.let {
            if (it) {
                edt_msg.setText("")
                chatViewModel.refreshChatNewMsgSend()
            }
        }
    }

    override fun sendMessageFail(error: DataLoadError?) {
        img_send.visibility = View.VISIBLE
        pb_sending.visibility = View.INVISIBLE
        val msg = error?.message ?: getString(R.string.something_went_wrong_msg)
        toast(this, msg)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow goes through onBackPressed, so the service-detail redirect applies
        // there too.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // These listeners are attached in onStart, so they are set again each time the activity is
        // started.
        btn_retry.setOnClickListener {
            chatViewModel.loadAllChatList(false, false)
        }
        img_send.setOnClickListener {
            if (validateMessage()) {
                // The message is sent trimmed, matching the check done by validateMessage.
                sendMessage(edt_msg.text.toString().trim())
            }
        }

        rcv_chat.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                hideKeyBoard(this@ChatActivity)
                // Returning false leaves the touch unconsumed, so the list still scrolls after the
                // keyboard is hidden.
                return false
            }
        })
    }

    override fun onBackPressed() {
        // The redirect needs both the flag and the service chat type; the detail screen is started
        // before super.onBackPressed finishes this one.
        if (showorderdtlonback && chattype == Constants.SERVICE_CHAT_TYPE) {
            startActivity(ServiceHistoryDetailActivity.newInstance(this, orderid, true))
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        (application as CallavanApplication).setChatRoomIdOpened("")
        // Resetting the room id before super.onDestroy leaves no chat room marked open once this
        // screen is gone.
        super.onDestroy()
    }
}
