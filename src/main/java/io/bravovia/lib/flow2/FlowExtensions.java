/*
 * Small coroutine helpers. runWithTimeout runs a TimedScopeBlock inside a fresh coroutineScope.
 * consumeEachItem suspends a producer until its channel closes, then runs a CloseAction built from
 * onClose and the shared CloseHandler.
 */
package io.bravovia.lib.flow2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.CoroutineScopeKt;

public abstract class FlowExtensions {

	public static final Object runWithTimeout(long timeout, Function1 callback, Function2 block, Continuation continuation) {
		return CoroutineScopeKt.coroutineScope(new TimedScopeBlock(timeout, block, callback), continuation);
	}

	public static Object consumeEachItem(ProducerScope channel, Function0 onClose, Continuation continuation) {
		CloseHandler handler = CloseHandler.INSTANCE;
		Object result = kotlinx.coroutines.channels.ProduceKt.awaitClose(channel, new CloseAction(onClose, handler), continuation);
		// awaitClose either returns the suspension marker, which must go back unchanged so the
		// caller suspends, or finishes, which is reported as Unit.
		if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
			return result;
		}
		return Unit.INSTANCE;
	}
}
