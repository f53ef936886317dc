package com.cylerio.zxsq.ui.activity.norder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseActivity;
import com.cylerio.zxsq.utils.ActivityUtil;
import com.cylerio.zxsq.utils.Util;

/**
 * Edits where the paper contract is sent. Opened from OrderEnsureActivity with the current
 * delivery_name, delivery_phone, delivery_pro_and_city and delivery_detail_address; saving returns
 * them under the same keys with RESULT_OK.
 */
public class EditContractDeliveryActivity extends CopyOfBaseActivity {

    private EditText mEtName;
    private EditText mEtPhone;
    private EditText mEtProAndCity;
    private EditText mEtDetailAddress;

    @Override
    public int getContentViewRes() {
        return R.layout.activity_edit_contract_delivery;
    }

    @Override
    public void initialActionBar() {
        setUpBackActionBar("合同配送信息");
    }

    @Override
    public void initialView() {
        mEtName = (EditText) findViewById(R.id.et_receiver);
        mEtPhone = (EditText) findViewById(R.id.et_contact);
        mEtProAndCity = (EditText) findViewById(R.id.et_delivery_pro_and_city);
        mEtDetailAddress = (EditText) findViewById(R.id.et_details_addr);
        Intent intent = getIntent();
        mEtName.setText(intent.getStringExtra("delivery_name"));
        mEtPhone.setText(intent.getStringExtra("delivery_phone"));
        mEtProAndCity.setText(intent.getStringExtra("delivery_pro_and_city"));
        mEtDetailAddress.setText(intent.getStringExtra("delivery_detail_address"));
    }

    @Override
    public void setListener() {
        findViewById(R.id.btn_submit).setOnClickListener(new MyOnClickListener(ClassName, "save") {
            @Override
            public void myOnClick(View v) {
                String name = mEtName.getText().toString().trim();
                String phone = mEtPhone.getText().toString().trim();
                String proAndCity = mEtProAndCity.getText().toString().trim();
                String address = mEtDetailAddress.getText().toString().trim();
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(proAndCity)
                        || TextUtils.isEmpty(address)) {
                    showToastMsg("请将物流信息填写完整");
                } else if (!Util.isValidMobileNumber(phone)) {
                    showToastMsg("请输入正确的手机号");
                } else {
                    Bundle bd = new Bundle();
                    bd.putString("delivery_name", name);
                    bd.putString("delivery_phone", phone);
                    bd.putString("delivery_pro_and_city", proAndCity);
                    bd.putString("delivery_detail_address", address);
                    ActivityUtil.backWithResult(EditContractDeliveryActivity.this, RESULT_OK, bd);
                }
            }
        });
    }
}
