/*
 * Declares the splash-flow steps: session-key load states, the city check and the two exit
 * screens, which SplashActivity implements.
 */
package callavan.com.callavan.ui.splashscreen.view

interface SplashView {

    fun initalState()
    fun checkSessionKeyAvailable()
    fun startedLoadingSesstionKey()
    fun sessionKeyCreated()
    fun sessionKeyCreationFailed(message: String)
    fun checkUserSelectedCity()
    fun openCountryCitySelection()
    fun openHomePage()

}
