package com.raltevo.simple.bean.sub;

import androidx.annotation.Nullable;

/**
 * desc 时间结束配置
 */
public class TimeEndConfig {
    // 顶部小字标题
    @Nullable
    public String timeEndTopScript;
    // 标题
    @Nullable
    public String timeEndTitle;
    // 描述
    @Nullable
    public String timeEndSubDesc;
    // 按钮文字
    @Nullable
    public String buttonText;
    // 按钮tag
    @Nullable
    public String buttonTag;
}
