package SCC;

/**
 * Start class of the chronicle creator, named by the installer's lax.main.class.
 */
public class ChronicleCreator
{
  public static void main(String[] args)
  {
    CCreatorFrame frame = new CCreatorFrame();
    frame.validate();
    frame.setVisible(true);
  }
}
