/*
 * Checks the install tree that InstallScript.loadScript builds: the product name, a bundle two
 * levels down with ten actions, the folders it installs in order, the launcher's main class and
 * arguments, and the build info. ProgressMonitor.increments is static, so it is read before
 * loading and only the difference is asserted.
 */
import static org.junit.Assert.assertEquals;

import com.zerog.ia.installer.InstallPiece;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.actions.InstallDirectory;
import com.zerog.ia.installer.actions.MakeExecutable;
import com.zerog.ia.installer.util.ProgressMonitor;
import com.zerog.ia.installer.util.PropertyData;

import java.util.Vector;
import org.junit.Test;

public class InstallScriptTest
{
	@Test
	public void loadScriptLinksTheInstallTreeAndTheLauncher()
	{
		int before = ProgressMonitor.increments;
		Installer installer = InstallScript.loadScript();
		assertEquals("Chronicle Creator 2.1", installer.properties.get("productName"));
		InstallPiece bundle = installer.installChildren.get(0).installChildren.get(0);
		assertEquals("Application", bundle.properties.get("bundleName"));
		assertEquals(10, bundle.installChildren.size());
		String folders = "";
		for (InstallPiece action : bundle.installChildren)
		{
			if (action instanceof InstallDirectory)
			{
				folders += action.properties.get("sourceName") + " ";
			}
		}
		// Each folder name gets a trailing space, in child order, so the expected string fixes
		// both which InstallDirectory actions exist and their order.
		assertEquals("Save levels misc borland com scenes SCC ", folders);
		// The cast fails the test if the second action is not the launcher.
		MakeExecutable launcher = (MakeExecutable) bundle.installChildren.get(1);
		String main = "";
		for (Object data : (Vector) launcher.properties.get("propertyList"))
		{
			PropertyData property = (PropertyData) data;
			if (property.properties.get("propertyName").toString().startsWith("lax.main."))
			{
				main += property.properties.get("propertyValue") + " ";
			}
		}
		// Every lax.main. property value is joined in list order, here the start class and then
		// "main".
		assertEquals("SCC.ChronicleCreator main ", main);
		assertEquals(8, ProgressMonitor.increments - before);
		assertEquals("2.5.3 Now! Build 412", Installer.scriptBuildInfo);
	}
}
