/*
 * Carries one load's stage, its result or error, and up to two item keys, as the value a view
 * model posts to its LiveData. Callers build it through the companion factories: idle, started,
 * success, and the fail variants. Every fail variant goes through failWith, which sets FAILED and
 * wraps the reason and message in a DataLoadError. Views switch on dataLoadStatusEnum, then read
 * data or message.
 */
package callavan.com.callavan.data.dataloadstatus

import callavan.com.callavan.utils.Constants

/**
 * State behind a view model's LiveData. mainadapterposorid and mainadapterposorid2 tie the state to
 * one item of a list (its position or id); Constants.NO_ID when the state belongs to no item.
 */
class DataLoadStatus<T>(
    val dataLoadStatusEnum: DataLoadStatusEnum,
    val data: T? = null,
    val error: DataLoadError? = null,
    val mainadapterposorid: Int = Constants.NO_ID,
    val mainadapterposorid2: Int = Constants.NO_ID
) {
    /**
     * Null when no error is attached; statuses from the fail factories always carry one.
     */
    val message: String?
        get() = error?.message

    /**
     * Lets a view test for the loading stage without comparing enums itself.
     */
    val isstarted: Boolean
        get() = dataLoadStatusEnum == DataLoadStatusEnum.STARTED

    companion object {
        fun <T> idle() = DataLoadStatus<T>(DataLoadStatusEnum.IDLE)

        /**
         * pos and pos2 let a list show progress on the one row being loaded.
         */
        fun <T> started(pos: Int = Constants.NO_ID, pos2: Int = Constants.NO_ID) =
            DataLoadStatus<T>(DataLoadStatusEnum.STARTED, mainadapterposorid = pos, mainadapterposorid2 = pos2)

        fun <T> success(data: T?, pos: Int = Constants.NO_ID, pos2: Int = Constants.NO_ID) =
            DataLoadStatus(DataLoadStatusEnum.SUCCESS, data, null, pos, pos2)

        /**
         * The plain fail records API_ERROR; the other fail factories differ only in the reason
         * they record.
         */
        fun <T> fail(message: String?, pos: Int = Constants.NO_ID, pos2: Int = Constants.NO_ID) =
            failWith<T>(DataLoadErrorEnum.API_ERROR, message, pos, pos2)

        fun <T> failUserNotSelectedCountry(message: String?, pos: Int = Constants.NO_ID, pos2: Int = Constants.NO_ID) =
            failWith<T>(DataLoadErrorEnum.USER_NOT_SELECTED_COUNTRY, message, pos, pos2)

        fun <T> failUserNotSelectedCity(message: String?, pos: Int = Constants.NO_ID, pos2: Int = Constants.NO_ID) =
            failWith<T>(DataLoadErrorEnum.USER_NOT_SELECTED_CITY, message, pos, pos2)

        fun <T> failUserNotLogined(message: String?, pos: Int = Constants.NO_ID, pos2: Int = Constants.NO_ID) =
            failWith<T>(DataLoadErrorEnum.USER_NOT_LOGINED, message, pos, pos2)

        fun <T> failFeatureNotFound(message: String?, pos: Int = Constants.NO_ID, pos2: Int = Constants.NO_ID) =
            failWith<T>(DataLoadErrorEnum.FEATURE_NOT_FOUND, message, pos, pos2)

        /**
         * A null message becomes "", so a failed status built here never yields a null message.
         */
        private fun <T> failWith(reason: DataLoadErrorEnum, message: String?, pos: Int, pos2: Int) =
            DataLoadStatus<T>(DataLoadStatusEnum.FAILED, null, DataLoadError(reason, message ?: ""), pos, pos2)
    }
}
