// Stand-in for the borland.jbcl component library, which nothing serves: a small working
// replacement with only the members this program calls.
package borland.jbcl.layout;

/**
 * Position and size of one component in an XYLayout. A width or height of -1 means the
 * component's preferred size.
 */
public class XYConstraints {
    int x;
    int y;
    int width;
    int height;

    public XYConstraints(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
