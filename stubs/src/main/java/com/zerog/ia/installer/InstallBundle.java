// Stand-in for the installer runtime, a host program that loads InstallScript and that nothing
// serves: a plain stand-in with only the classes and members InstallScript calls. Each setter keeps
// its value so the installer can be shown.
package com.zerog.ia.installer;

public class InstallBundle extends InstallPiece {
    public void setBundleName(String value) {
        set("bundleName", value);
    }

    public void setShortName(String value) {
        set("shortName", value);
    }

    public void setDescriptionIsText(boolean value) {
        set("descriptionIsText", value);
    }

    public void setDescriptionIsImage(boolean value) {
        set("descriptionIsImage", value);
    }
}
