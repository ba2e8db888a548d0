/*
 * Holds string settings in a map whose individual calls are synchronized, plus the task result
 * that supplies a shape layout type.
 */
package app.settings;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import shapes.ShapeLayoutType;
import tasks.TaskResult;

public final class SettingsStore {
  public final Map<String, String> values = Collections.synchronizedMap(new HashMap<String, String>());
  public final TaskResult<ShapeLayoutType> typeLoader;
  
  public SettingsStore(final TaskResult<ShapeLayoutType> typeLoader) {
    this.typeLoader = typeLoader;
  }
}
