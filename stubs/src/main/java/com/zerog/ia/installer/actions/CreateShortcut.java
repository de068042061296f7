// Stand-in for the installer runtime, a host program that loads InstallScript and that nothing
// serves: a plain stand-in with only the classes and members InstallScript calls. Each setter keeps
// its value so the installer can be shown.
package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.Action;
import com.zerog.ia.installer.FileAction;

public class CreateShortcut extends FileAction {
    public void setTargetAction(Action value) {
        set("targetAction", value);
    }

    public void setWorkingDir(String value) {
        set("workingDir", value);
    }

    public void setArgs(String value) {
        set("args", value);
    }
}
