package callavan.com.callavan.data.model

/**
 * Unlike CallavanServiceType, these entries carry no explicit codes; only name and ordinal identify
 * them.
 */
enum class OfflineType {
    HOME, SERVICE, STORE_CATEGORIES, STORE_PRODUCTS, DEAL_TYPE, DEAL_MODE, DEAL_LIST
}
