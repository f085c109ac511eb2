package gamelib.api;

/**
 * Stand-in for the game framework's ad kinds.
 */
public enum AdsType {
    Banner, Inter, Native, Vedio
}
