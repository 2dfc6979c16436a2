/*
 * Forwards cell-info updates from a PhoneStateListener into a producer channel, dropping null or
 * empty lists so consumers see only non-empty ones.
 */
package io.bravovia.lib.signal.cell;

import android.telephony.PhoneStateListener;

import java.util.List;

import kotlinx.coroutines.channels.ProducerScope;

public final class CellInfoListener extends PhoneStateListener {

	public final ProducerScope channel;

	public CellInfoListener(ProducerScope channel) {
		this.channel = channel;
	}

	@Override
	public final void onCellInfoChanged(List list) {
		if (list == null || list.isEmpty()) {
			return;
		}
		channel.offer(list);
	}
}
