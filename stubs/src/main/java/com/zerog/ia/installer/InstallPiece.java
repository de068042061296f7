// Stand-in for the installer runtime, a host program that loads InstallScript and that nothing
// serves: a plain stand-in with only the classes and members InstallScript calls. Each setter keeps
// its value so the installer can be shown.
package com.zerog.ia.installer;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

/**
 * A node of the installer: its values by property name, in the order set, and its children in
 * the install tree and in the designer's visual tree.
 */
public class InstallPiece {
    public final Map<String, Object> properties = new LinkedHashMap<String, Object>();
    public final Vector<InstallPiece> installChildren = new Vector<InstallPiece>();
    public final Vector<InstallPiece> visualChildren = new Vector<InstallPiece>();

    protected void set(String name, Object value) {
        properties.put(name, value);
    }

    public void setExternalID(String value) {
        set("externalID", value);
    }

    public void setDescription(String value) {
        set("description", value);
    }

    public void setReferenceName(String value) {
        set("referenceName", value);
    }

    public void addInstallChild(InstallPiece child) {
        installChildren.addElement(child);
    }

    public void addVisualChild(InstallPiece child) {
        visualChildren.addElement(child);
    }
}
