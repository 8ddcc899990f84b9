package callavan.com.callavan

import android.app.Application

/**
 * The application. Keeps the id of the chat room on screen ("" when none is open), which the chat
 * screens set as they open and close.
 */
class CallavanApplication : Application() {
    private var chatRoomIdOpened = ""

    fun setChatRoomIdOpened(chatroomid: String) {
        chatRoomIdOpened = chatroomid
    }
}
