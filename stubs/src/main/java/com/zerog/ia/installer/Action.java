// Stand-in for the installer runtime, a host program that loads InstallScript and that nothing
// serves: a plain stand-in with only the classes and members InstallScript calls. Each setter keeps
// its value so the installer can be shown.
package com.zerog.ia.installer;

public class Action extends InstallPiece {
    public void setShouldUninstall(boolean value) {
        set("shouldUninstall", value);
    }
}
