// Stand-in for the Umeng SDK (push): a pushed message.
package com.umeng.message.entity;

import java.util.Map;

public class UMessage {
    public String title;
    public String content;
    public Map<String, String> extra;
}
