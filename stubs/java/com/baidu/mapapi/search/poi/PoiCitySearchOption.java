// Stand-in for Baidu's search SDK PoiCitySearchOption, which no registry serves: keyword, city and
// page (counted from 0, 10 places a page unless set).
package com.baidu.mapapi.search.poi;

public class PoiCitySearchOption {

    String mKeyword;
    String mCity;
    int mPageNum = 0;
    int mPageCapacity = 10;

    public PoiCitySearchOption keyword(String keyword) {
        mKeyword = keyword;
        return this;
    }

    public PoiCitySearchOption city(String city) {
        mCity = city;
        return this;
    }

    public PoiCitySearchOption pageNum(int pageNum) {
        mPageNum = pageNum;
        return this;
    }

    public PoiCitySearchOption pageCapacity(int pageCapacity) {
        mPageCapacity = pageCapacity;
        return this;
    }
}
