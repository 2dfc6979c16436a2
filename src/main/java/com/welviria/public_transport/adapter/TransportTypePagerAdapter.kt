/*
 * Builds one PhotoRoutesFragment per transport type for a ViewPager2 and gives the string resource
 * for each tab title. Both read the same array, so pages and tabs stay aligned.
 */
package com.welviria.public_transport.adapter

import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.welviria.public_transport.fragment.PhotoRoutesFragment
import com.welviria.public_transport.model.TransportType

class TransportTypePagerAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount() = transportTypes.size

    override fun createFragment(position: Int) = PhotoRoutesFragment.newInstance(transportTypes[position])

    @StringRes
    fun getTabTitle(position: Int) = transportTypes[position].titleResId

    companion object {
        /**
         * The order sets the pages: 0 tram, 1 trolley, 2 taxi.
         */
        private val transportTypes = arrayOf(TransportType.TRAM, TransportType.TROLLEY, TransportType.TAXI)
    }
}
