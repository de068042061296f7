// Stand-in for the borland.jbcl component library, which nothing serves: a small working
// replacement with only the members this program calls.
package borland.jbcl.util;

/**
 * Marker for components that the designer treats as closed boxes.
 */
public interface BlackBox {
}
