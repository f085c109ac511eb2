package gamelib;

/**
 * Stand-in for the game framework's ad modes.
 */
public enum Mode {
    Review, White, All
}
