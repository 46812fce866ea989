/*
 * Defines distinct int tags 1 through 8 that name event kinds; the class holds no other state or
 * behaviour.
 */
package com.raltevo.simple.event;

public final class EventBusMethodKt {

    /**
     * Tags 1 and 2 carry no description; their values must stay distinct from the others.
     */
    public static final int TAG_CLOSE_VIP_SINGLE=1;

    public static final int TAG_CHANGE_HOME_TAB_AND_VP2=2;

    //删除文档翻译记录
    public static final int TAG_DOCUMENT_RECORD_DEL=3;

    //重置文档翻译状态
    public static final int TAG_RESET_DOCUMENT_TRANS_STATE=4;

    //登录成功且已购买
    public static final int TAG_LOGIN_SUC_AND_BUY=5;

    //请求通知数量
    public static final int REQUEST_NOTICE_COUNT = 6;

    //首页tab会员状态改变
    public static final int HOME_TAB_VIP_STATUS_CHANGE = 7;

    //关闭当前页面
    public static final int TAG_CLOSE_PAGE_MULT = 8;
}
