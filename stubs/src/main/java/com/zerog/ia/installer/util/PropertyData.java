// Stand-in for the installer runtime, a host program that loads InstallScript and that nothing
// serves: a plain stand-in with only the classes and members InstallScript calls. Each setter keeps
// its value so the installer can be shown.
package com.zerog.ia.installer.util;

import com.zerog.ia.installer.InstallPiece;

public class PropertyData extends InstallPiece {
    public void setPropertyName(String value) {
        set("propertyName", value);
    }

    public void setPropertyValue(String value) {
        set("propertyValue", value);
    }

    public void setPropertyComment(String value) {
        set("propertyComment", value);
    }
}
