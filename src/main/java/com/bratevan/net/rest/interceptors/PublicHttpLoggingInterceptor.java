/*
 * Logs each HTTP exchange as HTML fragments and hands the result to an optional OnGetLog listener
 * without changing the request or response. intercept builds the request text first and picks out
 * "service" and "task" values from the URL or body. It then calls chain.proceed and times only
 * that call. Finally it builds the response status line, headers and a decoded, unescaped body.
 * The listener is called once per exchange: on success, on a failed call (which is then rethrown),
 * or early when the response charset cannot be decoded.
 */
package com.bratevan.net.rest.interceptors;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import java.nio.charset.StandardCharsets;
import okhttp3.internal.http.HttpHeaders;
import okhttp3.internal.http.RealResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.GzipSource;
import okio.Okio;

import org.apache.commons.lang3.StringEscapeUtils;

public final class PublicHttpLoggingInterceptor implements Interceptor {
    private static final String LOG_TAG = PublicHttpLoggingInterceptor.class.getSimpleName();
    private static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * Listener that receives the finished log; while it is null the interceptor still builds the
     * text but reports it nowhere.
     */
    private OnGetLog onGetLog;

    public PublicHttpLoggingInterceptor(){
    }

    public PublicHttpLoggingInterceptor(OnGetLog onGetLog) {
        this.onGetLog = onGetLog;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();

        RequestBody requestBody = request.body();
        boolean hasRequestBody = requestBody != null;

        Connection connection = chain.connection();
        // chain.connection() is null when the interceptor runs as an application interceptor, so
        // HTTP/1.1 is shown in that case.
        Protocol protocol = connection != null ? connection.protocol() : Protocol.HTTP_1_1;
        StringBuilder sbFullLogRequest = new StringBuilder("<b>" + request.method() + "</b> "+ request.url() +" <b>" + protocol + "</b>");
        StringBuilder sbFullLogResponse = new StringBuilder();
        sbFullLogRequest.append("<br />");
        if (hasRequestBody) {
            if (requestBody.contentType() != null) {
                sbFullLogRequest.append("<br /><b>Content-Type:</b> ").append(requestBody.contentType());
            }
            // A length of -1 means the body size is unknown, so no Content-Length line is written.
            if (requestBody.contentLength() != -1) {
                sbFullLogRequest.append("<br /><b>Content-Length:</b> ").append(requestBody.contentLength());
            }
        }

        Headers headers = request.headers();
        for (int requestIndex = 0, count = headers.size(); requestIndex < count; requestIndex++) {
            String name = headers.name(requestIndex);
            // Skip headers from the request body as they are explicitly logged above.
            if (!"Content-Type".equalsIgnoreCase(name) && !"Content-Length".equalsIgnoreCase(name)) {
                sbFullLogRequest.append("<br /><b>").append(name).append(":</b> ").append(headers.value(requestIndex));
            }
        }

        sbFullLogRequest.append("<br />");

        // The labels keep their prefixes, so without a body or a match they reach the listener as
        // "Service: " and "Task: ".
        String nameService = "Service: ";
        String nameTask = "Task: ";
        if (!hasRequestBody) {
            sbFullLogRequest.append("<br /><b>END ").append(request.method()).append("</b>");
        } else if (bodyEncoded(request.headers())) {
            sbFullLogRequest.append("<br /><b>END ").append(request.method()).append(" (encoded body omitted)</b>");
        } else {
            Buffer buffer = new Buffer();

            Charset charset = UTF8;

            MediaType contentType = requestBody.contentType();
            if (contentType != null && contentType.type().equals("application")) {
                charset = contentType.charset(UTF8);
                requestBody.writeTo(buffer);
            }

            // The clone is read so the original buffer keeps its bytes for the isPlaintext check
            // below.
            String requestLogBody = buffer.clone().readString(charset);

            // The URL is searched before the body, so for "...?service=user&task=login" the labels
            // become "Service: user" and "Task: login" whatever the body holds.
            nameService += getValueField(requestLogBody, request.url().toString(), "service", "");
            nameTask += getValueField(requestLogBody, request.url().toString(), "task", "");

            if (isPlaintext(buffer)) {
                sbFullLogRequest.append("<br />");
                sbFullLogRequest.append(requestLogBody);
            } else {
                sbFullLogRequest
                        .append("<br /><b>END ").append(request.method())
                        .append(" (binary ")
                        .append(requestBody.contentLength())
                        .append("-byte body omitted)</b>");
            }
        }

        // The timer starts after the request log is built and stops right after proceed returns,
        // so tookMs excludes the logging work and the later body reading.
        long startNs = System.nanoTime();
        Date execReqDate = new Date();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (Exception e) {

            sbFullLogResponse.append("<b>HTTP FAILED:</b> ").append(e);

            if (onGetLog != null){
                // A failed call has no status or timing, so code and elapsed time are reported as
                // 0 and the exception message is used as the message.
                String title = generateTitle(execReqDate, 0, 0, e.getMessage());
                onGetLog.onGetLog(title, nameService, nameTask, execReqDate, 0, e.getMessage(), 0, sbFullLogRequest.toString(), sbFullLogResponse.toString(), "");
            }
            // The exception is rethrown so the caller still sees the failure after it has been
            // logged.
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

        ResponseBody responseBody = response.body();
        long contentLength = responseBody.contentLength();
        // A 512-byte body gives ", 512-byte" in the status line; an unknown length of -1 adds
        // nothing.
        String bodySize = contentLength != -1 ? ", " + contentLength + "-byte" : "";
        sbFullLogResponse
                .append("<b>").append(response.code())
                .append(' ').append(response.message())
                .append("</b> ").append(response.request().url())
                .append(" <b>(").append(tookMs)
                .append("ms").append(bodySize)
                .append(")</b><br />");

        Headers responseHeaders = response.headers();
        for (int responseIndex = 0, count = responseHeaders.size(); responseIndex < count; responseIndex++) {
            sbFullLogResponse.append("<br /><b>").append(responseHeaders.name(responseIndex)).append(":</b> ").append(responseHeaders.value(responseIndex));
        }

        String responseBodyString = "";
        // hasBody is false for cases such as HEAD, 204 and 304 responses, and then an empty body
        // string is passed to the listener.
        if (HttpHeaders.hasBody(response)) {
            String bodyResponseString = null;
            // peekBody copies the body without consuming it, so the caller can still read the real
            // response body.
            ResponseBody peekBody = response.peekBody(Long.MAX_VALUE);
            // A gzip Content-Encoding is unzipped with GzipSource. The logged
            // Content-Length is the character count of the decoded text, not the wire size.
            if ("gzip".equalsIgnoreCase(responseHeaders.get("Content-Encoding"))) {
                GzipSource responseBody1 = new GzipSource(peekBody.source());
                bodyResponseString = new RealResponseBody(peekBody.contentType() != null ? peekBody.contentType().toString() : null, peekBody.contentLength(), Okio.buffer(responseBody1)).string();
                sbFullLogResponse.append("<br /><b>Content-Length:</b> ").append(bodyResponseString.length());
            } else {
                bodyResponseString = peekBody.string();
            }

            // Asking the source for Long.MAX_VALUE bytes loads the whole body into its buffer, and
            // later reads use clones of that buffer, so the stream handed back to the caller is
            // left unread.
            BufferedSource source = responseBody.source();
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            Buffer buffer = source.buffer();

            Charset charset = UTF8;
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                try {
                    charset = contentType.charset(UTF8);
                } catch (UnsupportedCharsetException e) {
                    String bodyResponse = "<b>Couldn't decode the response body; charset is likely malformed.<br/ ></b>";
                    if (onGetLog != null){
                        String title = generateTitle(execReqDate, tookMs, response.code(), response.message());
                        onGetLog.onGetLog(title, nameService, nameTask, execReqDate, response.code(), response.message(), tookMs, sbFullLogRequest.toString(), sbFullLogResponse.toString(), bodyResponse);
                    }
                    return response;
                }
            }

            if (!isPlaintext(buffer) && bodyResponseString == null) {
                String bodyResponse = "<b>binary " + buffer.size() + "-byte body omitted</b>";
                if (onGetLog != null){
                    String title = generateTitle(execReqDate, tookMs, response.code(), response.message());
                    onGetLog.onGetLog(title, nameService, nameTask, execReqDate, response.code(), response.message(), tookMs, sbFullLogRequest.toString(), sbFullLogResponse.toString(), bodyResponse);
                }
                return response;
            }

            if (contentLength > 0 && !bodyEncoded(responseHeaders)) {
              responseBodyString += StringEscapeUtils.unescapeJava(buffer.clone().readString(charset));
            }else if(bodyResponseString != null && !bodyResponseString.isEmpty()) {
                responseBodyString += StringEscapeUtils.unescapeJava(bodyResponseString);
            }
        }

        if (onGetLog != null){
            String title = generateTitle(execReqDate, tookMs, response.code(), response.message());
            onGetLog.onGetLog(title, nameService, nameTask, execReqDate, response.code(), response.message(), tookMs, sbFullLogRequest.toString(), sbFullLogResponse.toString(), responseBodyString);
        }

        return response;
    }

    private String generateTitle(Date date, long timeLong, int code, String message){
        // The title looks like "<dd.MM.yyyy HH:mm:ss.SSS> - 250ms - 200 OK"; Locale.US keeps the
        // digits stable whatever the device locale is.
        DateFormat formatter = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss.SSS", Locale.US);
        String s = formatter.format(date.getTime());
        return s + " - " + timeLong + "ms - " + code + " " + message;
    }

    private Charset charset(MediaType contentType) {
        return contentType != null ? contentType.charset(StandardCharsets.UTF_8) : StandardCharsets.UTF_8;
    }

    /**
     * Returns true if the body in question probably contains human readable text. Uses a small sample
     * of code points to detect unicode control characters commonly used in binary file signatures.
     */
    static boolean isPlaintext(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            // At most the first 64 bytes are copied, and up to 16 code points of them are checked.
            // An empty buffer skips the loop and counts as plaintext.
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }

    private String getValueField(String text, String url, String nameField, String def){
        String command = nameField;
        String valueFiled = def;
        // The field name is put into the regex as it is, and the value runs until the next '&' or
        // the end of the text.
        Pattern pattern = Pattern.compile(command + "=([^&]*)");
        Matcher matcherDataRequest = pattern.matcher(text);
        Matcher matcherUrl = pattern.matcher(url);
        if (matcherUrl.find()) {
            valueFiled = matcherUrl.group(1);
        }else if (matcherDataRequest.find()) {
            valueFiled = matcherDataRequest.group(1);
        }
        return valueFiled;
    }

    private boolean bodyEncoded(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        // A missing header or "identity" means a plain body; any other value, such as "gzip",
        // counts as encoded.
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
    }

    /**
     * The listener gets the title, the service and task labels, the start time, status code,
     * message and elapsed milliseconds, the request and response HTML, and the decoded body text.
     */
    public interface OnGetLog{
        void onGetLog(String lineReportTitle, String nameService, String task, Date date,
                                  int code, String message, long timeLong,
                                  String requestText, String responseText, String bodyResponse);
    }

    public void setOnGetLog(OnGetLog onGetLog) {
        this.onGetLog = onGetLog;
    }
}
