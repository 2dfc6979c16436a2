/*
 * Shows upcoming trips as rows with a type icon, a route-number line, the next stop and a
 * countdown timer, and reports row taps through the click function given at construction. setTrips
 * copies the given list and redraws everything. Stable ids come from each trip's id so rows can be
 * matched across redraws.
 */
package com.welviria.public_transport.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welviria.public_transport.R;
import com.welviria.public_transport.databinding.ListItemTripBinding;
import com.welviria.public_transport.model.Stop;
import com.welviria.public_transport.model.Time;
import com.welviria.public_transport.model.Trip;
import com.welviria.public_transport.model.Vehicle;
import com.welviria.public_transport.utils.ktx.TextUtils;
import com.welviria.public_transport.view.TimerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class TripAdapter extends RecyclerView.Adapter {
    private final Function1 clickListener;
    private final List trips;

    public TripAdapter(Function1 clickListener) {
        this.clickListener = clickListener;
        this.trips = (List) (new ArrayList());
        this.setHasStableIds(true);
    }

    @Override
    public TripAdapter.TripViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListItemTripBinding binding = ListItemTripBinding.inflate(
            LayoutInflater.from(parent.getContext()),
            parent,
            false
        );
        return new TripAdapter.TripViewHolder(binding);
    }

    public void bindItem(TripAdapter.TripViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return this.trips.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is reduced to its hashCode and widened to long; RecyclerView treats rows with
        // equal values as the same item.
        return (long) ((Trip) this.trips.get(position)).getId().hashCode();
    }

    public final void setTrips(List value) {
        this.trips.clear();
        // A null value leaves the list empty; the full redraw follows either way.
        if (value != null) {
            this.trips.addAll(value);
        }

        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindItem((TripAdapter.TripViewHolder) holder, position);
    }

    public final class TripViewHolder extends RecyclerView.ViewHolder {
        private final ListItemTripBinding binding;

        public TripViewHolder(ListItemTripBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(int position) {
            TripAdapter adapter = TripAdapter.this;
            Context context = this.itemView.getContext();
            Trip trip = (Trip) adapter.trips.get(position);
            this.binding.typeImageView.setImageResource(trip.getType().getIconBig());
            TextView numberTextView = this.binding.numberTextView;
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // The number line is built piece by piece: the route number, then, for a known
            // vehicle, a grey 14-size bullet and the vehicle's inventory number. Example: route 12
            // on vehicle 345 reads "12 • 345".
            builder.append((CharSequence) String.valueOf(trip.getRouteNumber()));
            Vehicle vehicle = trip.getVehicle();
            if (vehicle != null) {
                builder.append(TextUtils.withSize(TextUtils.withColor(" • ", context, R.color.warm_grey), 14));
                builder.append(TextUtils.withSize(TextUtils.withColor(vehicle.getInventoryNumber(), context, R.color.warm_grey), 14));
                // When the vehicle has extras, another bullet comes before the icons: a wheelchair
                // if it is a lowrider and an air conditioner if it has a cooler, each drawn in
                // place of a space character.
                if (vehicle.hasExtras()) {
                    builder.append(TextUtils.withSize(TextUtils.withColor(" • ", context, R.color.warm_grey), 14));
                    if (vehicle.isLowrider()) {
                        builder.append(TextUtils.withImage(" ", context, R.drawable.ic_wheelchair_24));
                    }

                    if (vehicle.getHasCooler()) {
                        builder.append(TextUtils.withImage(" ", context, R.drawable.ic_airconditioner_24));
                    }
                }
            }

            numberTextView.setText((CharSequence) builder);
            Stop stop = trip.getStop();
            // With no stop the text is set to null, which TextView shows as empty.
            this.binding.nextStopTextView.setText((CharSequence) (stop != null ? stop.getName() : null));
            TimerView timerView = this.binding.timerView;
            List times = trip.getTimes();
            // The timer gets the first time in the list as the ETA; a null or empty list passes
            // null.
            Time eta = times != null && !times.isEmpty() ? (Time) times.get(0) : null;
            timerView.setETA(eta);
            // The function is invoked with the trip captured at bind time; a null function means
            // taps do nothing.
            this.binding.getRoot().setOnClickListener(view -> {
                Function1 listener = TripAdapter.this.clickListener;
                if (listener != null) {
                    listener.invoke(trip);
                }
            });
        }
    }
}
