/*
 * Lists the screen states and actions the admin chat screen must provide: loading states for the
 * chat list and states for sending a message. The view model's status streams decide which of
 * these is called.
 */
package callavan.com.callavan.ui.adminchat.view

import java.util.ArrayList

import callavan.com.callavan.data.dataloadstatus.DataLoadError
import callavan.com.callavan.data.model.Chat
import callavan.com.callavan.ui.chat.enums.ChatListLoadType

interface AdminChatView {

    fun pageIdle()
    fun startedLoadingChat()
    /**
     * The load type tells setChatList whether to scroll to the newest message.
     */
    fun chatLoaded(chatmessages: ArrayList<Chat>?,chatloadtype: ChatListLoadType)
    fun chatUpdated(chatmessages: ArrayList<Chat>?)
    fun setChatList(chatmessages: ArrayList<Chat>?,chatloadtype: ChatListLoadType)
    fun chatLoadFailed(error: DataLoadError?)

    fun validateMessage() : Boolean

    fun  sendMessage(message: String)

    fun sendMessageIdle()

    fun sendMessageStarted()

    /**
     * The value is a Long, and the activity treats only a positive value as a message that was
     * sent.
     */
    fun sendMessageSuccess(ismessagesend: Long?)

    fun sendMessageFail(error: DataLoadError?)


}
