package unnamed;

/** Closed int ranges: between(1, 4).contains(4) is true. */
public class RangeUtils {

    public static Range between(int from, int to) {
        return new Range(from, to);
    }

    public static class Range {
        private final int mFrom;
        private final int mTo;

        Range(int from, int to) {
            mFrom = from;
            mTo = to;
        }

        public boolean contains(int value) {
            return value >= mFrom && value <= mTo;
        }
    }
}
