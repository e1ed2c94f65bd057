/*
 * Declares one test of whether an object matches a given assembleItem.
 */
package unnamed;

public interface ItemMatcher {
    
    boolean matches(Object object, assembleItem item);
    
}
