/*
 * Plain value holder: an int type plus an optional id and title, with no JSON or parcel mapping.
 */
package callavan.com.callavan.data.model

data class PushIntentData(val pushtype: Int, val id: String?, val title: String?)
