// Stand-in for the installer runtime, a host program that loads InstallScript and that nothing
// serves: a plain stand-in with only the classes and members InstallScript calls. Each setter keeps
// its value so the installer can be shown.
package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.FileAction;

public class InstallDirectory extends FileAction {
    public void setSourceName(String value) {
        set("sourceName", value);
    }

    public void setSourcePath(String value) {
        set("sourcePath", value);
    }

    public void setDestinationName(String value) {
        set("destinationName", value);
    }

    /** Marks the folder's files as unpacked from the installer's archive. */
    public void restoreContents() {
        set("contentsRestored", Boolean.TRUE);
    }
}
