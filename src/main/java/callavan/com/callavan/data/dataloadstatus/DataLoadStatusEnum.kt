package callavan.com.callavan.data.dataloadstatus

/**
 * Stage of a load that a view model reports to its view.
 */
enum class DataLoadStatusEnum {
    IDLE,
    STARTED,
    SUCCESS,
    FAILED
}
