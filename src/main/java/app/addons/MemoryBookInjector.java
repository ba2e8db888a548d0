/*
 * Interface that MemoryBookActivity casts its generated component to, passing itself as a
 * MemoryBook.
 */
package app.addons;

import com.torvavik.screens.addons.MemoryBook;

public interface MemoryBookInjector {
    void injectMemoryBook(MemoryBook memoryBook);
}
