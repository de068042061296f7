// Stand-in for the game engine's script API, which the game itself supplies: a plain stand-in so
// that javac can compile the scripts the program generates. It does nothing in a game.

public class CodexCamera {
    public static void SetupCutscene(int clientGuid, int actorGuid, int guid) {
    }

    public static void SetShot(int clientGuid, int shot, int angle, int dist, int a, int b) {
    }

    public static void Release(int clientGuid) {
    }
}
