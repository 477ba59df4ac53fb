/*
 * Sends the shop's activity requests (seckill, group-buy, bargain and presale detail lookups and
 * their order placements) as form POSTs, and turns each JSON reply into a call on the caller's
 * listener. Every method builds fresh RequestParams that carry the global Constant.StoreId, sends
 * them to a ServiceUrlManager endpoint, and branches on the reply's err_code. Detail lookups map a
 * success reply to entities through the shared ResultManager. Order calls hand back err_msg or an
 * order number as a plain string. On code 30001 most methods store err_msg as the new
 * Constant.StoreId and call themselves again, so the rebuilt request carries the new id; detail
 * lookups cap this with the shared retryTime counter.
 */
package com.dalnelix.zj.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.constants.ServiceUrlManager;
import com.dalnelix.zj.entity.BargainFirst;
import com.dalnelix.zj.entity.BarginDetailModal;
import com.dalnelix.zj.entity.OrderBean;
import com.dalnelix.zj.entity.PresaleDetail;
import com.dalnelix.zj.entity.SeckillModal;
import com.dalnelix.zj.entity.TuanModal;
import com.dalnelix.zj.utils.ToastTools;
import com.dalnelix.zj.utils.service.APPRestClient;
import com.dalnelix.zj.utils.service.ResultManager;

import java.util.List;

/**
 * 活动相关的Controller，处理网络请求
 */
public class ActivityController extends BaseController {
    /**
     * Log tag for the detail and first-cut logs; the order calls and every onFailure log use their
     * own literal tags instead.
     */
    private static final String TAG = ActivityController.class.getSimpleName();


    /**
     * One parser instance serves every callback in this controller; callers pass the entity class,
     * the whole reply text and an empty key, then take the first element of the returned list.
     */
    ResultManager manager = new ResultManager();   // 是用来解析json字符串或者jsonobject 到 实体类的

    /**
     * 获取秒杀详情数据
     *
     * @param seckillId
     * @param iSeckillDetail
     */
    public void getSeckillDetail(final String seckillId, final IServiece.ISeckillDetail iSeckillDetail) {
        // Params are rebuilt on every call, including each 30001 resend, so store_id is read from
        // Constant.StoreId at that moment and picks up an id stored by an earlier reply.
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("seckill_id", seckillId);
        params.addBodyParameter("store_id", Constant.StoreId);
        // send returns at once; the outcome arrives later through onSuccess or onFailure of the
        // callback below, which captures seckillId and iSeckillDetail for the resend.
        new APPRestClient().getHttpClient().send(
                HttpRequest.HttpMethod.POST,
                ServiceUrlManager.seckill_detail,
                params,
                new RequestCallBack<String>() {
                    // onStart and onLoading are left empty, so no progress is reported to the
                    // listener.
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                    }

                    // Maps a reply to one listener call: a null response or body gives 没有数据, a
                    // body without the text err_code is passed on raw, and otherwise the numeric
                    // err_code picks the switch branch.
                    @Override
                    public void onSuccess(ResponseInfo<String> response) {
                        if (response != null && response.result != null) {
                            String result = response.result;
                            Log.e(TAG, "秒杀详情" + result);
                            // The substring test only decides whether to parse; the body must
                            // still be a JSON object with a numeric top-level err_code for the
                            // next two lines to succeed.
                            if (result.contains("err_code")) {
                                JsonObject jsonObject = new JsonParser().parse(response.result).getAsJsonObject();
                                int err_code = jsonObject.get("err_code").getAsInt();
                                switch (err_code) {
                                    case 0:
                                        // A success clears the retryTime counter that all detail
                                        // lookups share, so the next 30001 on any of them starts a
                                        // fresh count of three.
                                        retryTime = 0;
                                        // 请求成功
                                        if (jsonObject.has("err_msg")) {
                                            // resolveEntity reads the entity out of the full reply
                                            // text; a success reply must yield at least one
                                            // SeckillModal, because get(0) is taken directly.
                                            List<SeckillModal> modals = manager.resolveEntity(SeckillModal.class, response.result, "");
                                            iSeckillDetail.onSuccess(modals.get(0));
                                        } else {
                                            // Code 0 without err_msg counts as failure, and the
                                            // whole reply is passed on as JSON text.
                                            iSeckillDetail.onFailure(jsonObject.toString());
                                        }
                                        break;
                                    case 30001:
                                        /**
                                         * 更新 StoreId
                                         */
                                        Constant.StoreId = jsonObject.get("err_msg").getAsString();
                                        // Worked count from retryTime 0: the first 30001 makes it
                                        // 1 and resends, the second makes it 2 and resends, the
                                        // third makes it 3, and 3 % 3 == 0 sends Error30001 to the
                                        // listener. The store id was still updated on that third
                                        // reply. Only case 0 resets the counter, so a fourth 30001
                                        // (4) resends again.
                                        retryTime++;
                                        if (retryTime % 3 == 0) {
                                            iSeckillDetail.onFailure(ToastTools.Error30001);
                                        } else {
                                            /*
                                                再次调用
                                             */
                                            getSeckillDetail(seckillId, iSeckillDetail);
                                        }

                                        break;
                                    default:
                                        // Other codes report err_msg through toString, its JSON
                                        // text rather than getAsString, so a string value keeps
                                        // its surrounding quotes and an object stays serialized.
                                        String err_msg = jsonObject.get("err_msg").toString();
                                        iSeckillDetail.onFailure(err_msg);
                                        break;
                                }
                            } else {
                                // A body that never mentions err_code reaches the listener
                                // unchanged as the failure message.
                                iSeckillDetail.onFailure(result);
                            }
                        } else {
                            iSeckillDetail.onFailure("没有数据");
                        }
                    }

                    @Override
                    public void onFailure(HttpException exception, String message) {
                        // Transport failure: the library's message goes straight to the listener,
                        // and no resend is tried on this path.
                        Log.e("秒杀详情: ", message + "\n" + exception);
                        iSeckillDetail.onFailure(message);
                    }
                });
    }


    /**
     * 获取拼团详情数据
     *
     * @param tuanId
     * @param iTuanDetail
     */
    public void getTuanDetail(final String tuanId, final IServiece.ITuanDetail iTuanDetail) {
        // tuan_id and the current store id are the only body fields; the params are rebuilt on
        // each resend, as in getSeckillDetail.
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("tuan_id", tuanId);
        params.addBodyParameter("store_id", Constant.StoreId);
        new APPRestClient().getHttpClient().send(
                HttpRequest.HttpMethod.POST,
                ServiceUrlManager.tuan_detail,
                params,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                    }

                    // Same reply handling as getSeckillDetail, with TuanModal as the entity type
                    // and iTuanDetail as the listener.
                    @Override
                    public void onSuccess(ResponseInfo<String> response) {
                        if (response != null && response.result != null) {
                            String result = response.result;
                            Log.e(TAG, "拼团详情" + result);
                            if (result.contains("err_code")) {
                                JsonObject jsonObject = new JsonParser().parse(response.result).getAsJsonObject();
                                int err_code = jsonObject.get("err_code").getAsInt();
                                switch (err_code) {
                                    case 0:
                                        // Resets the same retryTime counter that the seckill,
                                        // bargain and presale lookups use.
                                        retryTime = 0;
                                        // 请求成功
                                        if (jsonObject.has("err_msg")) {
                                            // A success reply must resolve to at least one
                                            // TuanModal, since only the first one is passed on.
                                            List<TuanModal> modals = manager.resolveEntity(TuanModal.class, response.result, "");
                                            iTuanDetail.onSuccess(modals.get(0));
                                        } else {
                                            iTuanDetail.onFailure(jsonObject.toString());
                                        }
                                        break;
                                    case 30001:
                                        /**
                                         * 更新 StoreId
                                         */
                                        Constant.StoreId = jsonObject.get("err_msg").getAsString();
                                        // Same three-strike rule; the resend call rebuilds the
                                        // params and so sends the store id just saved from
                                        // err_msg.
                                        retryTime++;
                                        if (retryTime % 3 == 0) {
                                            iTuanDetail.onFailure(ToastTools.Error30001);
                                        } else {
                                            /*
                                                再次调用
                                             */
                                            getTuanDetail(tuanId, iTuanDetail);
                                        }
                                        break;
                                    default:
                                        // Passes err_msg in its JSON text form, the same as the
                                        // other detail lookups.
                                        String err_msg = jsonObject.get("err_msg").toString();
                                        iTuanDetail.onFailure(err_msg);
                                        break;
                                }
                            } else {
                                // A reply with no err_code text is forwarded as is.
                                iTuanDetail.onFailure(result);
                            }
                        } else {
                            iTuanDetail.onFailure("没有数据");
                        }
                    }

                    @Override
                    public void onFailure(HttpException exception, String message) {
                        // Network or HTTP failure goes straight to the listener with no resend.
                        Log.e("拼团详情: ", message + "\n" + exception);
                        iTuanDetail.onFailure(message);
                    }
                });
    }


    /**
     * 获取拼团的tuangou详情
     *
     * @param tuanId
     * @param item_id
     * @param team_id
     * @param iTuanDetail
     */
    public void getTuanInfo(final String tuanId, final String item_id, final String team_id, final IServiece.ITuanDetail iTuanDetail) {
        // Sends tuan_id, item_id and team_id together with the store id; the reply is parsed as
        // TuanModal and reported through the same listener type that getTuanDetail uses.
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("tuan_id", tuanId);
        params.addBodyParameter("item_id", item_id);
        params.addBodyParameter("team_id", team_id);
        params.addBodyParameter("store_id", Constant.StoreId);
        new APPRestClient().getHttpClient().send(
                HttpRequest.HttpMethod.POST,
                ServiceUrlManager.tuan_info,
                params,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> response) {
                        if (response != null && response.result != null) {
                            String result = response.result;
                            // The success log text matches getTuanDetail's; only the failure log
                            // tag tells the two calls apart.
                            Log.e(TAG, "拼团详情" + result);
                            if (result.contains("err_code")) {
                                JsonObject jsonObject = new JsonParser().parse(response.result).getAsJsonObject();
                                int err_code = jsonObject.get("err_code").getAsInt();
                                switch (err_code) {
                                    case 0:
                                        // A success here also zeroes the counter shared with the
                                        // other detail lookups.
                                        retryTime = 0;
                                        // 请求成功
                                        if (jsonObject.has("err_msg")) {
                                            List<TuanModal> modals = manager.resolveEntity(TuanModal.class, response.result, "");
                                            iTuanDetail.onSuccess(modals.get(0));
                                        } else {
                                            iTuanDetail.onFailure(jsonObject.toString());
                                        }
                                        break;
                                    case 30001:
                                        /**
                                         * 更新 StoreId
                                         */
                                        Constant.StoreId = jsonObject.get("err_msg").getAsString();
                                        // retryTime is one counter for all detail lookups, so
                                        // 30001 replies from different methods add up: one from
                                        // getTuanDetail followed by two here reaches 3, and this
                                        // call fails with Error30001.
                                        retryTime++;
                                        if (retryTime % 3 == 0) {
                                            iTuanDetail.onFailure(ToastTools.Error30001);
                                        } else {
                                            /*
                                                再次调用
                                             */
                                            getTuanInfo(tuanId, item_id, team_id, iTuanDetail);
                                        }
                                        break;
                                    default:
                                        // err_msg is reported in its JSON text form.
                                        String err_msg = jsonObject.get("err_msg").toString();
                                        iTuanDetail.onFailure(err_msg);
                                        break;
                                }
                            } else {
                                // Bodies without err_code go to the listener unchanged.
                                iTuanDetail.onFailure(result);
                            }
                        } else {
                            iTuanDetail.onFailure("没有数据");
                        }
                    }

                    @Override
                    public void onFailure(HttpException exception, String message) {
                        // Its own log tag keeps transport failures of this call apart from
                        // getTuanDetail's.
                        Log.e("拼团TuanInfo: ", message + "\n" + exception);
                        iTuanDetail.onFailure(message);
                    }
                });
    }


    /**
     * 下单购买拼团
     *
     * @param tuanId
     * @param item_id
     * @param skuId
     * @param quantity
     * @param team_id
     * @param iTuanOrder
     */
    public void getTuanOrder(final String tuanId, final String item_id, final String skuId, final int quantity, final String team_id, final IServiece.IString iTuanOrder) {
        // Builds the group-buy order: quantity goes as decimal text (2 becomes "2"), type is fixed
        // at "1", and physical_id comes from Constant along with the store id.
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("tuan_id", tuanId);
        params.addBodyParameter("item_id", item_id);
        params.addBodyParameter("sku_id", skuId);
        params.addBodyParameter("quantity", String.valueOf(quantity));
        params.addBodyParameter("team_id", team_id);
        // type stays "1" on every call of this method.
        params.addBodyParameter("type", "1");
        params.addBodyParameter("store_id", Constant.StoreId);
        params.addBodyParameter("physical_id", Constant.physical_id);
        new APPRestClient().getHttpClient().send(
                HttpRequest.HttpMethod.POST,
                ServiceUrlManager.tuan_order,
                params,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> response) {
                        // Unlike the detail lookups, the body is parsed with no null check on
                        // response and no err_code pre-check, so it must be a JSON object.
                        String result = response.result;
                        Log.e("拼团下单", "onSuccess: " + result);
                        JsonObject orderObject = new JsonParser().parse(response.result).getAsJsonObject();
                        // A parsed object without err_code falls to the 没有获取到数据 branch.
                        if (orderObject != null && orderObject.has("err_code")) {
                            if (orderObject.has("err_code")) {
                                // getAsString accepts a numeric or a string err_code, so 0 and "0"
                                // compare the same in the tests below.
                                if (orderObject.get("err_code") != null
                                        && orderObject.get("err_code").getAsString() != null   // err_code  不为空
                                        ) {
                                    String err_code = orderObject.get("err_code").getAsString();
                                    // Both 0 and 1010 are accepted as a placed order. The order
                                    // number is read from err_msg only when err_msg is an object;
                                    // one without order_no fails the order.
                                    if (err_code.equals("0")
                                            || err_code.equals("1010")
                                            ) {
                                        if (orderObject.has("err_msg")) {
                                            // Only a JSON object err_msg is searched for order_no;
                                            // any other err_msg value is read as text and sent to
                                            // faied.
                                            if (orderObject.get("err_msg") instanceof JsonObject) {
                                                /**
                                                 * 获取订单号  order_no
                                                 */
                                                JsonObject order = orderObject.get("err_msg").getAsJsonObject();
                                                String order_no = order.has("order_no") ? order.get("order_no").getAsString() : null;
                                                if (order_no != null) {
                                                    iTuanOrder.success(order_no);
                                                } else {
                                                    iTuanOrder.faied("没有获取到订单号");
                                                }
                                            } else {
                                                // A primitive err_msg on code 0 or 1010 is treated
                                                // as a message, not an order number, and fails the
                                                // order.
                                                String err_msg = orderObject.get("err_msg").getAsString();
                                                iTuanOrder.faied(err_msg);
                                            }
                                        }
                                    } else {
                                        // Every other code, including 30001, fails with err_msg;
                                        // this method never updates Constant.StoreId and never
                                        // resends.
                                        if (orderObject.has("err_msg")) {
                                            String err_msg = orderObject.get("err_msg").getAsString();
                                            iTuanOrder.faied(err_msg);
                                        } else {
                                            // Without err_msg the whole reply goes to faied as
                                            // JSON text.
                                            iTuanOrder.faied(orderObject.toString());
                                        }
                                    }
                                }
                            } else {
                                iTuanOrder.faied(orderObject.toString());
                            }
                        } else {
                            // Reached when the parsed object has no err_code key.
                            iTuanOrder.faied("没有获取到数据");
                        }

                    }

                    @Override
                    public void onFailure(HttpException exception, String message) {
                        // Transport failure: the library's message is passed to faied with no
                        // resend.
                        Log.e("拼团下单: ", message + "\n" + exception);
                        iTuanOrder.faied(message);
                    }
                });
    }

    /**
     * 下单--秒杀抢购
     *
     * @param product_id
     * @param skuId
     * @param quantity
     * @param seckill_id
     * @param iSeckillOrder
     */
    public void getSeckillOrder(final String product_id, final String skuId, final int quantity, final String seckill_id, final IServiece.IString iSeckillOrder) {
        // seckill_id fills both activityId and seckill_id; is_add_cart and send_other are "0",
        // custom is an empty JSON array and type is "1".
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("product_id", product_id);
        params.addBodyParameter("is_add_cart", "0");
        params.addBodyParameter("send_other", "0");
        params.addBodyParameter("sku_id", skuId);
        params.addBodyParameter("custom", "[]");
        params.addBodyParameter("quantity", String.valueOf(quantity));
        // Read when the params are built, so a resend after 30001 carries the store id stored from
        // the reply.
        params.addBodyParameter("store_id", Constant.StoreId);
        params.addBodyParameter("activityId", seckill_id);
        params.addBodyParameter("type", "1");
        params.addBodyParameter("seckill_id", seckill_id);
        new APPRestClient().getHttpClient().send(
                HttpRequest.HttpMethod.POST,
                ServiceUrlManager.seckill_order,
                params,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                    }

                    @Override
                    public void onFailure(HttpException exception, String message) {
                        // Transport failures are logged and passed to faied; they do not lead to a
                        // resend.
                        Log.e("秒杀下单: ", message + "\n" + exception);
                        iSeckillOrder.faied(message);
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> response) {
                        // The body is parsed without a null check, so it must be a JSON object
                        // text.
                        String result = response.result;
                        Log.e("秒杀下单", "onSuccess: " + result);
                        JsonObject orderObject = new JsonParser().parse(response.result).getAsJsonObject();
                        // A parsed object without err_code ends in the 没有获取到数据 branch.
                        if (orderObject != null && orderObject.has("err_code")) {
                            if (orderObject.has("err_code")) {
                                if (orderObject.get("err_code") != null
                                        && orderObject.get("err_code").getAsString() != null   // err_code  不为空
                                        ) {
                                    // getAsString turns a numeric err_code into text, so the code
                                    // comparisons below work for 0 and "0" alike.
                                    String err_code = orderObject.get("err_code").getAsString();
                                    // err_msg must exist before the code is looked at; without it
                                    // faied receives this empty string and the method returns.
                                    String err_msg = "";
                                    if (orderObject.has("err_msg")) {
                                        // err_msg must be a primitive here; its text is later
                                        // either the success value, the new store id or the
                                        // failure message.
                                        err_msg = orderObject.get("err_msg").getAsString();
                                    } else {
                                        iSeckillOrder.faied(err_msg);
                                        return;
                                    }
                                    if (err_code.equals("0")
                                            || err_code.equals("1010")
                                            ) {
                                        // On 0 or 1010 the caller gets err_msg itself as the
                                        // result string.
                                        iSeckillOrder.success(err_msg);
                                    } else {
                                        // On 30001 err_msg holds the new store id. It is saved
                                        // before resending, as barginBuy does.
                                        if (err_code.equals("30001")) {
                                            Constant.StoreId = err_msg;
                                            // This resend is not counted against retryTime, so
                                            // each further 30001 reply causes another request with
                                            // the same product, sku and quantity.
                                            getSeckillOrder(product_id, skuId, quantity, seckill_id, iSeckillOrder);
                                        } else {
                                            // Any other code fails with err_msg as text.
                                            iSeckillOrder.faied(err_msg);
                                        }

                                    }
                                }
                            } else {
                                // Reached only if err_code is missing after the first check
                                // passed.
                                iSeckillOrder.faied(orderObject.toString());
                            }
                        } else {
                            iSeckillOrder.faied("没有获取到数据");
                        }
                    }
                });
    }


    /**
     * 获取砍价详情数据
     *
     * @param bargainId
     * @param iBarginDetail
     */
    public void getBarginDetail(final String bargainId, final IServiece.IBarginDetail iBarginDetail) {
        RequestParams params = APPRestClient.getRequestParams();
        // The bargain id goes under key id, next to Constant.union_id and the store id.
        params.addBodyParameter("id", bargainId);
        params.addBodyParameter("union_id", Constant.union_id);
        params.addBodyParameter("store_id", Constant.StoreId);
        // Logs the id and store id sent, so a resend after 30001 shows the changed store id.
        Log.e(TAG, "getBarginDetail: " + "---id:" + bargainId + "\n" + "---store_id:" + Constant.StoreId);
        new APPRestClient().getHttpClient().send(
                HttpRequest.HttpMethod.POST,
                ServiceUrlManager.bargin_detail,
                params,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> response) {
                        // Same null and err_code checks as the other detail lookups before the
                        // reply is parsed.
                        if (response != null && response.result != null) {
                            String result = response.result;
                            Log.e(TAG, "砍价详情" + result);
                            if (result.contains("err_code")) {
                                JsonObject jsonObject = new JsonParser().parse(response.result).getAsJsonObject();
                                int err_code = jsonObject.get("err_code").getAsInt();
                                switch (err_code) {
                                    case 0:
                                        // Zeroes the counter shared with the other detail lookups.
                                        retryTime = 0;
                                        // 请求成功
                                        if (jsonObject.has("err_msg")) {
                                            // A success reply must resolve to at least one
                                            // BarginDetailModal, since the first one is passed on
                                            // directly.
                                            List<BarginDetailModal> modals = manager.resolveEntity(BarginDetailModal.class, response.result, "");
                                            // orderBean stays null unless my_order is a JSON
                                            // object; a missing, null, array or string my_order is
                                            // passed on as no order.
                                            OrderBean orderBean = null;
                                            if (jsonObject.has("my_order")) {
                                                JsonElement my_order = jsonObject.get("my_order");
                                                if (my_order instanceof JsonObject) {
                                                    // A new Gson maps my_order straight into OrderBean,
                                                    // apart from ResultManager.
                                                    orderBean = new Gson().fromJson(my_order, OrderBean.class);
                                                }
                                            }
                                            // The listener always receives both values on success,
                                            // with orderBean possibly null.
                                            iBarginDetail.onSuccess(modals.get(0), orderBean);
                                        } else {
                                            // Code 0 without err_msg is a failure carrying the
                                            // whole reply.
                                            iBarginDetail.onFailure(jsonObject.toString());
                                        }
                                        break;
                                    case 30001:
                                        /**
                                         * 更新 StoreId
                                         */
                                        Constant.StoreId = jsonObject.get("err_msg").getAsString();
                                        // Three-strike count shared with the other lookups: the
                                        // third 30001 since the last success reports Error30001,
                                        // the first two resend.
                                        retryTime++;
                                        if (retryTime % 3 == 0) {
                                            iBarginDetail.onFailure(ToastTools.Error30001);
                                        } else {
                                            /*
                                                再次调用
                                             */
                                            getBarginDetail(bargainId, iBarginDetail);
                                        }
                                        break;
                                    default:
                                        // err_msg is reported in its JSON text form.
                                        String err_msg = jsonObject.get("err_msg").toString();
                                        iBarginDetail.onFailure(err_msg);
                                        break;
                                }
                            } else {
                                // A reply without err_code is forwarded unchanged.
                                iBarginDetail.onFailure(result);
                            }
                        } else {
                            iBarginDetail.onFailure("没有数据");
                        }
                    }

                    @Override
                    public void onFailure(HttpException exception, String message) {
                        // Transport failure goes to the listener with no resend.
                        Log.e("砍价详情: ", message + "\n" + exception);
                        iBarginDetail.onFailure(message);
                    }
                });
    }

    /**
     * 砍下第一刀
     *
     * @param bargainId
     * @param iBargainFirst
     */
    public void barginFirst(final String bargainId, final IServiece.IBargainFirst iBargainFirst) {
        // Requests the first cut for a bargain: the id, an empty firend value and the store id.
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("id", bargainId);
        params.addBodyParameter("firend", "");
        params.addBodyParameter("store_id", Constant.StoreId);
        // Logs what is sent, so repeated entries show each resend after 30001 with its new store
        // id.
        Log.e(TAG, "砍下第一刀: " + "---id:" + bargainId + "\n" + "---store_id:" + Constant.StoreId);
        new APPRestClient().getHttpClient().send(
                HttpRequest.HttpMethod.POST,
                ServiceUrlManager.bargin_first,
                params,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> response) {
                        // The body is parsed without a null check, so it must be JSON object text.
                        String result = response.result;
                        Log.e("砍下第一刀", "onSuccess: " + result);
                        JsonObject orderObject = new JsonParser().parse(response.result).getAsJsonObject();
                        // A parsed object without err_code goes to the 没有获取到数据 branch.
                        if (orderObject != null && orderObject.has("err_code")) {
                            if (orderObject.has("err_code")) {
                                if (orderObject.get("err_code") != null
                                        && orderObject.get("err_code").getAsString() != null   // err_code  不为空
                                        ) {
                                    // Read as text, so numeric and string codes compare alike
                                    // below.
                                    String err_code = orderObject.get("err_code").getAsString();

                                    // err_msg must be present for any code to be handled; 0, 30001
                                    // and the rest are all checked inside this branch.
                                    if (orderObject.has("err_msg")) {
                                        if (err_code.equals("0")) {
                                            // Unlike the detail lookups, a null or empty entity
                                            // list is reported as a failure with the reply text
                                            // rather than indexed.
                                            List<BargainFirst> modals = manager.resolveEntity(BargainFirst.class, response.result, "");
                                            if (modals != null && modals.size() > 0) {
                                                BargainFirst modal = modals.get(0);
                                                iBargainFirst.onSuccess(modal);
                                            } else {
                                                iBargainFirst.onFailure(orderObject.toString());
                                            }

                                        } else if (err_code.equals("30001")) {
                                            // err_msg holds the new store id, saved before resending
                                            Constant.StoreId = orderObject.get("err_msg").getAsString();
                                            // This resend has no counter, so it repeats for as
                                            // long as the server keeps answering 30001.
                                            barginFirst(bargainId, iBargainFirst);
                                        } else {
                                            // Other codes report err_msg in its JSON text form.
                                            String err_msg = orderObject.get("err_msg").toString();
                                            iBargainFirst.onFailure(err_msg);
                                        }
                                    } else {
                                        // Without err_msg the whole reply is reported.
                                        iBargainFirst.onFailure(orderObject.toString());
                                    }
                                }
                            } else {
                                // Reached only if err_code is missing after the first check
                                // passed.
                                iBargainFirst.onFailure(orderObject.toString());
                            }
                        } else {
                            iBargainFirst.onFailure("没有获取到数据");
                        }
                    }

                    @Override
                    public void onFailure(HttpException exception, String message) {
                        // Transport failure goes to the listener with no resend.
                        Log.e("砍下第一刀: ", message + "\n" + exception);
                        iBargainFirst.onFailure(message);
                    }
                });
    }


    /**
     * 砍价立即购买
     *
     * @param product_id
     * @param activityId
     * @param price
     * @param iString
     */
    public void barginBuy(final String product_id, final String activityId, final String price, final IServiece.IString iString) {
        // Buys one unit at the bargain price: sku_id is empty, quantity is fixed at "1", and
        // union_id and store id come from Constant.
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("product_id", product_id);
        params.addBodyParameter("activityId", activityId);

        params.addBodyParameter("price", price);
        params.addBodyParameter("custom", "[]");

        params.addBodyParameter("sku_id", "");
        params.addBodyParameter("is_add_cart", "0");
        params.addBodyParameter("send_other", "0");
        params.addBodyParameter("quantity", "1");
        // Read when the params are built, so the resend after 30001 sends the new store id.
        params.addBodyParameter("store_id", Constant.StoreId);
        params.addBodyParameter("union_id", Constant.union_id);
        new APPRestClient().getHttpClient().send(
                HttpRequest.HttpMethod.POST,
                ServiceUrlManager.bargain_saveorder,
                params,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> response) {
                        // The body is parsed without a null check, so it must be JSON object text.
                        String result = response.result;
                        Log.e("砍价立即购买", "onSuccess: " + result);
                        JsonObject orderObject = new JsonParser().parse(response.result).getAsJsonObject();
                        if (orderObject != null && orderObject.has("err_code")) {
                            if (orderObject.has("err_code")) {
                                if (orderObject.get("err_code") != null
                                        && orderObject.get("err_code").getAsString() != null   // err_code  不为空
                                        ) {
                                    // Read as text, so the code comparisons below work for numbers
                                    // and strings.
                                    String err_code = orderObject.get("err_code").getAsString();
                                    String err_msg = "";

                                    if (orderObject.has("err_msg")) {
                                        // err_msg is read as a string before the code is checked,
                                        // so it must be a primitive for every code.
                                        err_msg = orderObject.get("err_msg").getAsString();
                                        // Three codes count as success here, 0, 2 and 1010: one
                                        // more than the seckill and presale orders accept.
                                        if (err_code.equals("0")
                                                || err_code.equals("2")
                                                || err_code.equals("1010")
                                                ) {
                                            // The success value is err_msg itself, handed on as a
                                            // plain string.
                                            iString.success(err_msg);
                                        } else {
                                            if (err_code.equals("30001")) {
                                                Constant.StoreId = err_msg;  // store_id
                                                //重新
                                                barginBuy(product_id, activityId, price, iString);
                                            } else {
                                                // Every code other than the success codes and 30001
                                                // fails with err_msg.
                                                iString.faied(err_msg);
                                            }
                                        }
                                    } else {
                                        // Without err_msg the listener gets the empty string set
                                        // above, whatever the code.
                                        iString.faied(err_msg);
                                    }
                                }
                            } else {
                                // Reached only if err_code is missing after the first check
                                // passed.
                                iString.faied(orderObject.toString());
                            }
                        } else {
                            // Reached when the parsed object has no err_code key.
                            iString.faied("没有获取到数据");
                        }
                    }
                });
    }


    /**
     * 获取预售详情数据
     *
     * @param presaleId
     * @param iPresaleDetail
     */
    public void getPresaleDetail(final String presaleId, final IServiece.IPresaleDetail iPresaleDetail) {
        // Sends the presale id under key id, with the store id and Constant.union_id.
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("id", presaleId);
        params.addBodyParameter("store_id", Constant.StoreId);
        params.addBodyParameter("union_id", Constant.union_id);

        new APPRestClient().getHttpClient().send(
                HttpRequest.HttpMethod.POST,
                ServiceUrlManager.presale_detail,
                params,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> response) {
                        // Same null and err_code checks as the other detail lookups.
                        if (response != null && response.result != null) {
                            String result = response.result;
                            Log.e(TAG, "预售详情" + result);
                            if (result.contains("err_code")) {
                                JsonObject jsonObject = new JsonParser().parse(response.result).getAsJsonObject();
                                int err_code = jsonObject.get("err_code").getAsInt();
                                switch (err_code) {
                                    case 0:
                                        // Resets the counter shared with the other detail lookups.
                                        retryTime = 0;
                                        // 请求成功
                                        if (jsonObject.has("err_msg")) {
                                            // A success reply must resolve to at least one
                                            // PresaleDetail, since the first one is passed on
                                            // directly.
                                            List<PresaleDetail> modals = manager.resolveEntity(PresaleDetail.class, response.result, "");
                                            iPresaleDetail.onSuccess(modals.get(0));
                                        } else {
                                            // Code 0 without err_msg fails with the whole reply as
                                            // JSON text.
                                            iPresaleDetail.onFailure(jsonObject.toString());
                                        }
                                        break;
                                    case 30001:
                                        /**
                                         * 更新 StoreId
                                         */
                                        Constant.StoreId = jsonObject.get("err_msg").getAsString();
                                        // Same three-strike rule: with retryTime at 2 before this
                                        // reply, it becomes 3 and the listener gets Error30001
                                        // instead of a resend.
                                        retryTime++;
                                        if (retryTime % 3 == 0) {
                                            iPresaleDetail.onFailure(ToastTools.Error30001);
                                        } else {
                                            /*
                                                再次调用
                                             */
                                            getPresaleDetail(presaleId, iPresaleDetail);
                                        }
                                        break;
                                    default:
                                        // err_msg is reported in its JSON text form.
                                        String err_msg = jsonObject.get("err_msg").toString();
                                        iPresaleDetail.onFailure(err_msg);
                                        break;
                                }
                            } else {
                                // A body without err_code is passed on unchanged.
                                iPresaleDetail.onFailure(result);
                            }
                        } else {
                            iPresaleDetail.onFailure("没有数据");
                        }
                    }

                    @Override
                    public void onFailure(HttpException exception, String message) {
                        // Transport failure goes to the listener with no resend.
                        Log.e("预售详情: ", message + "\n" + exception);
                        iPresaleDetail.onFailure(message);
                    }
                });
    }

    /**
     * 预售下单
     *
     * @param presaleId
     * @param product_id
     * @param skuId
     * @param quantity
     * @param iString
     */

    public void getPresaleOrder(final String presaleId, final String product_id, final String skuId, final int quantity, final IServiece.IString iString) {
        // Builds a direct presale order: is_add_cart and send_other are "0", custom is an empty
        // JSON array, and quantity goes as decimal text.
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("presale_id", presaleId);
        params.addBodyParameter("product_id", product_id);
        // Read when the params are built, so a resend after 30001 sends the stored id.
        params.addBodyParameter("store_id", Constant.StoreId);
        params.addBodyParameter("is_add_cart", "0");
        params.addBodyParameter("send_other", "0");

        params.addBodyParameter("skuId", skuId);
        params.addBodyParameter("custom", "[]");
        params.addBodyParameter("quantity", String.valueOf(quantity));

        new APPRestClient().getHttpClient().send(
                HttpRequest.HttpMethod.POST,
                ServiceUrlManager.presale_add,
                params,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                    }

                    @Override
                    public void onFailure(HttpException exception, String message) {
                        // Transport failures reach faied with the library's message; no resend.
                        Log.e("预售下单: ", message + "\n" + exception);
                        iString.faied(message);
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> response) {
                        // The body is parsed without a null check, so it must be JSON object text.
                        String result = response.result;
                        Log.e("预售下单", "onSuccess: " + result);
                        JsonObject orderObject = new JsonParser().parse(response.result).getAsJsonObject();
                        if (orderObject != null && orderObject.has("err_code")) {
                            if (orderObject.has("err_code")) {
                                if (orderObject.get("err_code") != null
                                        && orderObject.get("err_code").getAsString() != null   // err_code  不为空
                                        ) {
                                    // getAsString gives the code as text for numeric and string
                                    // values alike.
                                    String err_code = orderObject.get("err_code").getAsString();
                                    // Without err_msg the method fails with this empty string and
                                    // returns before looking at the code.
                                    String err_msg = "";
                                    if (orderObject.has("err_msg")) {
                                        // err_msg must be a primitive; its text becomes the
                                        // success value, the new store id or the failure message.
                                        err_msg = orderObject.get("err_msg").getAsString();
                                    } else {
                                        iString.faied(err_msg);
                                        return;
                                    }
                                    if (err_code.equals("0")
                                            || err_code.equals("1010")) {
                                        // On 0 or 1010 the caller gets err_msg itself as the
                                        // result string.
                                        iString.success(err_msg);
                                    } else {
                                        if (err_code.equals("30001")) {
                                            Constant.StoreId = err_msg; //StoreId
                                            // This resend is not counted against retryTime, so it
                                            // repeats for each further 30001 reply.
                                            getPresaleOrder(presaleId, product_id, skuId, quantity, iString);
                                        } else {
                                            // Any other code fails with err_msg.
                                            iString.faied(err_msg);
                                        }
                                    }
                                }
                            } else {
                                // Reached only if err_code is missing after the first check
                                // passed.
                                iString.faied(orderObject.toString());
                            }
                        } else {
                            // Reached when the parsed object has no err_code key.
                            iString.faied("没有获取到数据");
                        }
                    }
                });
    }
}
