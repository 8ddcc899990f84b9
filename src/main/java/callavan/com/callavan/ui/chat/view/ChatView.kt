/*
 * Callbacks a chat screen implements to show the phases of loading the message list, with each
 * list tagged by its ChatListLoadType, and the idle, started, success and failure phases of
 * sending a message.
 */
package callavan.com.callavan.ui.chat.view

import callavan.com.callavan.data.dataloadstatus.DataLoadError
import callavan.com.callavan.data.model.Chat
import callavan.com.callavan.ui.chat.enums.ChatListLoadType

interface ChatView {
    fun pageIdle()
    fun chatLoaded(chatmessages:ArrayList<Chat>?,chatListLoadType: ChatListLoadType)
    fun setChatList(chatmessages:ArrayList<Chat>?,chatListLoadType: ChatListLoadType)
    fun chatLoadFailed(error:DataLoadError?)
    fun startedLoadingChat()
    fun chatUpdated(chatmessages:ArrayList<Chat>?)
    fun validateMessage():Boolean
    fun sendMessageIdle()
    fun sendMessageStarted()
    fun sendMessageSuccess(ismessagesend:Boolean?)
    fun sendMessageFail(error: DataLoadError?)
    fun sendMessage(message: String)
}
