/*
 * Gives each advertisement category a fixed integer code, starting at 0.
 */
package callavan.com.callavan.data.model

enum class AdvertisementCategoryTypeEnum(val value: Int) {
    ADVERTISEMENT(0),
    SERVICE(1),
    PROMOTION(2),
    STORE(3),
    DEAL(4)
}
