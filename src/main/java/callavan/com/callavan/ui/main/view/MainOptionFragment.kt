package callavan.com.callavan.ui.main.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.google.android.material.floatingactionbutton.FloatingActionButton
import callavan.com.callavan.R

/**
 * The options behind the main FAB (fb_main): call us, chat with us, profile and support. Each
 * option closes the dialog and hands over to MainActivity; fab_close only closes it.
 */
class MainOptionFragment : DialogFragment() {

    companion object {
        fun newInstance() = MainOptionFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_main_option, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<FloatingActionButton>(R.id.fab_call).setOnClickListener {
            dismiss()
            (activity as? MainActivity)?.callUs()
        }
        view.findViewById<FloatingActionButton>(R.id.fab_chat).setOnClickListener {
            dismiss()
            (activity as? MainActivity)?.chatWithAdmin()
        }
        view.findViewById<FloatingActionButton>(R.id.fab_profile).setOnClickListener {
            dismiss()
            (activity as? MainActivity)?.showProfile()
        }
        // Support is the chat with the admin, the same screen the home page's chat FAB opens.
        view.findViewById<FloatingActionButton>(R.id.fab_support).setOnClickListener {
            dismiss()
            (activity as? MainActivity)?.chatWithAdmin()
        }
        view.findViewById<FloatingActionButton>(R.id.fab_close).setOnClickListener {
            dismiss()
        }
    }
}
