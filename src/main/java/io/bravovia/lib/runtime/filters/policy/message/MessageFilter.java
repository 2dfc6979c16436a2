/*
 * Decides whether a throwable passes by testing its formatted text against comma-separated entries
 * in ConsentSettings.source, which is read afresh on every call rather than cached.
 */
package io.bravovia.lib.runtime.filters.policy.message;

import io.bravovia.lib.cache.ThrowableMatcher;
import io.bravovia.lib.fetch.ConsentSettings;
import io.bravovia.lib.result.types.lazy.format.ThrowableFormatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

public final class MessageFilter implements ThrowableMatcher {
    public final ConsentSettings settings;

    // Accepts every throwable when no entries are set; rejects one whose text matches a comma-separated entry.
    @Override
    public final boolean matches(Throwable throwable) {
        List list;
        String blockedMessages = this.settings.source;
        // Splitting keeps empty and whitespace-only pieces, which are dropped next; entries are
        // not trimmed, so " ,Timeout, " leaves only "Timeout" while "a, b" keeps " b" with its
        // leading space.
        if (blockedMessages == null || (list = StringsKt.split(blockedMessages, new String[]{","}, false, 0)) == null) {
            list = null;
        } else {
            Collection arrayList = new ArrayList();
            for (Object next : list) {
                if (!StringsKt.isBlank((String) next)) {
                    arrayList.add(next);
                }
            }
            list = (List) arrayList;
        }
        if (list == null || list.isEmpty()) {
            return true;
        }
        // Each entry is a case-insensitive substring test, so entry "timeout" rejects a
        // description containing "SocketTimeout".
        String description = ThrowableFormatter.format(throwable);
        boolean matched = false;
        if (!(list instanceof Collection) || !list.isEmpty()) {
            Iterator it = list.iterator();
            while (true) {
                if (it.hasNext()) {
                    if (StringsKt.contains(description, (String) it.next(), true)) {
                        matched = true;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        return !matched;
    }

    public MessageFilter(ConsentSettings settings) {
        this.settings = settings;
    }
}
