package logs;

import java.io.BufferedReader;
import java.io.IOException;

/** A log that can be read and then cleared. */
public interface LogSource {
    BufferedReader open() throws IOException;

    void clear();
}
