// Stand-in for the HTTP request library's error: the HTTP status (or -1 when none came back) and
// the cause.
package c2;

public class RequestError extends Exception {

    public final int statusCode;

    public RequestError(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }
}
