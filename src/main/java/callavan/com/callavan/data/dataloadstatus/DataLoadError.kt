/*
 * Pairs a failure reason with the message DataLoadStatus shows for it.
 */
package callavan.com.callavan.data.dataloadstatus

class DataLoadError(val dataLoadErrorEnum: DataLoadErrorEnum, val message: String)
