// Plain stand-in for the app's chat server: the "#end"-framed JSON line protocol that
// chat.socket.HrService and chat.ChatLineActivity speak, on a free loopback port.
package com.lorlerio.huishou.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Frames are JSON texts ended by "#end".
 * <ul>
 * <li>{"username":phone,"cmd":100} logs the connection in as that user; the messages kept for
 * the user that have not been acknowledged are sent to it, oldest first.</li>
 * <li>{"username":phone,"cmd":101} is a heartbeat; it is answered with the same frame (cmd 101).</li>
 * <li>{"cmd":102,"sender","receiver","msgkind","content","createdate"} is a message: it gets the
 * next numeric "reco_no", is kept, and is sent to every connection of the receiver that is logged
 * in (none: it waits for the receiver's login).</li>
 * <li>{"username":phone,"reco_no":n,"cmd":103} acknowledges message n: it is not sent again.</li>
 * </ul>
 * Started by tests and the start; HrService finds it through the system properties hr.host and
 * hr.port.
 */
public class ChatServer {

    public static final String END_FLAG = "#end";
    private static final int MAX_CONNECTIONS = 32;
    private static final int MAX_FRAME = 64 * 1024;
    private static final int MAX_RECEIVED = 1000;

    private final ServerSocket serverSocket;
    private final List<Connection> connections = new ArrayList<>();
    private final List<StoredMsg> messages = new ArrayList<>();
    private final List<String> received = new ArrayList<>();
    private int nextRecoNo = 1;
    private volatile boolean running = true;

    private ChatServer() throws IOException {
        serverSocket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
    }

    public static ChatServer start() {
        try {
            final ChatServer server = new ChatServer();
            Thread acceptThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    server.acceptLoop();
                }
            }, "ChatServer-accept");
            acceptThread.setDaemon(true);
            acceptThread.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("chat server did not start", e);
        }
    }

    public int port() {
        return serverSocket.getLocalPort();
    }

    public void stop() {
        running = false;
        try {
            serverSocket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        List<Connection> open;
        synchronized (this) {
            open = new ArrayList<>(connections);
            connections.clear();
        }
        for (Connection connection : open) {
            connection.close();
        }
    }

    /**
     * The frames received so far, in order, without the "#end" flag.
     */
    public synchronized List<String> received() {
        return new ArrayList<>(received);
    }

    /**
     * Whether a connection that logged in as this user is open.
     */
    public synchronized boolean isOnline(String user) {
        for (Connection connection : connections) {
            if (user != null && user.equals(connection.username)) {
                return true;
            }
        }
        return false;
    }

    private void acceptLoop() {
        while (running) {
            Socket socket;
            try {
                socket = serverSocket.accept();
            } catch (IOException e) {
                return;//stop() closed the server socket
            }
            final Connection connection = new Connection(socket);
            synchronized (this) {
                if (connections.size() >= MAX_CONNECTIONS) {
                    connection.close();
                    continue;
                }
                connections.add(connection);
            }
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    connection.readLoop();
                }
            }, "ChatServer-connection");
            thread.setDaemon(true);
            thread.start();
        }
    }

    private void handleFrame(Connection connection, String frame) {
        synchronized (this) {
            if (received.size() >= MAX_RECEIVED) {
                received.remove(0);
            }
            received.add(frame);
        }
        JsonObject json;
        try {
            json = JsonParser.parseString(frame).getAsJsonObject();
        } catch (RuntimeException e) {
            return;
        }
        switch (text(json, "cmd")) {
            case "100"://登录
                login(connection, text(json, "username"));
                break;
            case "101"://心跳，原样回复
                connection.send(frame);
                break;
            case "102"://聊天消息
                forward(json);
                break;
            case "103"://消息接收成功回复
                acknowledge(text(json, "reco_no"));
                break;
            default:
                break;
        }
    }

    private void login(Connection connection, String username) {
        List<String> waiting = new ArrayList<>();
        synchronized (this) {
            connection.username = username;
            for (StoredMsg msg : messages) {
                if (!msg.delivered && msg.receiver.equals(username)) {
                    waiting.add(msg.frame);
                }
            }
        }
        for (String frame : waiting) {
            connection.send(frame);
        }
    }

    private void forward(JsonObject json) {
        String receiver = text(json, "receiver");
        List<Connection> targets = new ArrayList<>();
        StoredMsg msg = new StoredMsg();
        synchronized (this) {
            msg.recoNo = nextRecoNo++;
            json.addProperty("reco_no", msg.recoNo);
            msg.receiver = receiver;
            msg.frame = json.toString();
            messages.add(msg);
            for (Connection connection : connections) {
                if (receiver.equals(connection.username)) {
                    targets.add(connection);
                }
            }
        }
        for (Connection connection : targets) {
            connection.send(msg.frame);
        }
    }

    private synchronized void acknowledge(String recoNo) {
        for (StoredMsg msg : messages) {
            if (String.valueOf(msg.recoNo).equals(recoNo)) {
                msg.delivered = true;
            }
        }
    }

    private synchronized void closed(Connection connection) {
        connections.remove(connection);
    }

    private static String text(JsonObject json, String name) {
        JsonElement element = json.get(name);
        if (element == null || !element.isJsonPrimitive()) {
            return "";
        }
        return element.getAsString();
    }

    private static class StoredMsg {
        int recoNo;
        String receiver;
        String frame;
        boolean delivered;
    }

    private class Connection {
        private final Socket socket;
        volatile String username;

        Connection(Socket socket) {
            this.socket = socket;
        }

        void readLoop() {
            StringBuilder buffer = new StringBuilder();
            char[] chars = new char[4096];
            try {
                Reader reader = new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8);
                int n;
                while (running && (n = reader.read(chars)) != -1) {
                    buffer.append(chars, 0, n);
                    int end;
                    while ((end = buffer.indexOf(END_FLAG)) >= 0) {
                        String frame = buffer.substring(0, end);
                        buffer.delete(0, end + END_FLAG.length());
                        handleFrame(this, frame);
                    }
                    if (buffer.length() > MAX_FRAME) {
                        break;
                    }
                }
            } catch (IOException e) {
                //连接断开
            } finally {
                close();
                closed(this);
            }
        }

        void send(String frame) {
            try {
                OutputStream os = socket.getOutputStream();
                synchronized (this) {
                    os.write((frame + END_FLAG).getBytes(StandardCharsets.UTF_8));
                    os.flush();
                }
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            try {
                socket.close();
            } catch (IOException e) {
                //already closed
            }
        }
    }
}
