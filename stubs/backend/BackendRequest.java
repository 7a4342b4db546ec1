// Part of the loopback stand-in for the app's back ends (see BackendServer): one HTTP request as
// the stand-in reads it. Query parameters, form fields (urlencoded or multipart) and the members
// of a JSON object body all become parameters. The app's signing interceptors pack the form fields
// into one field "data" holding the JSON of all fields, encrypted with keys the code leaves blank:
// when "data" holds plain JSON, its members become parameters too; anything else is taken as it
// is (the stand-in decrypts nothing).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public final class BackendRequest {

    /** An uploaded file of a multipart request. */
    public static final class FilePart {
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;

        FilePart(String fileName, String contentType, byte[] bytes) {
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public final String method;
    /** The path without leading slashes, as sent (case kept). */
    public final String path;
    /** The back-end host the app meant (header X-Backend-Host set by the app's redirect), or "". */
    public final String backendHost;
    /** The host and port this request reached the stand-in on (the Host header). */
    public final String hostHeader;
    public final Map<String, String> params = new LinkedHashMap<>();
    public final Map<String, FilePart> files = new LinkedHashMap<>();

    private BackendRequest(String method, String path, String backendHost, String hostHeader) {
        this.method = method;
        this.path = path;
        this.backendHost = backendHost;
        this.hostHeader = hostHeader;
    }

    public String param(String name) {
        String value = params.get(name);
        return value == null ? "" : value.trim();
    }

    static BackendRequest read(HttpExchange exchange) throws IOException {
        String rawPath = exchange.getRequestURI().getRawPath();
        String path = decode(rawPath == null ? "" : rawPath);
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        String backendHost = exchange.getRequestHeaders().getFirst("X-Backend-Host");
        String host = exchange.getRequestHeaders().getFirst("Host");
        BackendRequest request = new BackendRequest(exchange.getRequestMethod().toUpperCase(Locale.ROOT), path,
                backendHost == null ? "" : backendHost.trim().toLowerCase(Locale.ROOT),
                host == null ? "" : host.trim());
        request.parseUrlEncoded(exchange.getRequestURI().getRawQuery());

        byte[] body = readAll(exchange.getRequestBody());
        if (body.length > 0) {
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            String type = contentType == null ? "" : contentType.toLowerCase(Locale.ROOT);
            if (type.startsWith("multipart/")) {
                request.parseMultipart(body, contentType);
            } else if (type.contains("json")) {
                request.mergeJson(new String(body, StandardCharsets.UTF_8), false);
            } else {
                request.parseUrlEncoded(new String(body, StandardCharsets.UTF_8));
            }
        }
        request.expandData();
        return request;
    }

    private void parseUrlEncoded(String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            params.put(name, value);
        }
    }

    /** Splits a multipart body at its boundary; text parts become parameters, file parts files. */
    private void parseMultipart(byte[] body, String contentType) {
        String boundary = null;
        for (String piece : contentType.split(";")) {
            String p = piece.trim();
            if (p.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                boundary = p.substring("boundary=".length()).replace("\"", "");
            }
        }
        if (boundary == null) {
            return;
        }
        // ISO-8859-1 maps every byte to one char, so offsets in the text are offsets in the bytes.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int pos = text.indexOf(delimiter);
        while (pos >= 0) {
            int start = pos + delimiter.length();
            if (text.startsWith("--", start)) {
                break;
            }
            int next = text.indexOf(delimiter, start);
            if (next < 0) {
                break;
            }
            String part = text.substring(start, next);
            if (part.startsWith("\r\n")) {
                part = part.substring(2);
            }
            if (part.endsWith("\r\n")) {
                part = part.substring(0, part.length() - 2);
            }
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd >= 0) {
                readPart(part.substring(0, headerEnd), part.substring(headerEnd + 4));
            }
            pos = next;
        }
    }

    private void readPart(String headers, String content) {
        String name = null;
        String fileName = null;
        String type = "";
        for (String line : headers.split("\r\n")) {
            String lower = line.toLowerCase(Locale.ROOT);
            if (lower.startsWith("content-disposition:")) {
                name = attribute(line, "name");
                fileName = attribute(line, "filename");
            } else if (lower.startsWith("content-type:")) {
                type = line.substring("content-type:".length()).trim();
            }
        }
        if (name == null) {
            return;
        }
        byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
        if (fileName != null) {
            files.put(name, new FilePart(fileName, type, bytes));
            return;
        }
        String value = new String(bytes, StandardCharsets.UTF_8);
        // Retrofit writes a String @Part through the Gson converter: a JSON string literal.
        if (type.toLowerCase(Locale.ROOT).contains("json")) {
            try {
                JsonElement element = JsonParser.parseString(value);
                if (element.isJsonPrimitive()) {
                    value = element.getAsString();
                }
            } catch (RuntimeException ignored) {
                // not JSON after all: kept as sent
            }
        }
        params.put(name, value);
    }

    private static String attribute(String header, String key) {
        for (String piece : header.split(";")) {
            String p = piece.trim();
            if (p.startsWith(key + "=")) {
                String value = p.substring(key.length() + 1).trim();
                if (value.startsWith("\"") && value.endsWith("\"") && value.length() >= 2) {
                    value = value.substring(1, value.length() - 1);
                }
                // ISO-8859-1 text back to the UTF-8 the client wrote
                return new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    /**
     * The signing interceptors send every field inside "data". When it is plain JSON (the code's
     * encryption keys are blank), its members are read as parameters; fields sent beside it win.
     */
    private void expandData() {
        String data = params.get("data");
        if (data == null || data.trim().isEmpty()) {
            return;
        }
        if (!mergeJson(data, true)) {
            mergeJson(decode(data), true);
        }
    }

    private boolean mergeJson(String text, boolean keepExisting) {
        JsonElement element;
        try {
            element = JsonParser.parseString(text.trim());
        } catch (RuntimeException e) {
            return false;
        }
        if (element != null && element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
            // a JSON object sent as a JSON string
            try {
                element = JsonParser.parseString(element.getAsString());
            } catch (RuntimeException e) {
                return false;
            }
        }
        if (element == null || !element.isJsonObject()) {
            return false;
        }
        JsonObject object = element.getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            if (keepExisting && params.containsKey(entry.getKey())) {
                continue;
            }
            JsonElement value = entry.getValue();
            String text2 = value == null || value.isJsonNull() ? ""
                    : value.isJsonPrimitive() ? value.getAsString() : value.toString();
            params.put(entry.getKey(), text2);
        }
        return true;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
