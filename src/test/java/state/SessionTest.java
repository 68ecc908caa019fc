package state;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import app.state.Packet;
import testing.Emulator;

class SessionTest {
    private static final class Listener extends SessionListener implements ErrorListener {
        volatile boolean connected;
        volatile boolean failed;

        Listener() {
            errorListener = this;
        }

        public void onConnected() {
            connected = true;
        }

        public void onError() {
            failed = true;
        }
    }

    private final Listener listener = new Listener();
    private volatile int command;
    private volatile byte[] received;

    private final Session session = new Session(listener, (action, data) -> {
        byte[] payload = new byte[3];
        try {
            ((Packet) data).input().readFully(payload);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        command = action;
        received = payload;
    });

    @BeforeAll
    static void host() {
        Emulator.start();
    }

    @Test
    void connectingSendsTheFirstFrameAndReportsIt() throws Exception {
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            session.connect("127.0.0.1:" + server.getLocalPort());
            Socket socket = server.accept();
            byte[] frame = new byte[3];
            new DataInputStream(socket.getInputStream()).readFully(frame);
            assertArrayEquals(new byte[] {-27, 0, 0}, frame);
            Emulator.waitFor(() -> listener.connected);

            DataOutputStream out = new DataOutputStream(socket.getOutputStream());
            out.write(new byte[] {10, 0, 3, 7, 8, 9});
            out.flush();
            Emulator.waitFor(() -> received != null);
            assertEquals(10, command);
            assertArrayEquals(new byte[] {7, 8, 9}, received);
            session.close();
            socket.close();
        }
    }

    @Test
    void aClosedPortReportsAnErrorAndLeavesTheSessionClosed() throws Exception {
        ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        server.close();
        session.connect("127.0.0.1:" + server.getLocalPort());
        Emulator.waitFor(() -> listener.failed);
        assertFalse(listener.connected);
        assertFalse(session.running || session.connecting);
    }
}
