package com.welviria.public_transport.view.paralax

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

/**
 * Onboarding pager. The pages are inflated as children of this container, so findViewById finds
 * their views at once; a ViewPager behind them takes the swipes. While it scrolls, every page
 * slides with it and the views inside a page move at different speeds (parallax).
 */
class ParallaxContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val viewPager = ViewPager(context).apply { id = View.generateViewId() }
    private val pages = ArrayList<View>()

    init {
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                placePages(position + positionOffset)
            }
        })
    }

    fun getViewPager(): ViewPager = viewPager

    fun setupChildren(@LayoutRes vararg layoutRes: Int) {
        removeAllViews()
        pages.clear()
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        val inflater = LayoutInflater.from(context)
        layoutRes.forEach { pages += inflater.inflate(it, this, false).also(::addView) }
        // The pager's own pages are empty: it only measures the swipes.
        viewPager.adapter = object : PagerAdapter() {
            override fun getCount(): Int = pages.size

            override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

            override fun instantiateItem(container: ViewGroup, position: Int): Any =
                View(container.context).also { container.addView(it) }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }
        }
        placePages(viewPager.currentItem.toFloat())
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        placePages(viewPager.currentItem.toFloat())
    }

    /**
     * position is the page index plus the scroll fraction. Child i of a page's n children moves an
     * extra i/(2n) of the page's shift, so the views of a page move apart while it slides.
     */
    private fun placePages(position: Float) {
        pages.forEachIndexed { index, page ->
            val shift = (index - position) * width
            page.translationX = shift
            val group = page as? ViewGroup ?: return@forEachIndexed
            for (i in 0 until group.childCount) {
                group.getChildAt(i).translationX = shift * i / (group.childCount * 2f)
            }
        }
    }
}
