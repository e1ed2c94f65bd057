package unnamed;

import com.kakao.tiara.data.ActionKind;

/**
 * Stand-in for one named Tiara tracker: its settings, its current page, its event builder and its
 * state (the member's consent flags).
 */
public final class LoginHolder {
    public static final class Page {
        public String id = "";
    }

    public static final class Settings {
        public Boolean trackAppLifecycle;
    }

    public static final class Event {
        final String name;
        ActionKind kind;

        Event(String name) {
            this.name = name;
        }

        public Event actionKind(ActionKind kind) {
            this.kind = kind;
            return this;
        }

        public Event track() {
            return this;
        }

        public void send() {
            TiaraLog.sent.add(name);
        }
    }

    public final LoginState state = new LoginState();
    public final Page currentPage = new Page();
    public final Settings settings = new Settings();
    public String lastPageId;

    public Event event(String name) {
        return new Event(name);
    }
}
