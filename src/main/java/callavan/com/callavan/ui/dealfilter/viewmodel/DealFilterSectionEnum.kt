/*
 * Numbers the four deal filter sections, in order, from 0 to 3.
 */
package callavan.com.callavan.ui.dealfilter.viewmodel

enum class DealFilterSectionEnum(val value: Int) {
    DEAL_TYPE(0),
    DEAL_CATEGORY(1),
    DEAL_MODE(2),
    DEAL_DAY(3)

}
