/*
 * Displays chat messages in a RecyclerView with two row layouts, one for admin messages and one
 * for user messages. getItemViewType picks the type from each message's request type,
 * onCreateViewHolder inflates the matching layout, and bind fills in that layout's text and time
 * fields. The adapter holds the list it was given and changes it in place through changeData,
 * which then redraws every row. A tap on a row passes its adapter position to the listener.
 */
package callavan.com.callavan.ui.adminchat.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import callavan.com.callavan.R
import callavan.com.callavan.data.model.Chat
import callavan.com.callavan.utils.Constants
import callavan.com.callavan.utils.showChatTime
import kotlinx.android.synthetic.main.admin_chat.view.*
import kotlinx.android.synthetic.main.user_chat.view.*

class AdminChatAdapter(val chatmessages: ArrayList<Chat>,val listener : (Int) -> Unit) : RecyclerView.Adapter<AdminChatAdapter.ChatViewHolder>() {

    companion object {
        /**
         * These values are the view types returned by getItemViewType and compared in
         * onCreateViewHolder and bind.
         */
        val USER_CHAT = 0
        val ADMIN_CHAT = 1
    }

    inner class ChatViewHolder(itemview : View)  : RecyclerView.ViewHolder(itemview){
        fun bind(chat: Chat, position: Int){
            // itemViewType is the value getItemViewType gave for this row, so it always matches
            // the layout that was inflated.
            if (itemViewType == ADMIN_CHAT){
                itemView.txt_admin_message.text = chat.message
                itemView.txt_admin_time.text = chat.created_on.showChatTime()
            }else{
                itemView.txt_user_message.text = chat.message
                itemView.txt_user_time.text = chat.created_on.showChatTime()
            }

            itemView.setOnClickListener {
                // The position is read when the row is clicked, not when it is bound, so it
                // follows later moves in the list.
                listener(bindingAdapterPosition)
            }

        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ChatViewHolder {
        val itemview = LayoutInflater.from(parent.context).inflate(if (viewType == ADMIN_CHAT) R.layout.admin_chat else R.layout.user_chat,null,false)
        return ChatViewHolder(itemview)
    }

    override fun onBindViewHolder(holder: ChatViewHolder, position: Int) {
        holder.bind(chatmessages[position],position)
    }

    override fun getItemCount(): Int {
        return chatmessages.size
    }

    override fun getItemViewType(position: Int): Int {
        // Any request type other than Constants.ADMIN_CHAT is drawn as a user message.
        return if (chatmessages[position].request_type == Constants.ADMIN_CHAT)  ADMIN_CHAT else USER_CHAT
    }

    fun changeData(chatmessages: ArrayList<Chat>) {
        // The held list is cleared and refilled rather than replaced, then every row is bound
        // again.
        this.chatmessages.clear()
        this.chatmessages.addAll(chatmessages)
        notifyDataSetChanged()
    }
}
