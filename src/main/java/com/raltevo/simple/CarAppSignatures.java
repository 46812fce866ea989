/*
 * SignatureSet for one fixed package name with a single accepted signature string;
 * SignatureProvider picks it for key 3.
 */
package com.raltevo.simple;

import java.util.ArrayList;
import java.util.List;

public class CarAppSignatures extends SignatureSet {
    @Override
    public String getPackageName() {
        return "com.huawei.appmarket.car";
    }

    @Override
    public List<String> getSignatures() {
        // A new list is built on each call.
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("38FD5031B1C4C081E382AC2EA7ABE8C107931CB30E15DEE9A8396E104572FFA4");
        return arrayList;
    }
}
