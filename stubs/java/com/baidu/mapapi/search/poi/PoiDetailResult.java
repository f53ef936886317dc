// Stand-in for Baidu's search SDK PoiDetailResult, which no registry serves: this stand-in never
// makes a detail search, so none is ever delivered.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
