package callavan.com.callavan.ui.selectaddressmap.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import callavan.com.callavan.R
import callavan.com.callavan.data.dataloadstatus.DataLoadError
import callavan.com.callavan.data.model.Region
import callavan.com.callavan.data.model.ServiceDetails
import callavan.com.callavan.utils.toast
import com.google.android.gms.maps.model.LatLng
import kotlinx.android.synthetic.main.activity_select_address_map.*

/**
 * Lets the user pick a point for a new address by panning the map or by Places autocomplete, as
 * SelectAddressNearbyMapActivity does. When the city limit is required, only a point inside one of
 * the given service regions of the user's city can be returned. The result carries latitude,
 * longitude and address text.
 */
class SelectAddressMapActivity : SelectAddressNearbyMapActivity() {

    /**
     * The service regions a picked point must lie in; only checked when citylimitrequired is set.
     */
    var regionlist: ArrayList<Region>? = null
    var citylimitrequired = false

    companion object {
        val RESULT_LATITUDE = SelectAddressNearbyMapActivity.RESULT_LATITUDE
        val RESULT_LONGITUDE = SelectAddressNearbyMapActivity.RESULT_LONGITUDE
        val RESULT_ADDRESS = SelectAddressNearbyMapActivity.RESULT_ADDRESS

        val BUNDLE = SelectAddressNearbyMapActivity.BUNDLE
        val REGION_LIST = "region list"
        val CITY_LIMIT_REQUIRED = "city limit required"

        fun newIntent(context: Context, regionlist: ArrayList<Region>?, citylimitrequired: Boolean): Intent {
            val intent = Intent(context, SelectAddressMapActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelableArrayList(REGION_LIST, regionlist)
            intent.putExtra(BUNDLE, bundle)
            intent.putExtra(CITY_LIMIT_REQUIRED, citylimitrequired)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        regionlist = intent.getBundleExtra(BUNDLE)?.getParcelableArrayList(REGION_LIST)
        citylimitrequired = intent.getBooleanExtra(CITY_LIMIT_REQUIRED, false)
        super.onCreate(savedInstanceState)
    }

    /**
     * Shows the address of the point and, when the city limit is required, whether it lies in a
     * service region.
     */
    override fun userSelectedNewLocation(latlng: LatLng, addresstext: String?) {
        setLocationInfoInText(latlng, addresstext)

        txt_address_status_2.visibility = View.GONE
        llyt_address_validation_info.visibility = View.GONE

        if (!citylimitrequired) {
            txt_address_status_1.visibility = View.GONE
            return
        }
        txt_address_status_1.visibility = View.VISIBLE
        val regionresult = checkSelectedLocationInServicableRegion(latlng, null)
        if (regionresult.second) {
            txt_address_status_1.setTextColor(ContextCompat.getColor(this, R.color.service_availble))
            txt_address_status_1.text = getString(R.string.service_available_msg)
        } else {
            txt_address_status_1.setTextColor(ContextCompat.getColor(this, R.color.service_not_available))
            if (regionresult.third == null && regionresult.first != null) {
                txt_address_status_2.setTextColor(ContextCompat.getColor(this, R.color.service_not_available))
                txt_address_status_1.text = getString(R.string.service_not_available_in_city_msg)
                txt_address_status_2.text = regionresult.first
                txt_address_status_2.visibility = View.VISIBLE
            } else {
                txt_address_status_1.text = getString(R.string.service_not_available_msg)
            }
        }
    }

    /**
     * Without details, the point is checked against the regions this screen was opened with.
     */
    override fun checkSelectedLocationInServicableRegion(latlng: LatLng, details: ServiceDetails?): Triple<String?, Boolean, DataLoadError?> {
        return selectaddressmapviewmodel.checkSelectedLocationInServicableRegion(latlng, details?.region ?: regionlist)
    }

    override fun listeners() {
        super.listeners()
        btn_select.setOnClickListener {
            // The current camera centre is checked again, so the returned point is the one checked.
            if (!isMapReady()) return@setOnClickListener
            val latlng = googleMap.cameraPosition.target
            if (!citylimitrequired || checkSelectedLocationInServicableRegion(latlng, null).second) {
                giveBackSelectedLocation(null, latlng)
            } else {
                this.toast(getString(R.string.service_not_available_msg))
            }
        }
    }
}
