package com.cylerio.zxsq.utils;

import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cylerio.zxsq.http.bean.pay.AlipayPayInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Map;

/**
 * Builds the order strings of the Alipay and UnionPay (bank) payments.
 */
public class PayUtil {

    /** The Alipay order parameters, in the order Alipay's order string lists them. */
    private static final String[] ALIPAY_KEYS = {"partner", "seller_id", "out_trade_no",
            "subject", "body", "total_fee", "notify_url", "service", "payment_type",
            "_input_charset", "it_b_pay", "return_url"};

    /**
     * The order string Alipay signs: each order parameter the server sent, as key="value",
     * joined with "&".
     */
    public static String getAlipayOrderInfo(AlipayPayInfo info) {
        JSONObject json = (JSONObject) JSON.toJSON(info);
        StringBuilder sb = new StringBuilder();
        for (String key : ALIPAY_KEYS) {
            Object value = json == null ? null : json.get(key);
            if (value != null && String.valueOf(value).length() > 0) {
                if (sb.length() > 0) {
                    sb.append("&");
                }
                sb.append(key).append("=\"").append(value).append("\"");
            }
        }
        return sb.toString();
    }

    /** content signed with the RSA private key (PKCS#8, Base64), SHA1withRSA, Base64; null on error. */
    public static String sign(String content, String privateKey) {
        try {
            PKCS8EncodedKeySpec spec = new PKCS8EncodedKeySpec(Base64.decode(privateKey,
                    Base64.DEFAULT));
            PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(spec);
            java.security.Signature signature = java.security.Signature.getInstance("SHA1WithRSA");
            signature.initSign(key);
            signature.update(content.getBytes("UTF-8"));
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (Exception e) {
            LogUtil.e("PayUtil.sign", e);
            return null;
        }
    }

    public static String getSignType() {
        return "sign_type=\"RSA\"";
    }

    /**
     * The form the bank page is posted: the server's args (a JSON object or its text) as
     * key=value pairs, values URL-encoded, joined with "&".
     */
    public static String getBankOrderInfo(Object args) throws UnsupportedEncodingException {
        Map<String, Object> map;
        if (args instanceof Map) {
            map = JSON.parseObject(JSON.toJSONString(args));
        } else if (args != null) {
            map = JSON.parseObject(String.valueOf(args));
        } else {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            if (sb.length() > 0) {
                sb.append("&");
            }
            sb.append(entry.getKey()).append("=")
                    .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
        }
        return sb.toString();
    }
}
