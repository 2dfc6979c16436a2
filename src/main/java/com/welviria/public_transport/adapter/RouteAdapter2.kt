/*
 * Shows transport routes in a RecyclerView and narrows them by a text search. `updateRoutes` loads
 * the full list sorted by number, and the `Filter` from `getFilter` builds the narrowed list on a
 * worker thread. Each row's taps are forwarded to `listener`. The two list changes are serialized
 * by locking on `routes`. The stored `query` links them, so a reload keeps the current search, and
 * every row is drawn from `filteredRoutes`.
 */
package com.welviria.public_transport.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.welviria.public_transport.R
import com.welviria.public_transport.databinding.ListItemRouteBinding
import com.welviria.public_transport.model.Route
import java.util.Collections
import java.util.Locale

class RouteAdapter2() : RecyclerView.Adapter<RouteAdapter2.RouteViewHolder>(), Filterable {

    /**
     * Full list in number order, which is also the lock shared by `updateRoutes` and
     * `performFiltering`.
     */
    private val routes = mutableListOf<Route>()
    private val filteredRoutes = mutableListOf<Route>()
    /**
     * Written lowercased by `performFiltering` and reread by `updateRoutes`, so a reload keeps the
     * last search.
     */
    var query: String = ""

    var listener: RouteListener? = null

    init {
        // Ids come from `getItemId`, so each shown `Route` needs a distinct id.
        setHasStableIds(true)
    }

    /**
     * Checks the full list, so this stays false when a search hides every row.
     */
    fun isRoutesEmpty() = routes.isEmpty()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RouteViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ListItemRouteBinding.inflate(inflater, parent, false)
        return RouteViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RouteViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemId(position: Int): Long = filteredRoutes[position].id

    override fun getItemCount(): Int = filteredRoutes.size

    fun updateRoutes(routes: List<Route>?) {
        synchronized(this.routes) {
            this.routes.clear()
            this.filteredRoutes.clear()
            // With null input both lists stay cleared and the view refreshes as empty.
            if (routes == null) {
                notifyDataSetChanged()
                return
            }
            // The passed list itself is sorted before copying, so `filteredRoutes` also keeps
            // number order.
            Collections.sort(routes, Route.NUMBER_COMPARATOR)
            this.routes.addAll(routes)
            // After a search for "ce", a reload shows only routes with "ce" in the name, first
            // stop or last stop.
            if (query.isBlank()) {
                filteredRoutes.addAll(this.routes)
            } else {
                filteredRoutes.addAll(filterRoutes())
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Case-insensitive substring match against `query`; reads `routes` unguarded, so callers hold
     * the `routes` lock.
     */
    private fun filterRoutes(): List<Route> {
        val filtered = mutableListOf<Route>()
        for (route in routes) {
            if (route.name.contains(query, true)
                    || route.firstStop.contains(query, true)
                    || route.lastStop.contains(query, true)) {
                filtered.add(route)
            }
        }
        return filtered
    }

    inner class RouteViewHolder(private val binding: ListItemRouteBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            val route = filteredRoutes[position]
            // A tap on the whole row passes `binding.layout` along with the route to
            // `onRouteMenuClick`.
            binding.root.setOnClickListener { listener?.onRouteMenuClick(binding.layout, route) }
            binding.selectedTextView.isChecked = route.isSelected
            binding.selectedTextView.setText(if (route.isSelected) R.string.untrack else R.string.track)
            binding.selectedTextView.setOnClickListener { listener?.onRouteClick(route) }
            binding.favoriteImageView.setImageResource(
                if (route.isFavorite) R.drawable.ic_favorite_red_24 else R.drawable.ic_favorite_blue_24)
            // A tap on the favorite icon is reported through `onRouteLongClick`.
            binding.favoriteImageView.setOnClickListener { listener?.onRouteLongClick(route) }
            binding.typeImageView.setImageResource(route.type.iconBig)
            val vehicleType = binding.layout.resources.getString(route.type.titleShortResId)
            // A value of 0 sets no end drawable, so the no-gps icon shows only when `hasGps()` is
            // false.
            val rtpi = if (route.hasGps()) 0 else R.drawable.ic_no_gps
            binding.numberTextView.text = String.format("%s %s", vehicleType, route.name)
            binding.numberTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, rtpi, 0)
            binding.firstStopTextView.text = route.firstStop
            binding.lastStopTextView.text = route.lastStop
        }

    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Runs on the `Filter` worker thread. A blank query yields a copy of every route, not
             * the live list.
             */
            override fun performFiltering(constraint: CharSequence): FilterResults {
                val filterResults = FilterResults()
                synchronized(routes) {
                    query = constraint.toString().lowercase(Locale.getDefault())
                    if (query.isBlank()) {
                        filterResults.values = routes.toList()
                    } else {
                        filterResults.values = filterRoutes()
                    }
                }
                return filterResults
            }

            /**
             * Runs on the UI thread and replaces the shown rows; a result that isn't a List leaves
             * no rows.
             */
            override fun publishResults(constraint: CharSequence, results: FilterResults) {
                filteredRoutes.clear()
                if (results.values is List<*>) {
                    filteredRoutes.addAll(results.values as List<Route>)
                }
                notifyDataSetChanged()
            }
        }
    }

}
