package callavan.com.callavan.ui.profile.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import callavan.com.callavan.R
import callavan.com.callavan.ui.main.view.BaseActivity

/**
 * Hosts ProfileFragment. The fragment sets this activity's result and finishes it: RESULT_OK from
 * its back row, RESULT_OK with ProfileFragment.SIGN_OUT when the user signs out.
 */
class ProfileActivity : BaseActivity() {

    companion object {

        fun newIntent(context: Context): Intent {
            return Intent(context, ProfileActivity::class.java)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile)
        // On a recreate the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.flyt_container, ProfileFragment.newInstance()).commit()
        }
    }
}
