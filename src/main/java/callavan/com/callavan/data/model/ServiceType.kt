/*
 * Plain Int codes 0–4 for urgency and required date or time.
 */
package callavan.com.callavan.data.model

object ServiceType {

    val URGENT = 0
    val URGENT_REQUIRE_DATE_AND_TIME= 1
    val URGENT_REQUIRE_DATE = 2
    val REQUIRE_DATE_TIME = 3
    val REQUIRE_DATE = 4
}
