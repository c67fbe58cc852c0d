/*
 * Lets the user pick a point on an AMap map and returns it, reverse-geocoded, to the caller.
 * onCreate asks for fine location, builds the map and starts LocationUtils. Each location fix or
 * map tap overwrites currentLatLng and redraws the single marker. The confirm button
 * reverse-geocodes that point asynchronously. On success the callback shifts the coordinates with
 * offsetCoordinates, puts province, city, district, the remaining address, latitude and longitude
 * in the result intent, and finishes. The MapView lifecycle calls are forwarded from the matching
 * activity callbacks.
 */
package com.pelnetro.operation.activity

import android.Manifest
import android.app.Activity
import android.os.Bundle
import android.view.View
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.UiSettings
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.pelnetro.common_library.ToastUtils
import com.pelnetro.operation.R
import com.pelnetro.operation.util.LocationUtils
import kotlinx.android.synthetic.main.activity_map.*
import pub.devrel.easypermissions.EasyPermissions
import java.math.BigDecimal

class MapActivity : BaseActivity(), LocationUtils.MyLocationListener, AMap.OnMapClickListener, View.OnClickListener {

    private val locationPermission = Manifest.permission.ACCESS_FINE_LOCATION
    /**
     * Pi scaled by 3000/180; offsetCoordinates multiplies the coordinates by it inside its sine
     * and cosine correction terms.
     */
    private val xPi = 3.14159265358979324 * 3000.0 / 180.0
    private lateinit var mMapView: MapView
    private lateinit var aMap: AMap
    private lateinit var mLocationUtils: LocationUtils
    private lateinit var mUiSettings: UiSettings
    /**
     * Last point chosen, from a location fix or a map tap; it stays null until one arrives, which
     * onClick checks before searching.
     */
    private var currentLatLng: LatLng? = null
    /**
     * The only marker on the map; updateMarker removes it before adding the next one.
     */
    private var marker: Marker? = null
    private var myLocationStyle: MyLocationStyle = MyLocationStyle()

    companion object MapCompanion {
        private var locationRequestCode = 1001
        // Returns 1001 from the companion, so it can be read without an instance.
        fun getRequestCode() = locationRequestCode
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_map)
        if (!EasyPermissions.hasPermissions(this, locationPermission)) {
            EasyPermissions.requestPermissions(this, "请开启定位权限", 100, locationPermission)
        }
        // initMapView must run first because it assigns the lateinit aMap, which initMap and
        // LocationUtils.initLocation both use; touching aMap earlier would throw.
        initMapView(savedInstanceState)
        initMap()
        mLocationUtils = LocationUtils.getInstance()
        mLocationUtils.initLocation(this, aMap, this)
        mLocationUtils.requestLocation()
    }

    override fun onDestroy() {
        super.onDestroy()
        mMapView.onDestroy()
        mLocationUtils.release()
    }

    override fun onLocationError(errorInfo: String?) {}

    /**
     * A fix and a tap both just replace currentLatLng, so whichever came last is what the confirm
     * button sends.
     */
    override fun onLocationSuccess(aMapLocation: LatLng, city: String) {
        currentLatLng = aMapLocation
        updateMarker()
    }

    override fun onMapClick(latLng: LatLng?) {
        currentLatLng = latLng
        updateMarker()
    }

    /**
     * AMap's MapView needs onCreate, onResume, onPause, onSaveInstanceState and onDestroy
     * forwarded from its host activity, which these overrides do.
     */
    override fun onPause() {
        super.onPause()
        mMapView.onPause()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        mMapView.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mMapView.onSaveInstanceState(outState)
    }

    private fun initMapView(savedInstanceState: Bundle?) {
        mMapView = findViewById(R.id.map)
        // Passing the saved bundle lets the MapView restore the state it wrote in
        // onSaveInstanceState.
        mMapView.onCreate(savedInstanceState)
        aMap = mMapView.map
        // Clicks on the confirm button go to onClick below.
        btn_confirm.setOnClickListener(this)
    }

    private fun initMap() {
        mUiSettings = aMap.uiSettings
        mUiSettings.isMyLocationButtonEnabled = true//显示默认的定位按钮
        //设置地图的定位模式
        myLocationStyle.myLocationType(1)
        //将设置的地图模式添加到地图控制器
        aMap.myLocationStyle = myLocationStyle
        // Only the zoom is set here; the camera is not moved to the user's location.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(18f))
        aMap.setOnMapClickListener(this)
    }

    private fun updateMarker() {
        marker?.remove()
        marker = aMap.addMarker(MarkerOptions().position(currentLatLng).title("基站"))
    }

    override fun onClick(v: View?) {
        if (currentLatLng == null) {
            ToastUtils.showShort("无法获取到定位点，请检查是否开启GPS")
            return
        }
        // Kept as vars because the geocode callback later overwrites them with the shifted
        // coordinates before sending them back.
        var lat: Double = currentLatLng!!.latitude
        var lng: Double = currentLatLng!!.longitude
        val geocodeSearch = GeocodeSearch(this)
        geocodeSearch.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
            override fun onRegeocodeSearched(result: RegeocodeResult?, i: Int) {
                val regeocodeAddress = result?.regeocodeAddress
                // On a failed search or a missing address the callback just returns: no result is
                // set, the activity stays open and the user sees nothing.
                if (i != AMapException.CODE_AMAP_SUCCESS || regeocodeAddress == null) return
                val province = regeocodeAddress.province     //获取省
                val city = regeocodeAddress.city      //获取城市
                val district = regeocodeAddress.district      //获取区县
                val formatAddress = regeocodeAddress.formatAddress
                // Removes every occurrence of the province, city and district names from the
                // formatted address, so an address made of those three plus a street leaves just
                // the street part.
                val address = formatAddress.replace(province, "")
                    .replace(city, "")
                    .replace(district, "")
                // The query used the unshifted point; only the values returned to the caller are
                // shifted, and currentLatLng is replaced with the shifted point too.
                currentLatLng = offsetCoordinates(lat, lng)
                lat = currentLatLng!!.latitude
                lng = currentLatLng!!.longitude
                // The extra map_address carries six values in a fixed order: province, city,
                // district, stripped address, latitude, longitude, so callers must read them by
                // position.
                setResult(Activity.RESULT_OK, intent.putExtra("map_address", arrayOf(province, city, district, address, lat, lng)))
                finish()
            }

            override fun onGeocodeSearched(geocodeResult: GeocodeResult, i: Int) {}
        })
        // Searches within 200 metres of the point, given in AMap's own coordinate system
        // (autonavi).
        val query = RegeocodeQuery(LatLonPoint(lat, lng), 200f, "autonavi")
        geocodeSearch.getFromLocationAsyn(query);
    }

    /**
     * Treats x and y as a vector. Its length z and angle theta get small sine and cosine
     * corrections, then the point is rebuilt, offset by 0.0065 and 0.006 and rounded half-up to 6
     * decimals. It is called with x = latitude and y = longitude, and biasY becomes the latitude
     * and biasX the longitude. Example: x = 0, y = 0 gives z = 0 and theta = 0.000003, so biasX =
     * 0.0065, biasY = 0.006 and the result is LatLng(0.006, 0.0065).
     */
    private fun offsetCoordinates(x: Double, y: Double): LatLng {
        //gcj 到百度的算法
        val z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(x * xPi)
        val theta = Math.atan2(x, y) + 0.000003 * Math.cos(y * xPi)
        //偏移量
        val biasX = BigDecimal(z * Math.cos(theta) + 0.0065).setScale(6, BigDecimal.ROUND_HALF_UP).toDouble()
        val biasY = BigDecimal(z * Math.sin(theta) + 0.006).setScale(6, BigDecimal.ROUND_HALF_UP).toDouble()
        return LatLng(biasY, biasX)
    }
}
