package io.bravovia.lib.signal.cell;

import android.telephony.PhoneStateListener;

import java.util.List;

import kotlinx.coroutines.channels.r;

public final class CellInfoListener extends PhoneStateListener {

	public final r channel;

	public CellInfoListener(r channel) {
		this.channel = channel;
	}

	@Override
	public final void onCellInfoChanged(List list) {
		// Null or empty lists are dropped; only non-empty lists reach channel.
		if (list == null || list.isEmpty()) {
			return;
		}
		channel.c(list);
	}
}
