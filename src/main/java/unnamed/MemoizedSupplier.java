/*
 * Computes a value from its delegate on the first get and caches it, using double-checked locking.
 * The delegate is dropped afterwards, and toString tells the two states apart by whether delegate
 * is null.
 */
package unnamed;

import java.util.Objects;

public final class MemoizedSupplier implements Supplier {
  public volatile Supplier delegate;
  public volatile boolean initialized;
  public Object value;

  @Override
  public final Object get() {
    if (!initialized) {
      synchronized (this) {
        if (!this.initialized) {
          final Supplier supplier = this.delegate;
          Objects.requireNonNull(supplier);
          final Object value = supplier.get();
          this.value = value;
          // initialized is volatile and written after value, so a thread that sees it true also
          // sees value. If supplier.get throws, both stay unset and the next call retries.
          this.initialized = true;
          this.delegate = null;
          return value;
        }
      }
    }

    return this.value;
  }

  @Override
  public final String toString() {
    Object description = this.delegate;
    if (description == null) {
      String valueText = String.valueOf(this.value);
      StringBuilder returnedText =
          (new StringBuilder(25 + valueText.length()))
              .append("<supplier that returned ")
              .append(valueText)
              .append('>');
      description = returnedText;
    }

    String descriptionText = String.valueOf(description);
    StringBuilder result =
        (new StringBuilder(19 + descriptionText.length()))
            .append("Suppliers.memoize(")
            .append(descriptionText)
            .append(')');
    return result.toString();
  }
}
