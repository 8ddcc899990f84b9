/*
 * Shows a form pre-filled with the name and email from the launching Intent, checks the fields
 * when the update button is tapped, and passes the trimmed values to ProfileUpdateViewModel. The
 * activity observes the view model's status LiveData and turns each status into a screen state.
 * Idle and started swap the button and the progress layout. Success returns RESULT_OK and closes
 * the screen, and failure shows a message or opens sign-in. The click listener is attached in
 * onStart, which runs after onCreate has created the view model that the listener calls.
 */
package callavan.com.callavan.ui.profileupdate.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import callavan.com.callavan.R
import callavan.com.callavan.data.dataloadstatus.DataLoadError
import callavan.com.callavan.data.dataloadstatus.DataLoadErrorEnum
import callavan.com.callavan.data.dataloadstatus.DataLoadStatusEnum
import callavan.com.callavan.ui.main.view.BaseActivity
import callavan.com.callavan.ui.profileupdate.viewmodel.ProfileUpdateViewModel
import callavan.com.callavan.ui.profileupdate.viewmodel.ProfileUpdateViewModelFactory
import callavan.com.callavan.ui.signin.view.SignInActivity
import callavan.com.callavan.utils.hideKeyBoard
import callavan.com.callavan.utils.isValidEmail
import callavan.com.callavan.utils.isValidString
import callavan.com.callavan.utils.toast
import kotlinx.android.synthetic.main.activity_profile_update.*

class ProfileUpdateActivity : BaseActivity(), ProfileUpdateView {

    companion object {
        val NAME = "name"
        val EMAIL = "email"

        /**
         * onCreate reads the extras back with the same NAME and EMAIL keys, so callers should
         * build the Intent here rather than by hand.
         */
        fun newInstance(context: Context, name : String, email : String) = Intent(context, ProfileUpdateActivity::class.java).apply {
            putExtra(NAME, name)
            putExtra(EMAIL, email)
        }
    }

    var name :String = ""
    var email :String = ""

    lateinit var profileUpdateViewModel: ProfileUpdateViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile_update)

        setSupportActionBar(tb_main)
        supportActionBar?.title = getString(R.string.update_profile)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // A missing extra becomes an empty string, so the field shows blank instead of failing.
        name = intent.getStringExtra(NAME) ?: ""
        email = intent.getStringExtra(EMAIL) ?: ""

        setInitialValues(name, email)

        // The provider scopes the view model to this activity, so it and its current status
        // survive re-creation; the factory supplies the Application.
        profileUpdateViewModel = ViewModelProvider(this, ProfileUpdateViewModelFactory(application)).get(
            ProfileUpdateViewModel::class.java)

        // The LiveData starts at idle, so the first delivery shows the button, and after
        // re-creation the latest status is delivered again.
        profileUpdateViewModel.getProfileUpdateLoadStatus().observe(this, Observer { dataLoad ->
            when (dataLoad.dataLoadStatusEnum){
                DataLoadStatusEnum.IDLE -> {
                    pageIdle()
                }
                DataLoadStatusEnum.STARTED -> {
                    updateProfileStarted()
                }
                DataLoadStatusEnum.SUCCESS -> {
                   profileUpdated()
                }
                DataLoadStatusEnum.FAILED -> {
                    profileUpdateFailed(dataLoad.error)
                }
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The Up arrow closes the screen without setting a result.
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun setInitialValues(name: String, email: String) {
        edt_name.setText(name)
        edt_email.setText(email)
    }

    // The name is checked before the email, and only the first failing check shows a toast; the
    // raw text is checked, while the listener trims it before sending.
    override fun dataValid(): Boolean {
        val nameS = edt_name.text
        val emailS = edt_email.text

        return if (!nameS.isValidString()){
            toast(getString(R.string.data_validation_msg))
            false
        }else if (!emailS.isValidEmail()){
            toast(getString(R.string.email_not_valid_msg))
            false
        }else {
            true
        }
    }

    // INVISIBLE keeps the progress layout's space, so the form does not shift; started does the
    // reverse, which hides the button while a request runs.
    override fun pageIdle() {
        btn_update.visibility = View.VISIBLE
        llyt_update_profile.visibility = View.INVISIBLE
    }

    override fun updateProfileStarted() {
        btn_update.visibility = View.INVISIBLE
        llyt_update_profile.visibility = View.VISIBLE
    }

    override fun profileUpdated() {
        pageIdle()
        toast(getString(R.string.profile_updated))
        // The caller receives RESULT_OK only on success.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun profileUpdateFailed(error: DataLoadError?) {
        pageIdle()
        // A failure that carries no error only restores the idle view and shows no message.
        if (error == null){
            return
        }

        // When the user is not logged in, sign-in is opened and this screen is finished, so Back
        // does not return to it.
        if (error.dataLoadErrorEnum == DataLoadErrorEnum.USER_NOT_LOGINED){
            toast(getString(R.string.please_login))
            startActivity(Intent(this, SignInActivity::class.java))
            finish()
        }else{
            val errorMsg = error.message

            // A null or blank message falls back to a generic text.
            toast(if (errorMsg.isNullOrBlank()) getString(R.string.something_went_wrong_msg) else errorMsg)
        }
    }

    override fun updateProfileAction() {

    }

    override fun onStart() {
        super.onStart()
        // onStart runs on each return to the foreground, and setOnClickListener replaces the
        // earlier listener, so taps are not handled twice.
        listeners()
    }

    private fun listeners(){
        btn_update.setOnClickListener {
            hideKeyBoard()
            if (dataValid()){
                val name = edt_name.text.toString().trim()
                val email = edt_email.text.toString().trim()
                profileUpdateViewModel.updateProfile(name, email)
            }
        }
    }
}
