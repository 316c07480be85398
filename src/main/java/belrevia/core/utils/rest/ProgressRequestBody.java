/*
 * Streams a file as an OkHttp request body while reporting upload progress through
 * UploadCallbacks. writeTo copies the file in reads of up to 2048 bytes straight into the sink's
 * buffer and flushes after each read. It turns the bytes sent so far into a percentage of
 * file.length().
 */
package belrevia.core.utils.rest;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class ProgressRequestBody extends RequestBody {
    private File file;
    private String fieldName;
    private UploadCallbacks callbacks;

    public interface UploadCallbacks {
        void onProgress(String fieldName, int percentage);
    }


    public ProgressRequestBody(File file, String fieldName, UploadCallbacks callbacks) {
        this.file = file;
        this.fieldName = fieldName;
        this.callbacks = callbacks;
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse("image/*");
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        Source source = null;
        int percentage = 0;
        try {
            source = Okio.source(file);
            long total = 0;
            long read;

            // Reports the upload percentage each time it changes.
            while ((read = source.read(sink.buffer(), 2048L)) != -1) {
                total += read;
                // For a 10000-byte file the first read gives 2048/10000*100 = 20.48, cast to 20.
                // The callback fires only when this integer changes, so a 0% step is never
                // reported.
                int progress = (int) (total / (float) contentLength() * 100);
                if (callbacks != null && percentage != progress) {
                    callbacks.onProgress(fieldName, progress);
                    percentage = progress;
                }
                sink.flush();
            }
        } finally {
            Util.closeQuietly(source);
        }
    }
}
