/*
 * Lists the stops of a route as a vertical timeline, with stable ids taken from each stop's id.
 * setStops fills the list and drops entries already present. setLocation then picks a current stop
 * near the given position, and bind uses that choice to swap that stop's icon and grey out the
 * stops before it. Each row hosts a nested RouteAdapter that shows the stop's transfers and is
 * wired to the same click callback as this adapter.
 */
package com.welviria.public_transport.adapter;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welviria.public_transport.R;
import com.welviria.public_transport.databinding.ListItemStopBinding;
import com.welviria.public_transport.helper.MapMarkerHelper;
import com.welviria.public_transport.model.Stop;
import com.welviria.public_transport.utils.GridSpacingItemDecoration;
import com.welviria.public_transport.utils.ktx.DimensionUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class StopAdapter extends RecyclerView.Adapter {
    /**
     * Passed straight to each row's transfers adapter; this adapter never calls it itself.
     */
    private final Function1 stopClickListener;
    private final List stops;
    private Stop selectedStop;
    /**
     * A colour filter with saturation 0, built once and shared by all rows to draw earlier stops
     * in grey.
     */
    private final ColorMatrixColorFilter grayscaleFilter;

    public StopAdapter(Function1 stopClickListener) {
        this.stopClickListener = stopClickListener;
        this.stops = (List) (new ArrayList());
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0.0F);
        this.grayscaleFilter = new ColorMatrixColorFilter(matrix);
        // Stable ids let RecyclerView match rows across full redraws; getItemId returns the stop's
        // id.
        this.setHasStableIds(true);
    }

    @Override
    public StopAdapter.StopViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListItemStopBinding binding = ListItemStopBinding.inflate(
            LayoutInflater.from(parent.getContext()),
            parent,
            false
        );
        return new StopAdapter.StopViewHolder(binding);
    }

    public void bindItem(StopAdapter.StopViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) ((Stop) this.stops.get(position)).getId();
    }

    @Override
    public int getItemCount() {
        return this.stops.size();
    }

    public final void setStops(List value) {
        this.stops.clear();
        if (value != null) {
            Iterator iterator = value.iterator();
            while (iterator.hasNext()) {
                Stop stop = (Stop) iterator.next();
                // contains relies on Stop.equals, so that method decides what counts as a
                // duplicate; the first occurrence is kept, in order.
                if (!this.stops.contains(stop)) {
                    this.stops.add(stop);
                }
            }
        }

        this.notifyDataSetChanged();
    }

    // Marks the nearest stop closer than 50 to the given location as the current one
    public final void setLocation(Location location) {
        this.selectedStop = null;
        if (location != null) {
            // Keeps the smallest distance under 50 seen so far. Example: stops at distances 70, 30
            // and 20 select the third; if all are 50 or more, nothing is selected. A null location
            // just clears the selection.
            float minDistance = Float.MAX_VALUE;
            Iterator iterator = this.stops.iterator();
            while (iterator.hasNext()) {
                Stop stop = (Stop) iterator.next();
                float distance = MapMarkerHelper.distanceMeters(location.getLatitude(), location.getLongitude(),
                        stop.getLatitude(), stop.getLongitude());
                if (distance < 50.0F && distance < minDistance) {
                    this.selectedStop = stop;
                    minDistance = distance;
                }
            }
        }

        // Redraws every row, because the current icon and the greying both depend on the
        // selection.
        this.notifyDataSetChanged();
    }

    public final boolean isEmpty() {
        return this.stops.isEmpty();
    }

    /**
     * Matches by id, not by equals; a null stop, or no match, gives -1.
     */
    public final int indexOf(Stop stop) {
        int index = 0;
        Iterator iterator = this.stops.iterator();
        while (iterator.hasNext()) {
            Stop compareStop = (Stop) iterator.next();
            boolean matches;
            if (stop != null) {
                if (stop.getId() == compareStop.getId()) {
                    matches = true;
                } else {
                    matches = false;
                }
            } else {
                matches = false;
            }

            if (matches) {
                return index;
            }

            ++index;
        }

        return -1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindItem((StopAdapter.StopViewHolder) holder, position);
    }

    public final class StopViewHolder extends RecyclerView.ViewHolder {
        private final RouteAdapter transfersAdapter;
        private final ListItemStopBinding binding;

        public StopViewHolder(ListItemStopBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.transfersAdapter = new RouteAdapter(StopAdapter.this.stopClickListener);
            this.binding.recyclerView.setAdapter(this.transfersAdapter);
            this.binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(DimensionUtils.dpToPx(5), false));
        }

        public final void bind(int position) {
            StopAdapter adapter = StopAdapter.this;
            Stop stop = (Stop) adapter.stops.get(position);
            boolean hidden;
            // The first row hides its top connector and the last row its bottom one. 4 is
            // View.INVISIBLE, so the space is kept. A single-stop list hides both.
            if (position <= 0) {
                hidden = true;
            } else {
                hidden = false;
            }

            this.binding.topDivider.setVisibility(hidden ? 4 : 0);
            this.binding.bottomDivider.setVisibility(position < adapter.stops.size() - 1 ? 0 : 4);

            int iconRes;
            // The first and last stops get the edge icon and all others the default icon; the
            // current stop overrides both.
            if (position != 0) {
                if (position != adapter.stops.size() - 1) {
                    iconRes = R.drawable.ic_stop_list_default;
                }
                else iconRes = R.drawable.ic_stop_list_edge;
            }
            else iconRes = R.drawable.ic_stop_list_edge;

            Stop selected = adapter.selectedStop;
            boolean isCurrent = selected != null && selected.getId() == stop.getId();

            this.binding.stopImageView.setImageResource(isCurrent ? R.drawable.ic_stop_list_current : iconRes);
            // Stops before the current one are shown greyed out
            if (adapter.indexOf(adapter.selectedStop) > position) {
                this.binding.stopImageView.setColorFilter(adapter.grayscaleFilter);
            } else {
                this.binding.stopImageView.clearColorFilter();
            }

            this.binding.stopTextView.setText((CharSequence) stop.getName());
            // The nested list is refilled on every bind; its section is GONE (8) when the stop has
            // no transfers to show.
            this.transfersAdapter.setRoutes(stop.getTransfers());
            if (this.transfersAdapter.isListEmpty()) {
                hidden = true;
            } else {
                hidden = false;
            }

            this.binding.otherRoutesLayout.setVisibility(hidden ? 8 : 0);
        }
    }
}
