/*
 * Tests the Locations tab of the main frame. It covers predefined locations from the four city
 * choices, custom locations with their exits, the portal and revive locations, exit linking, and
 * writing the output log to a file. The helpers custom and link enter values as a user would and
 * fire the same listeners through Gui. Assertions read the static arrays and counters of
 * CCreatorFrame, which hold the whole chronicle, and the files written in the working directory.
 */
package SCC;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LocationsTest
{
  /** Enters a custom location with one DId per exit, given as DId and DId name pairs. */
  static void custom(CCreatorFrame f, String name, String... dids)
  {
    // The level is the lower-cased name, as the expected Custom.dat record shows ("Cellar" gives
    // "cellar").
    f.ALCNameTField.setText(name);
    f.ALCLevelTField.setText(name.toLowerCase());
    // dids must have an even length, since each pair is read at i and i+1; the exit number is the
    // pair index, so the second pair (i = 2) gets 1.
    for(int i=0;i<dids.length;i+=2)
    {
      f.ALCDIDTField.setText(dids[i]);
      f.ALCIdNumTField.setText(""+i/2);
      f.ALCDNameTField.setText(dids[i+1]);
      Gui.click(f.ALCAddIDButton);
    }
    Gui.click(f.ALCAddButton);
  }

  /** Picks exit fe of location fi and exit se of location si in the Linking choices and links them. */
  static void link(CCreatorFrame f, int fi, int fe, int si, int se)
  {
    f.FLinkChoice.select(fi);
    // select alone fires no item listeners, so pick is needed; the listener refills FLNumChoice
    // with this location's exits before an exit is selected.
    Gui.pick(f.FLinkChoice);
    f.FLNumChoice.select(fe);
    f.SLinkChoice.select(si);
    Gui.pick(f.SLinkChoice);
    f.SLNumChoice.select(se);
    Gui.click(f.LinkButton);
  }

  @Test
  public void predefinedLocationsFromEachCityJoinTheChoicesOnce() throws Exception
  {
    CCreatorFrame f = Gui.newChronicle("Tour", "My Tour");
    f.ALPNYChoice.select(2);
    Gui.click(f.ALPNYAddButton);
    // Indices are zero-based: 17 selects London18, 33 Prague Location 34 and 22 Vienna23.
    f.ALPLONChoice.select(17);
    Gui.click(f.ALPLONAddButton);
    f.ALPPChoice.select(33);
    Gui.click(f.ALPPAddButton);
    f.ALPVChoice.select(22);
    Gui.click(f.ALPVAddButton);
    // London18 is added a second time and refused, so the count stays at four and the log ends
    // with the refusal.
    Gui.click(f.ALPLONAddButton);
    assertEquals(4, CCreatorFrame.NUMLOCATIONS);
    // The linking choice lists locations in the order added, so the fourth is Vienna23.
    assertEquals("Vienna23", f.SLinkChoice.getItem(3));
    assertEquals(4, f.PLocationChoice.getItemCount());
    assertTrue(CCreatorFrame.Locations[1].startsWith("location London18 "));
    assertEquals("Prague Location 34", CCreatorFrame.Names[2]);
    assertTrue(CCreatorFrame.Output.getText().endsWith("Added Vienna Location: Vienna23\nLocation already exists.\n"));
  }

  @Test
  public void customLocationIsAddedAndAppendedToCustomDat() throws Exception
  {
    CCreatorFrame f = Gui.newChronicle("Tour", "My Tour");
    Gui.click(f.ALCAdvButton);
    ALCAdv adv = Gui.find(ALCAdv.class);
    adv.mapTField.setText("map07");
    Gui.click(adv.mapAddButton);
    adv.SSceneTField.setText("Cellar_1_1");
    Gui.click(adv.SSceneAddButton);
    adv.NuiTField.setText("typed.nui");
    Gui.click(adv.CloseButton);
    f.haven.setState(true);
    custom(f, "Cellar", "CELLAR_0", "Stairs", "CELLAR_1", "Well");
    assertEquals("Cellar", f.RLocationChoice.getItem(0));
    assertFalse(CCreatorFrame.Locations[0].contains("typed.nui"));
    // A record is the location line, then the exit count, then for each exit its DId, number and
    // name, one per line.
    String record = "location Cellar     cellar     Cellar_1_1     " + ALCAdv.nuiName + "     map07     0x0070\n2\nCELLAR_0\n0\nStairs\nCELLAR_1\n1\nWell\n";
    assertEquals("// Custom Locations\n" + record, Gui.read("SCC/Data/Custom.dat"));
    // The second location is appended after the first record, with no second header.
    custom(f, "Attic", "ATTIC_0", "Ladder");
    assertTrue(Gui.read("SCC/Data/Custom.dat").endsWith(record + "location Attic     attic     Cellar_1_1     " + ALCAdv.nuiName + "     map07     0x0070\n1\nATTIC_0\n0\nLadder\n"));
    assertEquals(2, f.FLinkChoice.getItemCount());
  }

  @Test
  public void quickThingsPortalAndReviveAreSet() throws Exception
  {
    CCreatorFrame f = Gui.newChronicle("Tour", "My Tour");
    Gui.click(f.ALPNYAddButton);
    Gui.click(f.ALPLONAddButton);
    f.QTLTField.setText("Lantern");
    Gui.click(f.QTLAddButton);
    f.QTLTField.setText("Rope");
    Gui.click(f.QTLAddButton);
    f.PLocationChoice.select(1);
    Gui.click(f.PLocationAddButton);
    // The revive choice was never moved, so it keeps its first item, NewYork01, while the portal
    // choice was set to index 1, London01.
    Gui.click(f.RLocationAddButton);
    assertEquals(2, f.NUMITEMS);
    assertEquals("Rope", f.Items[1]);
    assertEquals("London01", f.PortalLocation);
    assertEquals("NewYork01", f.ReviveLocation);
    f.CreateNSCFile();
    String nsc = Gui.read("Chronicles/Tour.nsc");
    // Both names are followed by 0 on their .nsc lines.
    assertTrue(nsc.contains("portal     London01 0\nreviveloc  NewYork01 0\n"));
  }

  @Test
  public void linkingListsExitsAndLinksAllFourPairings() throws Exception
  {
    CCreatorFrame f = Gui.newChronicle("Tour", "My Tour");
    Gui.click(f.ALPNYAddButton);
    f.ALPLONChoice.select(1);
    Gui.click(f.ALPLONAddButton);
    custom(f, "CellarA", "A_0", "Stairs A", "A_1", "Well A");
    custom(f, "CellarB", "B_0", "Stairs B", "B_1", "Well B");
    f.FLinkChoice.select(1);
    Gui.pick(f.FLinkChoice);
    // Selecting London02 lists its two exits in the exit choice and prints their descriptions to
    // the log.
    assertEquals(2, f.FLNumChoice.getItemCount());
    assertTrue(CCreatorFrame.Output.getText().endsWith("Location: London02 Exit Descriptions:\nExit 0: North\nExit 1: East\n"));
    // The four links pair predefined with predefined, custom with predefined, predefined with
    // custom, and custom with custom.
    link(f, 0, 0, 1, 1);
    link(f, 2, 1, 0, 0);
    link(f, 1, 0, 3, 0);
    link(f, 2, 0, 3, 1);
    assertEquals(4, CCreatorFrame.NUMEXITS);
    // Each exit line names the first side and then the second, each as location,exit.
    assertEquals("exit NewYork01,0     London02,1", CCreatorFrame.Exits[0]);
    assertEquals("exit CellarA,0     CellarB,1", CCreatorFrame.Exits[3]);
    // Each link adds two ids: the first side's exit id with the second side's name, then the
    // reverse; a custom side uses its DId and exit name.
    String[] ids = {
      "NY01_EXIT_DESC_1    London Location 2", "LD02_EXIT_DESC_1    New York Location 1",
      "A_1    New York Location 1", "NY01_EXIT_DESC_1    Well A",
      "LD02_EXIT_DESC_0    Stairs B", "B_0    London Location 2",
      "A_0    Well B", "B_1    Stairs A"};
    // Four links give eight ids.
    assertEquals(8, CCreatorFrame.NUMIDS);
    for(int i=0;i<8;i++)
    {
      assertEquals(ids[i], CCreatorFrame.Ids[i]);
    }
  }

  @Test
  public void writeOutputToFile() throws Exception
  {
    CCreatorFrame f = Gui.newChronicle("Tour", "My Tour");
    Gui.click(f.ALPNYAddButton);
    // The log is read before the click because the click appends its own message after writing the
    // file.
    String log = CCreatorFrame.Output.getText();
    Gui.click(f.toFileButton);
    assertEquals(log, Gui.read("Tour output.txt"));
    assertTrue(CCreatorFrame.Output.getText().endsWith("Output written to text File.\n"));
  }
}
