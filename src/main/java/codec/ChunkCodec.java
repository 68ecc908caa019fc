package codec;

public final class ChunkCodec
        extends BaseCodec
        implements ChunkListener {

    // Code 8000 moves on to the next chunk; after the last one the shared state is cleared.
    @Override
    public final void dispatch(final int code, final Object scratch) {
        switch (code) {
            case 8000 -> {
                var next = current.cursor;
                next++;
                if (next >= current.chunks.length) {
                    // Clear pending while current still reaches the headers.
                    current.headers.pending = null;
                    current = null;
                    return;
                }
                final ChunkCodec inner = decoder(current.chunks[next], current.frames, current.headers);
                // Carry cursor, chunks and version over so the next 8000 advances from this chunk.
                inner.cursor = next;
                inner.chunks = current.chunks;
                inner.version = current.version;
                current = inner;
            }
        }
    }
}
