// Stand-in for the borland.jbcl component library, which nothing serves: a small working
// replacement with only the members this program calls.
package borland.jbcl.control;

import borland.jbcl.layout.XYLayout;

import java.awt.AWTEventMulticaster;
import java.awt.Panel;
import java.awt.event.ActionListener;

/**
 * A panel that lays its children out with XYLayout unless another layout is set, so a panel
 * whose layout is never set still places XYConstraints.
 */
public class BevelPanel extends Panel {
    ActionListener actionListener;

    public BevelPanel() {
        super(new XYLayout());
    }

    public void addActionListener(ActionListener l) {
        actionListener = AWTEventMulticaster.add(actionListener, l);
    }
}
