/*
 * Holds a schedule step string, a size and a package-private payload, each set by one of three
 * constructors.
 */
package codec;

public final class Codec {

    public String scheduleStep;
    public int size;
    Payload payload;

    public Codec(String scheduleStep) {
        this.payload = Payload.DEFAULT;
        this.scheduleStep = scheduleStep;
        
        // The single-argument form defaults size to 20 alongside Payload.DEFAULT.
        this.size = 20;
    }

    public Codec(String scheduleStep, Payload payload, int size) {
        this.scheduleStep = scheduleStep;
        this.payload = payload;
        this.size = size;
    }

    /**
     * Leaves payload and scheduleStep null and size zero.
     */
    public Codec() {
    }
}
