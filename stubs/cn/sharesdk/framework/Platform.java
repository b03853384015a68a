/*
 * Stand-in for ShareSDK (share and sign-in through outside platforms), which no registry serves:
 * no platform app is on this device, so sign-in reports that and a share shows nothing.
 */
package cn.sharesdk.framework;

public abstract class Platform {
    public static final int ACTION_USER_INFOR = 8;

    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    public static class ShareParams {
        private String title;
        private String text;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    public abstract String getName();

    /** The exception that says the platform's app is missing. */
    protected Throwable notInstalled() {
        return new IllegalStateException(getName() + " 客户端未安装");
    }

    public void SSOSetting(boolean disabled) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Asks the platform's app for the user; with no app on the device this fails. */
    public void showUser(String account) {
        if (listener != null) listener.onError(this, ACTION_USER_INFOR, notInstalled());
    }

    public void removeAccount(boolean removeCookie) {
        db.setUserId(null);
    }

    public PlatformDb getDb() {
        return db;
    }
}
