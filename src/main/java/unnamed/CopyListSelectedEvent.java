package unnamed;

/**
 * Bus event without a payload (posted and subscribed through org.greenrobot.eventbus.EventBus).
 */
public final class CopyListSelectedEvent {
}
