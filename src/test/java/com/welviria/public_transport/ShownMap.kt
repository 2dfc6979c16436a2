package com.welviria.public_transport

import android.view.ViewGroup
import com.welviria.public_transport.fragment.MapFragment
import stubs.maps.MapSurface

/** The map the map tab shows: the renderer's surface inside the tab's SupportMapFragment, once it is there. */
val MapFragment.shownMap
    get() = ((childFragmentManager.findFragmentById(R.id.map)?.view as? ViewGroup)?.getChildAt(0) as? MapSurface)?.map
