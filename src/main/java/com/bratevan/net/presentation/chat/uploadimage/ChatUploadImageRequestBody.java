/*
 * Streams an image file into an OkHttp multipart request body and reports upload progress as a
 * whole percentage to an optional listener. writeTo copies the file in chunks into the sink,
 * flushing after each chunk. The first writeTo call reports nothing, and later calls throttle
 * their callbacks.
 */
package com.bratevan.net.presentation.chat.uploadimage;

import java.io.File;
import java.io.IOException;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class ChatUploadImageRequestBody extends RequestBody {

    private String mPath;
    private UploadCallbacks mListener;

    private static final int DEFAULT_BUFFER_SIZE = 2048;
    /**
     * writeTo calls up to this count make no progress callbacks, so with 1 only the second and
     * later calls report.
     */
    private int ignoreFirstNumberOfWriteToCalls = 1;
    private int numWriteToCalls = 0;
    private File mFile;

    public interface UploadCallbacks {
        void onProgressUpdate(String path, int percentage);
    }

    public ChatUploadImageRequestBody(final String mPath, final UploadCallbacks listener)
    {
        this.mFile = new File(mPath);
        this.mPath = mPath;
        this.mListener = listener;
    }

    @Override
    public MediaType contentType() {
        return MultipartBody.FORM;
    }

    @Override
    public long contentLength() {
        return mFile.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        Source source = null;
        try {
            numWriteToCalls++;
            source = Okio.source(mFile);
            long total = 0;
            long read;
            long updateTime = 0;
            int progressLast = -1;

            // Reads at most 2048 bytes per pass straight into the sink's buffer, and the flush
            // below pushes them on before the next read.
            while ((read = source.read(sink.buffer(), DEFAULT_BUFFER_SIZE)) != -1) {
                total += read;

                if (ignoreFirstNumberOfWriteToCalls < numWriteToCalls) {
                    if (null != mListener) {
                        // Float math keeps small fractions from truncating: 5000 of 20000 bytes
                        // gives 25.
                        int progress = (int) ((float) total / contentLength() * 100.0f);
                        long curTime = new Date().getTime();

                        // Reports only a changed percentage, at most once per 300 ms, except that
                        // 100 always passes the time check.
                        if (progress != progressLast && (curTime > updateTime + 300 || progress == 100)) {
                            progressLast = progress;
                            updateTime = curTime;
                            mListener.onProgressUpdate(this.mPath, progress);
                        }
                    }
                }
                sink.flush();
            }
        } finally {
            Util.closeQuietly(source);
        }
    }
}
