package callavan.com.callavan.data.dataloadstatus

/**
 * Why a load failed: the API answered with an error, or the user has not yet chosen what the call needs.
 */
enum class DataLoadErrorEnum {
    API_ERROR,
    USER_NOT_SELECTED_COUNTRY,
    USER_NOT_SELECTED_CITY,
    USER_NOT_LOGINED,
    FEATURE_NOT_FOUND
}
