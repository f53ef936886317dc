// Stand-in for Baidu's map SDK MapStatusUpdateFactory, which no registry serves.
package com.baidu.mapapi.map;

public class MapStatusUpdateFactory {

    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate(status);
    }
}
