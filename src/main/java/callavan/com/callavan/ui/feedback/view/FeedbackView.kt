/*
 * Declares the callbacks FeedBackActivity implements to show details and react to each submission
 * status.
 */
package callavan.com.callavan.ui.feedback.view

import callavan.com.callavan.data.dataloadstatus.DataLoadError

interface FeedbackView {
    fun initValues()
    fun pageIdle()
    fun startedFeedbackSubmit()
    fun feedBackSubmitted(submitstatus: Boolean?)
    fun feedBackSubmitFailed(error: DataLoadError?)
    fun showOrderHistory()
}
