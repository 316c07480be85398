package com.bratevan.net.utils;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class ProgressRequestBody extends RequestBody {

    private File mFile;
    private String mPath;
    private UploadCallbacks mListener;
    private static final int DEFAULT_BUFFER_SIZE = 2048;

    public interface UploadCallbacks {
        void onProgressUpdate(String path, int percentage);
    }

    public ProgressRequestBody(final File file, final String path, final UploadCallbacks listener) {
        mFile = file;
        mPath = path;
        mListener = listener;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse("image/*");
    }

    @Override
    public long contentLength() {
        return mFile.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long uploaded = 0;
        int currentPercentage = 0;

        Source source = null;
        try {
            source = Okio.source(mFile);
            long read;
            while ((read = source.read(sink.buffer(), DEFAULT_BUFFER_SIZE)) != -1) {
                // The percentage counts only the bytes before the current chunk. Example: for a
                // 4096-byte file, the first chunk gives 0, which is not reported because
                // currentPercentage starts at 0, and the second gives 50.
                int percentage = (int) (((float) uploaded / contentLength()) * 100);
                if (mListener !=null && currentPercentage != percentage) {
                    mListener.onProgressUpdate(mPath, percentage);
                    currentPercentage = percentage;
                }
                uploaded += read;
                sink.flush();
            }
        } finally {
            // Closes the file source whether the copy finishes or throws.
            Util.closeQuietly(source);
        }
    }
}
