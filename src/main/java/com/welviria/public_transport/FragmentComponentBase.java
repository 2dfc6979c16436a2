package com.welviria.public_transport;

import com.welviria.public_transport.dialog.RateAppDialogInjector;
import com.welviria.public_transport.dialog.DialogInjector;
import com.welviria.public_transport.fragment.MapFragmentInjector;
import com.welviria.public_transport.fragment.RouteListFragmentInjector;
import com.welviria.public_transport.fragment.SearchFragmentInjector;
import com.welviria.public_transport.fragment.StopsFragmentInjector;
import com.welviria.public_transport.fragment.VehicleFragmentInjector;
import com.welviria.public_transport.fragment.FragmentComponentBuilderInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Gathers the injector interfaces of every dialog and fragment listed, together with the Hilt
 * interfaces, into one abstract type. A fragment or dialog whose injector is missing here cannot
 * be injected through an object of this type.
 */
public abstract class FragmentComponentBase implements
        com.welviria.public_transport.dialog.BottomSheetInjector,
        com.welviria.public_transport.dialog.StopDialogInjector,
        com.welviria.public_transport.dialog.PermissionDialogInjector,
        RateAppDialogInjector,
        DialogInjector,
        com.welviria.public_transport.fragment.MoreFragmentInjector,
        StopsFragmentInjector,
        MapFragmentInjector,
        RouteListFragmentInjector,
        SearchFragmentInjector,
        VehicleFragmentInjector,
        FragmentComponentBuilderInjector,
        dagger.hilt.android.components.FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
}
