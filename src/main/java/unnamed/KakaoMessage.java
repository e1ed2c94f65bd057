package unnamed;

import java.io.Serializable;
import java.util.HashMap;

/**
 * A KakaoTalk gift message: the arguments of the gift's custom template. It travels to the gift
 * complete screen as an intent extra, to be shared again from there.
 */
public final class KakaoMessage implements Serializable {
    public HashMap templateArgs;
}
