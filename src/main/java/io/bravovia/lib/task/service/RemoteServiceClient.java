package io.bravovia.lib.task.service;

import android.content.Context;
import android.os.Parcel;

import io.bravovia.lib.settings.keys.PreferenceCache;
import io.bravovia.lib.fetch.keys.model.ParamKey;
import io.bravovia.lib.fetch.keys.model.PairsKey;
import io.bravovia.lib.task.service.proxy.ServiceBinderProxy;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;

public final class RemoteServiceClient {
    public final Context context;
    public final ParamKey consentStore;
    public final PreferenceCache logger;
    public final Lazy lazyPrimary;
    public final Lazy lazySecondary;
    public final Lazy lazyTertiary;
    public final Lazy lazyQuaternary;

    // Transaction 1 reads a string, transaction 2 reads a flag from the remote service.
    public final PairsKey queryConsent(ServiceBinderProxy proxy) {
        try {
            Parcel request = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            boolean fallback = false;
            Object textResult;
            try {
                Result.Companion companion = Result.Companion;
                request.writeInterfaceToken(proxy.descriptor);
                proxy.remote.transact(1, request, reply, 0);
                reply.readException();
                textResult = Result.constructor_impl(reply.readString());
            } catch (Throwable failure) {
                Result.Companion companion = Result.Companion;
                textResult = Result.constructor_impl(ResultKt.createFailure(failure));
            }
            Throwable readError = Result.exceptionOrNull_impl(textResult);
            if (readError != null) {
                reply.recycle();
                request.recycle();
                throw readError;
            }
            String text = (String) textResult;
            reply.recycle();
            request.recycle();
            Parcel request2 = Parcel.obtain();
            Parcel reply2 = Parcel.obtain();
            Object flagResult;
            try {
                request2.writeInterfaceToken(proxy.descriptor);
                request2.writeInt(1);
                proxy.remote.transact(2, request2, reply2, 0);
                reply2.readException();
                flagResult = Result.constructor_impl(reply2.readInt() == 1 ? true : fallback);
            } catch (Throwable failure) {
                Result.Companion companion = Result.Companion;
                flagResult = Result.constructor_impl(ResultKt.createFailure(failure));
            }
            Throwable flagError = Result.exceptionOrNull_impl(flagResult);
            if (flagError != null) {
                reply2.recycle();
                request2.recycle();
                throw flagError;
            }
            boolean booleanValue = (Boolean) flagResult;
            reply2.recycle();
            request2.recycle();
            return new PairsKey(text, booleanValue);
        } catch (Throwable failure) {
            throw rethrow(failure);
        }
    }

    public RemoteServiceClient(Context context, ParamKey consentStore, PreferenceCache logger) {
        this.context = context;
        this.consentStore = consentStore;
        this.logger = logger;
        lazyPrimary = LazyKt.lazy(SingleThreadExecutorFactory.INSTANCE);
        lazySecondary = LazyKt.lazy(CodeReviewKeySupplier.INSTANCE);
        lazyTertiary = LazyKt.lazy(DataTypeKeySupplier.INSTANCE);
        lazyQuaternary = LazyKt.lazy(DecodeKeySupplier.INSTANCE);
    }

    private static final <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
