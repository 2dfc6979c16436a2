/*
 * Bridges the telephony cell-info callback to a CompletableDeferred so that a coroutine can await
 * one result.
 */
package io.bravovia.lib.signal.cell;

import android.telephony.TelephonyManager;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.CompletableDeferred;

public final class CellInfoCallbackAdapter extends TelephonyManager.CellInfoCallback {

	public final CompletableDeferred deferred;

	public CellInfoCallbackAdapter(CompletableDeferred deferred)
{
    this.deferred = deferred;
}

	@Override
	public final void onCellInfo( List cellInfo) {
    deferred.complete(cellInfo);
}

	@Override
	public final void onError( int errorCode, Throwable detail) {
    // An error completes with an empty list so the awaiting coroutine never waits forever; once
    // the deferred is complete, later calls to complete are ignored.
    deferred.complete(CollectionsKt.emptyList());
}
}
