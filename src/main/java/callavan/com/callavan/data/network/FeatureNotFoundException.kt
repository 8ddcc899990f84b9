/*
 * Thrown by SafeApiRequest when the response code equals Constants.COMING_SOON_CODE.
 */
package callavan.com.callavan.data.network

import java.io.IOException

class FeatureNotFoundException(message : String) : IOException(message)
