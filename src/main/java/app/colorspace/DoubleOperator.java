package app.colorspace;

/** A function of one number, such as a transfer curve. */
public interface DoubleOperator {
    double evaluateCurve(double x);
}
