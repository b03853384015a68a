package event;

/**
 * A page-wide event sent over EventBus, named by its type (e.g. "login" once the user has logged in).
 */
public class EventMessage {

    private final String type;

    public EventMessage(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public String type() {
        return type;
    }

    public String eventType() {
        return type;
    }

    public String getAction() {
        return type;
    }

    public String action() {
        return type;
    }
}
