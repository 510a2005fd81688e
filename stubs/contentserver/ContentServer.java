// Stand-in for the app's content server (the Firebase Storage bucket the app downloads its content
// lists, thumbnails, zips and songs from): a small local HTTP/1.1 server over a folder, normally
// stubs/content. GET and HEAD serve the files under that folder (404 for anything else); in .txt
// and .json files "{base}" is replaced by this server's base URL, so the URLs inside the lists
// point back at it. The app's string resource content_base_url (http://localhost:8765/) names it.
// Started by the tests and by the run command; one thread per connection.
package contentserver;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

public final class ContentServer {
    private final File root;
    private final ServerSocket serverSocket;
    private final String baseUrl;
    private volatile boolean running = true;
    private Thread acceptor;

    private ContentServer(File root, ServerSocket serverSocket) {
        this.root = root;
        this.serverSocket = serverSocket;
        this.baseUrl = "http://localhost:" + serverSocket.getLocalPort() + "/";
    }

    /**
     * Serves the files under root on localhost:port (port 0 picks a free port) until stop().
     * Throws IllegalStateException when the port cannot be bound.
     */
    public static ContentServer start(File root, int port) {
        ServerSocket socket = null;
        try {
            socket = new ServerSocket();
            socket.setReuseAddress(true);
            socket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
            final ContentServer server = new ContentServer(root.getCanonicalFile(), socket);
            server.acceptor = new Thread(new Runnable() {
                @Override
                public void run() {
                    server.acceptLoop();
                }
            }, "ContentServer-" + socket.getLocalPort());
            server.acceptor.setDaemon(true);
            server.acceptor.start();
            return server;
        } catch (IOException e) {
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException ignored) {
                }
            }
            throw new IllegalStateException("content server could not start on port " + port, e);
        }
    }

    /** The URL the lists' "{base}" stands for, ending in "/", e.g. http://localhost:8765/. */
    public String baseUrl() {
        return baseUrl;
    }

    /** Closes the port; it is free again when this returns. */
    public void stop() {
        running = false;
        try {
            serverSocket.close();
        } catch (IOException ignored) {
        }
        // The socket is released once the accepting thread has left accept().
        try {
            acceptor.join(5000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void acceptLoop() {
        while (running) {
            final Socket client;
            try {
                client = serverSocket.accept();
            } catch (IOException e) {
                // stop() closed the socket.
                return;
            }
            Thread handler = new Thread(new Runnable() {
                @Override
                public void run() {
                    handle(client);
                }
            }, "ContentServer-connection");
            handler.setDaemon(true);
            handler.start();
        }
    }

    private void handle(Socket client) {
        try {
            client.setSoTimeout(30000);
            InputStream in = client.getInputStream();
            OutputStream out = client.getOutputStream();
            String requestLine = readLine(in);
            if (requestLine == null || requestLine.isEmpty()) {
                return;
            }
            // Headers are read and dropped; GET and HEAD carry no body.
            String header;
            do {
                header = readLine(in);
            } while (header != null && !header.isEmpty());
            // "GET /path HTTP/1.1". The path may hold raw spaces ("Moreapps/more apps link.txt"),
            // so it is everything between the method and the version.
            int first = requestLine.indexOf(' ');
            int last = requestLine.lastIndexOf(' ');
            if (first < 0) {
                respond(out, 400, "Bad Request", "text/plain; charset=utf-8", "Bad Request\n".getBytes(StandardCharsets.UTF_8), false);
                return;
            }
            String method = requestLine.substring(0, first);
            String target = last > first && requestLine.startsWith("HTTP/", last + 1)
                    ? requestLine.substring(first + 1, last) : requestLine.substring(first + 1);
            boolean head = method.equals("HEAD");
            if (!head && !method.equals("GET")) {
                respond(out, 405, "Method Not Allowed", "text/plain; charset=utf-8", "Method Not Allowed\n".getBytes(StandardCharsets.UTF_8), false);
                return;
            }
            File file = resolve(target);
            if (file == null) {
                respond(out, 404, "Not Found", "text/plain; charset=utf-8", "Not Found\n".getBytes(StandardCharsets.UTF_8), head);
                return;
            }
            byte[] body = readFile(file);
            String name = file.getName().toLowerCase(Locale.ROOT);
            if (name.endsWith(".txt") || name.endsWith(".json")) {
                body = new String(body, StandardCharsets.UTF_8).replace("{base}", baseUrl).getBytes(StandardCharsets.UTF_8);
            }
            respond(out, 200, "OK", contentType(name), body, head);
        } catch (IOException e) {
            // The client went away; nothing to answer.
        } finally {
            try {
                client.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** The file a request target names under root, or null when there is none. */
    private File resolve(String target) throws IOException {
        // An absolute-form target ("http://host:port/path") keeps only its path.
        if (target.startsWith("http://")) {
            int slash = target.indexOf('/', "http://".length());
            target = slash < 0 ? "/" : target.substring(slash);
        }
        int cut = target.indexOf('?');
        if (cut >= 0) {
            target = target.substring(0, cut);
        }
        cut = target.indexOf('#');
        if (cut >= 0) {
            target = target.substring(0, cut);
        }
        String path = decode(target);
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        if (path.isEmpty()) {
            return null;
        }
        File file = new File(root, path).getCanonicalFile();
        if (!file.getPath().startsWith(root.getPath() + File.separator) || !file.isFile()) {
            return null;
        }
        return file;
    }

    /** Percent-decodes a path as UTF-8 ("%20" is a space, "%2F" a slash); "+" stays "+". */
    private static String decode(String s) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '%' && i + 2 < s.length() && Character.digit(s.charAt(i + 1), 16) >= 0 && Character.digit(s.charAt(i + 2), 16) >= 0) {
                bytes.write(Character.digit(s.charAt(i + 1), 16) * 16 + Character.digit(s.charAt(i + 2), 16));
                i += 2;
            } else {
                byte[] b = String.valueOf(c).getBytes(StandardCharsets.UTF_8);
                bytes.write(b, 0, b.length);
            }
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }

    private static String contentType(String name) {
        if (name.endsWith(".txt")) return "text/plain; charset=utf-8";
        if (name.endsWith(".json")) return "application/json; charset=utf-8";
        if (name.endsWith(".html")) return "text/html; charset=utf-8";
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".jpg") || name.endsWith(".jpeg")) return "image/jpeg";
        if (name.endsWith(".gif")) return "image/gif";
        if (name.endsWith(".webp")) return "image/webp";
        if (name.endsWith(".zip")) return "application/zip";
        if (name.endsWith(".mp3")) return "audio/mpeg";
        if (name.endsWith(".mp4")) return "video/mp4";
        return "application/octet-stream";
    }

    private static void respond(OutputStream out, int code, String reason, String type, byte[] body, boolean head) throws IOException {
        String headers = "HTTP/1.1 " + code + " " + reason + "\r\n"
                + "Content-Type: " + type + "\r\n"
                + "Content-Length: " + body.length + "\r\n"
                + (code == 405 ? "Allow: GET, HEAD\r\n" : "")
                + "Connection: close\r\n"
                + "\r\n";
        out.write(headers.getBytes(StandardCharsets.ISO_8859_1));
        if (!head) {
            out.write(body);
        }
        out.flush();
    }

    private static byte[] readFile(File file) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream((int) file.length());
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
        }
        return bytes.toByteArray();
    }

    /** One header line without its CR LF, or null at the end of the stream. */
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1 && c != '\n') {
            if (c != '\r') {
                line.write(c);
            }
        }
        if (c == -1 && line.size() == 0) {
            return null;
        }
        return new String(line.toByteArray(), StandardCharsets.UTF_8);
    }
}
