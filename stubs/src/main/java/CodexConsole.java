// Stand-in for the game engine's script API, which the game itself supplies: a plain stand-in so
// that javac can compile the scripts the program generates. It does nothing in a game.

public class CodexConsole {
    public static void Execute(String command) {
    }
}
