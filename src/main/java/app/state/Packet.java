package app.state;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Each instance either writes or reads, depending on the constructor, never both; the no-argument
 * form opens neither stream.
 */
public final class Packet {
	public byte id;
	private ByteArrayOutputStream buffer = null;
	private DataOutputStream out = null;
	private ByteArrayInputStream inBuffer = null;
	private DataInputStream in = null;
	
	public Packet() {}
	public Packet(byte id) {
		this.id = id;
		buffer = new ByteArrayOutputStream();
		out = new DataOutputStream(buffer);
	}
	public Packet(byte id, byte[] data) {
		this.id = id;
		inBuffer = new ByteArrayInputStream(data);
		in = new DataInputStream(inBuffer);
	}
	/**
	 * Gets all data stored in the buffer as a byte array.
	 * @return A byte array of all the data in the buffer.
	 */
	public final byte[] toByteArray() {
		// Only the id-only constructor creates this stream; otherwise this throws
		// NullPointerException.
		return buffer.toByteArray();
	}
	/**
	 * Gets the input stream.
	 * @return An instance of the <code>DataInputStream</code> class that is used for reading data.
	 */
	public final DataInputStream input() {
		return in;
	}
	/**
	 * Gets the output stream.
	 * @return An instance of the <code>DataOutputStream</code> class that is used for writing data.
	 */
	public final DataOutputStream writer() {
		return out;
	}
	/**
	 * Simple method to clean up.
	 */
	public final void dispose() {
		// At most one stream is ever set, so a failing close never skips the other.
		try {
			if(in != null) {
				in.close();
			}
			if(out != null) {
				out.close();
			}
		}catch(IOException e) {
			// Errors while closing are ignored.
		}
	}
}
