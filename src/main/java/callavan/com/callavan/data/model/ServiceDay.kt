/*
 * Pairs a calendar date with whether that day is enabled.
 */
package callavan.com.callavan.data.model

import java.util.Calendar

data class ServiceDay(val isenabled:Boolean , val date:Calendar)
