package callavan.com.callavan.ui.selectaddressmap.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.MenuItem
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.google.android.material.snackbar.Snackbar

import java.util.ArrayList
import java.util.Arrays

import callavan.com.callavan.R
import callavan.com.callavan.data.dataloadstatus.DataLoadError
import callavan.com.callavan.data.model.City
import callavan.com.callavan.data.model.Region
import callavan.com.callavan.data.model.ServiceDetails
import callavan.com.callavan.ui.main.view.BaseActivity
import callavan.com.callavan.ui.selectaddressmap.viewmodel.SelectAddressMapViewModel
import callavan.com.callavan.ui.selectaddressmap.viewmodel.SelectAddressMapViewModelFactory
import callavan.com.callavan.utils.LocationUtils
import callavan.com.callavan.utils.getLocale
import callavan.com.callavan.utils.toast

import kotlinx.android.synthetic.main.activity_select_address_map.*

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Lets the user pick a point for a new address by panning the map or by Places autocomplete. When
 * the city limit is required, only a point inside one of the given service regions of the user's
 * city can be returned. The result carries latitude, longitude and address text.
 */
class SelectAddressMapActivity : BaseActivity(), SelectAddressMapView, OnMapReadyCallback {
    lateinit var selectaddressmapviewmodel: SelectAddressMapViewModel
    val RC_GOOGLE_PLAY_SERVICE = 201
    val RC_LOCATION = 202
    val RC_LOCATION_SETTINGS = 203
    val RC_PLACE_SEARCH = 204

    lateinit var googleMap: GoogleMap
    lateinit var fusedLocationProviderClient: FusedLocationProviderClient
    lateinit var supportMapFragment: SupportMapFragment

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

    override fun userFinishedSelectingLocation() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_address_map)

        setSupportActionBar(tb_main)
        supportActionBar?.title = getString(R.string.select_area)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        regionlist = intent.getBundleExtra(BUNDLE)?.getParcelableArrayList(REGION_LIST)
        citylimitrequired = intent.getBooleanExtra(CITY_LIMIT_REQUIRED, false)

        selectaddressmapviewmodel = ViewModelProvider(this, SelectAddressMapViewModelFactory(application)).get(SelectAddressMapViewModel::class.java)

        supportMapFragment = supportFragmentManager.findFragmentById(R.id.fmnt_map) as SupportMapFragment
        setMap()
    }

    private fun setMap() {
        val googlePlayServicesAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this)
        if (googlePlayServicesAvailable == ConnectionResult.SUCCESS) {
            supportMapFragment.getMapAsync(this)
        } else {
            if (GoogleApiAvailability.getInstance().isUserResolvableError(googlePlayServicesAvailable)) {
                GoogleApiAvailability.getInstance().getErrorDialog(this, googlePlayServicesAvailable, RC_GOOGLE_PLAY_SERVICE)?.show()
            } else {
                this.toast(getString(R.string.google_play_service_not_available))
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun fetchCurrentLocation() {
        val fineLocationPermissionGranted = ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        val coarseLocationPermissionGranted = ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

        if (!fineLocationPermissionGranted && !coarseLocationPermissionGranted) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION), RC_LOCATION
            )
        } else {
            googleMap.uiSettings.isMyLocationButtonEnabled = true
            googleMap.isMyLocationEnabled = true

            fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
            fusedLocationProviderClient.lastLocation.addOnSuccessListener {
                if (it == null) {
                    askUserToOnGPS()
                } else {
                    moveCameraToLocation(LatLng(it.latitude, it.longitude))

                    //after some delay we need to get the updated location
                    CoroutineScope(Dispatchers.Main).launch {
                        delay(750)
                        refreshLocationAgain()
                    }
                }
            }
        }
    }

    private fun refreshLocationAgain() {
        fusedLocationProviderClient.lastLocation.addOnSuccessListener {
            if (it != null) {
                moveCameraToLocation(LatLng(it.latitude, it.longitude))
            }
        }
    }

    override fun userSelectedNewLocationByMovingMap(place: LatLng) {
        userSelectedNewLocation(place, null)
    }

    override fun userSelectedNewLocationBySearching(place: Place) {
        val latlng = place.latLng
        if (latlng != null) {
            moveCameraToLocation(latlng)
            // The camera-idle listener writes a geocoded address first; the Places address then
            // replaces it.
            CoroutineScope(Dispatchers.Main).launch {
                delay(500)
                userSelectedNewLocation(latlng, place.address)
            }
        }
    }

    /**
     * Shows the address of the point and, when the city limit is required, whether it lies in a
     * service region.
     */
    private fun userSelectedNewLocation(latlng: LatLng, addresstext: String?) {
        if (addresstext.isNullOrBlank()) {
            txt_location.text = LocationUtils.getLocationInTextFormat(this, latlng)
        } else {
            txt_location.text = addresstext
        }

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

    override fun checkSelectedLocationInExistingCities(latLng: LatLng, cities: ArrayList<City>?): Triple<City?, Boolean, DataLoadError?> {
        return selectaddressmapviewmodel.checkSelectedLocationInExistingCities(latLng, cities)
    }

    override fun onMapReady(newmap: GoogleMap) {
        this.googleMap = newmap
        googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.style_json))
        googleMap.uiSettings.isZoomControlsEnabled = true
        googleMap.uiSettings.isZoomGesturesEnabled = true
        googleMap.uiSettings.isCompassEnabled = true
        googleMap.uiSettings.isRotateGesturesEnabled = true
        googleMap.isBuildingsEnabled = true
        googleMap.setIndoorEnabled(true)

        googleMap.setOnCameraIdleListener {
            userSelectedNewLocationByMovingMap(googleMap.cameraPosition.target)
        }
        fetchCurrentLocation()
    }

    private fun askUserToOnGPS() {
        val client = LocationServices.getSettingsClient(this)
        val builder: LocationSettingsRequest.Builder = LocationSettingsRequest.Builder()
            .addLocationRequest(LocationRequest().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY))
        val task: Task<LocationSettingsResponse> = client.checkLocationSettings(builder.build())
        task.addOnCompleteListener {
            try {
                it.getResult(ApiException::class.java)
                fetchCurrentLocation()
            } catch (ex: ApiException) {
                when (ex.statusCode) {
                    LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                        try {
                            (ex as ResolvableApiException).startResolutionForResult(this, RC_LOCATION_SETTINGS)
                        } catch (ex: IntentSender.SendIntentException) {
                            //ignore the error
                        } catch (ex: ClassCastException) {
                            //ignore the error
                        }
                    }
                }
            }
        }
    }

    private fun moveCameraToLocation(latLng: LatLng) {
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng))
        googleMap.animateCamera(CameraUpdateFactory.zoomTo(13f))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == RC_LOCATION) {
            val fineLocationPermissionGranted = ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            val coarseLocationPermissionGranted = ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

            if (fineLocationPermissionGranted && coarseLocationPermissionGranted) {
                fetchCurrentLocation()
            } else {
                Snackbar.make(findViewById(android.R.id.content), getString(R.string.enable_gps_msg), Snackbar.LENGTH_SHORT)
                    .setAction(getString(R.string.allow)) {
                        val showRationaleFineLocation = ActivityCompat.shouldShowRequestPermissionRationale(
                            this, android.Manifest.permission.ACCESS_FINE_LOCATION
                        )
                        val showRationaleCoarseLocation = ActivityCompat.shouldShowRequestPermissionRationale(
                            this, android.Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                        if (showRationaleFineLocation && showRationaleCoarseLocation) {
                            ActivityCompat.requestPermissions(
                                this,
                                arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION),
                                RC_LOCATION
                            )
                        } else {
                            //need to go at settings page to manually enable it
                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            val uri: Uri = Uri.fromParts("package", packageName, null)
                            intent.data = uri
                            startActivity(intent)
                        }
                    }
                    .show()
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == RC_LOCATION_SETTINGS) {
            if (resultCode == Activity.RESULT_OK) {
                fetchCurrentLocation()
            }
        } else if (requestCode == RC_PLACE_SEARCH) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                userSelectedNewLocationBySearching(Autocomplete.getPlaceFromIntent(data))
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onStart() {
        super.onStart()
        listeners()
    }

    private fun listeners() {
        txt_location.setOnClickListener {
            Places.initialize(this, getString(R.string.google_maps_api_key), this.getLocale())
            val fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS)

            val country = selectaddressmapviewmodel.usercountry

            val intent = Autocomplete.IntentBuilder(
                AutocompleteActivityMode.FULLSCREEN, fields
            ).setCountry(country?.country_alpha2_code).build(this)
            startActivityForResult(intent, RC_PLACE_SEARCH)
        }

        btn_select.setOnClickListener {
            // The current camera centre is checked again, so the returned point is the one checked.
            val latlng = googleMap.cameraPosition.target
            if (!citylimitrequired || checkSelectedLocationInServicableRegion(latlng, null).second) {
                giveBackSelectedLocation(latlng)
            } else {
                this.toast(getString(R.string.service_not_available_msg))
            }
        }
    }

    private fun giveBackSelectedLocation(targetlocation: LatLng) {
        if (txt_location.text.toString().isBlank()) {
            this.toast(getString(R.string.please_select_location))
        } else {
            val returnIntent = Intent()
            returnIntent.putExtra(RESULT_LATITUDE, targetlocation.latitude)
            returnIntent.putExtra(RESULT_LONGITUDE, targetlocation.longitude)
            returnIntent.putExtra(RESULT_ADDRESS, txt_location.text.toString().trim())
            setResult(Activity.RESULT_OK, returnIntent)
            finish()
        }
    }
}
