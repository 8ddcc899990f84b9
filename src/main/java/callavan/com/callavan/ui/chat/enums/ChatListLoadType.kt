package callavan.com.callavan.ui.chat.enums

/**
 * Tells the screen how a chat list reload was triggered, so it can decide whether to scroll.
 */
enum class ChatListLoadType {
    FRESH_LOAD,
    SILENT_LOAD,//list is not scrolled to the latest message
    NEW_MSG_SEND,//reload after a message was sent
}
