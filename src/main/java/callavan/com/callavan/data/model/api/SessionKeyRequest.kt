package callavan.com.callavan.data.model.api

/**
 * These parameters have no val or var, so instances keep none of these values as fields or
 * properties.
 */
class SessionKeyRequest(
        customer_id:String,
        device_id:String,
        firebase_token:String,
        app_version:String,
        platform:String
)
