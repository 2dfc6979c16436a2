/*
 * Suspend-style data operations, each taking a Kotlin Continuation and returning Object as Kotlin
 * suspend functions appear from Java: clear, fetch all or a page, and toggle active or enabled.
 */
package io.bravovia.lib.core.coroutines.flow;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface DataSource {

    Object clearAll(Continuation continuation);

    Object fetchAll(Continuation continuation);

    Object fetchPage(List indexes, int pageSize, long offset, Continuation continuation);

    Object setActive(boolean active, Continuation continuation);

    Object setEnabled(boolean enabled, Continuation continuation);

}
