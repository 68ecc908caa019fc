/*
 * Opens a socket connection to the given address on its own thread and fills the shared
 * ConnectionState with its streams and worker threads. On success it sends an initial packet and
 * notifies the listener; any exception closes everything and reports failure instead.
 */
import javax.microedition.io.SocketConnection;

import javax.microedition.io.Connector;

public final class SocketTask
    implements Runnable
{

    private final String address;
    final ConnectionState state;

    SocketTask(ConnectionState state, String address)
    {
        this.state = state;
        this.address = address;
    }

    @Override
    public final void run()
    {
        try
        {
            // The receiver thread is started before the connection is opened, so it runs while
            // Connector.open may still be blocking.
            ConnectionState.setReceiverThread(state, new Thread(new ReceiverTask(this)));
            ConnectionState.getReceiverThread(state).start();
            state.startedAt = System.currentTimeMillis();
            // connecting stays true from here until the initial packet has been sent.
            state.connecting = true;
            state.running = true;
            state.connection = (SocketConnection)Connector.open(address);
            state.output = state.connection.openDataOutputStream();
            state.input = state.connection.openDataInputStream();
            // both worker threads are stored before either of them is started
            ConnectionState.setReaderThread(state, new Thread(ConnectionState.newReaderTask(state)));
            ConnectionState.setSenderThread(state, new Thread(ConnectionState.newSenderTask(state)));
            ConnectionState.getReaderThread(state).start();
            ConnectionState.getSenderThread(state).start();
            // Recorded after both workers start, so connectedAt is never earlier than startedAt.
            ConnectionState.setConnectedAt(state, System.currentTimeMillis());
            ConnectionState.sendPacket(state, new Packet((byte)-27));
            state.connecting = false;
            state.listener.onConnected();
        }
        catch(Exception exception)
        {
            // Any exception from the steps above, including one thrown by onConnected, lands here.
            state.closeAll();
            if(state.listener != null)
                state.listener.handler.onConnectionFailed();
        }
    }
}
