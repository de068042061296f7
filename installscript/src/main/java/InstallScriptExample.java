/*
 * Loads the installer object that InstallScript.loadScript builds and prints it to standard
 * output. It prints three product properties, the install tree, the titles of the visual steps,
 * the script build info and the progress monitor's counters. main only reads properties maps and
 * child lists that loadScript has filled, and nothing is written back. print walks installChildren
 * depth first, indenting two more spaces per level, and lists a piece's property list under its
 * own line.
 */
import com.zerog.ia.installer.InstallPiece;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.Step;
import com.zerog.ia.installer.util.ProgressMonitor;
import com.zerog.ia.installer.util.PropertyData;

import java.util.Vector;

/**
 * Does the installer runtime's part: loads the script and prints the installer it returns.
 */
public class InstallScriptExample {
	public static void main(String[] args)
	{
		Installer installer = InstallScript.loadScript();
		System.out.println("Product:     " + installer.properties.get("productName"));
		System.out.println("Installer:   " + installer.properties.get("installerName"));
		System.out.println("Destination: " + installer.properties.get("installationDestinationPath"));
		System.out.println("Install tree:");
		print(installer, "  ");
		System.out.println("Steps:");
		for (InstallPiece piece : installer.visualChildren)
		{
			if (piece instanceof Step)
			{
				// The title is printed alone only when enabled is exactly Boolean.TRUE; a missing,
				// false or non-Boolean value adds " (disabled)".
				System.out.println("  " + piece.properties.get("title") + (Boolean.TRUE.equals(piece.properties.get("enabled")) ? "" : " (disabled)"));
			}
		}
		System.out.println("Build info:  " + Installer.scriptBuildInfo);
		// Both counters are static fields of ProgressMonitor, so they show whatever loadScript and
		// earlier code in the same JVM added.
		System.out.println("Increments:  " + ProgressMonitor.increments + " of " + ProgressMonitor.numIncrements);
	}

	/** Prints each piece of the install tree under piece, the launcher with its properties. */
	static void print(InstallPiece piece, String indent)
	{
		for (InstallPiece child : piece.installChildren)
		{
			String name = child.getClass().getSimpleName();
			// A child that has several of these keys gets each appended in this order; a child
			// with none is shown by its class name alone.
			for (String key : new String[] {"installSetName", "bundleName", "destinationName", "imageName"})
			{
				if (child.properties.containsKey(key))
				{
					name += " " + child.properties.get(key);
				}
			}
			if (child.properties.containsKey("sourceName"))
			{
				name += " (installs folder " + child.properties.get("sourceName") + ")";
			}
			System.out.println(indent + name);
			Object list = child.properties.get("propertyList");
			if (list != null)
			{
				// The raw Vector must hold only PropertyData, or the cast below throws
				// ClassCastException.
				for (Object data : (Vector) list)
				{
					PropertyData property = (PropertyData) data;
					System.out.println(indent + "    " + property.properties.get("propertyName") + " " + property.properties.get("propertyValue"));
				}
			}
			// Recursion stops at pieces with an empty installChildren list.
			print(child, indent + "  ");
		}
	}
}
