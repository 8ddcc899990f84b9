/*
 * Callbacks the profile update screen implements for filling, validating and showing each stage of
 * the update.
 */
package callavan.com.callavan.ui.profileupdate.view

import callavan.com.callavan.data.dataloadstatus.DataLoadError

interface ProfileUpdateView {
    fun setInitialValues(name: String, email: String)

    fun dataValid() : Boolean

    fun pageIdle()

    fun updateProfileAction()

    fun updateProfileStarted()

    fun profileUpdated()

    fun profileUpdateFailed(error: DataLoadError?)
}
