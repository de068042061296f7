// Stand-in for the game engine's script API, which the game itself supplies: a plain stand-in so
// that javac can compile the scripts the program generates. It does nothing in a game.

public class CodexSequence {
    public static void ChangeScene(String location, String scene) {
    }

    public static void CloseExit(String location, String exit) {
    }

    public static void OpenExit(String location, String exit) {
    }
}
