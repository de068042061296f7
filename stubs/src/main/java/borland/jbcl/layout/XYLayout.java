// Stand-in for the borland.jbcl component library, which nothing serves: a small working
// replacement with only the members this program calls.
package borland.jbcl.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.HashMap;
import java.util.Map;

/**
 * Places each component at the x and y of its XYConstraints with their width and height, -1
 * meaning the preferred size. The preferred size of the container is the width and height set,
 * else the extent of its components.
 */
public class XYLayout implements LayoutManager2 {
    int width;
    int height;
    Map<Component, XYConstraints> constraints = new HashMap<Component, XYConstraints>();

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void addLayoutComponent(Component comp, Object constraint) {
        if (constraint instanceof XYConstraints) {
            constraints.put(comp, (XYConstraints) constraint);
        }
    }

    public void addLayoutComponent(String name, Component comp) {
    }

    public void removeLayoutComponent(Component comp) {
        constraints.remove(comp);
    }

    /** The bounds of comp relative to the container's insets. */
    Dimension sizeOf(Component comp) {
        XYConstraints c = constraints.get(comp);
        Dimension pref = comp.getPreferredSize();
        if (c == null) {
            return pref;
        }
        return new Dimension(c.width < 0 ? pref.width : c.width, c.height < 0 ? pref.height : c.height);
    }

    public void layoutContainer(Container parent) {
        Insets in = parent.getInsets();
        for (Component comp : parent.getComponents()) {
            XYConstraints c = constraints.get(comp);
            Dimension size = sizeOf(comp);
            comp.setBounds(in.left + (c == null ? 0 : c.x), in.top + (c == null ? 0 : c.y), size.width, size.height);
        }
    }

    public Dimension preferredLayoutSize(Container parent) {
        Insets in = parent.getInsets();
        int w = width;
        int h = height;
        if (w <= 0 || h <= 0) {
            int right = 0;
            int bottom = 0;
            for (Component comp : parent.getComponents()) {
                XYConstraints c = constraints.get(comp);
                Dimension size = sizeOf(comp);
                right = Math.max(right, (c == null ? 0 : c.x) + size.width);
                bottom = Math.max(bottom, (c == null ? 0 : c.y) + size.height);
            }
            w = w > 0 ? w : right;
            h = h > 0 ? h : bottom;
        }
        return new Dimension(in.left + w + in.right, in.top + h + in.bottom);
    }

    public Dimension minimumLayoutSize(Container parent) {
        return preferredLayoutSize(parent);
    }

    public Dimension maximumLayoutSize(Container parent) {
        return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    public float getLayoutAlignmentX(Container parent) {
        return 0.5f;
    }

    public float getLayoutAlignmentY(Container parent) {
        return 0.5f;
    }

    public void invalidateLayout(Container parent) {
    }
}
