package codec;

public final class ChannelCodec extends BaseCodec implements CodecSink {

    @Override
    public final void update() {
        // Pull the state along from the linked object
        if (linked != null) {
            copiedValue = linked.sourceValue;
            relayedValue = linked.copiedValue;
            linkedDepth = linked.depth
                    + 10;
        }
        if (remainingTicks
                > 0) {
            remainingTicks--;
        }
        // Counts down only while above 1, so holdCount settles at 1 and never reaches 0.
        if (holdCount
                > 1) {
            holdCount--;
        }
        // Drop out of both lists once the link no longer points back here or the time has run out
        if (linked
                != null
                && linked.partner
                != null
                && linked.partner
                != this
                || linked
                != null
                && linked.partner
                == null
                || remainingTicks
                == 0) {
            // With no link, only remainingTicks reaching 0 removes this object; a link whose
            // partner is null or another object removes it too.
            BaseCodec.registeredObjects.removeElement(this);
            BaseCodec.trackedObjects.removeElement(this);
        }
    }
}
