/*
 * Holds a plain list of routes for a RecyclerView. Each route is shown as a circle label with a
 * background chosen by its transport type, and taps are reported through an optional callback.
 * setRoutes replaces the whole list and redraws it.
 */
package com.welviria.public_transport.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welviria.public_transport.databinding.ListItemTransportCircleBinding
import com.welviria.public_transport.model.Route

class RouteAdapter(
    private val onItemClickListener: ((Route) -> Unit)? = null
) : RecyclerView.Adapter<RouteAdapter.RouteViewHolder>() {

    private val routes = ArrayList<Route>()

    init {
        // Stable ids come from getItemId, which returns each route's id, so ids must be unique
        // within the list for RecyclerView to match views after notifyDataSetChanged.
        setHasStableIds(true)
    }

    fun setRoutes(list: List<Route>?) {
        // A null list clears the adapter, leaving it empty, as isListEmpty then reports.
        routes.clear()
        if (list != null) {
            routes.addAll(list)
        }

        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RouteViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return RouteViewHolder(ListItemTransportCircleBinding.inflate(layoutInflater, parent, false))
    }

    fun isListEmpty() = routes.isEmpty()

    override fun onBindViewHolder(holder: RouteViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount() = routes.size

    override fun getItemId(position: Int) = routes[position].id

    inner class RouteViewHolder(private val binding: ListItemTransportCircleBinding) :
        RecyclerView.ViewHolder(binding.root) {
            fun bind(position: Int) {
                val route = routes[position]
                binding.textView.text = route.name
                binding.textView.setBackgroundResource(route.type.backgroundDrawable)
                binding.textView.setOnClickListener {
                    onItemClickListener?.invoke(route)
                }
            }
    }
}
