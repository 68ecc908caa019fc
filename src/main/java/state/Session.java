package state;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.SocketConnection;

import app.state.Handler;
import app.state.Packet;
import app.state.TaskRunner;

/**
 * One connection to the game server: the socket and its streams, the receiving worker, the reader
 * and the writer threads, and the queue of packets to send. A frame on the wire is the command
 * byte, the payload length as an unsigned short, then the payload.
 */
public final class Session {
    public final SessionListener listener;
    final Handler handler;
    public volatile boolean connecting;
    public volatile boolean running;
    long startedAt;
    long connectedAt;
    SocketConnection connection;
    DataOutputStream output;
    DataInputStream input;
    final SynchronizedVector received = new SynchronizedVector();
    private final TaskRunner writer = new TaskRunner(this);
    private Thread workerThread;
    private Thread readerThread;
    private Thread writerThread;

    public Session(SessionListener listener, Handler handler) {
        this.listener = listener;
        this.handler = handler;
    }

    /**
     * Opens the socket to host:port on a thread of its own; the listener hears how it went.
     */
    public final void connect(String address) {
        // Set before the worker starts, so its loop does not end before SocketClient runs.
        connecting = true;
        new Thread(new SocketClient(this, "socket://" + address)).start();
    }

    public final void send(Packet packet) {
        queuePacket(this, packet);
    }

    public final void close() {
        fail();
    }

    /**
     * Stops every loop and closes the streams and the socket; errors while closing are ignored.
     */
    final void fail() {
        running = false;
        connecting = false;
        try {
            if (output != null) {
                output.close();
            }
            if (input != null) {
                input.close();
            }
            if (connection != null) {
                connection.close();
            }
        } catch (IOException e) {
        }
    }

    static void setWorkerThread(Session session, Thread thread) {
        session.workerThread = thread;
    }

    static Thread getWorkerThread(Session session) {
        return session.workerThread;
    }

    static void setReaderThread(Session session, Thread thread) {
        session.readerThread = thread;
    }

    static Thread getReaderThread(Session session) {
        return session.readerThread;
    }

    static void setWriterThread(Session session, Thread thread) {
        session.writerThread = thread;
    }

    static Thread getWriterThread(Session session) {
        return session.writerThread;
    }

    static void setStartTime(Session session, long time) {
        session.connectedAt = time;
    }

    static void queuePacket(Session session, Packet packet) {
        session.writer.addPacket(packet);
    }

    static Runnable writerTask(Session session) {
        return session.writer;
    }

    /**
     * Reads frames until the stream ends, and queues each one for the worker as a read-mode packet.
     */
    static Runnable readerTask(final Session session) {
        return new Runnable() {
            public void run() {
                try {
                    while (session.running) {
                        byte command = session.input.readByte();
                        byte[] payload = new byte[session.input.readUnsignedShort()];
                        session.input.readFully(payload);
                        session.received.addElement(new Packet(command, payload));
                    }
                } catch (IOException e) {
                    session.fail();
                }
            }
        };
    }

    /**
     * Packets are written once the connection is made.
     */
    public static boolean isReady(Session session) {
        return !session.connecting;
    }

    public static void handle(Session session, Packet packet) {
        try {
            byte[] payload = packet.toByteArray();
            session.output.writeByte(packet.id);
            session.output.writeShort(payload.length);
            session.output.write(payload);
            session.output.flush();
        } catch (IOException e) {
            session.fail();
        }
    }
}
