// Stand-in for the installer runtime, a host program that loads InstallScript and that nothing
// serves: a plain stand-in with only the classes and members InstallScript calls. Each setter keeps
// its value so the installer can be shown.
package com.zerog.ia.installer;

public class InstallSet extends InstallPiece {
    public void setImagePath(String value) {
        set("imagePath", value);
    }

    public void setImageName(String value) {
        set("imageName", value);
    }

    public void setShortName(String value) {
        set("shortName", value);
    }

    public void setInstallSetName(String value) {
        set("installSetName", value);
    }
}
