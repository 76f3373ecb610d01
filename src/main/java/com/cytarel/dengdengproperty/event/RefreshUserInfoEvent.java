package com.cytarel.dengdengproperty.event;

/**
 * Describe: 刷新用户详情
 */

public class RefreshUserInfoEvent {

}
