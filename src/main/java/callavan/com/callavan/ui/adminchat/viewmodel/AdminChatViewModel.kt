/*
 * Keeps an admin's chat list and the status of outgoing messages in LiveData for the UI to
 * observe. Creating the view model starts a fresh load, and each successful fresh or silent load
 * schedules another silent load, so the list keeps refreshing in the background. Each list result
 * is paired with a ChatListLoadType so observers can tell a first load, a background refresh and a
 * reload after sending apart. sendMessage reports its progress on a separate LiveData, and
 * refreshChatNewMessageSend reloads the list without starting another polling chain.
 */
package callavan.com.callavan.ui.adminchat.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import callavan.com.callavan.data.dataloadstatus.DataLoadStatus
import callavan.com.callavan.data.model.Chat
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.data.repositories.UserRepository
import callavan.com.callavan.ui.chat.enums.ChatListLoadType
import callavan.com.callavan.utils.Constants

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AdminChatViewModel(application: Application) : AndroidViewModel(application) {


    /**
     * Starts as FRESH_LOAD with an idle status, so observers get a defined value before the first
     * request finishes.
     */
    private val chatlistloadstatuslivedata = MutableLiveData<Pair<ChatListLoadType,DataLoadStatus<ArrayList<Chat>>>>(Pair(ChatListLoadType.FRESH_LOAD,DataLoadStatus.idle()))
    /**
     * On success this carries the Long returned in response.data by the send call.
     */
    private val newchatsendstatuslivedata = MutableLiveData<DataLoadStatus<Long>>(DataLoadStatus.idle())


    /**
     * The first load runs at construction, and its success starts the polling chain.
     */
    init {
        loadAdminAllChatList(false,false)
    }


    fun loadAdminAllChatList(issilentrefreshh:Boolean,isnewmsgsend:Boolean) {

        // The new-message flag wins over the silent flag, so calling with (true, true) gives
        // NEW_MSG_SEND.
        val loadtype = if(isnewmsgsend) ChatListLoadType.NEW_MSG_SEND else if(issilentrefreshh) ChatListLoadType.SILENT_LOAD else ChatListLoadType.FRESH_LOAD

        // This login check runs before any coroutine starts, so a missing user posts
        // failUserNotLogined at once for every load type and no polling begins.
        val loginuser = UserRepository().getLoginUser(getApplication())
        if(loginuser == null) {
            chatlistloadstatuslivedata.postValue(Pair(loadtype,DataLoadStatus.failUserNotLogined("")))
            return
        }

        viewModelScope.launch {

            try {

                // show loading for fresh load
                if(loadtype == ChatListLoadType.FRESH_LOAD) {
                    // Silent and new-message loads skip the started state, so the UI can keep
                    // showing the current list while it refreshes.
                    chatlistloadstatuslivedata.postValue(Pair(loadtype,DataLoadStatus.started()))
                }

                // load chat list
                val response = UserRepository().getAdminAllChats(getApplication(),loginuser.id)

                // set response
                if(response.status == RetrofitClient.SUCCESS) {
                    // Every load type posts its success, tagged with its type.
                    chatlistloadstatuslivedata.postValue(Pair(loadtype,DataLoadStatus.success(response.data)))

                    // check for new chat messages
                    if(loadtype != ChatListLoadType.NEW_MSG_SEND) viewModelScope.launch {
                        // New-message loads are left out here, so a reload after sending does not
                        // add a second polling chain beside the one already running.
                        try {
                            // Each successful fresh or silent load schedules the next silent reload after
                            // CHAT_UPDATE_DELAY, so the list keeps polling while viewModelScope is
                            // active.
                            delay(Constants.CHAT_UPDATE_DELAY)
                            loadAdminAllChatList(true,false)
                        } catch (ex:Exception) {
                            // Even if the delay ends in an exception, the next silent load is
                            // still requested.
                            loadAdminAllChatList(true,false)
                        }
                    }

                } else {
                    // Only fresh loads post a failure status; a failed silent load schedules the
                    // next poll, and a failed new-message load posts nothing.
                    if (loadtype == ChatListLoadType.FRESH_LOAD)
                        chatlistloadstatuslivedata.postValue(
                            Pair(
                                loadtype,
                                DataLoadStatus.fail(response.error ?: "")
                            )
                        )
                    else if (loadtype == ChatListLoadType.SILENT_LOAD) {
                        delay(Constants.CHAT_UPDATE_DELAY)
                        loadAdminAllChatList(true,false)
                    }
                }


            }catch (ex:Exception) {
                // fresh loads report the failure, background loads retry
                if (loadtype == ChatListLoadType.FRESH_LOAD)
                    chatlistloadstatuslivedata.postValue(Pair(loadtype,DataLoadStatus.fail("")))

                else if(loadtype == ChatListLoadType.NEW_MSG_SEND) {
                    loadAdminAllChatList(false,true)
                } else if(loadtype == ChatListLoadType.SILENT_LOAD) {
                    loadAdminAllChatList(true,false)
                }
            }
        }
    }

    /**
     * Exposes the list status as read-only LiveData.
     */
    fun getChatLoadStatus():LiveData<Pair<ChatListLoadType,DataLoadStatus<ArrayList<Chat>>>> {
        return chatlistloadstatuslivedata
    }

    fun sendMessage(message:String) {
        viewModelScope.launch {
            try {

                // Here the login check runs inside the coroutine, so the not-logined failure is
                // posted asynchronously and started is never posted for it.
                val loginuser = UserRepository().getLoginUser(getApplication())
                if(loginuser == null) {
                    newchatsendstatuslivedata.postValue(DataLoadStatus.failUserNotLogined(""))
                    return@launch
                }

                newchatsendstatuslivedata.postValue(DataLoadStatus.started())

                // The message is sent with Constants.SERVICE_CHAT_TYPE and the logged-in user's
                // id.
                val response = UserRepository().sendAdminChatMessage(getApplication(),Constants.SERVICE_CHAT_TYPE,loginuser.id,message)

                if(response.status == RetrofitClient.SUCCESS || response.status == RetrofitClient.SUCESS) {
                    newchatsendstatuslivedata.postValue(DataLoadStatus.success(response.data))
                } else
                    newchatsendstatuslivedata.postValue(DataLoadStatus.fail(""))
            } catch (ex:Exception) {
                newchatsendstatuslivedata.postValue(DataLoadStatus.fail(""))
            }
        }
    }

    fun getSendMessageStatus():LiveData<DataLoadStatus<Long>> {
        return newchatsendstatuslivedata
    }


    /**
     * Reloads the list as NEW_MSG_SEND, which posts no started state and schedules no further
     * poll.
     */
    fun refreshChatNewMessageSend() {
        loadAdminAllChatList(false,true)
    }
}
