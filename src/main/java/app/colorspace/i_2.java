package app.colorspace;

/** A function of one number, such as a transfer curve. */
public interface i_2 {
    double b(double x);
}
