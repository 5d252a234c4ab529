package demo.entry;

/**
 * A request from the game, posted on EventBus: 1-2 native ad, 3-4 reward video, 5 privacy policy,
 * 6 contact toast.
 */
public class AdEvent {

    /**
     * Codes outside 1 to 6 are passed on unchecked.
     */
    public int adType;

    public AdEvent(int adType) {
        this.adType = adType;
    }
}
