/*
 * Mutable holder of six public integer fields, where the constructors set only scheduleStep and
 * label.
 */
package app.codec;

public final class ClassRegistry {
    public int scheduleStep;
    public int label;
    public int offset;
    public int limit;
    public int value = 0;
    public int version;

    public ClassRegistry() {
        scheduleStep = 0;
        label = 0;
    }

    /**
     * Offset, limit, value and version stay zero here.
     */
    public ClassRegistry(int scheduleStep,
            int label) {
        this.scheduleStep = scheduleStep;
        this.label = label;
    }
}
