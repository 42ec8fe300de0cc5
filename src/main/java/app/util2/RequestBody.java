package app.util2;

/**
 * The body of a request, known by its type.
 */
public final class RequestBody {
    public final int type;

    public RequestBody(int type) {
        this.type = type;
    }
}
