// Stand-in for Baidu's map SDK MapStatusUpdate, which no registry serves: the status a map moves
// to.
package com.baidu.mapapi.map;

public final class MapStatusUpdate {

    final MapStatus mStatus;

    MapStatusUpdate(MapStatus status) {
        mStatus = status;
    }
}
