package ads;

/**
 * Counts slide openings for ad pacing; both click paths of ItemClickHandler share it.
 */
public class ClickCounter {
    public static int count = 0;
}
