// Stand-in for the HTTP request library's retry policy: the timeout of one attempt and how many
// more attempts follow a failed one.
package c2;

public class RequestRetryPolicy {

    public final int timeoutMs;
    public final int maxRetries;

    public RequestRetryPolicy(int timeoutMs, int maxRetries) {
        this.timeoutMs = timeoutMs;
        this.maxRetries = maxRetries;
    }
}
