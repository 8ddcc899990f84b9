/*
 * Lets the user pick one of the languages of the country stored by UserRepository, saves the
 * choice, and restarts the app at MainActivity. If no country is stored, the activity simply
 * closes.
 */
package callavan.com.callavan.ui.languageselection.view

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import callavan.com.callavan.R
import callavan.com.callavan.data.model.Language
import callavan.com.callavan.data.repositories.UserRepository
import callavan.com.callavan.ui.home.adapter.AdapterActionEnum
import callavan.com.callavan.ui.home.adapter.AdapterClickListener
import callavan.com.callavan.ui.languageselection.adapter.LanguageAdapter
import callavan.com.callavan.ui.main.view.BaseActivity
import callavan.com.callavan.ui.main.view.MainActivity

class LanguageSelectionActvity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_language_selection_actvity)
        UserRepository().getUserCountry(this)?.let {
            findViewById<RecyclerView>(R.id.rcv_languages).adapter = LanguageAdapter(it.languages, object : AdapterClickListener<Language> {
                override fun clickedInItem(
                    position: Int,
                    data: Language?,
                    adapteractionenum: AdapterActionEnum
                ) {
                    data?.let {
                        UserRepository().saveUserLanguage(this@LanguageSelectionActvity, it)
                    }
                    // This runs even when the tapped item carries no language. In that case the
                    // app restarts with whatever language was saved before.
                    finishLanguageSelection()
                }

            })
        } ?: run {
            finish()
        }
    }

    private fun finishLanguageSelection() {
        val intent = Intent(this, MainActivity::class.java)
        // CLEAR_TASK together with NEW_TASK removes every activity in the task before MainActivity
        // starts. No earlier screen survives still showing the old language.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }
}
