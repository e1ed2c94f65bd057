/*
 * Declares a fetch that takes a TransformBlock and a continuation, plus a SettingsProvider getter.
 */
package unnamed;

public interface SuspendDataSource {
  Object fetch(TransformBlock block, BaseContinuation continuation);

  SettingsProvider getData();
}
