/*
 * Resolves location data held by the ZxsqApplication singleton. One list holds ProvinceCityArea
 * records, each with its own id, name and level plus the ids of its province and city. A second
 * list holds SiteInfo open sites. Names are found by looking a record's province and city ids up
 * again in the same area list. Site matching first tries the city name with 市 ignored, then looks
 * for a containing or contained province name. Some methods fall back to the site named 成都. No
 * state is kept here: every method reads the application lists at the moment it is called.
 */
package com.cylerio.zxsq.utils;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.http.bean.area.ProvinceCityArea;
import com.cylerio.zxsq.http.bean.site.SiteInfo;

import java.util.ArrayList;
import java.util.List;

public class LocationUtil {
	
	/**
	 * 通过区县Id获取所在省名以及城市名
	 * @param areaId
	 * @return
	 */
	public static String[] getProAndCityByAreaId(String areaId){
		List<ProvinceCityArea> mProvinceCityAreaList = ZxsqApplication.getInstance().getmProvinceCityAreaList();
		String pro = "";
		String city = "";
		String cityId = "";
		String proId = "";
		String[] str = new String[2];
		// First pass takes the province and city ids of the record for areaId; the next two passes
		// turn those ids into names from the same list. The result is always a two-element array
		// of province name and city name, and a name that is not found stays an empty string.
		for(ProvinceCityArea pa : mProvinceCityAreaList){
			if(pa.getArea_id().equals(areaId)){
				proId = pa.getProvince();
				cityId = pa.getCity();
				break;
			}
		}
		for(ProvinceCityArea pa : mProvinceCityAreaList){
			if(pa.getArea_id().equals(proId)){
				pro = pa.getArea_name();
				break;
			}
		}
		for(ProvinceCityArea pa : mProvinceCityAreaList){
			if(pa.getArea_id().equals(cityId)){
				city = pa.getArea_name();
				break;
			}
		}
		str[0] = pro;
		str[1] = city;
		return str;
	}
	
	/**
	 * 通过城市名获取areaId
	 * @param city
	 * @return
	 */
	public static String getAreaIdByCityAndLevel(String city, String level){
		if (city == null) {
			return null;
		}
		List<ProvinceCityArea> mProvinceCityAreaList = ZxsqApplication.getInstance().getmProvinceCityAreaList();
		for(ProvinceCityArea pa : mProvinceCityAreaList){
			// Matches on a substring in either direction, so "成都" finds "成都市" and "成都市" finds
			// "成都". The first record in list order that also has the exact level wins.
			if (pa.getArea_name().contains(city) || city.contains(pa.getArea_name())) {
				if (pa.getArea_level().equals(level)) {
					return pa.getArea_id();
				}
			}
		}
		return null;
	}
	
	/**
	 * 根据areaid获取List<Area>
	 * @param areaId
	 * @return
	 */
	public static List<ProvinceCityArea> getAreaListByAreaIdAndLevel(String areaId, String level){
		// Returns null for a null id, but an empty list when nothing matches.
		if (areaId == null) {
			return null;
		}
		List<ProvinceCityArea> list = new ArrayList<ProvinceCityArea>();
		List<ProvinceCityArea> mProvinceCityAreaList = ZxsqApplication.getInstance().getmProvinceCityAreaList();
		for(ProvinceCityArea pa : mProvinceCityAreaList){
			// Keeps records whose city field equals areaId and whose level equals level exactly,
			// which selects the children of a city record.
			if (!TextUtils.isEmpty(pa.getCity()) && pa.getCity().equals(areaId)
					&& pa.getArea_level().equals(level)) {
				list.add(pa);
			}
		}
		return list;
	}
	
	/**
	 * 通过城市名获取siteInfo，城市名通常和定位获取到的城市一致
	 * @param city
	 * @return
	 */
	public static SiteInfo getSiteInfoByCity(String city){
		if (TextUtils.isEmpty(city)) {
			return null;
		}
		List<SiteInfo> mListSiteInfo = ZxsqApplication.getInstance().getmListSiteInfo();
		if (mListSiteInfo != null && mListSiteInfo.size() > 0) {
			for (SiteInfo siteinfo : mListSiteInfo) {
				if (!TextUtils.isEmpty(siteinfo.getSite_name()) 
						&& (siteinfo.getSite_name().replace("市", "").equals(city.replace("市", "")))) {
					return siteinfo;
				}
			}
		}
		return null;
	}
	
	/**
	 * 根据当前当前城市siteInfo获取最相近的开放城市，根据areaId匹配
	 * @param siteInfo
	 * @return
	 */
	public static SiteInfo matchOpenSiteByCurrentSite(SiteInfo siteInfo){
		// An exact site_id match comes first and returns the open list's own instance, not the
		// argument.
		List<SiteInfo> mListSiteInfo = ZxsqApplication.getInstance().getmListSiteInfo();
		// 当前站点在开放站点中
		for (SiteInfo sinfo : mListSiteInfo) {
			if (sinfo.getSite_id().equals(siteInfo.getSite_id())) {
				return sinfo;
			}
		}
		// With no id match, the province name of the site's area is found through
		// getProAndCityByAreaId. The first open site whose province contains that name, or is
		// contained by it, is returned. An empty area id or province name gives null.
		String areaId = siteInfo.getArea_id();
		if (!TextUtils.isEmpty(areaId)) {
			String[] pca = getProAndCityByAreaId(areaId);
			String pro = pca[0];
			// 当前省在开放站点中
			for (SiteInfo sinfo : mListSiteInfo) {
				if (!TextUtils.isEmpty(pro) && !TextUtils.isEmpty(sinfo.getProvince()) 
						&& (sinfo.getProvince().contains(pro) || pro.contains(sinfo.getProvince()))) {
					return sinfo;
				}
			}
		}
		return null;
	}
	
	/**
	 * 根据当前当前城市city, pro获取最相近的开放城市，先按城市名匹配，再按省匹配
	 * @param city
	 * @param pro
	 * @return
	 */
	public static SiteInfo matchOpenSiteByCurrentCityAndPro(String city, String pro){
		// The province fallback runs only when the city lookup failed; null comes back when
		// neither city nor province matches.
		SiteInfo siteInfo = getSiteInfoByCity(city);
		if(siteInfo == null){
			List<SiteInfo> mListSiteInfo = ZxsqApplication.getInstance().getmListSiteInfo();
			// 当前省在开放站点中
			if (mListSiteInfo != null && mListSiteInfo.size() > 0) {
				for (SiteInfo sinfo : mListSiteInfo) {
					if ( !TextUtils.isEmpty(pro) && !TextUtils.isEmpty(sinfo.getProvince()) 
							&& (sinfo.getProvince().contains(pro) || pro.contains(sinfo.getProvince()))) {
						return sinfo;
					}
				}
			}
		}
		return siteInfo;
	}
	
	/**
	 * 获取市级SiteInfo
	 * @param siteInfos
	 * @return
	 */
	public static List<SiteInfo> getSiteInfoInCityLevel(List<SiteInfo> siteInfos){
		List<SiteInfo> listSiteInfo = new ArrayList<SiteInfo>();
		if(siteInfos != null){
			List<ProvinceCityArea> provinceCityAreaList = ZxsqApplication.getInstance().getmProvinceCityAreaList();
			for(SiteInfo site : siteInfos){
				// Sites are kept in input order when their area record has level "2". The break
				// stops one site being added twice when area ids repeat. Sites with no matching
				// record are dropped.
				if(site != null && site.getArea_id() != null){
					for(ProvinceCityArea pca : provinceCityAreaList){
						if(pca != null && pca.getArea_id() != null && pca.getArea_id().equals(site.getArea_id())){
							if (pca.getArea_level().equals("2")) {
								listSiteInfo.add(site);
								break;
							}
						}
					}
				}
			}
		}
		return listSiteInfo;
	}
	
	/**
	 * 获取上一次选择的使用城市的站点信息：优先级（用户上一次主动选择的区域，和上一次定位获取到的区域），默认城市siteinfo
	 * @return SiteInfo
	 */
	public static SiteInfo getSiteInfoByUsedCity(){
		SiteInfo siteInfo = null;
		// An empty or null used city gives null without searching.
		String usedCity = ZxsqApplication.getInstance().getmUsedCity();
		if (!TextUtils.isEmpty(usedCity)) {
			siteInfo = getSiteInfoByCity(usedCity);
		}
		return siteInfo;
	}
	
	/**
	 * 获取上一次选择的使用城市的站点信息：优先级（用户上一次主动选择的区域，和上一次定位获取到的区域，和默认城市=成都）
	 * @return SiteInfo
	 */
	public static SiteInfo getSiteInfoByUsedCityHaveDefault(){
		// Can still return null when no open site is named 成都.
		SiteInfo siteInfo = getSiteInfoByUsedCity();
		if (siteInfo == null) {
			// 默认是成都
			siteInfo = getSiteInfoByCity("成都");
		}
		return siteInfo;
	}
	
	/**
	 * 根据当前定位城市、省获取SiteInfo
	 * @return
	 */
	public static SiteInfo getSiteInfoByLocationCityAndProHaveDefault(){
		// Same as matchOpenSiteByCurrentCityAndPro applied to the located city and province, with
		// the 成都 site as a last resort.
		String currentCity = ZxsqApplication.getInstance().getLocationCity();
		String currentPro = ZxsqApplication.getInstance().getLocationProvince();
		SiteInfo siteInfo = LocationUtil.matchOpenSiteByCurrentCityAndPro(currentCity, currentPro);
		if (siteInfo == null) {
			siteInfo = getSiteInfoByCity("成都");
		}
		return siteInfo;
	}
	
	/**
	 * Runs the same city-then-province match without the 成都 fallback, so true means the located
	 * city or province itself matched an open site.
	 */
	public static boolean hasSiteInfoByLocationCity(){
		String currentCity = ZxsqApplication.getInstance().getLocationCity();
		String currentPro = ZxsqApplication.getInstance().getLocationProvince();
		SiteInfo siteInfo = LocationUtil.matchOpenSiteByCurrentCityAndPro(currentCity, currentPro);
		if (siteInfo != null) {
			return true;
		}else{
			return false;
		}
	}
}
