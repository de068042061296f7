// Stand-in for the installer runtime, a host program that loads InstallScript and that nothing
// serves: a plain stand-in with only the classes and members InstallScript calls. Each setter keeps
// its value so the installer can be shown.
package com.zerog.ia.installer.steps;

import com.zerog.ia.installer.Step;

public class ShortcutLoc extends Step {
    public void setOs2Title(String value) {
        set("os2Title", value);
    }

    public void setSolarisTitle(String value) {
        set("solarisTitle", value);
    }

    public void setWin32Title(String value) {
        set("win32Title", value);
    }

    public void setMacOSTitle(String value) {
        set("macOSTitle", value);
    }
}
