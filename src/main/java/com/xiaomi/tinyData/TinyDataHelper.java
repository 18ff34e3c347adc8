/*
 * Fills in defaults on a list of f records and hands them to the e object in groups. upload passes
 * the list to groupByKey, which runs fillDefaults on each record and then buckets the records by
 * the string from k(). uploadImmediately then makes one e.a call for each non-empty bucket,
 * passing the bucket, the first record's p() value and the bucket key.
 */
package com.xiaomi.tinyData;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.push.service.bf;
import com.xiaomi.xmpush.thrift.f;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TinyDataHelper {
    /**
     * Returns null, not an empty map, for a null or empty list; upload stops early in both cases.
     */
    private static HashMap<String, ArrayList<f>> groupByKey(Context context, List<f> itemList) {
        if (itemList == null || itemList.size() == 0) {
            return null;
        }

        /**use a hash map to group item by key according method item.k()*/
        HashMap<String, ArrayList<f>> dictionary = new HashMap<String, ArrayList<f>>();
        for (f item : itemList) {
            // Defaults are filled before k() is read, so a record whose k() was empty is grouped
            // by the value it has after fillDefaults.
            fillDefaults(context, item);

            // List order is kept within a bucket: records with k() values "a", "b", "a" give
            // bucket "a" holding the first and third records and bucket "b" holding the second.
            ArrayList<f> aItems = dictionary.get(item.k());
            if (aItems == null) {
                aItems = new ArrayList<f>();
                dictionary.put(item.k(), aItems);
            }
            aItems.add(item);
        }
        return dictionary;
    }

    private static void uploadImmediately(Context context, e xmPushService,
                                          HashMap<String, ArrayList<f>> groupedItem) {
        for (Map.Entry<String, ArrayList<f>> entry : groupedItem.entrySet()) {
            // Each bucket has its own try and any exception is swallowed, so a failure in one
            // bucket does not stop the rest from being sent.
            try {
                ArrayList<f> v = entry.getValue();
                if (v != null && v.size() != 0) {
                    com.xiaomi.channel.commonutils.logger.b.c("TinyData is uploaded immediately for " + v.get(0).m());
                    // The second argument is read from the first record only, even when other
                    // records in the bucket hold a different p().
                    xmPushService.a(v, v.get(0).p(), entry.getKey());
                }
            } catch (Exception e) {

            }

        }
    }

    public static void upload(Context context, e xmPushService, List<f> itemList) {
        HashMap<String, ArrayList<f>> groupedItem = groupByKey(context, itemList);
        if (groupedItem == null || groupedItem.size() == 0) {
            return;
        }
        uploadImmediately(context, xmPushService, groupedItem);
    }

    //自动填充TinyData事件中未填写的字段
    private static void fillDefaults(Context context, f item) {
        if (item.f_2) {
            item.a("push_sdk_channel");
        }

        if (TextUtils.isEmpty(item.m())) {
            item.f(bf.a());
        }

        // Runs for every record, with no condition, using the time at which the list is grouped.
        item.b(System.currentTimeMillis());

        if (TextUtils.isEmpty(item.p())) {
            item.e(context.getPackageName());
        }

        // This runs after the p() step, so when both were empty the value passed on is the package
        // name set just above.
        if (TextUtils.isEmpty(item.k())) {
            item.e(item.p());
        }
    }
}
