/*
 * Entry point the component implements to inject an all-notes activity's members.
 */
package app.home.ui;

import com.torvavik.screens.home.AllNotes;

public interface AllNotesEntryPoint {
    void injectAllNotes(AllNotes activity);
}
