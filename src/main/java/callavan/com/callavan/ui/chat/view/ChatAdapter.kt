/*
 * Shows chat messages in a RecyclerView, using one layout for messages whose request_type equals
 * Constants.ADMIN_CHAT and another for the rest. getItemViewType picks the type for each position,
 * onCreateViewHolder inflates the matching layout, and bind fills that layout's message and time
 * views. changeData refills the adapter's own list, and taps report the holder's current position
 * to the listener.
 */
package callavan.com.callavan.ui.chat.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import callavan.com.callavan.R
import callavan.com.callavan.data.model.Chat
import callavan.com.callavan.utils.Constants
import callavan.com.callavan.utils.showChatTime
import callavan.com.callavan.utils.customviews.FontTextView

class ChatAdapter(val chatmessages:ArrayList<Chat>,val listener: (Int) -> (Unit)) : RecyclerView.Adapter<ChatAdapter.ChatViewHolder>() {
    /**
     * These are the adapter's own view-type codes, and a message's request_type is compared
     * against Constants.ADMIN_CHAT to choose between them.
     */
    companion object{
        public val USER_CHAT=0
        public val ADMIN_CHAT=1
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatViewHolder {
        val i = when (viewType) {
            ADMIN_CHAT-> R.layout.admin_chat
            else->{
                R.layout.user_chat
            }
        }

        val view = LayoutInflater.from(parent.getContext()).inflate(i, null, false)
        return ChatViewHolder(view)
    }

    override fun onBindViewHolder(holder: ChatViewHolder, position: Int) {
        holder.bind(chatmessages.get(position),position)
    }

    override fun getItemCount(): Int {
        return chatmessages.size
    }
    override fun getItemViewType(position: Int): Int {
        if (chatmessages.get(position)!!.request_type == Constants. ADMIN_CHAT) {
            return ADMIN_CHAT
        } else {
            return USER_CHAT
        }
    }
    /**
     * The list is refilled in place, so if the caller passes this same list, clear empties it
     * before addAll copies anything.
     */
    fun changeData(chatmessages:ArrayList<Chat>){
        this.chatmessages.clear()
        this.chatmessages.addAll(chatmessages)
        notifyDataSetChanged()
    }
    inner class ChatViewHolder(itemview:View):RecyclerView.ViewHolder(itemview){
        public fun bind(chat: Chat,position: Int){
            // itemViewType matches the layout inflated for this holder, so the view IDs looked up
            // here exist in it.
            if(itemViewType==ADMIN_CHAT){
                itemView.findViewById<FontTextView>(R.id.txt_admin_message).text=chat.message
                itemView.findViewById<FontTextView>(R.id.txt_admin_time).text=showChatTime(chat.created_on)
            }else{
                itemView.findViewById<FontTextView>(R.id.txt_user_message).text=chat.message
                itemView.findViewById<FontTextView>(R.id.txt_user_time).text=showChatTime(chat.created_on)
            }
            itemView.setOnClickListener {
                // The position is read when the tap happens, not when the row was bound, so it
                // stays correct after items move.
                listener.invoke(bindingAdapterPosition)
            }
        }
    }
}
