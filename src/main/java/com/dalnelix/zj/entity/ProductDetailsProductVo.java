/*
 * Holds one product's details as a mutable bean. Every value except the image list and postage_tpl
 * is a String, and each field has a plain getter and setter with no checks, conversion or copying.
 * A value reads back null until its setter is called, and any setter may overwrite it again later.
 * The images field nests ProductDetailsProductImagesVo entries and postage_tpl nests a PostageTpl,
 * so the object forms a small tree whose parts are shared with whoever set them.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

public class ProductDetailsProductVo extends BABaseVo {

	/**
	 * product_id and store_id are text. Two beans holding the same id are still separate objects,
	 * and nothing here links this store_id to any store bean.
	 */
	private String product_id;

	private String store_id;

	private String name;

	/**
	 * The name is spelled bug_way in the field and in getBug_way and setBug_way, so a rename has
	 * to change all three together, because the accessors are the only way in from outside.
	 */
	private String bug_way;

	/**
	 * quantity and sales hold text, not counts. Code that changes them must parse the value, work
	 * out the new one and set the text back, since no method here does arithmetic.
	 */
	private String quantity;

	/**
	 * price, original_price, price_gzq, prime_cost_price and drp_internal_price are all Strings.
	 * Any sum or comparison needs parsing first and must allow for null or text that does not
	 * parse. Compared as plain text, "10" sorts before "9".
	 */
	private String price;

	private String original_price;

	private String send_other;

	private String send_other_postage;

	private String postage_type;

	private String postage;

	private String postage_template_id;

	private String buyer_quota;

	private String invoice;

	private String warranty;

	private String sales;

	private String soldout;

	private String buy_url;

	private String intro;

	private String info;

	/**
	 * Flags such as is_recommend, is_reservation, is_collect, is_self_support and is_fx are
	 * Strings rather than booleans, so testing one means comparing its text with equals rather
	 * than ==. A null result means the flag was never set, which is a third state a boolean field
	 * would not have.
	 */
	private String is_recommend;

	private String recommend_title;

	private String after_subscribe_discount;

	/**
	 * setImages stores the list reference exactly as given, and getImages returns that same
	 * reference, so adding or removing elements through either side changes what the other sees.
	 * Null stays null and is not replaced by an empty list.
	 */
	private List<ProductDetailsProductImagesVo> images;

	private String is_reservation;

	private String reservation_deposit;

	private String price_gzq;

	private String image;

	private String collect;

	private String sold_time;

	/**
	 * The *_show fields are separate Strings from postage, sales, quantity and collect. Setting
	 * one of a pair leaves the other unchanged, so both must be set whenever they are meant to
	 * agree.
	 */
	private String postage_show;

	private String sales_show;

	private String quantity_show;

	private String collect_show;

	private String is_collect;

	private String uid;

	private String weight;

	private String prime_cost_price;

	private String drp_internal_price;

	/**
	 * postage_tpl is the only nested single object. Like images it is kept by reference, and
	 * getPostage_tpl returns null until setPostage_tpl is called.
	 */
	private PostageTpl postage_tpl;

	private String is_self_support;

	private String is_fx;

	private String self_by_get_money;

	private String wholesale_product_id;

	private String supplier_id;

	/**
	 * Each accessor from here on reads or writes exactly one field and does nothing else, so a
	 * setter call never changes any other field.
	 */
	public String getSupplier_id() {
		return supplier_id;
	}

	public void setSupplier_id(String supplier_id) {
		this.supplier_id = supplier_id;
	}

	public String getWholesale_product_id() {
		return wholesale_product_id;
	}

	public void setWholesale_product_id(String wholesale_product_id) {
		this.wholesale_product_id = wholesale_product_id;
	}

	public String getSelf_by_get_money() {
		return self_by_get_money;
	}

	public void setSelf_by_get_money(String self_by_get_money) {
		this.self_by_get_money = self_by_get_money;
	}

	public String getIs_fx() {
		return is_fx;
	}

	public void setIs_fx(String is_fx) {
		this.is_fx = is_fx;
	}

	public String getIs_self_support() {
		return is_self_support;
	}

	public void setIs_self_support(String is_self_support) {
		this.is_self_support = is_self_support;
	}

	public PostageTpl getPostage_tpl() {
		return postage_tpl;
	}

	public void setPostage_tpl(PostageTpl postage_tpl) {
		this.postage_tpl = postage_tpl;
	}

	public String getDrp_internal_price() {
		return drp_internal_price;
	}

	public void setDrp_internal_price(String drp_internal_price) {
		this.drp_internal_price = drp_internal_price;
	}

	public String getPrime_cost_price() {
		return prime_cost_price;
	}

	public void setPrime_cost_price(String prime_cost_price) {
		this.prime_cost_price = prime_cost_price;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getCollect() {
		return collect;
	}

	public void setCollect(String collect) {
		this.collect = collect;
	}

	public String getPrice_gzq() {
		return price_gzq;
	}

	public void setPrice_gzq(String price_gzq) {
		this.price_gzq = price_gzq;
	}

	public String getSold_time() {
		return sold_time;
	}

	public void setSold_time(String sold_time) {
		this.sold_time = sold_time;
	}

	public String getPostage_show() {
		return postage_show;
	}

	public void setPostage_show(String postage_show) {
		this.postage_show = postage_show;
	}

	public String getSales_show() {
		return sales_show;
	}

	public void setSales_show(String sales_show) {
		this.sales_show = sales_show;
	}

	public String getQuantity_show() {
		return quantity_show;
	}

	public void setQuantity_show(String quantity_show) {
		this.quantity_show = quantity_show;
	}

	public String getCollect_show() {
		return collect_show;
	}

	public void setCollect_show(String collect_show) {
		this.collect_show = collect_show;
	}

	public String getIs_reservation() {
		return is_reservation;
	}

	public void setIs_reservation(String is_reservation) {
		this.is_reservation = is_reservation;
	}

	public String getReservation_deposit() {
		return reservation_deposit;
	}

	public void setReservation_deposit(String reservation_deposit) {
		this.reservation_deposit = reservation_deposit;
	}

	public String getProduct_id() {
		return product_id;
	}

	public void setProduct_id(String product_id) {
		this.product_id = product_id;
	}

	public String getStore_id() {
		return store_id;
	}

	public void setStore_id(String store_id) {
		this.store_id = store_id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getBug_way() {
		return bug_way;
	}

	public void setBug_way(String bug_way) {
		this.bug_way = bug_way;
	}

	public String getQuantity() {
		return quantity;
	}

	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getOriginal_price() {
		return original_price;
	}

	public void setOriginal_price(String original_price) {
		this.original_price = original_price;
	}

	public String getSend_other() {
		return send_other;
	}

	public void setSend_other(String send_other) {
		this.send_other = send_other;
	}

	public String getSend_other_postage() {
		return send_other_postage;
	}

	public void setSend_other_postage(String send_other_postage) {
		this.send_other_postage = send_other_postage;
	}

	public String getPostage_type() {
		return postage_type;
	}

	public void setPostage_type(String postage_type) {
		this.postage_type = postage_type;
	}

	public String getPostage() {
		return postage;
	}

	public void setPostage(String postage) {
		this.postage = postage;
	}

	public String getPostage_template_id() {
		return postage_template_id;
	}

	public void setPostage_template_id(String postage_template_id) {
		this.postage_template_id = postage_template_id;
	}

	public String getBuyer_quota() {
		return buyer_quota;
	}

	public void setBuyer_quota(String buyer_quota) {
		this.buyer_quota = buyer_quota;
	}

	public String getInvoice() {
		return invoice;
	}

	public void setInvoice(String invoice) {
		this.invoice = invoice;
	}

	public String getWarranty() {
		return warranty;
	}

	public void setWarranty(String warranty) {
		this.warranty = warranty;
	}

	public String getSales() {
		return sales;
	}

	public void setSales(String sales) {
		this.sales = sales;
	}

	public String getSoldout() {
		return soldout;
	}

	public void setSoldout(String soldout) {
		this.soldout = soldout;
	}

	public String getBuy_url() {
		return buy_url;
	}

	public void setBuy_url(String buy_url) {
		this.buy_url = buy_url;
	}

	public String getIntro() {
		return intro;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public String getIs_recommend() {
		return is_recommend;
	}

	public void setIs_recommend(String is_recommend) {
		this.is_recommend = is_recommend;
	}

	public String getRecommend_title() {
		return recommend_title;
	}

	public void setRecommend_title(String recommend_title) {
		this.recommend_title = recommend_title;
	}

	public String getAfter_subscribe_discount() {
		return after_subscribe_discount;
	}

	public void setAfter_subscribe_discount(String after_subscribe_discount) {
		this.after_subscribe_discount = after_subscribe_discount;
	}

	public List<ProductDetailsProductImagesVo> getImages() {
		return images;
	}

	/**
	 * Passing null clears the reference. The list object held before is left as it was.
	 */
	public void setImages(List<ProductDetailsProductImagesVo> images) {
		this.images = images;
	}

	public String getIs_collect() {
		return is_collect;
	}

	public void setIs_collect(String is_collect) {
		this.is_collect = is_collect;
	}

}
