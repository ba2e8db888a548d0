package t;

/** The camera service could not be reached or refused the request. */
public class f_2 extends Exception {
    public f_2(String message) {
        super(message);
    }
}
