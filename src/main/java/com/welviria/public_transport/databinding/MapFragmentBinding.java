/*
 * Binds the fragment_map layout: a CoordinatorLayout root with a controls layout, six image
 * buttons, a frame container, a vehicle info bottom sheet and a service-state text view. inflate
 * produces a detached root and hands it to bind. bind resolves the ten children in a fixed order
 * and returns an instance only when every one is present. The two custom types,
 * VehicleInfoBottomSheet and ServiceStateTextView, are bound like any other child.
 */
package com.welviria.public_transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welviria.public_transport.R;
import com.welviria.public_transport.view.ServiceStateTextView;
import com.welviria.public_transport.view.VehicleInfoBottomSheet;

public final class MapFragmentBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final LinearLayout controlsLayout;
    @NonNull
    public final AppCompatImageButton layersButton;
    /**
     * This field is filled from the resource ID map, not from an ID matching its own name.
     */
    @NonNull
    public final FrameLayout mapContainer;
    @NonNull
    public final AppCompatImageButton myLocationButton;
    @NonNull
    public final AppCompatImageButton newYearButton;
    @NonNull
    public final AppCompatImageButton shelterButton;
    @NonNull
    public final VehicleInfoBottomSheet vehicleInfoBottomSheet;
    @NonNull
    public final ServiceStateTextView wsStateTextView;
    @NonNull
    public final AppCompatImageButton zoomInButton;
    @NonNull
    public final AppCompatImageButton zoomOutButton;
    private MapFragmentBinding(@NonNull CoordinatorLayout rootView,
            @NonNull LinearLayout controlsLayout, @NonNull AppCompatImageButton layersButton,
            @NonNull FrameLayout mapContainer, @NonNull AppCompatImageButton myLocationButton,
            @NonNull AppCompatImageButton newYearButton,
            @NonNull AppCompatImageButton shelterButton,
            @NonNull VehicleInfoBottomSheet vehicleInfoBottomSheet,
            @NonNull ServiceStateTextView wsStateTextView,
            @NonNull AppCompatImageButton zoomInButton,
            @NonNull AppCompatImageButton zoomOutButton) {
        this.rootView = rootView;
        this.controlsLayout = controlsLayout;
        this.layersButton = layersButton;
        this.mapContainer = mapContainer;
        this.myLocationButton = myLocationButton;
        this.newYearButton = newYearButton;
        this.shelterButton = shelterButton;
        this.vehicleInfoBottomSheet = vehicleInfoBottomSheet;
        this.wsStateTextView = wsStateTextView;
        this.zoomInButton = zoomInButton;
        this.zoomOutButton = zoomOutButton;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MapFragmentBinding bind(@NonNull View view) {
        int id;
        // Each failed lookup breaks out to the shared error path below with id still set to the ID
        // just tried, so only the first missing child in this order is reported. For example, a
        // layout lacking both new_year_button and zoom_out_button fails at new_year_button, the
        // fifth lookup. The later lookups are never run.
        missingId: {
            id = R.id.controls_layout;
            LinearLayout controlsLayout = ViewBindings.findChildViewById(view, id);
            if (controlsLayout == null) {
                break missingId;
            }
            id = R.id.layers_button;
            AppCompatImageButton layersButton = ViewBindings.findChildViewById(view, id);
            if (layersButton == null) {
                break missingId;
            }
            // mapContainer is looked up by R.id.map, so renaming that ID in the layout makes this
            // lookup fail, not a lookup named after the field.
            id = R.id.map;
            FrameLayout mapContainer = ViewBindings.findChildViewById(view, id);
            if (mapContainer == null) {
                break missingId;
            }
            id = R.id.my_location_button;
            AppCompatImageButton myLocationButton = ViewBindings.findChildViewById(view, id);
            if (myLocationButton == null) {
                break missingId;
            }
            id = R.id.new_year_button;
            AppCompatImageButton newYearButton = ViewBindings.findChildViewById(view, id);
            if (newYearButton == null) {
                break missingId;
            }
            id = R.id.shelter_button;
            AppCompatImageButton shelterButton = ViewBindings.findChildViewById(view, id);
            if (shelterButton == null) {
                break missingId;
            }
            id = R.id.vehicle_info_bottom_sheet;
            // Assigning to the custom type casts the found view, so a view of another class under
            // this ID throws ClassCastException instead of breaking to the error path.
            VehicleInfoBottomSheet vehicleInfoBottomSheet = ViewBindings.findChildViewById(view, id);
            if (vehicleInfoBottomSheet == null) {
                break missingId;
            }
            id = R.id.ws_state_text_view;
            ServiceStateTextView wsStateTextView = ViewBindings.findChildViewById(view, id);
            if (wsStateTextView == null) {
                break missingId;
            }
            id = R.id.zoom_in_button;
            AppCompatImageButton zoomInButton = ViewBindings.findChildViewById(view, id);
            if (zoomInButton == null) {
                break missingId;
            }
            id = R.id.zoom_out_button;
            AppCompatImageButton zoomOutButton = ViewBindings.findChildViewById(view, id);
            if (zoomOutButton == null) {
                break missingId;
            }
            return new MapFragmentBinding((CoordinatorLayout) view, controlsLayout, layersButton,
                    mapContainer, myLocationButton, newYearButton, shelterButton,
                    vehicleInfoBottomSheet, wsStateTextView, zoomInButton, zoomOutButton);
        }
        // getResourceName gives the full package:type/entry name of the missing ID, which becomes
        // the exception message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static MapFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets it provide layout parameters while inflate returns
        // the CoordinatorLayout root itself, which is what bind must receive. When attachToParent
        // is true, parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
