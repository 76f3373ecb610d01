/*
 * Empty marker; MainFragment posts one on the default EventBus after login succeeds.
 */
package com.cytarel.dengdengproperty.event;

public class RefreshLoginEvent {
}
