package unnamed;

import java.util.ArrayList;

/**
 * Bus event carrying the tickets chosen for a gift.
 */
public final class GiftSelectEvent {
    public ArrayList giftList;
}
