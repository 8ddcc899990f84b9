/*
 * Loads the chat for one order and chat type, and sends messages, publishing progress through two
 * LiveData streams. Creating the viewmodel starts a fresh load. After a successful fresh or silent
 * load it waits Constants.CHAT_UPDATE_DELAY and loads silently again, so polling continues while
 * viewModelScope is active. sendMessage posts send status, and the screen can then call
 * refreshChatNewMsgSend to reload the list without starting another poll chain.
 */
package callavan.com.callavan.ui.chat.viewmodel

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

class ChatViewModel (application: Application,public val orderid:String,public val chattype:Int): AndroidViewModel(application)
{
    /**
     * Observers start with an idle FRESH_LOAD value before any request runs.
     */
    private val chatlistloadstatuslivedata = MutableLiveData<Pair<ChatListLoadType,DataLoadStatus<ArrayList<Chat>>>>(
        Pair(
            ChatListLoadType.FRESH_LOAD,
            DataLoadStatus.idle()
        )
    )
    private val newchatsendstatuslivedata= MutableLiveData<DataLoadStatus<Boolean>>(DataLoadStatus.idle())

    init {
        loadAllChatList(false,false)
    }
    /**
     * NEW_MSG_SEND takes precedence over SILENT_LOAD, so (true, true) gives NEW_MSG_SEND and only
     * (false, false) gives FRESH_LOAD.
     */
    fun loadAllChatList(issilentrefreshh:Boolean,isnewmsgsend:Boolean){
        var chatlistloadtype:ChatListLoadType=ChatListLoadType.FRESH_LOAD
        if(isnewmsgsend){
            chatlistloadtype=ChatListLoadType.NEW_MSG_SEND
        }else if(issilentrefreshh){
            chatlistloadtype=ChatListLoadType.SILENT_LOAD
        }
        viewModelScope.launch {
            try{
                // Only a fresh load posts started, so silent polls and reloads after a send don't
                // show a loading state.
                if(chatlistloadtype ==ChatListLoadType.FRESH_LOAD){
                    chatlistloadstatuslivedata.postValue(Pair(chatlistloadtype,DataLoadStatus.started()))
                }
                var response=UserRepository().getAllChats(getApplication(),chattype,orderid)
                // A NEW_MSG_SEND load schedules no poll, because the chain begun by the fresh load
                // is already repeating through silent loads.
                if(response.status== RetrofitClient.SUCCESS){
                    chatlistloadstatuslivedata.postValue(Pair(chatlistloadtype,DataLoadStatus.success(response.data)))
                    // Poll for new messages after a delay
                    if(chatlistloadtype !=ChatListLoadType.NEW_MSG_SEND) viewModelScope.launch {
                        try{
                            delay(Constants.CHAT_UPDATE_DELAY)
                            loadAllChatList(true,false)
                        }
                        catch (ex:Exception){
                            // If the wait throws, the next silent load still starts, but without
                            // the delay.
                            loadAllChatList(true,false)
                        }
                    }
              }else{
                    // A non-success answer on a background load is dropped; a silent load
                    // schedules the next poll.
                    if(chatlistloadtype ==ChatListLoadType.FRESH_LOAD){
                        // A null error is posted as an empty string.
                        chatlistloadstatuslivedata.postValue(Pair(chatlistloadtype,DataLoadStatus.fail(response.error?:"")))
                    }else if(chatlistloadtype ==ChatListLoadType.SILENT_LOAD){
                        delay(Constants.CHAT_UPDATE_DELAY)
                        loadAllChatList(true,false)
                    }
                }
        }
        catch (ex:Exception){
            // A fresh load reports failure, while NEW_MSG_SEND and SILENT_LOAD retry at once with
            // the same type, with no delay.
            if(chatlistloadtype ==ChatListLoadType.FRESH_LOAD){
                chatlistloadstatuslivedata.postValue(Pair(chatlistloadtype,DataLoadStatus.fail("")))
            }else if(chatlistloadtype==ChatListLoadType.NEW_MSG_SEND){
                loadAllChatList(false,true)
            }else if(chatlistloadtype==ChatListLoadType.SILENT_LOAD){
                loadAllChatList(true,false)
            }
        }

        }
    }
    public fun getChatLoadStatus(): LiveData<Pair<ChatListLoadType,DataLoadStatus<ArrayList<Chat>>>>
    {
        return chatlistloadstatuslivedata
    }
    fun sendMessage(message:String){
        viewModelScope.launch {
            try {
                var loginuser=UserRepository().getLoginUser(getApplication())
                // Without a logged-in user, it posts failUserNotLogined and makes no request,
                // without posting started first.
                if(loginuser==null){
                    newchatsendstatuslivedata.postValue(DataLoadStatus.failUserNotLogined(""))
                }else{
                    newchatsendstatuslivedata.postValue(DataLoadStatus.started())
                    var response=UserRepository().sendChatMessage(getApplication(),chattype,orderid,loginuser.id,message)
                    if(response.status== RetrofitClient.SUCCESS){
                        newchatsendstatuslivedata.postValue(DataLoadStatus.success(response.data))
                    }else{
                        // A non-success answer and an exception both post fail with an empty
                        // message, so observers cannot tell them apart.
                        newchatsendstatuslivedata.postValue(DataLoadStatus.fail(""))
                    }
                }
            }catch (ex:Exception){
                newchatsendstatuslivedata.postValue(DataLoadStatus.fail(""))
            }

        }
    }

    public fun getSendMessageStatus(): LiveData<DataLoadStatus<Boolean>>
    {
        return newchatsendstatuslivedata
    }
    fun refreshChatNewMsgSend(){
        // This is tagged NEW_MSG_SEND, so the result reaches observers without a started state and
        // schedules no extra poll.
        loadAllChatList(false,true)
    }
}
