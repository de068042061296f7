// Stand-in for the installer runtime, a host program that loads InstallScript and that nothing
// serves: a plain stand-in with only the classes and members InstallScript calls. Each setter keeps
// its value so the installer can be shown.
package com.zerog.ia.installer.util;

import com.zerog.ia.installer.InstallPiece;
import com.zerog.ia.installer.Installer;

public class BindingWin32 extends InstallPiece {
    public void setInstaller(Installer value) {
        set("installer", value);
    }

    public void setSmallIconName(String value) {
        set("smallIconName", value);
    }

    public void setLargeIconName(String value) {
        set("largeIconName", value);
    }

    public void setSmallIconPath(String value) {
        set("smallIconPath", value);
    }

    public void setLargeIconPath(String value) {
        set("largeIconPath", value);
    }
}
