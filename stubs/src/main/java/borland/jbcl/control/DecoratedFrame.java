// Stand-in for the borland.jbcl component library, which nothing serves: a small working
// replacement with only the members this program calls.
package borland.jbcl.control;

import java.awt.Frame;

/**
 * The program's main window type: a plain AWT frame.
 */
public class DecoratedFrame extends Frame {
}
