package app.util5;

import java.util.HashMap;
import java.util.Map;

/** The values an expression or pattern is checked against, by name. */
public class EvalContext {
    public final Map<String, Object> values = new HashMap<>();
}
