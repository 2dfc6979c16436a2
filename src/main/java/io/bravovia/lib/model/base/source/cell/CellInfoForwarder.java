package io.bravovia.lib.model.base.source.cell;

import android.telephony.TelephonyCallback;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CellInfoForwarder extends TelephonyCallback implements TelephonyCallback.CellInfoListener {
    public final Function1 listener;

    public CellInfoForwarder(Function1 listener) {
        this.listener = listener;
    }

    @Override
    public final void onCellInfoChanged(List cellInfos) {
        listener.invoke(cellInfos);
    }

}
