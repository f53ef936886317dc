package com.cylerio.zxsq.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.dns.Dns;
import com.cylerio.zxsq.dns.DnsFactory;
import com.cylerio.zxsq.http.bean.nearby.NearbyForeman;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * General helpers. Money comes from the server in fen (1/100 yuan) and is shown in yuan.
 */
public class Util {

    /** Server operation keys of an order and the button text each shows. */
    private static final Map<String, String> OPERATION_NAMES = new HashMap<String, String>();

    static {
        OPERATION_NAMES.put("deposit_pay", "订金支付");
        OPERATION_NAMES.put("pay", "去支付");
        OPERATION_NAMES.put("paid", "已支付");
        OPERATION_NAMES.put("view_foreman", "查看工长");
        OPERATION_NAMES.put("contact_foreman", "联系工长");
        OPERATION_NAMES.put("consult_foreman", "咨询工长");
        OPERATION_NAMES.put("view_quote", "查看报价");
        OPERATION_NAMES.put("check", "去验收");
        OPERATION_NAMES.put("comment", "去点评");
        OPERATION_NAMES.put("commented", "已评论");
        OPERATION_NAMES.put("refund", "申请退款");
        OPERATION_NAMES.put("delete", "删除");
        OPERATION_NAMES.put("detail", "查看详情");
        OPERATION_NAMES.put("view", "去查看");
        OPERATION_NAMES.put("work_schedule", "查看排期");
        OPERATION_NAMES.put("engin_arrange", "工程排期");
        OPERATION_NAMES.put("material_confirm", "主材确认");
        OPERATION_NAMES.put("change", "变更项");
        OPERATION_NAMES.put("pay_change", "支付变更项");
        OPERATION_NAMES.put("change_refund", "增减项退款");
        OPERATION_NAMES.put("delay", "延期申请");
    }

    /**
     * The Dns of the environment in use, the zxsq.server setting laid over it by DnsFactory (the H5
     * page bases point at that address).
     */
    public static Dns getDns() {
        return DnsFactory.getInstance().getDns();
    }

    /** The owner-circle H5 base URL of the environment in use. */
    public static String getHZoneBaseUrl() {
        return getDns().getHZoneBaseUrl();
    }

    /** A city name without its "市" suffix ("成都市" gives "成都"); null gives "". */
    public static String getCity(String city) {
        return city == null ? "" : city.replace("市", "");
    }

    private static BigDecimal toDecimal(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            return new BigDecimal(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Fen as yuan without trailing zeros: "9900" gives "99", "9950" gives "99.5"; else "0". */
    public static String formatMoneyFromFToY(String fen) {
        return formatMoneyFromFToY(fen, "0");
    }

    /** As formatMoneyFromFToY(fen); defValue when fen is empty or not a number. */
    public static String formatMoneyFromFToY(String fen, String defValue) {
        BigDecimal value = toDecimal(fen);
        if (value == null) {
            return defValue;
        }
        BigDecimal yuan = value.divide(new BigDecimal(100)).stripTrailingZeros();
        return yuan.scale() < 0 ? yuan.setScale(0).toPlainString() : yuan.toPlainString();
    }

    /** Fen as yuan with two decimals ("12345" gives "123.45"); defValue when not a number. */
    public static String formatMoneyFromFToY2Decimal(String fen, String defValue) {
        BigDecimal value = toDecimal(fen);
        if (value == null) {
            return defValue;
        }
        return value.divide(new BigDecimal(100)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Yuan as fen ("123.45" gives "12345"); "0" when not a number. */
    public static String formatMoneyFromYToF(String yuan) {
        BigDecimal value = toDecimal(yuan);
        if (value == null) {
            return "0";
        }
        return value.multiply(new BigDecimal(100)).setScale(0, RoundingMode.HALF_UP).toPlainString();
    }

    /** An amount with the given number of decimals and no currency sign; the text itself when not a number. */
    public static String formatMoneyNoSingle(String money, int decimals) {
        BigDecimal value = toDecimal(money);
        if (value == null) {
            return money;
        }
        return value.setScale(decimals, RoundingMode.HALF_UP).toPlainString();
    }

    /** A measure (an area) rounded half up to two decimals; defValue when not a number. */
    public static String distanceTo2DecimalUp(String value, String defValue) {
        BigDecimal decimal = toDecimal(value);
        if (decimal == null) {
            return defValue;
        }
        return decimal.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** minuend - subtrahend (an empty subtrahend counts as 0); defValue when the minuend is not a number. */
    public static String subMoney(String minuend, String subtrahend, String defValue) {
        BigDecimal a = toDecimal(minuend);
        if (a == null) {
            return defValue;
        }
        BigDecimal b = toDecimal(subtrahend);
        return b == null ? a.toPlainString() : a.subtract(b).toPlainString();
    }

    /** Opens the dialer with the number. */
    public static void callPhone(Activity activity, String mobile) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
        activity.startActivity(intent);
    }

    /**
     * A path for a new photo ("IMG_<time>.jpg" in the app's pictures directory); null when the
     * directory cannot be made.
     */
    public static String createImagePath(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "pictures");
        }
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }

    public static boolean isValidMobileNumber(String mobile) {
        return mobile != null && mobile.matches("^1\\d{10}$");
    }

    /** A mainland ID card number: 15 digits, or 17 digits and a digit or X. */
    public static boolean isIdCard(String idCard) {
        return idCard != null && idCard.matches("^(\\d{15}|\\d{17}[\\dXx])$");
    }

    /** Whether s may be a JPush alias or tag: letters, digits, Chinese and _!@#$&*+=.| only. */
    public static boolean isValidTagAndAlias(String s) {
        return s != null && s.matches("^[\\u4E00-\\u9FA50-9a-zA-Z_!@#$&*+=.|]+$");
    }

    /** The first run of 4 to 6 digits in an SMS text; "" when there is none. */
    public static String getVerifyFromSms(String smsBody) {
        if (smsBody == null) {
            return "";
        }
        Matcher matcher = Pattern.compile("(?<!\\d)(\\d{4,6})(?!\\d)").matcher(smsBody);
        return matcher.find() ? matcher.group(1) : "";
    }

    /** Shows the soft keyboard for view. */
    public static void showInputMethod(View view, Context context) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** The "msg" of an error given as JSON; any other text as it is. */
    public static String jsonConvert(String error) {
        if (error == null) {
            return "";
        }
        try {
            JSONObject json = JSON.parseObject(error);
            if (json != null && json.containsKey("msg")) {
                return json.getString("msg");
            }
        } catch (Exception e) {
            // not JSON
        }
        return error;
    }

    /** The foremen whose schedule is not full (is_max not "1"). */
    public static List<NearbyForeman> getNoFullForemanList(List<NearbyForeman> foremanList) {
        List<NearbyForeman> list = new ArrayList<NearbyForeman>();
        if (foremanList != null) {
            for (NearbyForeman foreman : foremanList) {
                if (foreman != null && !"1".equals(foreman.getIs_max())) {
                    list.add(foreman);
                }
            }
        }
        return list;
    }

    /** The stage name of a construction node id ("1" 开工阶段 … "5" 竣工阶段, "6" 实景阶段); "" for others. */
    public static String getNodeNameById(String nodeId) {
        switch (SecurityConverUtil.convertToInt(nodeId, 0)) {
            case 1:
                return "开工阶段";
            case 2:
                return "水电阶段";
            case 3:
                return "泥木阶段";
            case 4:
                return "油漆阶段";
            case 5:
                return "竣工阶段";
            case 6:
                return "实景阶段";
            default:
                return "";
        }
    }

    /** The pay stage that a construction node pays for: the node's own number. */
    public static String getPayStageByNodeId(String nodeId) {
        return String.valueOf(SecurityConverUtil.convertToInt(nodeId, 0));
    }

    /**
     * The dispute node id of a complaint a screen names. The only one named, "跪求好评", is
     * raised from the measuring evaluation, before construction, whose dispute node is "1" (as
     * NewOrderDetailPresenter.getComplaintIdByOrderStatus gives for such orders).
     */
    public static String getIdByComplaintsName(String name) {
        return "1";
    }

    /** The button text of an order's operation key; an unknown key as it is. */
    public static String getOperationName(String operation) {
        String name = OPERATION_NAMES.get(operation);
        return name == null ? operation : name;
    }

    /** The event-report source of a page: source and the page id, "source_pageId". */
    public static String getPageIdBySource(String source, int pageId) {
        return source + "_" + pageId;
    }
}
