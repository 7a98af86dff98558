// Stand-in for the Baidu map SDK (not served): only the members this app calls.
package com.baidu.mapapi.utils.route;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a transit route in the Baidu Map app through its baidumap:// URI. Without the app the
 * start fails with the exception Android throws (ActivityNotFoundException).
 */
public class BaiduMapRoutePlan {

    public static void openBaiduMapTransitRoute(RouteParaOption option, Context context) {
        if (option.endPoint == null && (option.endName == null || option.endName.isEmpty())) {
            throw new IllegalArgumentException("no end point");
        }
        StringBuilder uri = new StringBuilder("baidumap://map/direction?");
        String origin = place(option.startPoint, option.startName);
        if (!origin.isEmpty()) {
            uri.append("origin=").append(Uri.encode(origin, ":,|")).append('&');
        }
        uri.append("destination=").append(Uri.encode(place(option.endPoint, option.endName), ":,|"))
                .append("&coord_type=bd09ll&mode=transit&src=").append(Uri.encode(context.getPackageName()));
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri.toString()));
        intent.setPackage("com.baidu.BaiduMap");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Nothing is held between calls. */
    public static void finish(Context context) {
    }

    private static String place(com.baidu.mapapi.model.LatLng point, String name) {
        StringBuilder sb = new StringBuilder();
        if (point != null) {
            sb.append("latlng:").append(point.latitude).append(',').append(point.longitude);
        }
        if (name != null && !name.isEmpty()) {
            if (sb.length() > 0) {
                sb.append('|');
            }
            sb.append("name:").append(name);
        }
        return sb.toString();
    }
}
