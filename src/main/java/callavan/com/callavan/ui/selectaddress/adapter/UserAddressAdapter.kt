/*
 * Shows saved user addresses in a RecyclerView and reports taps through
 * UserSelectedAddressListener. The isfromprofile flag picks the row mode: profile rows show a
 * delete area whose spinner or icon follows each address's isdeleting flag, other rows show a
 * select icon. The owner marks a row with startedDeletingAddress, then clears it with
 * stopDeletingAddress or drops it with removeUserAddress, which also asks the listener to refresh.
 * The list passed in is the one mutated, so the caller and the adapter see the same items.
 */
package callavan.com.callavan.ui.selectaddress.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import callavan.com.callavan.R
import callavan.com.callavan.data.model.UserAddress
import kotlinx.android.synthetic.main.item_user_address.view.*

class UserAddressAdapter(
    val useraddresslist: ArrayList<UserAddress>, val isfromprofile: Boolean,
    val userSelectedAddressListener: UserSelectedAddressListener
) :
    RecyclerView.Adapter<UserAddressAdapter.UserAddressViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserAddressViewHolder {

        return UserAddressViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_user_address,
                parent,
                false
            )
        )

    }

    override fun onBindViewHolder(holder: UserAddressViewHolder, position: Int) {
        // The holder keeps this item only for display; a click re-reads the list at its current
        // position.
        holder.bind(useraddresslist.get(position), position)
    }

    override fun getItemCount(): Int {
        return useraddresslist.size
    }

    // userSelectedAddress gets the address and adapter position at click time; refreshList is
    // called after a row has been removed.
    interface UserSelectedAddressListener {
        fun userSelectedAddress(useraddress: UserAddress, pos: Int)
        fun refreshList()
    }

    // Inner so bind can read the adapter's list, mode flag and listener.
    inner class UserAddressViewHolder(val itemview: View) : RecyclerView.ViewHolder(itemview) {
        fun bind(useraddress: UserAddress, position: Int) {

            itemview.txt_fav_name.text = useraddress.fav_name
            // A null or blank fav_name hides the label.
            itemview.txt_fav_name.isVisible = !useraddress.fav_name.isNullOrBlank()
            itemview.txt_address1.text = useraddress.address
            itemview.txt_google_address.text = useraddress.google_address
            // delivery_mob is read as non-null; a blank number hides the field.
            itemview.txt_mobile.isVisible = !useraddress.delivery_mob.isBlank()
            itemview.txt_mobile.text = useraddress.delivery_mob

            // Each branch sets flyt_delete and img_select, since a recycled holder keeps the
            // visibility left by its previous row.
            if (isfromprofile) {
                itemview.flyt_delete.isVisible = true
                itemview.img_select.isVisible = false
                // Spinner and delete icon are shown one at a time, driven by isdeleting.
                itemview.pb_delete.isVisible = useraddress.isdeleting
                itemview.img_delete.isVisible = !useraddress.isdeleting

            } else {
                itemview.img_select.isVisible = true
                itemview.flyt_delete.isVisible = false
            }

            itemview.llyt_user_address.setOnClickListener {
                // adapterPosition is NO_POSITION while the row is being removed or not yet laid
                // out, so the tap is dropped then; reading the list at click time gives the item
                // now at that position after earlier removals shifted rows.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener

                userSelectedAddressListener.userSelectedAddress(
                    useraddress = useraddresslist[adapterPosition],
                    pos = adapterPosition
                )

            }

        }
    }

    // pos must be a valid index, or the list access throws IndexOutOfBoundsException.
    fun startedDeletingAddress(pos: Int) {
        useraddresslist[pos].isdeleting = true
        notifyDataSetChanged()
    }

    fun stopDeletingAddress(pos: Int) {
        useraddresslist[pos].isdeleting = false
        notifyDataSetChanged()
    }

    fun removeUserAddress(pos: Int) {
        useraddresslist.removeAt(pos)
        notifyItemRemoved(pos)
        // itemCount is read after removeAt, so it is the new size; removing index 1 of 4 items
        // gives notifyItemRangeChanged(1, 3), rebinding the rows that moved up.
        notifyItemRangeChanged(pos, itemCount);

        userSelectedAddressListener.refreshList()
    }
}
