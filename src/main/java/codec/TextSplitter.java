package codec;

public final class TextSplitter extends BaseTextHandler implements TextHandler {

    public static void appVersion(String text, TextCallback callback) {
        String[] lines = StringUtil.split(text, "\n", 0);
        // A single line starts a segment without assigning current or creating a timer.
        if (lines.length == 1) {
            startSegment(lines[0], 1000, callback);
        } else {
            // Several lines: start with the first one and keep all of them on the current segment
            current = startSegment(lines[0], 1000, callback);
            // Index 0 matches lines[0], the line just passed to startSegment.
            current.index = 0;
            current.lines = lines;
            current.timer = new SegmentTimer(Schedulers.primary, current, 8000, null);
        }
    }
}
