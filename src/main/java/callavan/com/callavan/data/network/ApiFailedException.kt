/*
 * An IOException subtype that carries only the given message string.
 */
package callavan.com.callavan.data.network

import java.io.IOException

class ApiFailedException(message : String) : IOException(message)
