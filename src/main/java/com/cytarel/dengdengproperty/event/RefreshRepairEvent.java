/*
 * A marker type with no fields; an instance carries only its class.
 */
package com.cytarel.dengdengproperty.event;

public class RefreshRepairEvent {
}
