package ads.mediation.bridge;

/** How a measurement method that gives the screen name is called. */
public enum ScreenNameCall {
    DEFAULT
}
