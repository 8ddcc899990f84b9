package callavan.com.callavan.data.model.api

/**
 * These parameters are declared with val, so instances keep these values as fields and
 * properties.
 */
class SessionKeyRequest(
        val customer_id:String,
        val device_id:String,
        val firebase_token:String,
        val app_version:String,
        val platform:String
)
