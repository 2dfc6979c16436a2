/*
 * Small extensions for tab custom views with a badge, a delayed coroutine launch, and string and
 * file encoding. createBadgeView installs the include_tab_icon layout as a tab's custom view.
 * showBadge and hideBadge later re-bind that same custom view to toggle its badge, so they work on
 * tabs prepared by createBadgeView.
 */
package com.welviria.public_transport.utils.ktx

import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.google.android.material.tabs.TabLayout
import com.welviria.public_transport.databinding.IncludeTabIconBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/** Sets an icon + label view (include_tab_icon, badge hidden) as the tab's custom view. */
fun TabLayout.Tab.createBadgeView(@DrawableRes icon: Int, @StringRes label: Int): View? {
    // Inflated unattached, because the tab adopts the root as its custom view.
    val binding = IncludeTabIconBinding.inflate(LayoutInflater.from(view.context), view, false)
    binding.imageView.setImageResource(icon)
    binding.labelTextView.setText(label)
    binding.badgeTextView.visibility = View.GONE
    customView = binding.root
    return customView
}

/**
 * Null when the index has no tab or the tab has no custom view, so showBadge and hideBadge then do
 * nothing.
 */
private fun TabLayout.badgeAt(index: Int) =
    getTabAt(index)?.customView?.let { IncludeTabIconBinding.bind(it).badgeTextView }

fun TabLayout.showBadge(index: Int) {
    badgeAt(index)?.visibility = View.VISIBLE
}

fun TabLayout.hideBadge(index: Int) {
    badgeAt(index)?.visibility = View.GONE
}

/**
 * If the scope is cancelled during the delay, block never runs.
 */
fun CoroutineScope.launchDelayed(delayMillis: Long, block: suspend CoroutineScope.() -> Unit): Job =
    launch {
        delay(delayMillis)
        block()
    }

/** Base64 of AES/ECB/PKCS5Padding cipher text, key = UTF-8 bytes of [key]; null if it can't be decrypted. */
fun String.decryptAes(key: String): String? = try {
    val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
    // The key's UTF-8 bytes are used directly, so they must be 16, 24 or 32 bytes long for AES;
    // any other length fails in init and the result is null.
    cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES"))
    String(cipher.doFinal(Base64.decode(this, Base64.DEFAULT)), Charsets.UTF_8)
} catch (e: Exception) {
    null
}

/** Lowercase hex MD5 of the UTF-8 bytes. */
fun md5(text: String): String =
    MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }

/**
 * Reads the whole file into memory; NO_WRAP yields one line with no line breaks.
 */
fun File.readBase64(): String = Base64.encodeToString(readBytes(), Base64.NO_WRAP)
