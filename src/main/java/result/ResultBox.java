/*
 * Holder type whose nested item pairs a fetched text value with the wall-clock time, in
 * milliseconds, at which the item object was built.
 */
package result;

/**
 * What the start-up loader hands back besides the value's text.
 */
public class ResultBox {

    /** One fetched value: its text and when it arrived. */
    public static class ResultItem {

        public final String value;
        public final long receivedAt;

        public ResultItem(String value) {
            this.value = value;
            this.receivedAt = System.currentTimeMillis();
        }
    }
}
