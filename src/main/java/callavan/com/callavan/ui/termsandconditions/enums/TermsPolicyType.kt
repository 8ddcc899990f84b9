/*
 * Integer codes that select which legal or information page the terms screen loads.
 */
package callavan.com.callavan.ui.termsandconditions.enums

object TermsPolicyType {
    val TERMS = 1
    val POLICY = 2
    val CANCELLATION_POLICY = 3
    val POINT_TERMS = 4
    val ABOUT_US = 5

}
