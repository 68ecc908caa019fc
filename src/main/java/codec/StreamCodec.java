/*
 * Wraps a byte array as a DataInput source or a DataOutput sink, chosen by constructor, and tags
 * it with a kind byte.
 */
package codec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class StreamCodec {

  /**
   * Set only by the two mode constructors.
   */
  public byte kind;

  private ByteArrayOutputStream out = null;
  private DataOutputStream dataOut = null;

  private ByteArrayInputStream in = null;
  private DataInputStream dataIn = null;

  /**
   * Leaves all streams null, so the accessors return null and toByteArray throws.
   */
  public StreamCodec() {

  }

  // Writing mode: collects output in an in-memory buffer.
  public StreamCodec(byte _kind) {
    kind = _kind;
    out = new ByteArrayOutputStream();
    dataOut = new DataOutputStream(out);
  }

  // Reading mode: reads from the given bytes.
  public StreamCodec(byte _kind, byte[] data) {
    kind = _kind;
    in = new ByteArrayInputStream(data);
    dataIn = new DataInputStream(in);
  }

  /**
   * Needs the writing constructor; returns every byte written through dataOutput so far.
   */
  public final byte[] toByteArray() {
    return out.toByteArray();
  }

  public final DataInputStream dataInput() {
    return dataIn;
  }

  public final DataOutputStream dataOutput() {
    return dataOut;
  }

  /**
   * Skips whichever data stream is null.
   */
  public final void closeStreams() {
    try {
      if (dataIn != null)
        dataIn.close();
      if (dataOut != null)
        dataOut.close();
    } catch (IOException e) {
      // errors on close are ignored
    }
  }
}
