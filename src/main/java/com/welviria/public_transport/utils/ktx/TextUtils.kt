/*
 * Wraps a whole text in a single span for colour, size, bold, click or image, and adds a
 * show-or-hide text setter and an email check. Each helper copies its input into a new
 * SpannableString through span. Spans already on the input come along in that copy, so the helpers
 * chain: "Go".bold.colored(context, color) keeps both the bold and the colour.
 */
@file:JvmName("TextUtils")

package com.welviria.public_transport.utils.ktx

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.util.Patterns
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/** Span helpers; Java callers use the TextUtils.withX names. */
private fun CharSequence.span(what: Any): CharSequence =
    SpannableString(this).apply { setSpan(what, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }

@JvmName("withColor")
fun CharSequence.colored(context: Context, @ColorRes color: Int): CharSequence =
    span(ForegroundColorSpan(ContextCompat.getColor(context, color)))

/** Text size in dp. */
@JvmName("withSize")
fun CharSequence.absoluteSize(size: Int): CharSequence = span(AbsoluteSizeSpan(size, true))

val CharSequence.bold: CharSequence
    get() = span(StyleSpan(Typeface.BOLD))

/**
 * The click fires only if the TextView has a movement method such as LinkMovementMethod.
 */
fun CharSequence.clickable(action: () -> Unit): CharSequence = span(object : ClickableSpan() {
    override fun onClick(widget: View) = action()
})

/** The text drawn as the given drawable. */
fun withImage(text: CharSequence, context: Context, @DrawableRes drawable: Int): CharSequence =
    text.span(ImageSpan(context, drawable))

/**
 * The text is set first in every case; null or "" then hides the view.
 */
fun TextView.setTextOrHide(text: CharSequence?) {
    this.text = text
    visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
}

/**
 * The pattern must match the whole string, so a trailing space makes the check fail.
 */
fun String.isEmail(): Boolean = Patterns.EMAIL_ADDRESS.matcher(this).matches()
