/*
 * Serializable statistics record whose toString wraps summary as "StatisticData [summary]", first
 * filling a blank summary with a default list of zeroed fields.
 */
package com.raltevo.simple;

import anet.channel.util.StringUtils;

import java.io.Serializable;

public class StatisticData implements Serializable, Cloneable {
    private static final long serialVersionUID = -3538602124202475612L;
    public String summary;

    @Override
    public String toString() {
        if (StringUtils.isBlank(summary)) {
            // This write persists, so summary reads as the default after the first toString.
            summary = "isSuccess=false,host=,resultCode=0,connType=,oneWayTime_ANet=0,ip_port=,isSSL=false,cacheTime=0,processTime=0,sendBeforeTime=0,postBodyTime=0,firstDataTime=0,recDataTime=0,serverRT=0,rtt=0,sendSize=0,totalSize=0,dataSpeed=0,retryTime=0";
        }

        StringBuilder sb = new StringBuilder("StatisticData [");
        sb.append(summary);

        sb.append("]");
        return sb.toString();
    }
}
