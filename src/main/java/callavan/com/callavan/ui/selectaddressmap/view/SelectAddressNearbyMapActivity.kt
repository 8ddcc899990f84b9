/*
 * Lets the user pick a point on a map, shows whether it lies in a serviceable city, and returns
 * its coordinates, address text and city to the caller as an activity result. onCreate loads the
 * cities and view model, then setMap checks Play services before requesting the map; onMapReady
 * styles the map, installs a camera-idle listener and starts fetchCurrentLocation, which asks for
 * permission or location settings as needed. Every camera stop, and every autocomplete pick, runs
 * userSelectedNewLocation to refresh the status texts. googleMap is set only in onMapReady, and of
 * the code using it only the select button checks isMapReady first.
 */
package callavan.com.callavan.ui.selectaddressmap.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.util.Log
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
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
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
import callavan.com.callavan.data.model.ServiceDetails
import callavan.com.callavan.data.repositories.UserRepository
import callavan.com.callavan.ui.coutntrycityselection.view.CountryCitySelectionActivity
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
 * Open so subclasses can override userSelectedNewLocation and listeners; request results come back
 * through onActivityResult and onRequestPermissionsResult using the codes below.
 */
open class SelectAddressNearbyMapActivity : BaseActivity(), SelectAddressMapView, OnMapReadyCallback {
    /**
     * Created in onCreate; supplies the city check and the user's country for autocomplete.
     */
    lateinit var selectaddressmapviewmodel: SelectAddressMapViewModel
    /**
     * Each request code routes a result back to onActivityResult or onRequestPermissionsResult, so
     * they must stay distinct. RC_GOOGLE_PLAY_SERVICE runs setMap again from onActivityResult.
     */
    val RC_GOOGLE_PLAY_SERVICE = 201
    val RC_LOCATION = 202
    val RC_LOCATION_SETTINGS = 203
    val RC_PLACE_SEARCH = 204

    /**
     * Assigned only in onMapReady; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var googleMap: GoogleMap
    protected fun isMapReady() = ::googleMap.isInitialized
    /**
     * Assigned only in the permission-granted branch of fetchCurrentLocation; refreshLocationAgain
     * and askUserToOnGPS are reached only from there, so it is set before they use it.
     */
    lateinit var fusedLocationProviderClient: FusedLocationProviderClient
    lateinit var supportMapFragment: SupportMapFragment

    /**
     * Loaded once in onCreate and may be null; passed unchanged to every city check.
     */
    var cities: ArrayList<City>? = null

    companion object {
        /**
         * Extra keys read by the caller from the result intent; RESULT_CITY is written only when a
         * city was matched.
         */
        val RESULT_LATITUDE = "latitude"
        val RESULT_LONGITUDE = "longitude"
        val RESULT_ADDRESS = "address"
        val RESULT_CITY = "selected city"

        val BUNDLE = "bundle"

        /**
         * Always targets this class itself, not a subclass.
         */
        fun newIntent(context: Context) = Intent(context, SelectAddressNearbyMapActivity::class.java)
    }

    /**
     * Empty implementation; nothing here reacts to this callback.
     */
    override fun userFinishedSelectingLocation() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_address_map)

        // The home arrow enabled here is handled in onOptionsItemSelected.
        setSupportActionBar(tb_main)
        supportActionBar?.title = getString(R.string.select_area)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Loaded before setMap so the first camera-idle check already has the city list.
        cities = UserRepository().getAvailableCities(this)

        //initializing ui elements
        selectaddressmapviewmodel = ViewModelProvider(this, SelectAddressMapViewModelFactory(application)).get(SelectAddressMapViewModel::class.java)

        // The cast fails at startup if fmnt_map is not a SupportMapFragment.
        supportMapFragment = supportFragmentManager.findFragmentById(R.id.fmnt_map) as SupportMapFragment
        setMap()
    }

    private fun showCitySelectionOption() {
        startActivity(Intent(this, CountryCitySelectionActivity::class.java))
    }

    private fun setMap() {
        // On SUCCESS the map loads; a user-resolvable error shows a dialog whose result re-runs
        // setMap via RC_GOOGLE_PLAY_SERVICE whatever its result code; any other error only shows a
        // toast and the map never loads.
        val googlePlayServicesAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this)
        if (googlePlayServicesAvailable == ConnectionResult.SUCCESS) {
            googlePlayserviceavailable()
        } else {
            if (GoogleApiAvailability.getInstance().isUserResolvableError(googlePlayServicesAvailable)) {
                GoogleApiAvailability.getInstance().getErrorDialog(this, googlePlayServicesAvailable, RC_GOOGLE_PLAY_SERVICE)?.show()
            } else {
                this.toast(getString(R.string.google_play_service_not_available))
            }
        }
    }

    private fun googlePlayserviceavailable() {
        // The map calls back onMapReady once it is available.
        supportMapFragment.getMapAsync(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Finishing here sets no result, so the caller receives RESULT_CANCELED.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Either permission is enough to proceed; with neither, both are requested and the flow
     * continues in onRequestPermissionsResult.
     */
    override fun fetchCurrentLocation() {
        val fineLocationPermissionGranted = ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        val coarseLocationPermissionGranted = ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

        if (!fineLocationPermissionGranted && !coarseLocationPermissionGranted) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION), RC_LOCATION
            )
        } else {
            // Enabling the my-location layer needs a location permission, which the branch above
            // has confirmed.
            googleMap.uiSettings.isMyLocationButtonEnabled = true
            googleMap.isMyLocationEnabled = true

            fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
            fusedLocationProviderClient.lastLocation.addOnSuccessListener {
                // A null last location leads to the location-settings check, and a satisfied check
                // requests a single fresh location.
                if (it == null) {
                    askUserToOnGPS()
                } else {
                    val latLng = LatLng(it.latitude, it.longitude)
                    moveCameraToLocation(latLng)

                    //after some delay we need to get the updated location
                    CoroutineScope(Dispatchers.Main).launch {
                        delay(750)
                        refreshLocationAgain()
                    }
                }
            }
        }
    }

    /**
     * A null last location is ignored, leaving the camera where the first fix put it.
     */
    private fun refreshLocationAgain() {
        fusedLocationProviderClient.lastLocation.addOnSuccessListener {
            if (it != null) {
                val latLng = LatLng(it.latitude, it.longitude)
                moveCameraToLocation(latLng)
            }
        }
    }

    /**
     * Passes no address, so setLocationInfoInText derives the text from the coordinates.
     */
    override fun userSelectedNewLocationByMovingMap(latlng: LatLng) {
        userSelectedNewLocation(latlng, null)
    }

    /**
     * The check returns a triple of city, serviceable flag and load error, and the branches map it
     * to messages; for example (City A, false, null) shows the not-in-city message with City A's
     * name on the second line, while any non-null error shows only the generic not-available
     * message.
     */
    protected open fun userSelectedNewLocation(latlng: LatLng, addresstext: String?) {
        setLocationInfoInText(latlng, addresstext)

        // Hidden first so the city name from an earlier check does not stay on screen when the new
        // result has none.
        txt_address_status_2.visibility = View.GONE
        llyt_address_validation_info.visibility = View.GONE

        //checking whether location is serviceable region or not
        val cityResult = checkSelectedLocationInExistingCities(latlng, cities)
        if (cityResult.second) {
            txt_address_status_1.setTextColor(ContextCompat.getColor(this, R.color.service_availble))
            txt_address_status_1.text = getString(R.string.service_available_msg)
        } else {
            if (cityResult.third == null) {
                txt_address_status_1.setTextColor(ContextCompat.getColor(this, R.color.service_not_available))
                txt_address_status_2.setTextColor(ContextCompat.getColor(this, R.color.service_not_available))
                if (cityResult.first == null) {
                    txt_address_status_1.text = getString(R.string.service_not_available_msg)
                } else {
                    txt_address_status_1.text = getString(R.string.service_not_available_in_city_msg)
                    txt_address_status_2.text = cityResult.first!!.cityName
                    txt_address_status_2.visibility = View.VISIBLE
                }
            } else {
                txt_address_status_1.setTextColor(ContextCompat.getColor(this, R.color.service_not_available))
                txt_address_status_1.text = getString(R.string.service_not_available_msg)
            }
        }
    }

    /**
     * A null or blank address falls back to text built from the coordinates by LocationUtils;
     * otherwise the given address is shown as is.
     */
    protected fun setLocationInfoInText(latLng: LatLng, addressalereadyfound: String?) {
        if (addressalereadyfound.isNullOrBlank()) {
            txt_location.text = LocationUtils.getLocationInTextFormat(this, latLng)
        } else {
            txt_location.text = addressalereadyfound
        }
    }

    /**
     * A place without coordinates is ignored.
     */
    override fun userSelectedNewLocationBySearching(place: Place) {
        val latlng = place.latLng
        if (latlng != null) {
            //updating ui to new location
            moveCameraToLocation(latlng)

            // The camera move also fires the idle listener, which runs the same check with a
            // derived address; this delayed call re-runs it with the place's own address text.
            CoroutineScope(Dispatchers.Main).launch {
                delay(500)
                userSelectedNewLocation(latlng, place.address)
            }
        }
    }

    /**
     * Returns a fixed triple: no city, not serviceable, no error.
     */
    override fun checkSelectedLocationInServicableRegion(latlng: LatLng, details: ServiceDetails?): Triple<String?, Boolean, DataLoadError?> {
        return Triple(null, false, null)
    }

    /**
     * Delegates to the view model; the triple's second value drives both the status texts and the
     * select button.
     */
    override fun checkSelectedLocationInExistingCities(latLng: LatLng, cities: ArrayList<City>?): Triple<City?, Boolean, DataLoadError?> {
        return selectaddressmapviewmodel.checkSelectedLocationInExistingCities(latLng, cities)
    }


    /**
     * The idle listener is installed before fetchCurrentLocation, so the camera moves it triggers
     * also update the status texts.
     */
    override fun onMapReady(newmap: GoogleMap) {
        this.googleMap = newmap
        googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.style_json))
        googleMap.uiSettings.isZoomControlsEnabled = true
        googleMap.uiSettings.isZoomGesturesEnabled = true
        googleMap.uiSettings.isCompassEnabled = true
        googleMap.uiSettings.isRotateGesturesEnabled = true
        googleMap.isBuildingsEnabled = true
        googleMap.setIndoorEnabled(true)

        // Fires after every camera movement ends, including programmatic moves from
        // moveCameraToLocation, so each recenter re-runs the service check.
        googleMap.setOnCameraIdleListener {
            val latlng = googleMap.cameraPosition.target
            userSelectedNewLocationByMovingMap(latlng)
        }
        fetchCurrentLocation()
    }

    /**
     * Checks the device settings against a high-accuracy request; when satisfied it asks for one
     * fresh location, when RESOLUTION_REQUIRED it shows the system dialog whose result returns to
     * onActivityResult, and any other status code does nothing.
     */
    private fun askUserToOnGPS() {
        val client = LocationServices.getSettingsClient(this)
        val builder: LocationSettingsRequest.Builder = LocationSettingsRequest.Builder()
            .addLocationRequest(LocationRequest().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY))
        val task: Task<LocationSettingsResponse> = client.checkLocationSettings(builder.build())
        task.addOnCompleteListener {
            try {
                // getResult throws ApiException when the settings are not satisfied; reaching the
                // next line means location is on, so a single fresh location is requested.
                val response = it.getResult(ApiException::class.java)
                fusedLocationProviderClient.requestLocationUpdates(
                    LocationRequest().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY).setNumUpdates(1),
                    object : LocationCallback() {
                        override fun onLocationResult(result: LocationResult) {
                            // A result without a location leaves the camera unchanged.
                            result.lastLocation?.let { location -> moveCameraToLocation(LatLng(location.latitude, location.longitude)) }
                        }
                    },
                    Looper.getMainLooper()
                )
            } catch (ex: ApiException) {
                when (ex.statusCode) {
                    LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                        try {
                            val resolvableApiException =
                                ex as ResolvableApiException
                            // RC_LOCATION_SETTINGS with RESULT_OK calls fetchCurrentLocation
                            // again, which then reads the last location anew.
                            resolvableApiException.startResolutionForResult(
                                this,
                                RC_LOCATION_SETTINGS
                            )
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

    /**
     * moveCamera recenters at the current zoom, then the animation changes only the zoom to 13,
     * keeping the new center.
     */
    private fun moveCameraToLocation(latLng: LatLng) {
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng))
        googleMap.animateCamera(CameraUpdateFactory.zoomTo(13f))
    }

    /**
     * Reads the live permission state instead of grantResults, so a grant of either permission
     * counts.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if(requestCode == RC_LOCATION) {
            val fineLocationPermissionGranted = ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            val coarseLocationPermissionGranted = ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

            // Either permission is enough to retry here; with neither, the Snackbar path runs.
            if (fineLocationPermissionGranted || coarseLocationPermissionGranted) {
                fetchCurrentLocation()
            } else {
                Snackbar.make(findViewById(android.R.id.content), getString(R.string.enable_gps_msg), Snackbar.LENGTH_SHORT)
                    .setAction(getString(R.string.allow)) {
                        // shouldShowRequestPermissionRationale returns false when the user has
                        // blocked further prompts, so unless both are true the app details
                        // settings screen opens instead of another request.
                        val showRationaleFineLocation = ActivityCompat.shouldShowRequestPermissionRationale(
                            this,
                            android.Manifest.permission.ACCESS_FINE_LOCATION
                        )
                        val showRationaleCoarseLocation = ActivityCompat.shouldShowRequestPermissionRationale(
                            this,
                            android.Manifest.permission.ACCESS_COARSE_LOCATION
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
                            // The package scheme with this app's package name makes the settings
                            // screen open this app's page.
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

    /**
     * Each request code is handled here; unmatched codes go to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if(requestCode == RC_LOCATION_SETTINGS) {
            if(resultCode == Activity.RESULT_OK) {
                fetchCurrentLocation()
            } else {
                //user denied the location
            }
        } else if(requestCode == RC_PLACE_SEARCH) {
            if(resultCode == Activity.RESULT_OK) {
                // Assumes a RESULT_OK from autocomplete always carries data; a null intent would
                // throw here.
                val place = Autocomplete.getPlaceFromIntent(data!!)
                Log.e("Tag", "Place: " + place.address + place.phoneNumber)
                userSelectedNewLocationBySearching(place)
            }
        } else if(requestCode == RC_GOOGLE_PLAY_SERVICE) {
            // Re-runs the Play services check after the error dialog closes, regardless of
            // resultCode.
            setMap()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Listeners are set on every start; setOnClickListener replaces any earlier listener, so no
     * duplicates build up.
     */
    override fun onStart() {
        super.onStart()
        listeners()
    }

    protected open fun listeners() {
        txt_location.setOnClickListener {
            // Places is initialized on each tap, with the current locale, before the autocomplete
            // intent is built.
            Places.initialize(this, getString(R.string.google_maps_api_key), this.getLocale())
            val fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS)

            // When present, the user's country alpha-2 code is passed to the autocomplete builder.
            val country = selectaddressmapviewmodel.usercountry

            val intent = Autocomplete.IntentBuilder(
                AutocompleteActivityMode.FULLSCREEN, fields
            ).setCountry(country?.country_alpha2_code).build(this)
            startActivityForResult(intent, RC_PLACE_SEARCH)
        }

        btn_select.setOnClickListener {
            // Taps before the map is ready are ignored, since googleMap would not be initialized.
            if (!isMapReady()) return@setOnClickListener
            val latlng = googleMap.cameraPosition.target
            // Re-checks the current camera target at tap time instead of trusting the status text
            // shown.
            val checkcity = checkSelectedLocationInExistingCities(latlng, cities)
            if (checkcity.second) {
                giveBackSelectedLocation(checkcity.first, latlng)
            } else {
                this.toast(getString(R.string.service_not_available_msg))
            }
        }
    }

    /**
     * A blank address text blocks the result with a toast; otherwise the intent carries latitude,
     * longitude and the trimmed address, plus the city when one is given, and the activity
     * finishes with RESULT_OK.
     */
    protected fun giveBackSelectedLocation(city: City?, targetlocation: LatLng) {
        if (txt_location.text.toString().isBlank()) {
            this.toast(getString(R.string.please_select_location))
        } else {
            val returnIntent = Intent()
            returnIntent.putExtra(RESULT_LATITUDE, targetlocation.latitude)
            returnIntent.putExtra(RESULT_LONGITUDE, targetlocation.longitude)
            returnIntent.putExtra(RESULT_ADDRESS, txt_location.text.trim())
            if (city != null) {
                returnIntent.putExtra(RESULT_CITY, city)
            }
            setResult(Activity.RESULT_OK, returnIntent)
            finish()
        }
    }
}
