package com.draredex.downloadprogressinterceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Stand-in for the download-progress-interceptor library (JitPack, not served here). A response to
 * a request carrying the header "download-identifier" gets a body that reports the bytes read so
 * far to the relay, tagged with that identifier.
 */
public final class DownloadProgressInterceptor implements Interceptor {
    private final ProgressRelay relay;

    public DownloadProgressInterceptor(ProgressRelay relay) {
        this.relay = relay;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        final Response response = chain.proceed(chain.request());
        final String identifier = chain.request().header("download-identifier");
        if (identifier == null || response.body() == null) {
            return response;
        }
        final ProgressListener listener = (url, bytesRead, totalBytes, done) ->
                relay.publish(new DownloadProgress(identifier, bytesRead, totalBytes));
        return response.newBuilder()
                .body(new ProgressBody(response.body(), chain.request().url().toString(), listener))
                .build();
    }

    private static final class ProgressBody extends ResponseBody {
        private final ResponseBody body;
        private final BufferedSource source;

        ProgressBody(final ResponseBody body, final String url, final ProgressListener listener) {
            this.body = body;
            this.source = Okio.buffer(new ForwardingSource(body.source()) {
                private long total;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    final long read = super.read(sink, byteCount);
                    total += read == -1 ? 0 : read;
                    listener.onProgress(url, total, body.contentLength(), read == -1);
                    return read;
                }
            });
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            return source;
        }
    }
}
