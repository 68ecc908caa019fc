package app.codec;

public final class SampleCodec {
    public int originX;          // x set at creation or by moveTo's caller
    public int originY;          // y set at creation
    public int targetX;          // x to move towards
    public int targetY;          // y to move towards
    public int stepX;            // quarter of the x distance
    public int stepY;            // quarter of the y distance
    public int id;
    public EntityType kind;      // looked up from the type code
    public byte state;           // 1 after the short constructor, 2 after moveTo
    public Node node;
    public boolean finished = false;
    public long lastUpdate = 0L;

    /**
     * Leaves state at 0; only the four-argument constructor sets it to 1.
     */
    public SampleCodec(short id,
            short typeCode, int startX, int startY, int x, int targetY) {
        this.id = id;
        kind = EntityTypes.forCode(typeCode);
        originX = startX;
        originY = startY;
        targetX = x;
        this.targetY = targetY;
        // Shift binds after the subtraction, so this is (x - startX) >> 2, a floored quarter.
        stepX = x
                - startX >> 2;
        stepY = targetY
                - startY >> 2;
    }

    public SampleCodec(short id,
            short typeCode, int x, int y) {
        this.id = id;
        kind = EntityTypes.forCode(typeCode);
        targetX = x;
        originX = x;
        targetY = y;
        originY = y;
        state = 1;
    }

    // Sets a new target and a step of a quarter of the distance from the origin.
    public final void moveTo(int x,
            int y) {
        targetX = x;
        targetY = y;
        // The arithmetic shift floors rather than truncates: a distance of 10 gives 2, but -10
        // gives -3.
        stepX = x
                - originX
                >> 2;
        stepY = y
                - originY
                >> 2;
        state = 2;
    }
}
