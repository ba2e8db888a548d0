package expression;

/** A function of an expression language, such as pow(x, y). */
public interface MathFunction {
    boolean acceptsArity(int count);

    double evaluate(int count, double[] args);
}
