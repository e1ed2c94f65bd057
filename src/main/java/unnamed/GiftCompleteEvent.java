package unnamed;

/**
 * Bus event posted when a gift has been sent (or the send screen closes): open gift pickers close.
 */
public final class GiftCompleteEvent {
}
