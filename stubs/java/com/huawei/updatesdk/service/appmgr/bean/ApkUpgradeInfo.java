// Stand-in for the Huawei HMS SDK (appservice / updatesdk).
package com.huawei.updatesdk.service.appmgr.bean;

import java.io.Serializable;

public class ApkUpgradeInfo implements Serializable {
}
