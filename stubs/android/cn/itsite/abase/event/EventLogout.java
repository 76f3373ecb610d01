// Small replacement of the cn.itsite.abase library for this app, written from the app's callers.
package cn.itsite.abase.event;

/** Posted on EventBus to log out. */
public class EventLogout {
}
