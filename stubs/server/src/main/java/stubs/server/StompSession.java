package stubs.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One websocket connection speaking STOMP 1.2 as the app's client needs: CONNECT/CONNECTED,
 * SUBSCRIBE/UNSUBSCRIBE to /topic/vehicles/{city}/{routeId}, and a MESSAGE with that route's vehicles
 * on each subscription every period, as they move; DISCONNECT ends it.
 */
final class StompSession {

    private static final Pattern TOPIC = Pattern.compile("/topic/vehicles/([^/]+)/(\\d+)");

    private final StubServer server;
    private final InputStream in;
    private final OutputStream out;
    private final Map<String, Long> subscriptions = new ConcurrentHashMap<>();
    private final AtomicLong messageIds = new AtomicLong();
    private final ScheduledExecutorService ticker = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "stub-stomp");
        thread.setDaemon(true);
        return thread;
    });

    StompSession(StubServer server, InputStream in, OutputStream out) {
        this.server = server;
        this.in = in;
        this.out = out;
    }

    void run(String key) throws IOException {
        String accept;
        try {
            accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.ISO_8859_1)));
        } catch (Exception e) {
            throw new IOException(e);
        }
        synchronized (out) {
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                    + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
        }
        ticker.scheduleAtFixedRate(this::publish, server.stompPeriodMs(), server.stompPeriodMs(), TimeUnit.MILLISECONDS);
        try {
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            while (true) {
                int b0 = in.read();
                int b1 = in.read();
                if (b0 < 0 || b1 < 0) return;
                int opcode = b0 & 0x0f;
                long length = b1 & 0x7f;
                if (length == 126) length = (in.read() << 8) | in.read();
                else if (length == 127) {
                    length = 0;
                    for (int i = 0; i < 8; i++) length = (length << 8) | in.read();
                }
                byte[] mask = (b1 & 0x80) != 0 ? in.readNBytes(4) : null;
                byte[] payload = in.readNBytes((int) length);
                if (mask != null) {
                    for (int i = 0; i < payload.length; i++) payload[i] ^= mask[i % 4];
                }
                if (opcode == 0x8) {
                    sendFrame(0x8, payload);
                    return;
                }
                if (opcode == 0x9) {
                    sendFrame(0xA, payload);
                    continue;
                }
                if (opcode == 0x1 || opcode == 0x0) {
                    text.write(payload);
                    if ((b0 & 0x80) != 0) {
                        if (!onText(text.toString(StandardCharsets.UTF_8))) return;
                        text.reset();
                    }
                }
            }
        } finally {
            ticker.shutdownNow();
        }
    }

    /** Handles the STOMP frames of one text message; false once the client disconnects. */
    private boolean onText(String text) throws IOException {
        for (String raw : text.split("\u0000")) {
            String frame = raw.replaceFirst("^[\r\n]+", "");
            if (frame.isEmpty()) continue;
            String[] lines = frame.split("\r?\n", -1);
            String command = lines[0];
            Map<String, String> headers = new LinkedHashMap<>();
            for (int i = 1; i < lines.length && !lines[i].isEmpty(); i++) {
                int colon = lines[i].indexOf(':');
                if (colon > 0) headers.putIfAbsent(lines[i].substring(0, colon), lines[i].substring(colon + 1));
            }
            switch (command) {
                case "CONNECT":
                case "STOMP":
                    send("CONNECTED\nversion:1.2\nheart-beat:0,0\n\n");
                    break;
                case "SUBSCRIBE": {
                    Matcher topic = TOPIC.matcher(headers.getOrDefault("destination", ""));
                    if (topic.matches()) {
                        subscriptions.put(headers.get("id") + "\n" + headers.get("destination"), Long.parseLong(topic.group(2)));
                    } else {
                        send("ERROR\nmessage:unknown destination\n\n");
                    }
                    break;
                }
                case "UNSUBSCRIBE":
                    subscriptions.keySet().removeIf(k -> k.startsWith(headers.get("id") + "\n"));
                    break;
                case "DISCONNECT":
                    if (headers.containsKey("receipt")) send("RECEIPT\nreceipt-id:" + headers.get("receipt") + "\n\n");
                    sendFrame(0x8, new byte[0]);
                    return false;
                default:
                    break;
            }
        }
        return true;
    }

    private void publish() {
        subscriptions.forEach((key, routeId) -> {
            String[] idAndDestination = key.split("\n", 2);
            try {
                send("MESSAGE\ndestination:" + idAndDestination[1] + "\nsubscription:" + idAndDestination[0]
                        + "\nmessage-id:" + messageIds.incrementAndGet() + "\ncontent-type:application/json\n\n"
                        + server.routeVehicles(routeId));
            } catch (IOException e) {
                ticker.shutdownNow();
            }
        });
    }

    private void send(String frame) throws IOException {
        sendFrame(0x1, (frame + "\u0000").getBytes(StandardCharsets.UTF_8));
    }

    private void sendFrame(int opcode, byte[] payload) throws IOException {
        synchronized (out) {
            out.write(0x80 | opcode);
            if (payload.length < 126) {
                out.write(payload.length);
            } else if (payload.length < 65536) {
                out.write(126);
                out.write(payload.length >> 8);
                out.write(payload.length & 0xff);
            } else {
                out.write(127);
                for (int i = 7; i >= 0; i--) out.write((int) ((long) payload.length >> (8 * i)) & 0xff);
            }
            out.write(payload);
            out.flush();
        }
    }
}
