package screens;

import java.util.ArrayList;
import java.util.List;

/** The names of the screens seen in the session, in order. */
public final class ScreenList {
    private ScreenList() {
    }

    public static final List<String> names = new ArrayList<>();
}
