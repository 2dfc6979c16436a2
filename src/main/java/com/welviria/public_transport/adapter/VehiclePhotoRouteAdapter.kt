/*
 * Shows a paged list of vehicle photo routes, each row with a cover image and a two-line
 * description. Taps on a row are passed to `clickListener`. `routeDiffCallback` matches rows
 * across page updates. Coil loads each image to fill its view. Loading is cancelled when a row is
 * recycled, as in the photo adapter.
 */
package com.welviria.public_transport.adapter

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.size.Scale
import coil.util.CoilUtils
import com.welviria.public_transport.R
import com.welviria.public_transport.databinding.ListItemVehiclePhotoRouteBinding
import com.welviria.public_transport.model.VehiclePhotoRoute
import com.welviria.public_transport.utils.AppUtils

class VehiclePhotoRouteAdapter(
    private val clickListener: ((VehiclePhotoRoute) -> (Unit))?
) : PagingDataAdapter<VehiclePhotoRoute, VehiclePhotoRouteAdapter.PhotoRouteViewHolder>(routeDiffCallback) {

    companion object {
        /**
         * Rows are matched by id ignoring case, and their contents by full equality.
         */
        private var routeDiffCallback = object : DiffUtil.ItemCallback<VehiclePhotoRoute>() {
            override fun areItemsTheSame(before: VehiclePhotoRoute, after: VehiclePhotoRoute): Boolean {
                return before.id.equals(after.id, true)
            }
            override fun areContentsTheSame(before: VehiclePhotoRoute, after: VehiclePhotoRoute): Boolean {
                return before == after
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoRouteViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ListItemVehiclePhotoRouteBinding.inflate(inflater, parent, false)
        return PhotoRouteViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PhotoRouteViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onViewRecycled(holder: PhotoRouteViewHolder) {
        holder.unbind()
    }

    inner class PhotoRouteViewHolder(private val binding: ListItemVehiclePhotoRouteBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * For id "12" with count 34, this gives "<type title> 12" on the first line and "<photos
         * label>: 34" on the second.
         */
        private fun buildDescription(context: Context, it: VehiclePhotoRoute): SpannableStringBuilder {
            val builder = SpannableStringBuilder()
            builder.append(context.getString(it.type.titleResId))
            builder.append(" ")
            builder.append(it.id)
            builder.append("\n")
            builder.append(context.getString(R.string.photos))
            builder.append(": ")
            builder.append(it.count.toString())
            return builder
        }

        fun bind(position: Int) {
            // Null placeholders from Paging leave the row as it was, with no image request and no
            // click listener set.
            val route = getItem(position) ?: return
            val context = itemView.context
            binding.imageView.load(route.image) {
                placeholder(AppUtils.instance.createLoadingIndicator(binding.imageView.context))
                // `Scale.FILL` fills the view's bounds, cropping the image rather than
                // letterboxing it.
                scale(Scale.FILL)
            }
            binding.titleTextView.text = buildDescription(context, route)
            // The lambda captures the route bound here, so a tap reports the item the row
            // currently shows.
            binding.root.setOnClickListener { clickListener?.invoke(route) }
        }

        // cancels any pending image request for the view
        fun unbind() {
            CoilUtils.dispose(binding.imageView)
        }

    }

}
