/*
 * Holds the full product detail record, including prices, video, comment summary, service
 * provider, tabs and banner images. Besides the plain accessors, it splits itself into the beans
 * that separate views use: getProductPrice builds a ProductPriceItem, getProductCommentItem builds
 * a CommentItem and getPackageConfig builds a PackageConfig, each as a new object on every call.
 * getViewFlow and getProductWeb hand back its own banner and tab lists. Lists and nested objects
 * are passed by reference, so changing them through a built bean also changes this record.
 */
package com.cylerio.zxsq.http.bean.product.productA;

import com.cylerio.zxsq.http.bean.packageconfig.PackageConfig;
import com.cylerio.zxsq.http.bean.product.CommentItem;
import com.cylerio.zxsq.http.bean.product.ProductPriceItem;
import com.cylerio.zxsq.http.bean.product.QualityTag;
import com.cylerio.zxsq.http.bean.product.ServiceProviderBean;
import com.cylerio.zxsq.http.bean.product.TabWeb;

import java.io.Serializable;
import java.util.List;

public class ProductDetailsInfo implements Serializable {
	private String show_price;
	private String video_img;// 图片
	private String product_goods_name;
	private String goods_name;
	private String layout;
	private String price;
	private String market_price;
	/**
	 * getPackageConfig does not use this field and takes its goods price from price instead;
	 * goods_price is only read by its own getter and by toString.
	 */
	private String goods_price;// 商品价格
	/**
	 * Copied unchanged into PackageConfig by getPackageConfig.
	 */
	private String bargain_price;// 支付金额

	public String getVideo_img() {
		return video_img;
	}

	public void setVideo_img(String video_img) {
		this.video_img = video_img;
	}

	/**
	 * The count is kept as a string and copied into CommentItem by getProductCommentItem.
	 */
	private String comment_amount; // 评论数
	private String video_url;// 视频Url
	private String video_title;// 视频标题
	private String dated_user_nbr;// 订单数
	private String good_ratio;// 好评率数
	/**
	 * Stored separately from head_icons; no method here builds one from the other, so the two can
	 * disagree.
	 */
	private String head_iconsb; // 头像拼接
	private String package_id;
	/**
	 * Not copied into any of the built beans; only its accessors and toString read it.
	 */
	private String product_id;

	private List<QualityTag> quality_tags;// 包{lable:名称}
	/**
	 * Not copied into any built bean; it is reachable only through its accessors and toString.
	 */
	private ServiceProviderBean service_provider;// 包核心管家
	private List<String> head_icons; // 头像
	private List<String> comment_tags;// tags
	private CommentDataBean comment_data; // 评论的数据
	private List<TabWeb> tab_web;
	private List<BannerImg> banner_imgs;
	

	public String getShow_price() {
		return show_price;
	}

	public void setShow_price(String show_price) {
		this.show_price = show_price;
	}

	public List<QualityTag> getQuality_tags() {
		return quality_tags;
	}

	public ServiceProviderBean getService_provider() {
		return service_provider;
	}

	public void setService_provider(ServiceProviderBean service_provider) {
		this.service_provider = service_provider;
	}

	public String getHead_iconsb() {
		return head_iconsb;
	}

	public void setHead_iconsb(String head_iconsb) {
		this.head_iconsb = head_iconsb;
	}

	public String getProduct_id() {
		return product_id;
	}

	public void setProduct_id(String product_id) {
		this.product_id = product_id;
	}

	public void setQuality_tags(List<QualityTag> quality_tags) {
		this.quality_tags = quality_tags;
	}

	public String getVideo_title() {
		return video_title;
	}

	public void setVideo_title(String video_title) {
		this.video_title = video_title;
	}

	public String getGoods_name() {
		return goods_name;
	}

	public void setGoods_name(String goods_name) {
		this.goods_name = goods_name;
	}

	public CommentDataBean getComment_data() {
		return comment_data;
	}

	public void setComment_data(CommentDataBean comment_data) {
		this.comment_data = comment_data;
	}

	public String getComment_amount() {
		return comment_amount;
	}

	public void setComment_amount(String comment_amount) {
		this.comment_amount = comment_amount;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getMarket_price() {
		return market_price;
	}

	public void setMarket_price(String market_price) {
		this.market_price = market_price;
	}

	public String getVideo_url() {
		return video_url;
	}

	public void setVideo_url(String video_url) {
		this.video_url = video_url;
	}

	public String getLayout() {
		return layout;
	}

	public void setLayout(String layout) {
		this.layout = layout;
	}

	public String getGood_ratio() {
		return good_ratio;
	}

	public void setGood_ratio(String good_ratio) {
		this.good_ratio = good_ratio;
	}

	public String getDated_user_nbr() {
		return dated_user_nbr;
	}

	public void setDated_user_nbr(String dated_user_nbr) {
		this.dated_user_nbr = dated_user_nbr;
	}

	public List<String> getHead_icons() {
		return head_icons;
	}

	public void setHead_icons(List<String> head_icons) {
		this.head_icons = head_icons;
	}

	public List<TabWeb> getTab_web() {
		return tab_web;
	}

	public void setTab_web(List<TabWeb> tab_web) {
		this.tab_web = tab_web;
	}

	public List<String> getComment_tags() {
		return comment_tags;
	}

	public void setComment_tags(List<String> comment_tags) {
		this.comment_tags = comment_tags;
	}

	public List<BannerImg> getBanner_imgs() {
		return banner_imgs;
	}

	public void setBanner_imgs(List<BannerImg> banner_imgs) {
		this.banner_imgs = banner_imgs;
	}

	public String getProduct_goods_name() {
		return product_goods_name;
	}

	public void setProduct_goods_name(String product_goods_name) {
		this.product_goods_name = product_goods_name;
	}

	public String getGoods_price() {
		return goods_price;
	}

	public void setGoods_price(String goods_price) {
		this.goods_price = goods_price;
	}

	public String getPackage_id() {
		return package_id;
	}

	public void setPackage_id(String package_id) {
		this.package_id = package_id;
	}

	public String getBargain_price() {
		return bargain_price;
	}

	public void setBargain_price(String bargain_price) {
		this.bargain_price = bargain_price;
	}

	@Override
	public String toString() {
		// Lists and nested beans print through their own toString, and strings appear inside
		// single quotes. Fields are listed in a different order from their declarations, so match
		// them by name when reading logs.
		return "ProductDetailsInfo{quality_tags=" + quality_tags
				+ ", service_provider=" + service_provider + ", product_id='"
				+ product_id + "', video_title='" + video_title + "', goods_name='"
				+ goods_name + "', comment_data=" + comment_data
				+ ", comment_amount='" + comment_amount + "', price='" + price
				+ "', market_price='" + market_price + "', video_url='" + video_url
				+ "', layout='" + layout + "', good_ratio='" + good_ratio
				+ "', dated_user_nbr='" + dated_user_nbr + "', head_icons="
				+ head_icons + ", head_iconsb='" + head_iconsb + "', tab_web="
				+ tab_web + ", comment_tags=" + comment_tags + ", banner_imgs="
				+ banner_imgs + ", video_img='" + video_img
				+ "', product_goods_name='" + product_goods_name
				+ "', goods_price='" + goods_price + "', package_id='"
				+ package_id + "', bargain_price='" + bargain_price
				+ "', show_price='" + show_price + "'}";
	}

	public List<BannerImg> getViewFlow() {
		// Returns banner_imgs itself, so null stays null and the caller gets the same list
		// instance, not a copy; callers must check for null before iterating.
		List<BannerImg> banner_imgs = getBanner_imgs();
		if (banner_imgs == null) {
			banner_imgs = null;
		}
		return banner_imgs;
	}

	public ProductPriceItem getProductPrice() {
		// Example: with price "99" and market_price "120", the result holds those same two strings
		// plus this record's quality tag and head icon lists, not copies. goods_price,
		// bargain_price and the comment fields are left out.
		ProductPriceItem priceItem = new ProductPriceItem();
		priceItem.setGoods_name(getGoods_name());
		priceItem.setPrice(getPrice());
		priceItem.setMarket_price(getMarket_price());
		priceItem.setQuality_tags(getQuality_tags());
		priceItem.setHead_icons(getHead_icons());
		priceItem.setDated_user_nbr(getDated_user_nbr());
		priceItem.setShow_price(getShow_price());
		priceItem.setProduct_goods_name(getProduct_goods_name());
		return priceItem;

	}

	/**
	 * 评论数据
	 * 
	 * @return
	 */
	public CommentItem getProductCommentItem() {
		// Creates a fresh CommentItem on each call and copies the four review values; the tag list
		// and comment data stay shared with this record.
		CommentItem productCommentItem = new CommentItem();
		productCommentItem.setGood_ratio(getGood_ratio());
		productCommentItem.setComment_tags(getComment_tags());
		productCommentItem.setComment_amount(getComment_amount());
		productCommentItem.setComment_data(getComment_data());
		return productCommentItem;
	}

	/**
	 * 
	 * <P>
	 * Description: 产品Web
	 * </p>
	 * 
	 * @return
	 */
	public List<TabWeb> getProductWeb() {
		// The result equals getTab_web(): the stored list when set, otherwise null; no empty list
		// is substituted.
		List<TabWeb> tabWebItems = null;
		List<TabWeb> tab_web = getTab_web();
		if (tab_web != null) {
			tabWebItems = tab_web;
		}
		return tabWebItems;
	}

	/**
	 * 从新的获取PackageConfig的对象
	 */
	public PackageConfig getPackageConfig() {
		// Maps five values: goods_name, price into the goods price, dated_user_nbr into buy_num,
		// package_id and bargain_price. Every other PackageConfig field keeps whatever its
		// constructor gives it.
		PackageConfig config = new PackageConfig();
		config.setGoods_name(getGoods_name());
		config.setGoods_price(getPrice());
		config.setBuy_num(getDated_user_nbr());
		config.setPackage_id(getPackage_id());
		config.setBargain_price(getBargain_price());
		
		return config;
	}
}
