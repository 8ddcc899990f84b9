/*
 * Callbacks that the terms screen implements for each stage of loading a page's content.
 */
package callavan.com.callavan.ui.termsandconditions.view

interface TermsAndConditionsView {

    fun startedLoading()

    fun loadSuccess(data:String)

    fun loadFailed(message:String)

    fun pageIdle()
}
