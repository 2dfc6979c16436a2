/*
 * Runs the map screen. It draws each known route as a closed coloured polyline with direction
 * arrows, shows stops through a cluster manager, and shows each vehicle as a pair of markers: a
 * rotated background and an upright number. Routes and stops come from MapViewModel LiveData,
 * which is observed in onViewCreated; vehicle sets come from two singleton LiveData sources that
 * are subscribed only two seconds after onMapReady. Most drawing methods return early while
 * googleMap is null, so onMapReady replays the latest routes and stops. The routesById map decides
 * which of the two vehicle marker maps keeps a vehicle, and which icon flag it gets.
 */
package com.welviria.public_transport.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.JointType;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.maps.android.SphericalUtil;
import com.google.maps.android.data.kml.KmlLayer;
import com.welviria.public_transport.R;
import com.welviria.public_transport.activity.BaseAppCompatActivity;
import com.welviria.public_transport.activity.RouteViewModel;
import com.welviria.public_transport.activity.SettingsActivity;
import com.welviria.public_transport.databinding.MapFragmentBinding;
import com.welviria.public_transport.dialog.PermissionDialog;
import com.welviria.public_transport.dialog.StopDialog;
import com.welviria.public_transport.helper.MapMarkerHelper;
import com.welviria.public_transport.livedata.RouteSetLiveData;
import com.welviria.public_transport.livedata.SelectedVehicleLiveData;
import com.welviria.public_transport.livedata.ServiceStateLiveData;
import com.welviria.public_transport.livedata.SettingsLiveData;
import com.welviria.public_transport.livedata.VehicleSetLiveData;
import com.welviria.public_transport.model.Route;
import com.welviria.public_transport.model.ServiceState;
import com.welviria.public_transport.model.Settings;
import com.welviria.public_transport.model.Stop;
import com.welviria.public_transport.model.Vehicle;
import com.welviria.public_transport.model.VehicleMarkerPair;
import com.welviria.public_transport.model.WalkZonePeriod;
import com.welviria.public_transport.network.retrofit.RetrofitClient;
import com.welviria.public_transport.utils.LocationPermission;
import com.welviria.public_transport.utils.SimplePair;
import com.welviria.public_transport.utils.map.MapClusterManager;
import com.welviria.public_transport.utils.map.MapClusterRenderer;
import com.welviria.public_transport.view.VehicleInfoBottomSheet;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Displays the map screen and vehicle following state.
 */
public class MapFragment extends HiltCoreFragment<MapFragmentBinding> implements OnMapReadyCallback,
        GoogleMap.OnMapClickListener, GoogleMap.OnMarkerClickListener, GoogleMap.OnCameraIdleListener,
        GoogleMap.OnCameraMoveStartedListener, GoogleMap.OnMyLocationChangeListener,
        VehicleInfoBottomSheet.RouteDetailsClickListener {
    /**
     * Maps a route id to the single polyline drawn for that route. Only drawRoute adds entries,
     * and removeStaleRoutes drops any entry whose id is no longer in routesById.
     */
    private final Map routePolylines = new ConcurrentHashMap<>();
    /**
     * Maps a route id to its arrow markers. An entry exists only for a route whose closed point
     * list reaches at least 15 points, because addRouteStopMarkers creates the set on the first
     * arrow.
     */
    private final Map routeStopMarkers = new ConcurrentHashMap<>();
    /**
     * Maps a route id to the marker pairs of vehicles delivered by VehicleSetLiveData.
     * removeStaleVehicles drops a whole entry, with its markers, once its route id leaves
     * routesById.
     */
    private final Map vehicleMarkers = new ConcurrentHashMap<>();
    /**
     * Maps a route id to the marker pairs of vehicles from RouteSetLiveData whose route id is not
     * in routesById. It is pruned the opposite way to vehicleMarkers, and filterVehicles also
     * removes pairs for vehicles that are missing from a new delivery.
     */
    private final Map shelterVehicleMarkers = new ConcurrentHashMap<>();
    /**
     * Maps a route id to its Route. applyRoutes rebuilds it on each route list, and every pruning
     * step, icon flag and shelter filter tests membership here.
     */
    private final Map routesById = new ConcurrentHashMap<>();
    /**
     * Hands out marker z-indexes. Each createVehicleMarkers call takes two values: the first pair
     * gets 101 for its background and 102 for its number. A number therefore draws above its own
     * background, and newer pairs draw above older ones.
     */
    private final AtomicInteger zIndexCounter = new AtomicInteger(100);
    /**
     * Set once in onMapReady from the camera zoom, truncated to an int, so a zoom of 12.7 is
     * stored as 12.
     */
    private final AtomicInteger zoomLevel = new AtomicInteger();
    /**
     * True from onCameraMoveStarted until onCameraIdle. While it is set, neither a location fix
     * nor the selected vehicle moves the camera.
     */
    private final AtomicBoolean cameraMoving = new AtomicBoolean();
    /**
     * Whether the camera tracks the user's location. onCreate and startLocationFollowing set it;
     * gestures, marker taps and showRoute clear it.
     */
    private final AtomicBoolean followingLocation = new AtomicBoolean();
    /**
     * Becomes true on the first fix that is handled while following. That first fix gets a zoom
     * animation and later ones get plain moves. Nothing here resets it.
     */
    private final AtomicBoolean firstLocationReceived = new AtomicBoolean();

    /**
     * Both KML layers are built in onMapReady and stay null if parsing throws; updateLayers skips
     * a null layer.
     */
    private KmlLayer walkZoneLayer;
    private KmlLayer shelterLayer;
    private MapClusterRenderer clusterRenderer;
    private MapViewModel viewModel;
    private LiveData routesData;
    private LiveData stopsData;
    /**
     * Null until onMapReady runs, which is why so many methods check it before touching markers or
     * the camera.
     */
    private GoogleMap googleMap;
    private MapClusterManager clusterManager;
    /**
     * Created on the first location fix while the nearby setting is on, then only re-centred.
     * applySettings removes it and resets it to null when the setting is turned off.
     */
    private Circle nearbyCircle;

    @Override
    protected MapFragmentBinding createBinding(final LayoutInflater inflater,
            final ViewGroup container, final Bundle savedInstanceState) {
        return MapFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Following starts only when the location permission is held and the geolocation setting
        // is enabled. hasLocationPermission casts the host activity, so it must be a
        // BaseAppCompatActivity.
        followingLocation.set(hasLocationPermission()
                && SettingsLiveData.getInstance().getValue().isGeoLocation());
    }

    @Override
    public void onMapReady(final GoogleMap map) {
        googleMap = map;
        // The night style is chosen when isNewYear is set. applySettings makes the same choice
        // again whenever settings change.
        final MapStyleOptions mapStyle = MapStyleOptions.loadRawResourceStyle(getActivity(),
                SettingsLiveData.getInstance().getValue().isNewYear()
                        ? R.raw.map_style_night : R.raw.map_style_default);
        googleMap.setMapStyle(mapStyle);
        googleMap.setOnMapClickListener(this);
        googleMap.setOnMarkerClickListener(this);
        clusterManager = new MapClusterManager(getActivity(), googleMap);
        clusterManager.setListener(this);
        clusterRenderer = new MapClusterRenderer(getActivity(), googleMap, clusterManager);
        clusterManager.setRenderer(clusterRenderer);
        // Camera-idle events go to clusterManager rather than to this fragment's onCameraIdle.
        googleMap.setOnCameraIdleListener(clusterManager);

        final CameraPosition cameraPos = googleMap.getCameraPosition();
        zoomLevel.set((int) cameraPos.zoom);
        updateMyLocationUi();

        final UiSettings mapUiSettings = googleMap.getUiSettings();
        mapUiSettings.setZoomGesturesEnabled(true);
        mapUiSettings.setMyLocationButtonEnabled(false);
        mapUiSettings.setMapToolbarEnabled(false);

        final MapFragmentBinding binding = getBinding();
        if (binding != null) {
            MapMarkerHelper.adjustLayoutMargins(binding.getRoot());
            binding.controlsLayout.setVisibility(View.VISIBLE);
        }

        // Each layer is parsed from a raw resource. An exception here leaves the layer null, and
        // the screen runs without it.
        try {
            walkZoneLayer = new KmlLayer(googleMap, R.raw.map, getActivity());
            shelterLayer = new KmlLayer(googleMap, R.raw.shelters, getActivity());
        } catch (final Exception ignore) {
        }
        // drawRoute and addClusterItems do nothing without a map, so routes and stops delivered
        // earlier were only recorded. Their latest values are applied now. routesData and
        // stopsData are assigned in onViewCreated before getMapAsync, so they are not null here.
        updateLayers();
        final List<Route> routes = (List<Route>) routesData.getValue();
        if (routes != null) {
            applyRoutes(routes);
        }
        final List stops = (List) stopsData.getValue();
        if (stops != null) {
            addClusterItems(stops);
        }
        // After a two-second delay, subscribeLiveData runs on the main thread, which
        // LiveData.observe requires. Errors from the timer are dropped by an empty handler.
        getDisposables().add(Observable.timer(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation())
                .subscribe(this::onStartupDelayed, MapFragment::onStartupError));
        // Every minute the alpha of every vehicle pair in both maps is recomputed from
        // getStaleAlpha. The alpha therefore changes with elapsed time even when no new position
        // arrives.
        getDisposables().add(Observable.interval(1, TimeUnit.MINUTES)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation())
                .subscribe(this::onRefreshTick, MapFragment::onRefreshError));
    }

    private void onStartupDelayed(final Long ignore) {
        subscribeLiveData();
    }

    private static void onStartupError(final Throwable ignore) {
    }

    private static void onRefreshError(final Throwable ignore) {
    }

    private void onRefreshTick(final Long ignore) {
        refreshAlphas(vehicleMarkers);
        refreshAlphas(shelterVehicleMarkers);
    }

    /**
     * The camera-move and location listeners are attached here, not in onMapReady. Gestures and
     * location fixes in the first two seconds therefore neither clear following nor move the
     * camera.
     */
    private void subscribeLiveData() {
        if (googleMap != null) {
            googleMap.setOnCameraMoveStartedListener(this);
            googleMap.setOnMyLocationChangeListener(this);
        }
        VehicleSetLiveData.getInstance().observe(getViewLifecycleOwner(),
                vehicles -> onVehiclePositionsChanged((Set<Vehicle>) vehicles));
        // Despite the lambda name, each value here is a vehicle set that onVehiclesUpdated filters
        // down to vehicles whose route is not in routesById.
        RouteSetLiveData.getInstance().observe(getViewLifecycleOwner(), vehicles -> onVehiclesUpdated((Set<Vehicle>) vehicles));
    }

    @Override
    public void onCameraMoveStarted(final int reason) {
        cameraMoving.set(true);
        // Only a user gesture ends location following. Camera moves started by code or by API
        // animations leave it set.
        if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
            if (followingLocation.getAndSet(false)) {
                updateMyLocationUi();
            }
        }
    }

    @Override
    public void onCameraIdle() {
        cameraMoving.set(false);
    }

    @Override
    public void onMapClick(final LatLng point) {
        // Tapping empty map clears the selection, and updateSelectedVehicle then hides the bottom
        // sheet.
        SelectedVehicleLiveData.selectVehicle(null);
    }

    @Override
    public boolean onMarkerClick(final Marker marker) {
        // Untagged markers, such as the arrows from createStopMarker, return false so the map's
        // default marker handling runs. A tagged marker is always consumed, even when its tag is
        // neither a Vehicle nor a Stop.
        if (marker.getTag() == null) {
            return false;
        }
        if (marker.getTag() instanceof Vehicle) {
            onVehicleMarkerClick(marker);
        } else if (marker.getTag() instanceof Stop) {
            onStopMarkerClick(marker);
        }
        return true;
    }

    @Override
    public void onMyLocationChange(final Location location) {
        if (googleMap == null) {
            return;
        }
        // The camera follows the fix only while following is on and no camera move is in progress.
        if (followingLocation.get() && !cameraMoving.get()) {
            // getAndSet makes only the first handled fix animate with a zoom derived from its
            // accuracy. Every later fix calls moveCamera without a zoom value.
            if (firstLocationReceived.getAndSet(true)) {
                MapMarkerHelper.moveCamera(googleMap, location);
            } else {
                final float zoomValue = MapMarkerHelper.calculateZoomLevel(getActivity(), location.getAccuracy());
                MapMarkerHelper.animateCameraZoom(googleMap, location, zoomValue);
            }
        }
        // Here the radius is 1000 metres, because CircleOptions takes metres. The circle is added
        // once and re-centred on later fixes.
        if (SettingsLiveData.getInstance().getValue().isNearby()) {
            final LatLng point = new LatLng(location.getLatitude(), location.getLongitude());
            if (nearbyCircle == null) {
                final CircleOptions options = new CircleOptions()
                        .center(point)
                        .radius(1000)
                        .strokeWidth(1)
                        .strokeColor(ContextCompat.getColor(getActivity(), R.color.location_primary))
                        .fillColor(ContextCompat.getColor(getActivity(), R.color.location_light));
                nearbyCircle = googleMap.addCircle(options);
            } else {
                nearbyCircle.setCenter(point);
            }
        }
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is scoped to the activity, so any fragment that asks this activity's
        // provider gets the same instance.
        viewModel = new ViewModelProvider(requireActivity()).get(MapViewModel.class);
        // Kept so that onMapReady can apply what they delivered before the map was ready.
        routesData = viewModel.getRoutes();
        stopsData = viewModel.getStops();
        routesData.observe(getViewLifecycleOwner(), routes -> applyRoutes((List<Route>) routes));
        stopsData.observe(getViewLifecycleOwner(), stops -> observeStops((List) stops));
        SelectedVehicleLiveData.getInstance().observe(getViewLifecycleOwner(),
                vehiclePair -> updateSelectedVehicle((SimplePair<Vehicle, Vehicle>) vehiclePair));
        ServiceStateLiveData.getInstance().observe(getViewLifecycleOwner(),
                serviceState -> applyServiceState((ServiceState) serviceState));
        SettingsLiveData.getInstance().observe(getViewLifecycleOwner(), settings -> applySettings((Settings) settings));
        // This sets the initial camera position and zoom for the map created below. A new map
        // fragment is created and placed in R.id.map only when the container does not hold one.
        final CameraPosition.Builder cameraBuilder = new CameraPosition.Builder()
                .target(new LatLng(46.4445708, 30.7449114))
                .zoom(12.0F);
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        if (mapFragment == null) {
            mapFragment = SupportMapFragment.newInstance(new GoogleMapOptions().camera(cameraBuilder.build()));
            getChildFragmentManager().beginTransaction().add(R.id.map, mapFragment).commit();
        }
        // getMapAsync is called whether the map fragment is new or reused. onMapReady therefore
        // always runs after routesData and stopsData are assigned above.
        mapFragment.getMapAsync(this);
        final MapFragmentBinding binding = getBinding();
        // Without a binding, none of the buttons below are wired, but the map and observers above
        // are already set up.
        if (binding == null) {
            return;
        }
        binding.getRoot().setKeepScreenOn(SettingsLiveData.getInstance().getValue().isKeepScreenOn());
        binding.vehicleInfoBottomSheet.setOnRouteDetailsClickListener(this);
        binding.zoomInButton.setOnClickListener(this::onZoomInClick);
        binding.zoomOutButton.setOnClickListener(this::onZoomOutClick);
        binding.shelterButton.setOnClickListener(this::onShelterClick);
        // The New Year button is hidden, yet it still receives a click handler.
        binding.newYearButton.setVisibility(View.GONE);
        binding.newYearButton.setOnClickListener(this::onNewYearClick);
        binding.layersButton.setOnClickListener(this::onLayersClick);
        binding.myLocationButton.setOnClickListener(this::onMyLocationButtonClick);
    }

    @Override
    public void onRefreshView() {
    }

    @Override
    public void onShowView() {
        final MapFragmentBinding binding = getBinding();
        if (binding != null) {
            // Keep-screen-on follows the setting only while the view is shown; onHideView clears
            // it.
            binding.getRoot().setKeepScreenOn(SettingsLiveData.getInstance().getValue().isKeepScreenOn());
        }
    }

    @Override
    public void onHideView() {
        final MapFragmentBinding binding = getBinding();
        if (binding != null) {
            binding.getRoot().setKeepScreenOn(false);
        }
    }

    private boolean hasLocationPermission() {
        // The cast requires the host activity to be a BaseAppCompatActivity; any other host fails
        // here.
        return ((BaseAppCompatActivity) getActivity()).hasPermissions(LocationPermission.PERMISSIONS);
    }

    private void applyRoutes(final List<Route> routes) {
        // The map is rebuilt from scratch, so routes missing from the new list vanish. With
        // duplicate ids, the last route wins.
        routesById.clear();
        for (final Route route : routes) {
            routesById.put(route.getId(), route);
        }
        if (clusterRenderer != null) {
            clusterRenderer.setRoutes(routes);
        }
        // These run after routesById is refilled because both prune against it. removeStaleRoutes
        // also draws routes that have no polyline yet.
        removeStaleRoutes();
        removeStaleVehicles();
    }

    private void updateSelectedVehicle(final SimplePair<Vehicle, Vehicle> vehiclePair) {
        final MapFragmentBinding binding = getBinding();
        if (binding == null) {
            return;
        }
        final BottomSheetBehavior<?> bottomSheetBehavior = binding.vehicleInfoBottomSheet.getBottomSheetBehavior();
        // The second element is treated as the current selection and the first as the previous
        // one; refreshVehicleIcons gives them selected and unselected icons.
        if (vehiclePair == null || vehiclePair.getSecond() == null) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        } else {
            binding.vehicleInfoBottomSheet.setVehicle(vehiclePair.getSecond());
            // Only a hidden sheet is raised to collapsed, so a sheet the user has expanded stays
            // expanded when the selection changes.
            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }
        if (vehiclePair != null) {
            refreshVehicleIcons(vehiclePair.getFirst(), vehiclePair.getSecond());
        }
    }

    private void applyServiceState(final ServiceState serviceState) {
        final MapFragmentBinding binding = getBinding();
        if (binding == null) {
            return;
        }
        binding.wsStateTextView.setState(serviceState);
    }

    private void applySettings(final Settings settings) {
        updateMyLocationUi();
        // The circle is only removed here. Turning the nearby setting back on recreates it on the
        // next location fix.
        if (nearbyCircle != null && !settings.isNearby()) {
            nearbyCircle.remove();
            nearbyCircle = null;
        }

        final MapFragmentBinding binding = getBinding();
        if (binding != null) {
            binding.newYearButton.setImageResource(settings.isNewYear()
                    ? R.drawable.btn_fab_new_year_press : R.drawable.selector_button_new_year);
            binding.shelterButton.setImageResource(settings.isShelter()
                    ? R.drawable.btn_fab_shelter_press : R.drawable.selector_button_shelter);
        }

        if (googleMap != null) {
            final MapStyleOptions mapStyle = MapStyleOptions.loadRawResourceStyle(getActivity(),
                    settings.isNewYear() ? R.raw.map_style_night : R.raw.map_style_default);
            googleMap.setMapStyle(mapStyle);
        }
        // The cache is cleared before every pair in both maps is redrawn through
        // updateVehicleMarker with the new settings.
        MapMarkerHelper.clearIconCache();
        for (final Set<VehicleMarkerPair> pairs : (Collection<Set<VehicleMarkerPair>>) vehicleMarkers.values()) {
            for (final VehicleMarkerPair pair : pairs) {
                updateVehicleMarker(pair);
            }
        }
        for (final Set<VehicleMarkerPair> pairs : (Collection<Set<VehicleMarkerPair>>) shelterVehicleMarkers.values()) {
            for (final VehicleMarkerPair pair : pairs) {
                updateVehicleMarker(pair);
            }
        }
        updateLayers();
    }

    private void observeStops(final List stops) {
        // The list is wrapped so that addClusterItems runs on the main thread. Errors are dropped,
        // and an empty list still triggers a recluster.
        getDisposables().add(Observable.just(stops)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::addClusterItems, MapFragment::onStopLoadError));
    }

    private static void onStopLoadError(final Throwable ignore) {
    }

    private void onStopMarkerClick(final Marker marker) {
        // Any stop tap ends location following and resets the location button icon.
        if (followingLocation.getAndSet(false)) {
            updateMyLocationUi();
        }
        final Stop stop = (Stop) marker.getTag();
        if (stop == null) {
            return;
        }
        StopDialog.create(stop.getId()).show(getChildFragmentManager(), StopDialog.TAG);
        // track stop click event
        final Bundle params = new Bundle();
        // The analytics event carries the stop id and name.
        params.putLong("id", stop.getId());
        params.putString("name", stop.getName());
        viewModel.trackEvent("map", "stop_click", params);
    }

    private void onVehicleMarkerClick(final Marker marker) {
        if (followingLocation.getAndSet(false)) {
            updateMyLocationUi();
        }
        final Vehicle vehicle = (Vehicle) marker.getTag();
        SelectedVehicleLiveData.selectVehicle(vehicle);
        if (vehicle == null) {
            return;
        }
        // track vehicle click event
        final Bundle params = new Bundle();
        params.putLong("id", vehicle.getId());
        params.putString("type", vehicle.getType().name());
        params.putString("number", vehicle.getRouteName());
        viewModel.trackEvent("map", "vehicle_click", params);
    }

    /**
     * Synchronized with the other marker-map methods that share this lock, and a no-op before the
     * map exists.
     */
    private synchronized void removeStaleVehicles() {
        if (googleMap == null) {
            return;
        }
        {
            // A vehicleMarkers entry is removed, with all its markers, once its route id no longer
            // appears in routesById.
            final Iterator<Map.Entry<?, Set<VehicleMarkerPair>>> iterator = vehicleMarkers.entrySet().iterator();
            while (iterator.hasNext()) {
                final Map.Entry<?, Set<VehicleMarkerPair>> next = iterator.next();
                if (!routesById.containsKey(next.getKey())) {
                    for (final VehicleMarkerPair vehicleMarkerPair : next.getValue()) {
                        vehicleMarkerPair.remove();
                    }
                    iterator.remove();
                }
            }
        }
        {
            // The opposite test applies here: a shelter entry is dropped once its route becomes
            // known, because those vehicles then belong in vehicleMarkers.
            final Iterator<Map.Entry<?, Set<VehicleMarkerPair>>> iterator = shelterVehicleMarkers.entrySet().iterator();
            while (iterator.hasNext()) {
                final Map.Entry<?, Set<VehicleMarkerPair>> next = iterator.next();
                if (routesById.containsKey(next.getKey())) {
                    for (final VehicleMarkerPair vehicleMarkerPair : next.getValue()) {
                        vehicleMarkerPair.remove();
                    }
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Only the flipped flag is saved here. The shelter layer and button icon change in
     * applySettings when SettingsLiveData delivers the new settings.
     */
    void onShelterClick(final View view) {
        final Settings settings = SettingsLiveData.getInstance().getValue();
        settings.setShelter(!settings.isShelter());
        SettingsLiveData.getInstance().saveSettings(settings);
        // track shelters toggle event
        viewModel.trackEvent("map_controls", "shelters_click", null);
    }

    void onNewYearClick(final View view) {
        final Settings settings = SettingsLiveData.getInstance().getValue();
        settings.setNewYear(!settings.isNewYear());
        SettingsLiveData.getInstance().saveSettings(settings);
    }

    void onLayersClick(final View view) {
        if (googleMap == null) {
            return;
        }
        // The current map type is pre-checked. For a map type other than the three listed, no type
        // item starts checked.
        final PopupMenu layersMenu = new PopupMenu(getActivity(), view);
        layersMenu.getMenuInflater().inflate(R.menu.menu_map_types, layersMenu.getMenu());
        final MenuItem trafficItem = layersMenu.getMenu().findItem(R.id.menu_map_traffic);
        trafficItem.setChecked(googleMap.isTrafficEnabled());
        switch (googleMap.getMapType()) {
            case GoogleMap.MAP_TYPE_NORMAL:
                layersMenu.getMenu().findItem(R.id.menu_normal_maps_type).setChecked(true);
                break;
            case GoogleMap.MAP_TYPE_SATELLITE:
                layersMenu.getMenu().findItem(R.id.menu_satellite_maps_type).setChecked(true);
                break;
            case GoogleMap.MAP_TYPE_HYBRID:
                layersMenu.getMenu().findItem(R.id.menu_hybrid_maps_type).setChecked(true);
                break;
        }
        layersMenu.setOnMenuItemClickListener(item -> onMapTypeSelected(trafficItem, item));
        layersMenu.show();
    }

    private boolean onMapTypeSelected(final MenuItem trafficItem, final MenuItem item) {
        // mapTypeName stays empty for the traffic item, so a traffic toggle logs both
        // traffic_click and a layers_click with an empty type.
        String mapTypeName = "";
        switch (item.getItemId()) {
            case R.id.menu_hybrid_maps_type:
                googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                mapTypeName = "MAP_TYPE_HYBRID";
                break;
            case R.id.menu_normal_maps_type:
                googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                mapTypeName = "MAP_TYPE_NORMAL";
                break;
            case R.id.menu_satellite_maps_type:
                googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                mapTypeName = "MAP_TYPE_SATELLITE";
                break;
            case R.id.menu_map_traffic:
                // The new state is the inverse of the item's check mark, which onLayersClick
                // seeded from googleMap.isTrafficEnabled.
                final boolean enabled = !trafficItem.isChecked();
                trafficItem.setChecked(enabled);
                googleMap.setTrafficEnabled(enabled);
                // track traffic changed
                final Bundle params = new Bundle();
                params.putBoolean("enabled", enabled);
                viewModel.trackEvent("map_controls", "traffic_click", params);
                break;
        }
        // track map type changed event
        final Bundle params = new Bundle();
        params.putString("type", mapTypeName);
        viewModel.trackEvent("map_controls", "layers_click", params);
        return true;
    }

    void onMyLocationButtonClick(final View view) {
        viewModel.trackEvent("map_controls", "my_location_click", null);
        // The setting is checked before the permission. With geolocation off, the user is sent
        // toward SettingsActivity and no permission is requested.
        if (!SettingsLiveData.getInstance().getValue().isGeoLocation()) {
            showAlertDialogWithResIds(R.string.geolocation,
                    R.string.enable_geolocations, (dialog, which) -> openAppSettings(dialog, which));
            return;
        }
        if (hasLocationPermission()) {
            startLocationFollowing();
        } else {
            // Granting the permission starts following through enableLocationTracking; a denial
            // leaves everything as it was.
            final PermissionDialog permissionDialog = PermissionDialog.newInstance();
            permissionDialog.setListener(new PermissionDialog.PermissionDialogListener() {
                @Override
                public void onGranted() {
                    enableLocationTracking(MapFragment.this);
                }

                @Override
                public void onDenied() {
                }
            });
            permissionDialog.show(getChildFragmentManager(), PermissionDialog.TAG);
        }
    }

    private void openAppSettings(final DialogInterface dlg, final int which) {
        startActivity(new Intent(getActivity(), SettingsActivity.class));
    }

    private void startLocationFollowing() {
        // The flag is set before updateMyLocationUi so the button shows its pressed icon, and then
        // the camera animates to the last fix.
        followingLocation.set(true);
        updateMyLocationUi();
        moveToMyLocation();
    }

    private void moveToMyLocation() {
        // Without a known fix nothing moves, but following stays on. The next onMyLocationChange
        // then moves the camera.
        final Location location = googleMap == null ? null : googleMap.getMyLocation();
        if (location == null) {
            return;
        }
        final float zoomValue = MapMarkerHelper.calculateZoomLevel(getActivity(), location.getAccuracy());
        MapMarkerHelper.animateCameraZoom(googleMap, location, zoomValue);
    }

    private void updateMyLocationUi() {
        // setMyLocationEnabled throws a SecurityException without the location permission, so the
        // whole update, including the button icon, is skipped then.
        if (hasLocationPermission() && googleMap != null) {
            googleMap.setMyLocationEnabled(SettingsLiveData.getInstance().getValue().isGeoLocation());
            final MapFragmentBinding binding = getBinding();
            if (binding != null) {
                binding.myLocationButton.setImageResource(followingLocation.get()
                        ? R.drawable.btn_fab_location_press
                        : R.drawable.selector_button_my_location);
            }
        }
    }

    void onZoomInClick(final View view) {
        if (googleMap == null) {
            return;
        }
        // Each tap animates the camera one zoom level in; onZoomOutClick mirrors it one level out.
        googleMap.animateCamera(CameraUpdateFactory.zoomIn());
    }

    void onZoomOutClick(final View view) {
        if (googleMap == null) {
            return;
        }
        googleMap.animateCamera(CameraUpdateFactory.zoomOut());
    }

    public static MapFragment newInstance() {
        return new MapFragment();
    }

    public void showRoute(final Route route) {
        // The route needs at least one point, because LatLngBounds.Builder.build throws an
        // IllegalStateException when nothing was included. Following is turned off so the next
        // location fix does not pull the camera away.
        if (googleMap == null || route == null) {
            return;
        }
        followingLocation.set(false);
        updateMyLocationUi();
        final LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        for (final double[] points : route.getPoints()) {
            final LatLng point = new LatLng(points[0], points[1]);
            boundsBuilder.include(point);
        }
        // The bounds are fitted with 100 pixels of padding and animated over 1000 milliseconds.
        final CameraUpdate update = CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 100);
        googleMap.animateCamera(update, 1000, null);
    }

    @Override
    public void onRouteDetailsClick(final View view, final Route route, final Vehicle vehicle) {
        // The route activity opens by route id, with a shared-element transition from the type
        // image inside the clicked view.
        startActivity(RouteViewModel.RouteIntentFactory.createIntent(getActivity(), route.getId()),
                ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), view.findViewById(R.id.type_image_view),
                        getString(R.string.transition_route)).toBundle());
    }

    /**
     * A static entry point that lets the anonymous PermissionDialog listener start following on
     * the given fragment.
     */
    static void enableLocationTracking(final MapFragment fragment) {
        fragment.startLocationFollowing();
    }

    private synchronized void onVehiclesUpdated(final Set<Vehicle> vehicles) {
        if (googleMap == null) {
            return;
        }
        // Without a scheduler, this runs synchronously on the calling thread. filterVehicles first
        // removes shelter pairs for vehicles absent from the new set, and then only vehicles whose
        // route is not in routesById go on. For example, with {A on route 5, B on route 7} and
        // route 5 known, only B is passed to updatePositions.
        getDisposables().add(Observable.just(vehicles)
                .map(this::filterVehicles)
                .flatMapIterable(MapFragment::asIterable)
                .filter(vehicle -> isNotOnRoute((Vehicle) vehicle))
                .collect(HashSet::new, HashSet::add)
                .subscribe(this::updateShelterPositions, MapFragment::onVehicleUpdateError));
    }

    /**
     * Only narrows the raw set to the Iterable type that flatMapIterable expects.
     */
    private static Iterable<Vehicle> asIterable(final Set set) {
        return set;
    }

    private boolean isNotOnRoute(final Vehicle vehicle) {
        return !routesById.containsKey(vehicle.getRouteId());
    }

    private void updateShelterPositions(final HashSet map) {
        updatePositions(shelterVehicleMarkers, map);
    }

    private static void onVehicleUpdateError(final Throwable ignore) {
    }

    private void removeStaleRoutes() {
        {
            // This drops the polylines of routes that are gone; the next block does the same for
            // their arrow markers.
            final Iterator<Map.Entry<?, Polyline>> iterator = routePolylines.entrySet().iterator();
            while (iterator.hasNext()) {
                final Map.Entry<?, Polyline> entry = iterator.next();
                if (!routesById.containsKey(entry.getKey())) {
                    entry.getValue().remove();
                    iterator.remove();
                }
            }
        }
        {
            final Iterator<Map.Entry<?, Set<Marker>>> iterator = routeStopMarkers.entrySet().iterator();
            while (iterator.hasNext()) {
                final Map.Entry<?, Set<Marker>> entry = iterator.next();
                if (!routesById.containsKey(entry.getKey())) {
                    for (final Marker marker : entry.getValue()) {
                        marker.remove();
                    }
                    iterator.remove();
                }
            }
        }
        // Any known route without a polyline is drawn. Before the map exists, drawRoute returns,
        // and the onMapReady replay draws them.
        for (final Map.Entry<?, Route> routeEntry : (Set<Map.Entry<?, Route>>) routesById.entrySet()) {
            if (!routePolylines.containsKey(routeEntry.getKey())) {
                drawRoute(routeEntry.getValue());
            }
        }
    }

    private void refreshVehicleIcons(final Vehicle previousVehicle, final Vehicle currentVehicle) {
        // The previous vehicle gets unselected icons and the current one selected icons. Both maps
        // are tried because the code here does not know which map holds the vehicle.
        if (previousVehicle != null) {
            refreshIconsIn(vehicleMarkers, previousVehicle, false, false);
            refreshIconsIn(shelterVehicleMarkers, previousVehicle, true, false);
        }
        if (currentVehicle != null) {
            refreshIconsIn(vehicleMarkers, currentVehicle, false, true);
            refreshIconsIn(shelterVehicleMarkers, currentVehicle, true, true);
        }
    }

    private void addClusterItems(final List list) {
        // Before the map is ready this is a no-op; onMapReady replays the latest stops. Items are
        // added and then reclustered at once.
        if (clusterManager == null) {
            return;
        }
        clusterManager.addItems(list);
        clusterManager.cluster();
    }

    /**
     * The input set comes back unchanged; the work is the removal side effect. Vehicles are
     * compared with Set.contains, so Vehicle equality decides what counts as still reported.
     */
    private Set filterVehicles(final Set vehicles) {
        // drop markers of vehicles that are no longer reported
        final Iterator<Map.Entry<?, Set<VehicleMarkerPair>>> iterator = shelterVehicleMarkers.entrySet().iterator();
        while (iterator.hasNext()) {
            final Map.Entry<?, Set<VehicleMarkerPair>> next = iterator.next();
            final Iterator<VehicleMarkerPair> nextIterator = next.getValue().iterator();
            while (nextIterator.hasNext()) {
                final VehicleMarkerPair vehicleMarkerPair = nextIterator.next();
                if (!vehicles.contains(vehicleMarkerPair.getVehicle())) {
                    // Removing a selected vehicle clears the selection, which hides the bottom
                    // sheet.
                    if (SelectedVehicleLiveData.isSelected(vehicleMarkerPair.getVehicle())) {
                        SelectedVehicleLiveData.selectVehicle(null);
                    }
                    vehicleMarkerPair.remove();
                    nextIterator.remove();
                }
            }
            // Route entries left empty are dropped so the map holds only non-empty sets.
            if (next.getValue().isEmpty()) {
                iterator.remove();
            }
        }
        return vehicles;
    }

    private void refreshIconsIn(final Map vehicleMarkerMap, final Vehicle vehicle,
            final boolean shelter, final boolean selected) {
        // Only the set under the vehicle's current route id is searched, and pairs are matched by
        // vehicle id.
        final Set<VehicleMarkerPair> vehicleMarkerPairs = (Set<VehicleMarkerPair>) vehicleMarkerMap.get(vehicle.getRouteId());
        if (vehicleMarkerPairs != null) {
            for (final VehicleMarkerPair vehicleMarkerPair : vehicleMarkerPairs) {
                if (vehicleMarkerPair.getVehicle().getId() == vehicle.getId()) {
                    vehicleMarkerPair.getBackground().setIcon(
                            MapMarkerHelper.getVehicleIcon(vehicle, shelter, selected));
                    vehicleMarkerPair.getNumber().setIcon(MapMarkerHelper.getRouteIcon(vehicle, selected));
                }
            }
        }
    }

    private void refreshAlphas(final Map vehicleMarkers) {
        for (final Set<VehicleMarkerPair> vehicleMarkerPairs : (Collection<Set<VehicleMarkerPair>>) vehicleMarkers.values()) {
            for (final VehicleMarkerPair vehicleMarkerPair : vehicleMarkerPairs) {
                // Each pair takes one alpha from its own vehicle, applied to both markers.
                final float alpha = MapMarkerHelper.getStaleAlpha(vehicleMarkerPair.getVehicle());
                vehicleMarkerPair.getBackground().setAlpha(alpha);
                vehicleMarkerPair.getNumber().setAlpha(alpha);
            }
        }
    }

    private synchronized void updatePositions(final Map vehicleMarkers, final Set vehicles) {
        // A null or empty set returns before the map check, so nothing is created or moved.
        if (vehicles == null || vehicles.isEmpty()) {
            return;
        } else {
            new StringBuilder().append("Update positions for ").append(vehicles.size()).append(" vehicles");
        }
        if (googleMap == null) {
            return;
        }
        // There is no scheduler, so every vehicle is handled synchronously on the calling thread.
        getDisposables().add(Observable.fromIterable(vehicles)
                .map(vehicle -> updateVehicle(vehicleMarkers, (Vehicle) vehicle))
                .subscribe());
    }

    private synchronized void onVehiclePositionsChanged(final Set<Vehicle> vehicles) {
        updatePositions(vehicleMarkers, vehicles);
    }

    private Vehicle updateVehicle(final Map vehicleMarkers, final Vehicle vehicle) {
        // Vehicles without a type get no markers and pass through unchanged.
        if (vehicle.getType() == null) {
            vehicle.getId();
            return vehicle;
        }
        // The lookup is by vehicle id across every route set of the given map.
        VehicleMarkerPair vehicleMarkerPair = findVehiclePair(vehicleMarkers, vehicle);
        if (vehicleMarkerPair == null) {
            Set<VehicleMarkerPair> vehicleMarkerPairs = (Set<VehicleMarkerPair>) vehicleMarkers.get(vehicle.getRouteId());
            if (vehicleMarkerPairs == null) {
                vehicleMarkerPairs = new HashSet<>();
                vehicleMarkers.put(vehicle.getRouteId(), vehicleMarkerPairs);
            }
            vehicleMarkerPairs.add(createVehicleMarkers(vehicle));
        } else if (vehicleMarkerPair.getVehicle().getTimeStamp().getMillis() < vehicle.getTimeStamp().getMillis()) {
            vehicleMarkerPair.setVehicle(vehicle);
            updateVehicleMarker(vehicleMarkerPair);
        }
        return vehicle;
    }

    private void updateVehicleMarker(final VehicleMarkerPair vehicleMarkerPair) {
        final Vehicle vehicle = vehicleMarkerPair.getVehicle();
        // True when the route is not in routesById, the same condition that routes a vehicle into
        // shelterVehicleMarkers. It fills getVehicleIcon's second argument just as
        // refreshIconsIn's shelter flag does.
        final boolean onRoute = !routesById.containsKey(vehicle.getRouteId());
        final boolean selected = SelectedVehicleLiveData.isSelected(vehicle);
        final float alpha = MapMarkerHelper.getStaleAlpha(vehicle);
        vehicleMarkerPair.getBackground().setTag(vehicle);
        vehicleMarkerPair.getBackground().setIcon(MapMarkerHelper.getVehicleIcon(vehicle, onRoute, selected));
        vehicleMarkerPair.getBackground().setAlpha(alpha);
        vehicleMarkerPair.getNumber().setTag(vehicle);
        vehicleMarkerPair.getNumber().setIcon(MapMarkerHelper.getRouteIcon(vehicle, selected));
        vehicleMarkerPair.getNumber().setAlpha(alpha);
        // The background turns to the vehicle's azimuth, while the number is animated with
        // rotation 0 so it stays unrotated.
        MapMarkerHelper.animateMarker(vehicleMarkerPair.getBackground(), vehicle.getLatLng(), vehicle.getAzimuth());
        MapMarkerHelper.animateMarker(vehicleMarkerPair.getNumber(), vehicle.getLatLng(), 0F);
        // A selected vehicle drags the camera along unless the camera is already moving. The
        // provider string only serves to construct the Location.
        if (selected && !cameraMoving.get()) {
            final Location location = new Location("Vehicle");
            location.setLatitude(vehicle.getLatitude());
            location.setLongitude(vehicle.getLongitude());
            MapMarkerHelper.moveCamera(googleMap, location);
        }
    }

    private VehicleMarkerPair findVehiclePair(final Map vehicleMarkers, final Vehicle vehicle) {
        // This is a linear scan of every pair, returning the first one whose vehicle id matches.
        // Pairs holding a null vehicle are skipped.
        for (final Set<VehicleMarkerPair> vehicleSet : (Collection<Set<VehicleMarkerPair>>) vehicleMarkers.values()) {
            for (final VehicleMarkerPair vehicleMarkerPair : vehicleSet) {
                final Vehicle vehicleHolder = vehicleMarkerPair.getVehicle();
                if (vehicleHolder != null && vehicleHolder.getId() == vehicle.getId()) {
                    return vehicleMarkerPair;
                }
            }
        }
        return null;
    }

    private VehicleMarkerPair createVehicleMarkers(final Vehicle vehicle) {
        // Both markers are built from the same options, so they start at the same position.
        final MarkerOptions options = new MarkerOptions().position(new LatLng(vehicle.getLatitude(), vehicle.getLongitude()));

        final boolean onRoute = !routesById.containsKey(vehicle.getRouteId());
        final boolean selected = SelectedVehicleLiveData.isSelected(vehicle);
        final float alpha = MapMarkerHelper.getStaleAlpha(vehicle);

        final Marker background = googleMap.addMarker(options);
        background.setTag(vehicle);
        background.setIcon(MapMarkerHelper.getVehicleIcon(vehicle, onRoute, selected));
        // The background is flat with a centred anchor, so the azimuth rotates it around its
        // middle relative to the map.
        background.setRotation((float) vehicle.getAzimuth());
        background.setFlat(true);
        background.setAnchor(.5F, .5F);
        background.setAlpha(alpha);
        background.setZIndex(zIndexCounter.incrementAndGet());
        // The number marker is not flat, so it faces the screen above its background.
        final Marker number = googleMap.addMarker(options);
        number.setTag(vehicle);
        number.setIcon(MapMarkerHelper.getRouteIcon(vehicle, selected));
        number.setAnchor(.5F, .5F);
        number.setAlpha(alpha);
        number.setZIndex(zIndexCounter.incrementAndGet());

        return new VehicleMarkerPair(vehicle, background, number);
    }

    private Marker createStopMarker(final BitmapDescriptor descriptor,
            final LatLng start, final LatLng point) {
        // The heading runs from start toward point in degrees clockwise from north, and the arrow
        // sits at start.
        final double azimuth = SphericalUtil.computeHeading(start, point);
        final MarkerOptions options = new MarkerOptions().position(start);
        final Marker marker = googleMap.addMarker(options);
        marker.setIcon(descriptor);
        marker.setRotation((float) azimuth);
        // No tag is set, so tapping an arrow falls through onMarkerClick to the map's default
        // handling.
        marker.setFlat(true);
        marker.setAnchor(.5F, .5F);
        return marker;
    }

    private void updateLayers() {
        // Any exception ends the method here, and the shelter layer is then not updated in that
        // call either. A WalkZonePeriod that parses to null counts as inactive.
        try {
            final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
            final String walkZonePeriodStr = remoteConfig
                    .getValue("holiday_walk_zone_period")
                    .asString();
            final Gson gson = RetrofitClient.createGson();
            final WalkZonePeriod walkZonePeriod = gson.fromJson(walkZonePeriodStr, WalkZonePeriod.class);
            // Each layer is added or removed only when its on-map state differs from what is
            // wanted, so repeated calls change nothing.
            if (walkZoneLayer != null) {
                if (walkZonePeriod != null && walkZonePeriod.isActive()) {
                    if (!walkZoneLayer.isLayerOnMap()) {
                        walkZoneLayer.addLayerToMap();
                    }
                } else {
                    if (walkZoneLayer.isLayerOnMap()) {
                        walkZoneLayer.removeLayerFromMap();
                    }
                }
            }
            if (shelterLayer != null) {
                // The shelter layer simply follows the shelter setting.
                if (SettingsLiveData.getInstance().getValue().isShelter()) {
                    if (!shelterLayer.isLayerOnMap()) {
                        shelterLayer.addLayerToMap();
                    }
                } else {
                    if (shelterLayer.isLayerOnMap()) {
                        shelterLayer.removeLayerFromMap();
                    }
                }
            }
        } catch (final Exception ignore) {
        }
    }

    private void drawRoute(final Route route) {
        if (googleMap == null) {
            return;
        }
        final PolylineOptions options = new PolylineOptions();
        // Each point array is read as latitude then longitude.
        for (final double[] point : route.getPoints()) {
            options.add(new LatLng(point[0], point[1]));
        }
        // The first point is appended again to close the loop. An empty point array gives an empty
        // polyline with no closing point.
        if (route.getPoints().length > 0) {
            options.add(new LatLng(route.getPoints()[0][0], route.getPoints()[0][1]));
        }
        // The colour comes from the route type's colour resource.
        final int color = ContextCompat.getColor(getActivity(), route.getType().getColorResId());
        final Polyline polyline = googleMap.addPolyline(options);
        polyline.setWidth(4);
        polyline.setColor(color);
        polyline.setJointType(JointType.ROUND);
        // The polyline is registered before the arrows are added, so removeStaleRoutes finds this
        // route as drawn.
        routePolylines.put(route.getId(), polyline);
        // The arrows use the polyline's point list, which includes the closing point.
        addRouteStopMarkers(route, options.getPoints());
    }

    private void addRouteStopMarkers(final Route route, final List<LatLng> points) {
        // The arrow marker itself is turned to the heading (createStopMarker), so its bitmap is not
        // rotated: getArrowIcon takes an angle, not the route colour.
        final BitmapDescriptor descriptor = MapMarkerHelper.getArrowIcon(0);
        LatLng start = null;
        int i = 0;
        // The list is reversed in place, so counting starts from the closing point.
        Collections.reverse(points);
        final List<LatLng> decimatedRoute = points;
        for (final LatLng point : decimatedRoute) {
            i++;
            // An arrow goes on every 15th point, counting from 1. For example, 31 points give
            // arrows at 15 and 30, each placed on the previous point and heading toward this one.
            // Fewer than 15 points give no arrows and no entry. start is never null here, since 14
            // points precede the first arrow.
            if (i % 15 == 0) {
                Set<Marker> markers = (Set<Marker>) routeStopMarkers.get(route.getId());
                if (markers == null) {
                    markers = new HashSet<>();
                    routeStopMarkers.put(route.getId(), markers);
                }
                markers.add(createStopMarker(descriptor, start, point));
            }
            start = point;
        }
    }

}
