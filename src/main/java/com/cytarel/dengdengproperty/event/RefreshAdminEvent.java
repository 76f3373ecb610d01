package com.cytarel.dengdengproperty.event;

/**
 * Describe:刷新管理员列表
 */
public class RefreshAdminEvent {
}
