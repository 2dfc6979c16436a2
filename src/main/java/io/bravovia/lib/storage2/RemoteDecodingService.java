/*
 * Declares the operations of a remote decoding source in compiled Kotlin suspend form. Every
 * method takes a Continuation last and returns Object, which is either the result itself or the
 * coroutine suspension marker, with the result delivered later through the continuation. The calls
 * cover fetching all, by id, current, pending and paged data, plus sending a request and
 * submitting or uploading batches.
 */
package io.bravovia.lib.storage2;

import io.bravovia.lib.cache.CacheInfo;
import io.bravovia.lib.task.SuspendTask;
import io.bravovia.lib.core2.BindingInfo;
import io.bravovia.lib.state3.CoroutineValue;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface RemoteDecodingService extends SuspendTask {
    Object fetchAll(Continuation continuation);

    Object fetchById(long id, Continuation continuation);

    Object fetchCurrent(Continuation continuation);

    Object fetchPage(int count, List list, long value, Integer limit, List extras, Continuation continuation);

    Object fetchPending(Continuation continuation);

    Object sendRequest(CacheInfo cacheInfo, Continuation continuation);

    Object submitBatch(BindingInfo bindingInfo, CoroutineValue coroutineValue, Continuation continuation);

    Object uploadBatch(BindingInfo bindingInfo, CoroutineValue coroutineValue, Continuation continuation);
}
