/*
 * Holds cost totals and two lists of cost change entries, and turns those entries into rows of
 * labelled values. initKeyValue must be called after add and plus are set. It merges the two
 * lists, plus first, and builds one list of six KeyValue pairs per entry into KeyValuelist, which
 * the getter then returns. Until initKeyValue or the setter is called, KeyValuelist is null.
 */
package com.cylerio.zxsq.http.task.norder;

import com.cylerio.zxsq.http.bean.KeyValue;
import com.cylerio.zxsq.http.bean.norder.NewCostChangeChild;
import com.cylerio.zxsq.utils.Util;

import java.util.ArrayList;
import java.util.List;

public class NewCostChange {

    private String total_cost;
    private String z_cost;
    private String j_cost;
    /**
     * Entries here are placed after all plus entries when initKeyValue merges the lists.
     */
    private List<NewCostChangeChild> add;
    /**
     * Entries here come first in the merged list built by initKeyValue.
     */
    private List<NewCostChangeChild> plus;

    /**
     * Holds one inner list per change entry. Each call to initKeyValue replaces it with a new list
     * instead of appending to the old one.
     */
    private ArrayList<ArrayList<KeyValue>> KeyValuelist;

    public String getTotal_cost() {
        return total_cost;
    }

    public void setTotal_cost(String total_cost) {
        this.total_cost = total_cost;
    }

    public String getZ_cost() {
        return z_cost;
    }

    public void setZ_cost(String z_cost) {
        this.z_cost = z_cost;
    }

    public String getJ_cost() {
        return j_cost;
    }

    public void setJ_cost(String j_cost) {
        this.j_cost = j_cost;
    }

    public List<NewCostChangeChild> getAdd() {
        return add;
    }

    public void setAdd(List<NewCostChangeChild> add) {
        this.add = add;
    }

    public List<NewCostChangeChild> getPlus() {
        return plus;
    }

    public void setPlus(List<NewCostChangeChild> plus) {
        this.plus = plus;
    }


    public ArrayList<ArrayList<KeyValue>> getKeyValuelist() {
        return KeyValuelist;
    }

    public void setKeyValuelist(ArrayList<ArrayList<KeyValue>> keyValuelist) {
        KeyValuelist = keyValuelist;
    }

    /**
     * Rebuilds the rows from scratch: plus entries come first, then add entries, and null or empty
     * lists are skipped. For example, one plus entry and two add entries give three inner lists of
     * six pairs each, and the first of them is built from the plus entry.
     */
    public void initKeyValue() {
        KeyValuelist = new ArrayList<>();
        List<NewCostChangeChild> all = new ArrayList<>();
        if(plus!=null&&plus.size()>0){
            all.addAll(plus);
        }
        if(add!=null&&add.size()>0){
            all.addAll(add);
        }

        for (int i = 0; i < all.size(); i++) {
            ArrayList<KeyValue> mKeyValuelist = new ArrayList<>();
            String type;
            NewCostChangeChild changeChild = all.get(i);
            // cost_type must be non-null here. The text "1" labels the entry 增项 (addition), and
            // any other value labels it 减项 (reduction), whichever list the entry came from.
            if (changeChild.getCost_type().equals("1")) {
                type = "增项";
            } else {
                type = "减项";
            }
            // Each entry yields six pairs: change type, item name, quantity, unit price, change
            // cost and cause. The order in which they are added below fixes their position in the
            // row.
            KeyValue keyValue = new KeyValue();
            keyValue.setName("增减类型");
            keyValue.setRemark(type);
            KeyValue keyValue1 = new KeyValue();
            keyValue1.setName("增减项目");
            keyValue1.setRemark(changeChild.getCost_name());
            KeyValue keyValue2 = new KeyValue();
            keyValue2.setName("工程量");
            // Appending "" turns the quantity into text whatever its type; a null object would
            // show as the word null.
            keyValue2.setRemark(changeChild.getCost_number()+"");
            KeyValue keyValue3 = new KeyValue();
            keyValue3.setName("单价");
            // The unit price and the total both go through Util.formatMoneyFromFToY and then
            // Util.formatMoneyNoSingle with argument 2, so the two money fields are formatted the
            // same way.
            keyValue3.setRemark(Util.formatMoneyNoSingle(Util.formatMoneyFromFToY(changeChild.getCost_price()+""),2));
            KeyValue keyValue4 = new KeyValue();
            keyValue4.setName("增减项费用");
            keyValue4.setRemark(Util.formatMoneyNoSingle(Util.formatMoneyFromFToY(changeChild.getTotal()+""),2));
            KeyValue keyValue5 = new KeyValue();
            keyValue5.setName("原因");
            // The cause is stored exactly as returned, null included.
            keyValue5.setRemark(changeChild.getCause());
            mKeyValuelist.add(keyValue);
            mKeyValuelist.add(keyValue1);
            mKeyValuelist.add(keyValue2);
            mKeyValuelist.add(keyValue3);
            mKeyValuelist.add(keyValue4);
            mKeyValuelist.add(keyValue5);
            KeyValuelist.add(mKeyValuelist);
        }

    }
}
