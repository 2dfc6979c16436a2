/*
 * Tag that wraps an Android Context given at construction and never reassigns it.
 */
package io.bravovia.lib.session.context;

import android.content.Context;

import io.bravovia.lib.scope.tag.Tag;

public final class ContextHolder implements Tag {

    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
