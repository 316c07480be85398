// Part of the stand-in for the app's backend (which can't be had): the HTTP server on 127.0.0.1.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

/**
 * Stands in for the app's backend. Every app call is a POST of form-url-encoded or multipart fields to
 * /api/get_rest.php (uploads: /api-upload/get_rest.upload) with "service" and "task" fields; the server
 * answers any POST path the same way, dispatching on (service, task) to the functions that handler
 * classes registered. GET /files/{id} serves uploaded files.
 *
 * <pre>
 * try (BackendServer server = BackendServer.start(0)) {
 *     // point the app at server.url() (prefs "host_prefs", key "current_host")
 *     ...
 *     server.lastRequest("Member", "Auth").field("login");
 * }
 * </pre>
 */
public final class BackendServer implements AutoCloseable {

    private static final String HANDLERS_PACKAGE = "stubs.backend.handlers";
    private static final int LOG_SIZE = 500;

    private final Gson gson = new Gson();
    private final BackendState state = new BackendState();
    private final TaskRegistry tasks = new TaskRegistry();
    private final Deque<BackendRequest> log = new ArrayDeque<>();
    private final HttpServer http;
    private final ExecutorService executor;

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-backend");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        for (BackendHandler handler : discoverHandlers()) {
            addHandler(handler);
        }
    }

    /** Starts on 127.0.0.1 at the port, or at any free port for 0, with every handler of the handlers package. */
    public static BackendServer start(int port) {
        try {
            BackendServer server = new BackendServer(port);
            server.http.start();
            server.state.setBaseUrl(server.url());
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("Cannot start the stand-in backend on port " + port, e);
        }
    }

    /** Runs the server alone: {@code java stubs.backend.BackendServer [port]} (default 8080). */
    public static void main(String[] args) throws InterruptedException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in backend listening at " + server.url());
        new CountDownLatch(1).await();
    }

    /** Registers another handler's tasks. */
    public BackendServer addHandler(BackendHandler handler) {
        handler.register(tasks, state);
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The host to give the app, e.g. http://127.0.0.1:43121 (no trailing slash). */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public BackendState state() {
        return state;
    }

    public TaskRegistry tasks() {
        return tasks;
    }

    // ---- request log ----

    /** The last requests received (oldest first), each with its fields and answer. */
    public List<BackendRequest> requests() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    /** The requests of one service/task, oldest first. */
    public List<BackendRequest> requests(String service, String task) {
        List<BackendRequest> found = new ArrayList<>();
        for (BackendRequest r : requests()) {
            if (service.equals(r.service()) && task.equals(r.task())) {
                found.add(r);
            }
        }
        return found;
    }

    /** The newest request of that service/task, or null when none came. */
    public BackendRequest lastRequest(String service, String task) {
        List<BackendRequest> found = requests(service, task);
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    public void clearRequests() {
        synchronized (log) {
            log.clear();
        }
    }

    @Override
    public void close() {
        http.stop(0);
        executor.shutdownNow();
    }

    // ---- HTTP ----

    private void serve(HttpExchange exchange) throws IOException {
        try (exchange) {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            if ("GET".equals(method) && path.startsWith("/files/")) {
                serveFile(exchange, path.substring("/files/".length()));
            } else if ("POST".equals(method)) {
                serveTask(exchange, path);
            } else {
                send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    private void serveTask(HttpExchange exchange, String path) throws IOException {
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        BackendRequest request = BackendRequest.parse(path, exchange.getRequestURI().getRawQuery(),
                exchange.getRequestHeaders().getFirst("Content-Type"), body);
        synchronized (log) {
            log.addLast(request);
            while (log.size() > LOG_SIZE) {
                log.removeFirst();
            }
        }
        TaskRegistry.Task task = tasks.find(request.service(), request.task());
        JsonObject answer;
        int status = 200;
        try {
            synchronized (state) {
                answer = null;
                for (TaskRegistry.Task guard : tasks.guards()) {
                    if ((answer = guard.answer(request)) != null) {
                        break;
                    }
                }
                if (answer == null) {
                    answer = task == null ? Answers.unknownTask(request.service(), request.task()) : task.answer(request);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer = Answers.systemError("server_error", String.valueOf(e));
            status = 500;
        }
        request.setAnswer(answer);
        send(exchange, status, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private void serveFile(HttpExchange exchange, String id) throws IOException {
        BackendRequest.Upload file;
        try {
            file = state.file(Integer.parseInt(id));
        } catch (NumberFormatException e) {
            file = null;
        }
        if (file == null) {
            send(exchange, 404, "text/plain", "No such file".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, file.contentType() == null ? "application/octet-stream" : file.contentType(), file.bytes());
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- handler discovery ----

    /** Every concrete BackendHandler in the handlers package of this module's classes (directory or jar). */
    private static List<BackendHandler> discoverHandlers() throws IOException {
        String dir = HANDLERS_PACKAGE.replace('.', '/') + "/";
        TreeSet<String> classNames = new TreeSet<>();
        Path location;
        try {
            java.security.CodeSource cs = BackendServer.class.getProtectionDomain().getCodeSource();
            java.net.URL url = cs != null ? cs.getLocation() : null;
            if (url == null) {
                String self = BackendServer.class.getName().replace('.', '/') + ".class";
                String u = BackendServer.class.getClassLoader().getResource(self).toString();
                u = u.startsWith("jar:") ? u.substring(4, u.indexOf("!/")) : u.substring(0, u.length() - self.length());
                url = new java.net.URL(u);
            }
            location = Path.of(url.toURI());
        } catch (URISyntaxException e) {
            throw new IOException(e);
        }
        if (Files.isDirectory(location)) {
            Path handlers = location.resolve(dir);
            if (Files.isDirectory(handlers)) {
                try (Stream<Path> files = Files.list(handlers)) {
                    files.map(p -> p.getFileName().toString()).forEach(n -> addClassName(classNames, dir + n));
                }
            }
        } else {
            try (JarFile jar = new JarFile(location.toFile())) {
                for (JarEntry e : java.util.Collections.list(jar.entries())) {
                    if (e.getName().startsWith(dir) && e.getName().indexOf('/', dir.length()) < 0) {
                        addClassName(classNames, e.getName());
                    }
                }
            }
        }
        List<BackendHandler> handlers = new ArrayList<>();
        for (String name : classNames) {
            try {
                Class<?> c = Class.forName(name, true, BackendServer.class.getClassLoader());
                if (BackendHandler.class.isAssignableFrom(c) && !c.isInterface()
                        && !java.lang.reflect.Modifier.isAbstract(c.getModifiers())) {
                    handlers.add((BackendHandler) c.getDeclaredConstructor().newInstance());
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create handler " + name, e);
            }
        }
        return handlers;
    }

    private static void addClassName(TreeSet<String> into, String resource) {
        if (resource.endsWith(".class") && !resource.contains("$")) {
            into.add(resource.substring(0, resource.length() - ".class".length()).replace('/', '.'));
        }
    }
}
