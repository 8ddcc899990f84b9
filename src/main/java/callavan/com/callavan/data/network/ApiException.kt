/*
 * An IOException subtype carrying only a message; SafeApiRequest throws it for failed calls.
 */
package callavan.com.callavan.data.network

import java.io.IOException

class ApiException(message : String) : IOException(message)
