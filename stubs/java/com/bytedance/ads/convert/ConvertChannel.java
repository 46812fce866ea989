// Stand-in for the ByteDance AppConvert (ads conversion) SDK, which no registry serves.
package com.bytedance.ads.convert;

public enum ConvertChannel {
    DEFAULT
}
