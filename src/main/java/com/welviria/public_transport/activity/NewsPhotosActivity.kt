/*
 * Pages through the image strings passed in the launching intent, starting at the requested
 * position, and keeps the window title as a "current/total" counter.
 */
package com.welviria.public_transport.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewpager.widget.ViewPager
import com.welviria.public_transport.adapter.TitlePagerAdapter
import com.welviria.public_transport.databinding.ActivityPhotoViewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NewsPhotosActivity : NewsPhotosActivityHiltBase() {

    companion object

    /**
     * Set in onCreate before setupViewPager and updateTitle use it; updateTitle dereferences it
     * with !!.
     */
    private var adapter: TitlePagerAdapter? = null

    override fun inflateBinding(inflater: LayoutInflater): ActivityPhotoViewBinding =
        ActivityPhotoViewBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        @Suppress("UNCHECKED_CAST")
        val images = intent.getSerializableExtra("images") as ArrayList<String>
        val position = intent.getIntExtra("position", 0)
        adapter = TitlePagerAdapter(supportFragmentManager, images)

        setupViewPager(position)
        // The page listener fires only on later selections, so the first title is set here from
        // the pager's current item.
        updateTitle(binding.viewPager.currentItem)
    }
    
    private fun setupViewPager(pos: Int) {
        binding.viewPager.adapter = adapter
        binding.viewPager.currentItem = pos
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                updateTitle(position)
            }
        })
    }

    private fun updateTitle(position: Int) {
        // Position is zero-based, so index 2 with a count of 5 gives "3/5".
        title = (position + 1).toString() + "/" + adapter!!.count
    }
}
