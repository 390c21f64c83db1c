package m2;

/**
 * Stand-in for Google Mobile Ads' AdError (the SDK is not served here): an error and its message.
 */
public class a_2 {
    private final String message;

    public a_2(String message) {
        this.message = message;
    }

    public String c() {
        return message;
    }
}
