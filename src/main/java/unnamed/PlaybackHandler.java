package unnamed;

import android.content.Context;

public interface PlaybackHandler {
    void release();

    void onTrackChanged(MenuModel menu, boolean flag);

    boolean isActive();

    boolean canHandle(MenuEntry item);

    boolean isPlayable(MenuEntry item);

    void play(Context context, MenuModel menu);

    void setListener(MenuCallback listener);

    boolean accepts(SubMenuModel subMenu);
}
