/*
 * Wraps an in-memory byte buffer for writing or reading binary data, tagged with one label byte.
 * The constructor chosen sets the mode: the one-byte form opens a writer whose output getBytes
 * returns, and the two-argument form reads the given array. The other side's streams stay null.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class BinaryStreams {

  private ByteArrayOutputStream outBytes = null;
  private DataOutputStream dataOut = null;

  private ByteArrayInputStream inBytes = null;
  private DataInputStream dataIn = null;

  public byte label;

  /**
   * Creates no streams and leaves label at 0.
   */
  public BinaryStreams() {
  }

  public BinaryStreams(final byte badgeId) {
    this.label = badgeId;
    this.outBytes = new ByteArrayOutputStream();
    this.dataOut = new DataOutputStream(this.outBytes);
  }

  public BinaryStreams(final byte badgeId, final byte[] data) {
    this.label = badgeId;
    this.inBytes = new ByteArrayInputStream(data);
    this.dataIn = new DataInputStream(this.inBytes);
  }

  /**
   * Copies everything written so far. This only works on a writer-mode instance.
   */
  public final byte[] getBytes() {
    return this.outBytes.toByteArray();
  }

  public final DataInputStream getDataIn() {
    return this.dataIn;
  }

  public final DataOutputStream getDataOut() {
    return this.dataOut;
  }

  /**
   * Closes whichever stream exists, and any IOException is discarded.
   */
  public final void close() {
    try {
      if (this.dataIn != null)
        this.dataIn.close();
      if (this.dataOut == null)
        return;
      this.dataOut.close();
    } catch (final IOException ex) {
    }
  }

}
