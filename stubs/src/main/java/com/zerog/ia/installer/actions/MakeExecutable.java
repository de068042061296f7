// Stand-in for the installer runtime, a host program that loads InstallScript and that nothing
// serves: a plain stand-in with only the classes and members InstallScript calls. Each setter keeps
// its value so the installer can be shown.
package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.FileAction;
import java.util.Vector;

public class MakeExecutable extends FileAction {
    public void setPropertyList(Vector value) {
        set("propertyList", value);
    }

    public void setDestinationName(String value) {
        set("destinationName", value);
    }
}
