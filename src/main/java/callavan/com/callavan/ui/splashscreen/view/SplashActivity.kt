/*
 * Splash screen that stores push-notification extras and any referral data from a Firebase dynamic
 * link in SplashViewModel, then makes sure an FCM token and a session key exist before moving on.
 * checkSessionKeyAvailable starts the work. With a stored session key, it fetches a token only
 * when none is saved. Without one, it fetches the token and then asks the view model to create the
 * key. The session-key LiveData drives the progress bar. On success, checkUserSelectedCity opens
 * either MainActivity or country/city selection after a fixed delay and finishes this activity.
 */
package callavan.com.callavan.ui.splashscreen.view

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import callavan.com.callavan.R
import callavan.com.callavan.data.dataloadstatus.DataLoadStatusEnum
import callavan.com.callavan.data.repositories.UserRepository
import callavan.com.callavan.ui.coutntrycityselection.view.CountryCitySelectionActivity
import callavan.com.callavan.ui.main.view.BaseActivity
import callavan.com.callavan.ui.main.view.MainActivity
import callavan.com.callavan.ui.splashscreen.viewmodel.SplashViewModel
import callavan.com.callavan.ui.splashscreen.viewmodel.SplashViewModelFactory
import callavan.com.callavan.utils.Constants
import callavan.com.callavan.utils.isValidString
import callavan.com.callavan.utils.toast
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : BaseActivity(), SplashView {

     /**
      * Assigned at the start of onCreate, before the observer, the link listener or
      * checkSessionKeyAvailable can reach it.
      */
     lateinit var splashViewModel: SplashViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // The factory receives the generic error text, so the view model can report failures
        // without holding a string resource id.
        splashViewModel = ViewModelProvider(this, SplashViewModelFactory(application,getString(R.string.something_went_wrong_msg))).get(SplashViewModel::class.java)
        // A missing push type arrives as 0, and missing id or title as null; all three are passed
        // on unchanged.
        val pushType = intent.getIntExtra(Constants.PUSH_TYPE,0)
        val pushId = intent.getStringExtra(Constants.PUSH_ID)
        val pushTitle = intent.getStringExtra(Constants.PUSH_TITLE)
        splashViewModel.saveIntentData(pushType,pushId,pushTitle)
        // Each load state maps onto one SplashView callback, so the activity reacts to session-key
        // creation only through this observer.
        splashViewModel.sessionkeyloadstatus().observe(this) {
            when (it.dataLoadStatusEnum) {
                DataLoadStatusEnum.IDLE -> {

                    initalState()
                }
                DataLoadStatusEnum.STARTED -> {

                    startedLoadingSesstionKey()
                }

                DataLoadStatusEnum.SUCCESS -> {

                    sessionKeyCreated()
                }
                DataLoadStatusEnum.FAILED -> {

                    // A failure is shown only when the error carries a message; otherwise nothing
                    // happens and the progress bar keeps its current visibility.
                    it.error?.message?.let {
                        sessionKeyCreationFailed(it)
                    }
                }
            }
        }
        // The link lookup is asynchronous and runs alongside the session-key check started below.
        // The success listener is bound to this activity, so it does not run after the activity
        // stops.
        Firebase.dynamicLinks
            .getDynamicLink(intent)
            .addOnSuccessListener(this) { pendingDynamicLinkData ->
                if (pendingDynamicLinkData != null) {
                    pendingDynamicLinkData.link?.let { deepUrl ->
                       deepUrl.getQueryParameter("id")?.let {

                            // The id parameter is read as "referId/type"; for example "42/T/x"
                            // gives referId "42" and type "T", and later segments are ignored.
                            // With fewer than two segments nothing is saved.
                            val params = it.split("/")
                            if(params.size >=2){
                                val referId = params[0]
                                val type = params[1]
                                if(type == Constants.SHARE_TYPE_SERVICE){
                                    if(isValidString(referId)){
                                      splashViewModel.saveServiceReferId(referId)
                                    }
                                }
                                else if(type == Constants.SHARE_TYPE_DEAL){
                                    if(isValidString(referId)){
                                      splashViewModel.saveDealReferId(referId)
                                    }
                                }

                            }

                        } ?: deepUrl.lastPathSegment?.let {
                           // This runs only when the link has no id parameter: the last path
                           // segment is then stored as a referral code.
                           splashViewModel.saveReferalCode(it)
                       }
                    }
                }
            }
            .addOnFailureListener { Log.d("data","failed to get")}

        checkSessionKeyAvailable()

    }

    override fun initalState() {
        findViewById<ProgressBar>(R.id.pb_main).visibility = View.GONE
    }

    override fun checkSessionKeyAvailable() {


        // This branch decides whether a new session key must be created or only the FCM token
        // needs checking.
        if(splashViewModel.sessionkeyavailable) {
            val userRepository = UserRepository()
            if(userRepository.getFirebaseToken(this).isBlank()){

                FirebaseMessaging.getInstance().token
                    .addOnCompleteListener(OnCompleteListener { task ->
                        if (!task.isSuccessful) {

                            // If the token fetch fails, no token is saved and the flow moves on
                            // to city selection.
                            checkUserSelectedCity()
                            return@OnCompleteListener
                        }


                        // Get new FCM registration token
                        val token = task.result


                        // The fresh token is stored locally and also passed to
                        // updateFirebaseToken.
                        splashViewModel.saveFCMToken(token)
                        splashViewModel.updateFirebaseToken(token)
                    })
            }
            else{
                checkUserSelectedCity()
            }
        }
        else {
            // A session key is created only after the token is saved, so a failed token fetch
            // stops the flow and shows the error toast.
            FirebaseMessaging.getInstance().token
                .addOnCompleteListener(OnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        //Failed to get fcm token
                        sessionKeyCreationFailed(getString(R.string.something_went_wrong_msg))
                        return@OnCompleteListener
                    }


                    // Get new FCM registration token
                    val token = task.result

                    splashViewModel.saveFCMToken(token)


                    // The outcome comes back through the sessionkeyloadstatus observer set up in
                    // onCreate, not through this callback.
                    splashViewModel.createSessionKey()
                })
        }
    }

    override fun startedLoadingSesstionKey() {
      findViewById<ProgressBar>(R.id.pb_main).visibility = View.VISIBLE
    }

    override fun sessionKeyCreated() {

      findViewById<ProgressBar>(R.id.pb_main).visibility = View.GONE
      // The status is moved back to its initial state before routing.
      splashViewModel.moveToInitalState()
        checkUserSelectedCity()
    }

    override fun sessionKeyCreationFailed(message: String) {
        findViewById<ProgressBar>(R.id.pb_main).visibility = View.GONE
        toast(this, message)
    }



    override fun checkUserSelectedCity() {

        // The saved city choice decides the next screen.
        if(splashViewModel.userIsSelectedCity()){
            openHomePage()

        }
        else{
            openCountryCitySelection()
        }
    }

    override fun openCountryCitySelection() {
        // lifecycleScope cancels the coroutine if the activity is destroyed during the delay, so
        // no screen is opened then.
        lifecycleScope.launch {
            delay(Constants.SPLASH_DELAY)
            startActivity(CountryCitySelectionActivity.newInstance(this@SplashActivity))
            // Finishing removes the splash screen from the back stack, so Back does not return to
            // it.
            finish()
        }

    }

    override fun openHomePage() {
        lifecycleScope.launch {
            delay(Constants.SPLASH_DELAY)
            startActivity(MainActivity.newInstance(this@SplashActivity))
            finish()
        }

    }


}
