package gamelib;

/**
 * Stand-in for the game framework's settings: the ad mode that the plug-in sets.
 */
public class GameConfig {
    public static Mode mode;
}
