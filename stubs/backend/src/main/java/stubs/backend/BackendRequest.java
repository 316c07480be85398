// Part of the stand-in for the app's backend (which can't be had): one received POST, its fields and files.
package stubs.backend;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A request as the app sends it: form-url-encoded or multipart fields, among them service, task and the
 * common client fields (apiver, ts, apilang, client_platform, client_udid, token, test_mode, ...).
 * After dispatch it also holds the answer, so the request log shows both.
 */
public final class BackendRequest {

    /** A multipart part that carried a file name. */
    public record Upload(String field, String fileName, String contentType, byte[] bytes) {
    }

    private final String path;
    private final Map<String, String> fields;
    private final Map<String, Upload> files;
    private volatile JsonObject answer;

    public BackendRequest(String path, Map<String, String> fields, Map<String, Upload> files) {
        this.path = path;
        this.fields = Collections.unmodifiableMap(new LinkedHashMap<>(fields));
        this.files = Collections.unmodifiableMap(new LinkedHashMap<>(files));
    }

    public String path() {
        return path;
    }

    public Map<String, String> fields() {
        return fields;
    }

    public Map<String, Upload> files() {
        return files;
    }

    public String service() {
        return field("service");
    }

    public String task() {
        return field("task");
    }

    /** The device id the app adds to every call. */
    public String udid() {
        return field("client_udid");
    }

    /** The auth token the app adds once signed in; null when absent. */
    public String token() {
        String token = field("token");
        return token == null || token.isEmpty() ? null : token;
    }

    /** The field's value, or null when it was not sent. */
    public String field(String name) {
        return fields.get(name);
    }

    /** The field's value, or "" when it was not sent. */
    public String text(String name) {
        String value = fields.get(name);
        return value == null ? "" : value.trim();
    }

    public boolean has(String name) {
        String value = fields.get(name);
        return value != null && !value.isEmpty();
    }

    /** The field as an integer, or fallback when absent or not a number. */
    public int number(String name, int fallback) {
        try {
            return Integer.parseInt(text(name));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public Upload file(String field) {
        return files.get(field);
    }

    /** The answer sent back, or null while it is being handled. */
    public JsonObject answer() {
        return answer;
    }

    void setAnswer(JsonObject answer) {
        this.answer = answer;
    }

    @Override
    public String toString() {
        return path + " " + service() + "/" + task() + " " + fields + (files.isEmpty() ? "" : " files=" + files.keySet());
    }

    // ---- body parsing ----

    /** Parses a body by its Content-Type: multipart/form-data, otherwise form-url-encoded. */
    static BackendRequest parse(String path, String query, String contentType, byte[] body) {
        Map<String, String> fields = new LinkedHashMap<>();
        Map<String, Upload> files = new LinkedHashMap<>();
        if (query != null) {
            parseForm(query, fields);
        }
        String boundary = contentType == null ? null : parameter(contentType, "boundary");
        if (contentType != null && contentType.toLowerCase().startsWith("multipart/") && boundary != null) {
            parseMultipart(body, boundary, fields, files);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), fields);
        }
        return new BackendRequest(path, fields, files);
    }

    private static void parseForm(String text, Map<String, String> into) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(decode(name), decode(value));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            // The G2/G3 interceptor adds some values unescaped; keep such a value as it came.
            return s;
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Map<String, String> fields,
                                       Map<String, Upload> files) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break; // closing delimiter
            }
            start = skipLineEnd(body, start);
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') {
                end -= 2;
            } else if (end >= 1 && body[end - 1] == '\n') {
                end -= 1;
            }
            readPart(body, start, end, fields, files);
            pos = next;
        }
    }

    private static void readPart(byte[] body, int start, int end, Map<String, String> fields,
                                 Map<String, Upload> files) {
        int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
        int contentStart = headersEnd + 4;
        if (headersEnd < 0 || headersEnd > end) {
            headersEnd = indexOf(body, "\n\n".getBytes(StandardCharsets.ISO_8859_1), start);
            contentStart = headersEnd + 2;
            if (headersEnd < 0 || headersEnd > end) {
                return;
            }
        }
        String name = null;
        String fileName = null;
        String type = null;
        for (String header : new String(body, start, headersEnd - start, StandardCharsets.UTF_8).split("\r?\n")) {
            String lower = header.toLowerCase();
            if (lower.startsWith("content-disposition:")) {
                name = parameter(header, "name");
                fileName = parameter(header, "filename");
            } else if (lower.startsWith("content-type:")) {
                type = header.substring(header.indexOf(':') + 1).trim();
            }
        }
        if (name == null) {
            return;
        }
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        content.write(body, contentStart, Math.max(0, end - contentStart));
        if (fileName != null) {
            files.put(name, new Upload(name, fileName, type, content.toByteArray()));
        } else {
            fields.put(name, content.toString(StandardCharsets.UTF_8));
        }
    }

    /** A header parameter such as boundary=..., name="...", filename="..."; null when absent. */
    private static String parameter(String header, String key) {
        for (String piece : header.split(";")) {
            String p = piece.trim();
            int eq = p.indexOf('=');
            if (eq > 0 && p.substring(0, eq).trim().equalsIgnoreCase(key)) {
                String value = p.substring(eq + 1).trim();
                if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                    value = value.substring(1, value.length() - 1);
                }
                return value;
            }
        }
        return null;
    }

    private static int skipLineEnd(byte[] b, int i) {
        if (i < b.length && b[i] == '\r') {
            i++;
        }
        if (i < b.length && b[i] == '\n') {
            i++;
        }
        return i;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
