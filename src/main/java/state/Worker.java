package state;

import app.state.Packet;
import app.state.Pauser;

/**
 * The session's first thread: hands each received packet to the session's handler, in order,
 * until the session is closed.
 */
final class Worker implements Runnable {
    private final SocketClient client;

    Worker(SocketClient client) {
        this.client = client;
    }

    public final void run() {
        Session session = client.session;
        while (session.connecting || session.running || session.received.size() > 0) {
            while (session.received.size() > 0) {
                Packet packet = (Packet) session.received.elementAt(0);
                session.received.removeElementAt(0);
                session.handler.handle(packet.id, packet);
                packet.dispose();
            }
            Pauser.pause(10L);
        }
    }
}
