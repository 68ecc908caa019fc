/*
 * Opens a socket connection for a SocketManager on a worker thread, writing the socket, its
 * streams and state flags into the manager's fields. After the streams are set, the manager's
 * primary and secondary tasks start, and any failure goes to the manager's error hook and an
 * optional listener.
 */
package c;

import javax.microedition.io.SocketConnection;

import javax.microedition.io.Connector;

public final class ConnectionWorker
  implements Runnable
{
	private final String url;
	final SocketManager owner;

	ConnectionWorker(SocketManager owner, String url) {
		this.owner = owner;
		this.url = url;
	}

	// Opens the socket, starts the owner's worker threads and reports the outcome to its handler.
	@Override
	public final void run() {
		try {
			// The step thread starts before Connector.open, so it is already running even if
			// opening the socket fails.
			SocketManager.scheduleStep(this.owner, new Thread(new CommandStep(this)));
			SocketManager.getStepThread(this.owner).start();
			this.owner.appVersion = System.currentTimeMillis();
			// ready stays true during setup; an exception skips the reset to false below.
			this.owner.ready = true;
			this.owner.connected = true;
			this.owner.socket = (SocketConnection)Connector.open(this.url);
			this.owner.output = this.owner.socket.openDataOutputStream();
			this.owner.input = this.owner.socket.openDataInputStream();
			// Both worker threads are created only after input and output are set on the owner.
			SocketManager.setPrimaryThread(this.owner, new Thread(SocketManager.createPrimaryTask(this.owner)));
			SocketManager.setSecondaryThread(this.owner, new Thread(SocketManager.createSecondaryTask(this.owner)));
			SocketManager.getPrimaryThread(this.owner).start();
			SocketManager.getSecondaryThread(this.owner).start();
			SocketManager.setStartTime(this.owner, System.currentTimeMillis());
			SocketManager.addTask(this.owner, new PacketManager((byte)-27));
			this.owner.ready = false;
			this.owner.handler.onConnected();
		}
		catch (Exception e)
		{
			// Any exception in the try block lands here, including one thrown by onConnected.
			this.owner.onConnectionError();
			if (this.owner.handler.errorListener != null)
				this.owner.handler.errorListener.onError();
		}
	}
}
