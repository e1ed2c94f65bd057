/*
 * Single-method factory that creates an Item from one int argument.
 */
package unnamed;

public interface ItemFactory {
    Item create(int i);
}
