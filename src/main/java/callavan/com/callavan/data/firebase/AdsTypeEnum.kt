/*
 * Names four advertisement kinds; the entries carry no numeric code, only a name and ordinal.
 */
package callavan.com.callavan.data.firebase

enum class AdsTypeEnum {
    ADS_COMMON,
    ADS_SERVICE,
    ADS_DEAL,
    ADS_STORE
}
