/*
 * Gives ViewModelProvider a way to build ChatViewModel with the order id and chat type its
 * constructor requires.
 */
package callavan.com.callavan.ui.chat.viewmodel

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ChatViewModelFactory(val application: Application, public val orderid:String, public val chattype:Int) : ViewModelProvider.AndroidViewModelFactory(application) {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // Returns a ChatViewModel whatever modelClass requests, through an unchecked cast.
        return ChatViewModel(application,orderid,chattype) as T
    }
}
