package com.cytarel.dengdengproperty.event;

/**
 * Describe:刷新公告列表
 */
public class RefreshNoticeEvent {

}
