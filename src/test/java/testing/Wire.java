package testing;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.function.Consumer;

import app.net.MessageHandler;
import app.net.PacketSender;
import app.state.MainMidlet;
import state.Session;
import state.SessionListener;

/**
 * A loopback server socket with the MIDlet's session connected to it, which PacketSender sends on.
 */
public final class Wire {
    private final Socket socket;
    private final DataInputStream in;

    /**
     * A new session of the MIDlet's, connected with no login.
     */
    public Wire() throws IOException {
        this(address -> {
            MainMidlet.instance.session = new Session(new SessionListener() {
                public void onConnected() {
                }
            }, new MessageHandler());
            MainMidlet.instance.session.connect(address);
        });
    }

    /**
     * Connects the client with connect, given host:port, and takes its first frame.
     */
    public Wire(Consumer<String> connect) throws IOException {
        Emulator.start();
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            connect.accept("127.0.0.1:" + server.getLocalPort());
            socket = server.accept();
        }
        socket.setSoTimeout(3000);
        in = new DataInputStream(socket.getInputStream());
        assertArrayEquals(new byte[] {-27, 0, 0}, frame());
        // A sender made for an earlier session would still send on it.
        PacketSender.clears();
        PacketSender.cinitclone();
    }

    /**
     * The next frame as it came over the wire: command, length, payload.
     */
    public byte[] frame() throws IOException {
        byte command = in.readByte();
        int length = in.readUnsignedShort();
        byte[] frame = new byte[length + 3];
        frame[0] = command;
        frame[1] = (byte) (length >> 8);
        frame[2] = (byte) length;
        in.readFully(frame, 3, length);
        return frame;
    }

    /**
     * The payload of the next frame, which must have that command.
     */
    public DataInputStream payload(int command) throws IOException {
        byte[] frame = frame();
        assertEquals(command, frame[0]);
        return new DataInputStream(new ByteArrayInputStream(frame, 3, frame.length - 3));
    }

    public void assertSilent() throws IOException {
        socket.setSoTimeout(300);
        assertThrows(SocketTimeoutException.class, () -> in.readByte());
        socket.setSoTimeout(3000);
    }

    /**
     * Sends a MAP message: the map id and its monsters, each {index, kind, hit points, phase,
     * level, tile x, tile y}, all active.
     */
    public void sendMap(int map, int[]... monsters) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream data = new DataOutputStream(bytes);
        data.writeShort(map);
        data.writeByte(monsters.length);
        for (int[] m : monsters) {
            data.writeByte(m[0]);
            data.writeByte(m[1]);
            data.writeShort(m[2]);
            data.writeShort(100);
            data.writeShort(m[3]);
            data.writeByte(m[4]);
            data.writeShort(m[5]);
            data.writeShort(m[6]);
            data.writeByte(1);
        }
        send(MessageHandler.MAP, bytes.toByteArray());
    }

    /**
     * Sends a frame from the server to the client.
     */
    public void send(int command, byte[] payload) throws IOException {
        DataOutputStream out = new DataOutputStream(socket.getOutputStream());
        out.writeByte(command);
        out.writeShort(payload.length);
        out.write(payload);
        out.flush();
    }

    public void close() throws IOException {
        MainMidlet.instance.session.close();
        socket.close();
    }
}
