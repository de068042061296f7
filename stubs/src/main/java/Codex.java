// Stand-in for the game engine's script API, which the game itself supplies: a plain stand-in so
// that javac can compile the scripts the program generates. It does nothing in a game.

/**
 * Base class of every generated script.
 */
public class Codex {
    public static final int CONV_XFLAG_WANTFEEDBACK = 1;
    public static final int CAM_SHOT_ANGULAR_A = 0;
    public static final int CAM_SHOT_ANGULAR_B = 1;
    public static final int CAM_SHOT_ANGULAR_C = 2;
    public static final int CAM_SHOT_OTS_A = 3;
    public static final int CAM_SHOT_OTS_C = 4;
    public static final int CAM_SHOT_POV_A = 5;
    public static final int CAM_SHOT_POV_C = 6;
    public static final int CAM_ANGLE_LOW = 0;
    public static final int CAM_ANGLE_MEDIUMLOW = 1;
    public static final int CAM_ANGLE_MEDIUM = 2;
    public static final int CAM_ANGLE_MEDIUMHIGH = 3;
    public static final int CAM_ANGLE_HIGH = 4;
    public static final int CAM_DIST_EXTREMECLOSEUP = 0;
    public static final int CAM_DIST_CLOSEUP = 1;
    public static final int CAM_DIST_MEDIUM = 2;
    public static final int CAM_DIST_FULL = 3;
    public static final int CAM_DIST_LONG = 4;

    public int guid;

    public Codex() {
    }

    public Codex GetChronicleScript(int index) {
        return null;
    }

    public int GetClassThing() {
        return guid;
    }

    public boolean NetIsNoAutoConversations() {
        return false;
    }

    public void AIOff() {
    }

    public void AIOn() {
    }

    public void ExecuteConversation(int clientGuid, int guid, String name, String file, int flags) {
    }

    public void ExecuteText(int clientGuid, int guid, String text) {
    }
}
