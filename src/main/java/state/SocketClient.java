/*
 * Brings a session up on its own thread: starts a worker, opens the socket connection from the
 * stored URL and its data streams, then starts reader and writer threads over them. It sets
 * timestamps and flags on the shared session, queues one initial packet and notifies the listener.
 * Any exception calls fail() and the error listener, if one is set.
 */
package state;

import javax.microedition.io.SocketConnection;

import app.state.Packet;

import javax.microedition.io.Connector;

/**
 * Opens the socket connection of a session and starts its I/O threads.
 */
public final class SocketClient implements Runnable {
    private final String url;
    final Session session;

    SocketClient(Session session, String url) {
        this.session = session;
        this.url = url;
    }

    @Override
    public final void run () {
        try {
            // The worker is started before the connecting and running flags are set or the
            // connection is opened.
            Session.setWorkerThread (this.session, new Thread (new Worker (this)));
            Session.getWorkerThread (this.session).start ();
            this.session.startedAt = System.currentTimeMillis ();
            this.session.connecting = true;
            this.session.running = true;
            this.session.connection = (SocketConnection) Connector.open (this.url);
            this.session.output = this.session.connection.openDataOutputStream ();
            this.session.input = this.session.connection.openDataInputStream ();
            // Both streams are assigned before the reader and writer threads are created, so those
            // tasks can use them.
            Session.setReaderThread (this.session, new Thread (Session.readerTask (this.session)));
            Session.setWriterThread (this.session, new Thread (Session.writerTask (this.session)));
            Session.getReaderThread (this.session).start ();
            Session.getWriterThread (this.session).start ();
            Session.setStartTime (this.session, System.currentTimeMillis ());
            Session.queuePacket (this.session, new Packet ((byte) -27));
            // This flag is cleared only after the initial packet has been queued.
            this.session.connecting = false;
            this.session.listener.onConnected ();
        } catch (Exception ex) {
            this.session.fail ();
            if (this.session.listener.errorListener != null) {
                this.session.listener.errorListener.onError ();
            }
        }
    }
}
