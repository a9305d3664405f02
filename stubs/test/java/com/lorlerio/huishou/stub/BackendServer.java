// Stand-in for the app's backend (the hosts its URLs name), which cannot be had: one small generic
// record store over HTTP on a free loopback port, started by the tests and the start only (never
// compiled with the app). It starts empty and answers every request from what was posted before;
// Routes holds the table of paths, Ops the operations it is built from.
package com.lorlerio.huishou.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

/**
 * The backend stand-in. Each request's path (the host is dropped, letters compared in lower case)
 * picks an operation from Routes; the form fields (URL-encoded, multipart or the query; names in
 * lower case), the uploaded files and a JSON body go to it as a {@link Call}, and its answer goes
 * back as JSON. Uploaded files are kept in memory and served under /UpFile/. All operations run one
 * at a time on the one store.
 */
public class BackendServer {

    /** Path prefix (lower case) under which uploaded files are served. */
    static final String FILES = "upfile/";

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final Map<String, Op> routes;

    private final Map<String, List<Map<String, String>>> collections = new HashMap<>();
    private final Map<String, String> idFields = new HashMap<>();
    private final Map<String, Blob> blobs = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Random random = new Random();
    private long nextId = 1;
    private long nextSerial = 1;

    /** One operation: the answer (a Map or List, sent as JSON) to one call. */
    public interface Op {
        Object answer(Call call);
    }

    /** An uploaded file: its field name, file name, type and bytes. */
    public static final class Upload {
        public final String field;
        public final String fileName;
        public final String type;
        public final byte[] bytes;

        Upload(String field, String fileName, String type, byte[] bytes) {
            this.field = field;
            this.fileName = fileName;
            this.type = type;
            this.bytes = bytes;
        }
    }

    private static final class Blob {
        final String type;
        final byte[] bytes;

        Blob(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** One request as the operations see it. */
    public static final class Call {
        public final BackendServer server;
        public final String path;
        public final Map<String, String> fields;
        public final List<Upload> uploads;
        public final String json;

        Call(BackendServer server, String path, Map<String, String> fields, List<Upload> uploads, String json) {
            this.server = server;
            this.path = path;
            this.fields = fields;
            this.uploads = uploads;
            this.json = json;
        }

        /** The posted field (name in any case), trimmed; "" when absent. */
        public String get(String name) {
            String value = fields.get(name.toLowerCase(Locale.ROOT));
            return value == null ? "" : value.trim();
        }
    }

    private BackendServer() throws IOException {
        routes = Routes.table(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        pool = Executors.newFixedThreadPool(4);
        http.setExecutor(pool);
        http.createContext("/", this::handle);
    }

    // ------------------------------------------------------------------ test API

    /** Starts an empty backend on a free loopback port. */
    public static BackendServer start() {
        try {
            BackendServer server = new BackendServer();
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the backend stand-in", e);
        }
    }

    /** The base to put in the system property huishou.server, e.g. http://127.0.0.1:40123 */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code sent to the phone, or null when none was sent. */
    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** A copy of the records of a collection, oldest first. */
    public synchronized List<Map<String, String>> records(String collection) {
        List<Map<String, String>> copy = new ArrayList<>();
        for (Map<String, String> record : of(collection)) {
            copy.add(new LinkedHashMap<>(record));
        }
        return copy;
    }

    /**
     * Adds a record to a collection (for collections no screen publishes), or, when the fields
     * carry the id of a record there, updates that record. Answers a copy of the stored record.
     */
    public synchronized Map<String, String> add(String collection, Map<String, String> fields) {
        String idField = idField(collection);
        String id = fields.get(idField);
        if (id != null) {
            for (Map<String, String> record : of(collection)) {
                if (id.equals(record.get(idField))) {
                    record.putAll(fields);
                    return new LinkedHashMap<>(record);
                }
            }
        }
        return new LinkedHashMap<>(insert(collection, fields));
    }

    // ------------------------------------------------------------------ store (for Ops and Routes)

    /** The live records of a collection, oldest first. */
    List<Map<String, String>> of(String collection) {
        return collections.computeIfAbsent(collection, k -> new ArrayList<>());
    }

    /** The records of the collections that pass the test, newest first. */
    List<Map<String, String>> select(Predicate<Map<String, String>> test, String... collections) {
        List<Map<String, String>> found = new ArrayList<>();
        for (String collection : collections) {
            List<Map<String, String>> records = of(collection);
            for (int i = records.size() - 1; i >= 0; i--) {
                if (test.test(records.get(i))) {
                    found.add(records.get(i));
                }
            }
        }
        return found;
    }

    /** The first record (newest first) whose field holds the value, or null. */
    Map<String, String> first(String collection, String field, String value) {
        List<Map<String, String>> found = select(r -> value.equals(r.get(field)), collection);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The name of the id field of a collection ("reco_no" unless Routes named another). */
    String idField(String collection) {
        String field = idFields.get(collection);
        return field == null ? "reco_no" : field;
    }

    void idField(String collection, String field) {
        idFields.put(collection, field);
    }

    /** The collection holding the record, or null. */
    String collectionOf(Map<String, String> record) {
        for (Map.Entry<String, List<Map<String, String>>> entry : collections.entrySet()) {
            for (Map<String, String> r : entry.getValue()) {
                if (r == record) {
                    return entry.getKey();
                }
            }
        }
        return null;
    }

    /** Stores the fields as a new record with a fresh id (first) and a createdate when absent. */
    Map<String, String> insert(String collection, Map<String, String> fields) {
        Map<String, String> record = new LinkedHashMap<>();
        String idField = idField(collection);
        record.put(idField, String.valueOf(nextId++));
        for (Map.Entry<String, String> entry : fields.entrySet()) {
            if (!entry.getKey().equals(idField) && entry.getValue() != null) {
                record.put(entry.getKey(), entry.getValue());
            }
        }
        if (!record.containsKey("createdate")) {
            record.put("createdate", now());
        }
        of(collection).add(record);
        return record;
    }

    void remove(Map<String, String> record) {
        for (List<Map<String, String>> records : collections.values()) {
            records.removeIf(r -> r == record);
        }
    }

    /** A new number: the prefix, today's date and a running count, e.g. DD202401150007. */
    String serial(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date())
                + String.format(Locale.ROOT, "%04d", nextSerial++);
    }

    /** The current time as the backend writes dates. */
    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    /** Sends an SMS code (to nowhere) for the phone, keeping it for the checks and the tests. */
    String sendSmsCode(String phone) {
        String code = String.format(Locale.ROOT, "%04d", random.nextInt(10000));
        smsCodes.put(phone, code);
        return code;
    }

    /** Whether the code is the one last sent to the phone. */
    boolean smsCodeMatches(String phone, String code) {
        String sent = smsCodes.get(phone);
        return sent != null && sent.equals(code);
    }

    String randomHex(int length) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < length; i++) {
            text.append(Character.forDigit(random.nextInt(16), 16));
        }
        return text.toString();
    }

    /**
     * Keeps the bytes and answers the URL they are served at: /UpFile/ + a fresh name + the
     * extension of the file name (or one guessed from the bytes).
     */
    String storeFile(String fileName, String type, byte[] bytes) {
        String extension = extension(fileName);
        if (extension.isEmpty()) {
            extension = guessExtension(bytes);
        }
        String name = "f" + (nextId++) + extension;
        blobs.put(name.toLowerCase(Locale.ROOT), new Blob(type == null ? typeOf(extension) : type, bytes));
        return baseUrl() + "/UpFile/" + name;
    }

    /** ".png" for "a.png", "" when the name has no extension. */
    static String extension(String fileName) {
        if (fileName == null) {
            return "";
        }
        int dot = fileName.lastIndexOf('.');
        return dot < 0 ? "" : fileName.substring(dot).toLowerCase(Locale.ROOT);
    }

    private static String guessExtension(byte[] bytes) {
        if (bytes.length > 3 && (bytes[0] & 0xff) == 0x89 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G') {
            return ".png";
        }
        if (bytes.length > 2 && (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8) {
            return ".jpg";
        }
        if (bytes.length > 3 && bytes[0] == 'G' && bytes[1] == 'I' && bytes[2] == 'F') {
            return ".gif";
        }
        return "";
    }

    private static String typeOf(String extension) {
        switch (extension) {
            case ".png":
                return "image/png";
            case ".jpg":
            case ".jpeg":
                return "image/jpeg";
            case ".gif":
                return "image/gif";
            case ".apk":
                return "application/vnd.android.package-archive";
            default:
                return "application/octet-stream";
        }
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath();
            while (path.startsWith("/")) {
                path = path.substring(1);
            }
            path = path.toLowerCase(Locale.ROOT);
            if (path.startsWith(FILES)) {
                serveFile(exchange, path.substring(FILES.length()));
                return;
            }
            Op op = routes.get(path);
            if (op == null) {
                send(exchange, 404, "application/json; charset=utf-8",
                        GSON.toJson(Ops.car("404", "no such path: " + path)).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Call call = read(exchange, path);
            Object answer;
            synchronized (this) {
                answer = op.answer(call);
            }
            send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private void serveFile(HttpExchange exchange, String name) throws IOException {
        Blob blob;
        synchronized (this) {
            blob = blobs.get(name);
        }
        if (blob == null) {
            send(exchange, 404, "text/plain; charset=utf-8", ("no such file: " + name).getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, blob.type, blob.bytes);
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** Reads the query, then the body: URL-encoded form, multipart form or JSON. */
    private Call read(HttpExchange exchange, String path) throws IOException {
        Map<String, String> fields = new LinkedHashMap<>();
        List<Upload> uploads = new ArrayList<>();
        String json = null;
        parseForm(exchange.getRequestURI().getRawQuery(), fields);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String lowerType = type == null ? "" : type.toLowerCase(Locale.ROOT);
        if (body.length > 0) {
            if (lowerType.startsWith("multipart/")) {
                parseMultipart(body, boundary(type), fields, uploads);
            } else if (lowerType.contains("json")) {
                json = new String(body, StandardCharsets.UTF_8);
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), fields);
            }
        }
        return new Call(this, path, fields, uploads, json);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int length;
        while ((length = in.read(buffer)) != -1) {
            out.write(buffer, 0, length);
        }
        return out.toByteArray();
    }

    private static void parseForm(String text, Map<String, String> fields) throws UnsupportedEncodingException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            fields.put(name.toLowerCase(Locale.ROOT), value);
        }
    }

    private static String boundary(String type) {
        for (String part : type.split(";")) {
            String p = part.trim();
            if (p.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                String b = p.substring("boundary=".length());
                return b.startsWith("\"") && b.endsWith("\"") ? b.substring(1, b.length() - 1) : b;
            }
        }
        throw new IllegalArgumentException("multipart without boundary: " + type);
    }

    /** Splits a multipart body at its boundary; parts with a file name become uploads. */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> fields, List<Upload> uploads) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int partStart = start + delimiter.length;
            if (partStart + 1 < body.length && body[partStart] == '-' && body[partStart + 1] == '-') {
                break;
            }
            partStart += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, partStart);
            if (next < 0) {
                break;
            }
            int partEnd = next - 2; // CRLF before the next delimiter
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
            if (headerEnd >= 0 && headerEnd < partEnd) {
                String headers = new String(body, partStart, headerEnd - partStart, StandardCharsets.UTF_8);
                byte[] content = new byte[Math.max(0, partEnd - (headerEnd + 4))];
                System.arraycopy(body, headerEnd + 4, content, 0, content.length);
                String name = null;
                String fileName = null;
                String contentType = null;
                for (String line : headers.split("\r\n")) {
                    String lower = line.toLowerCase(Locale.ROOT);
                    if (lower.startsWith("content-disposition:")) {
                        name = attribute(line, "name");
                        fileName = attribute(line, "filename");
                    } else if (lower.startsWith("content-type:")) {
                        contentType = line.substring("content-type:".length()).trim();
                    }
                }
                if (name != null) {
                    if (fileName != null) {
                        uploads.add(new Upload(name.toLowerCase(Locale.ROOT), fileName, contentType, content));
                    } else {
                        fields.put(name.toLowerCase(Locale.ROOT), new String(content, StandardCharsets.UTF_8));
                    }
                }
            }
            start = next;
        }
    }

    private static String attribute(String header, String name) {
        for (String part : header.split(";")) {
            String p = part.trim();
            if (p.startsWith(name + "=")) {
                String value = p.substring(name.length() + 1);
                return value.startsWith("\"") && value.endsWith("\"") ? value.substring(1, value.length() - 1) : value;
            }
        }
        return null;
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
