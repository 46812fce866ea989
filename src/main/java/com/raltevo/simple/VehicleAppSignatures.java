package com.raltevo.simple;

import java.util.ArrayList;
import java.util.List;

/**
 * SignatureSet for one fixed package name with a single signature string; SignatureProvider picks
 * it for key 7, and each call returns a new list.
 */
public class VehicleAppSignatures extends SignatureSet {
    @Override
    public String getPackageName() {
        return "com.huawei.appmarket.vehicle";
    }

    @Override
    public List<String> getSignatures() {
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("AF31957DA537B4791BD8F0B92B5ADCA38DBEC1743449CE90046CB05632BC02F3");
        return arrayList;
    }
}
